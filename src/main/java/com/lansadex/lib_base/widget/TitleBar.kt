/*
 * Builds, in code, a back text, the title and a right text, in that order, with the title taking
 * the remaining width. The title and right text first come from the tb_title and tb_right_text
 * attributes. setTitle and setRightTextClick change them afterwards.
 */
package com.lansadex.lib_base.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.lansadex.lib_base.R

/**
 * 返回 (closes the screen), the title, and an optional right text from the layout.
 */
open class TitleBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    private val titleView = TextView(context).apply { gravity = Gravity.CENTER; textSize = 18f }
    private val rightView = TextView(context).apply { setPadding(24, 24, 24, 24) }

    init {
        gravity = Gravity.CENTER_VERTICAL
        val back = TextView(context).apply {
            text = "返回"
            setPadding(24, 24, 24, 24)
            // Closes only when the context is an Activity; otherwise the click does nothing.
            setOnClickListener { (context as? Activity)?.finish() }
        }
        context.obtainStyledAttributes(attrs, R.styleable.TitleBar).apply {
            titleView.text = getString(R.styleable.TitleBar_tb_title)
            rightView.text = getString(R.styleable.TitleBar_tb_right_text)
            // Both values are read before the typed array is given back.
            recycle()
        }
        // Decided once here: without tb_right_text the right view stays invisible even if
        // setRightTextClick is called. INVISIBLE still keeps its padded space in the row.
        rightView.visibility = if (rightView.text.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
        addView(back)
        // Width 0 with weight 1 gives the title all the width the two side views leave.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightView)
    }

    fun setTitle(title: CharSequence?) {
        titleView.text = title
    }

    fun setRightTextClick(listener: (View) -> Unit) = rightView.setOnClickListener(listener)
}
