package com.lansadex.lib_base.widget.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A layer of stickers: a new one comes to the centre and is selected; a touch on a sticker
 * selects it and drags it. A touch beside all stickers clears the selection and passes on to the
 * views below. Constrained, a sticker's centre stays inside the view; locked, none moves.
 */
class StickerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private val all = mutableListOf<Sticker>()
    val stickers: List<Sticker> get() = all
    private var selected: Sticker? = null
    private var locked = false
    private var constrained = false
    private var lastX = 0f
    private var lastY = 0f
    private val border = Paint().apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = 0xFF4959FF.toInt()
    }

    fun setLocked(locked: Boolean) {
        this.locked = locked
    }

    fun setConstrained(constrained: Boolean) {
        this.constrained = constrained
    }

    fun addSticker(sticker: Sticker) {
        sticker.matrix.setTranslate((width - sticker.width) / 2f, (height - sticker.height) / 2f)
        all += sticker
        selected = sticker
        invalidate()
    }

    fun clearSelect() {
        selected = null
        invalidate()
    }

    fun removeAllStickers() {
        all.clear()
        clearSelect()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (locked) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                selected = all.lastOrNull { it.bounds().contains(event.x, event.y) }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> selected?.let {
                var dx = event.x - lastX
                var dy = event.y - lastY
                if (constrained) {
                    val b = it.bounds()
                    dx = dx.coerceIn(-b.centerX(), width - b.centerX())
                    dy = dy.coerceIn(-b.centerY(), height - b.centerY())
                }
                it.matrix.postTranslate(dx, dy)
                invalidate()
            }
        }
        lastX = event.x
        lastY = event.y
        return selected != null
    }

    override fun onDraw(canvas: Canvas) {
        all.forEach { it.draw(canvas) }
        selected?.let { canvas.drawRect(it.bounds(), border) }
    }
}
