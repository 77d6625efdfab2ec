/*
 * Stand-in for com.allen.library.SuperTextView, which no registry serves: a row of a left text,
 * a centre text, a right text and a right icon, set from the layout's sLeftTextString,
 * sCenterTextString, sRightTextString and sRightIconRes. The right text names the right icon: a tap
 * on it is a tap on the icon.
 */
package com.allen.library

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

class SuperTextView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    val leftTextView = TextView(context)
    val centerTextView = TextView(context).apply { gravity = Gravity.CENTER }
    private val rightTextView = TextView(context)
    val rightIconIV = ImageView(context)

    init {
        gravity = Gravity.CENTER_VERTICAL
        context.obtainStyledAttributes(attrs, R.styleable.SuperTextView).apply {
            leftTextView.text = getString(R.styleable.SuperTextView_sLeftTextString)
            centerTextView.text = getString(R.styleable.SuperTextView_sCenterTextString)
            rightTextView.text = getString(R.styleable.SuperTextView_sRightTextString)
            rightIconIV.setImageDrawable(getDrawable(R.styleable.SuperTextView_sRightIconRes))
            recycle()
        }
        addView(leftTextView)
        addView(centerTextView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightTextView)
        addView(rightIconIV)
        rightTextView.setOnClickListener { rightIconIV.performClick() }
    }

    fun setCenterTextIsBold(isBold: Boolean) =
        centerTextView.setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)

    fun setRightImageViewClickListener(listener: OnRightImageViewClickListener) =
        rightIconIV.setOnClickListener { listener.onClick(rightIconIV) }

    fun interface OnRightImageViewClickListener {
        fun onClick(imageView: ImageView)
    }
}
