/*
 * Stand-in for the picker view of the colour picker library com.ricky.color_picker, which no
 * registry serves: a strip of all hues, left to right; touching it picks the hue under the finger.
 */
package com.ricky.color_picker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import com.ricky.color_picker.api.OnColorSelectedListener

class ColorPickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val paint = Paint()
    private var listener: OnColorSelectedListener? = null

    fun setOnColorSelectedListener(listener: OnColorSelectedListener) {
        this.listener = listener
    }

    /** The fully saturated colour of the hue at [x] along the strip. */
    private fun colorAt(x: Float): Int =
        Color.HSVToColor(floatArrayOf(360f * (x / width.coerceAtLeast(1)).coerceIn(0f, 1f), 1f, 1f))

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        val hues = IntArray(7) { Color.HSVToColor(floatArrayOf(it * 60f, 1f, 1f)) }
        paint.shader = LinearGradient(0f, 0f, w.toFloat(), 0f, hues, null, Shader.TileMode.CLAMP)
    }

    override fun onDraw(canvas: Canvas) = canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val color = colorAt(event.x)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> listener?.onColorSelecting(color)
            MotionEvent.ACTION_UP -> listener?.onColorSelected(color)
        }
        return true
    }
}
