package com.lansadex.lib_base.widget.sticker

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.Drawable

/**
 * A picture on a [StickerView]: [drawable] filling [width] x [height], placed by [matrix].
 */
abstract class Sticker(@JvmField protected var drawable: Drawable) {
    val matrix = Matrix()
    var width = drawable.intrinsicWidth.coerceAtLeast(1)
        protected set
    var height = drawable.intrinsicHeight.coerceAtLeast(1)
        protected set

    /** The sticker's rectangle in the view. */
    fun bounds() = RectF(0f, 0f, width.toFloat(), height.toFloat()).also { matrix.mapRect(it) }

    fun draw(canvas: Canvas) {
        canvas.save()
        canvas.concat(matrix)
        drawable.setBounds(0, 0, width, height)
        drawable.draw(canvas)
        drawContent(canvas)
        canvas.restore()
    }

    /** Draws what lies over the drawable, in the sticker's own coordinates. */
    protected open fun drawContent(canvas: Canvas) {}
}

/** A sticker of a picture at its own size. */
class DrawableSticker(drawable: Drawable) : Sticker(drawable)
