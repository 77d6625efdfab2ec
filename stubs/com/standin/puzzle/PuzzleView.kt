/*
 * Stand-in for the puzzle (collage) view and its layouts, which no registry serves: a layout is a
 * set of areas, given as fractions of the view; the view draws one picture into each area, cropped
 * to fill it, and a tap selects an area.
 */
package com.standin.puzzle

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.max

class PuzzleLayout(vararg val areas: RectF) {
    val areaCount get() = areas.size
}

class PuzzleView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    private var layout = PuzzleLayout()
    private val pieces = mutableListOf<Bitmap>()
    private var touchEnable = false
    private var needDrawLine = true
    private var piecePadding = 0f
    private var selected = -1
    private val fill = Paint(Paint.ANTI_ALIAS_FLAG)
    private val line = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.STROKE }
    var lineColor = Color.WHITE
    var selectedLineColor = Color.BLUE
    /** Kept for the callers: this view has no handle bars. */
    var handleBarColor = Color.BLUE
    /** Kept for the callers: this view does not animate. */
    var animateDuration = 0
    var pieceRadian = 0f
    var isNeedDrawOuterLine = false

    /** A new layout starts without pictures. */
    fun setPuzzleLayout(layout: PuzzleLayout) {
        this.layout = layout
        clearPieces()
    }

    fun setTouchEnable(enable: Boolean) {
        touchEnable = enable
    }

    fun setLineSize(size: Int) {
        line.strokeWidth = size.toFloat()
    }

    fun setNeedDrawLine(need: Boolean) {
        needDrawLine = need
    }

    fun setPiecePadding(padding: Float) {
        piecePadding = padding
    }

    /** The pictures go into the free areas in turn; those beyond the last area are not shown. */
    fun addPieces(bitmaps: List<Bitmap>) {
        pieces += bitmaps
        invalidate()
    }

    fun clearPieces() {
        pieces.clear()
        clearHandling()
    }

    fun clearHandling() {
        selected = -1
        invalidate()
    }

    private fun area(i: Int) = layout.areas[i].let {
        RectF(it.left * width, it.top * height, it.right * width, it.bottom * height).apply { inset(piecePadding, piecePadding) }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!touchEnable) return super.onTouchEvent(event)
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            selected = layout.areas.indices.firstOrNull { area(it).contains(event.x, event.y) } ?: -1
            invalidate()
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        layout.areas.indices.forEach { i ->
            val r = area(i)
            fill.color = Color.LTGRAY
            fill.shader = pieces.getOrNull(i)?.let { b ->
                val scale = max(r.width() / b.width, r.height() / b.height)
                BitmapShader(b, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                    setLocalMatrix(Matrix().apply {
                        setScale(scale, scale)
                        postTranslate(r.centerX() - b.width * scale / 2, r.centerY() - b.height * scale / 2)
                    })
                }
            }
            canvas.drawRoundRect(r, pieceRadian, pieceRadian, fill)
            if (needDrawLine || i == selected) {
                line.color = if (i == selected) selectedLineColor else lineColor
                canvas.drawRoundRect(r, pieceRadian, pieceRadian, line)
            }
        }
        if (isNeedDrawOuterLine) {
            line.color = lineColor
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), line)
        }
    }
}
