/*
 * Draws multi-line text centred inside a sticker whose size follows the text. The setters only
 * store the text, colour and alignment. resizeText must then build the StaticLayout and set width
 * and height, and drawContent paints nothing until a layout exists.
 */
package com.lansadex.lib_base.widget.sticker

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import kotlin.math.ceil

/**
 * A sticker of text over a background drawable; [resizeText] sizes it to the text.
 */
class TextSticker(context: Context) : Sticker(ColorDrawable(Color.TRANSPARENT)) {
    private val density = context.resources.displayMetrics.density
    private val paint = TextPaint(TextPaint.ANTI_ALIAS_FLAG).apply { textSize = 24 * density }
    private var alignment = Layout.Alignment.ALIGN_NORMAL
    private var content = ""
    private var layout: StaticLayout? = null

    fun setDrawable(drawable: Drawable) {
        this.drawable = drawable
    }

    fun setText(text: String) {
        content = text
    }

    fun setTextColor(color: Int) {
        paint.color = color
    }

    fun setTextAlign(alignment: Layout.Alignment) {
        this.alignment = alignment
    }

    /** Lays the text out at the width of its longest line and fits the sticker around it. */
    fun resizeText() {
        // Measures each line on its own, so the widest line sets the width. An empty text still
        // gives one empty line of width 0.
        val lineWidth = content.lines().maxOf { paint.measureText(it) }
        // Rounds up so the widest line is not wrapped, and keeps the width at least 1 px, as for
        // an empty text.
        val built = StaticLayout.Builder.obtain(content, 0, content.length, paint, ceil(lineWidth).toInt().coerceAtLeast(1))
            .setAlignment(alignment).build()
        layout = built
        val padding = (8 * density).toInt()
        // Example: with density 2 the padding is 16 px, so a 60 px wide layout makes the sticker
        // 92 px wide.
        width = built.width + 2 * padding
        height = built.height + 2 * padding
    }

    override fun drawContent(canvas: Canvas) {
        val built = layout ?: return
        // Centres the layout in the sticker box; right after resizeText this offset equals the
        // padding on each side.
        canvas.translate((width - built.width) / 2f, (height - built.height) / 2f)
        built.draw(canvas)
    }
}
