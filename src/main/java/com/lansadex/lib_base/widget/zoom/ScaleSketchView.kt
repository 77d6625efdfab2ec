package com.lansadex.lib_base.widget.zoom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A drawing board: each touch draws a stroke in [mode] with [paintWidth] (dp) and [paintColor],
 * over an optional background picture. The strokes lie on their own layer, so the eraser clears
 * strokes and leaves the background. Undone strokes can be redone until a new stroke is drawn.
 */
class ScaleSketchView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    View(context, attrs) {

    var mode = PointPath.PathMode.PEN
    var paintWidth = 12
    var paintColor = Color.BLACK

    private val paths = mutableListOf<PointPath>()
    private val undone = mutableListOf<PointPath>()
    private var drawing: PointPath? = null
    private var background: Bitmap? = null
    private var listener: ((canUndo: Boolean, canRedo: Boolean) -> Unit)? = null

    @JvmName("changeMode")
    fun setMode(mode: PointPath.PathMode) {
        this.mode = mode
    }

    @JvmName("changePaintWidth")
    fun setPaintWidth(width: Int) {
        paintWidth = width
    }

    @JvmName("changePaintColor")
    fun setPaintColor(color: Int) {
        paintColor = color
    }

    /** [listener] hears now and after every change whether undo and redo have a stroke to act on. */
    fun setUndoAndRedoListener(listener: (canUndo: Boolean, canRedo: Boolean) -> Unit) {
        this.listener = listener
        changed()
    }

    fun undoPath() {
        paths.removeLastOrNull()?.let { undone += it; changed() }
    }

    fun redoPath() {
        undone.removeLastOrNull()?.let { paths += it; changed() }
    }

    /** Removes every stroke, undone ones included; the background stays. */
    fun clear() {
        paths.clear()
        undone.clear()
        changed()
    }

    fun addBackgroundImage(bitmap: Bitmap) {
        background = bitmap
        invalidate()
    }

    private fun changed() {
        invalidate()
        listener?.invoke(paths.isNotEmpty(), undone.isNotEmpty())
    }

    private fun newPaint() = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
        strokeWidth = paintWidth * resources.displayMetrics.density
        color = paintColor
        if (mode == PointPath.PathMode.ERASER) xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                val path = Path().apply { moveTo(event.x, event.y); lineTo(event.x, event.y) }
                drawing = PointPath(path, newPaint()).also { paths += it }
                invalidate()
            }
            MotionEvent.ACTION_MOVE -> drawing?.let { it.path.lineTo(event.x, event.y); invalidate() }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> drawing?.let {
                it.path.lineTo(event.x, event.y)
                drawing = null
                undone.clear()
                changed()
            }
        }
        return true
    }

    override fun onDraw(canvas: Canvas) {
        background?.let {
            val scale = minOf(width.toFloat() / it.width, height.toFloat() / it.height)
            val left = (width - it.width * scale) / 2
            val top = (height - it.height * scale) / 2
            canvas.drawBitmap(it, null, RectF(left, top, width - left, height - top), null)
        }
        val layer = canvas.saveLayer(null, null)
        paths.forEach { canvas.drawPath(it.path, it.paint) }
        canvas.restoreToCount(layer)
    }
}
