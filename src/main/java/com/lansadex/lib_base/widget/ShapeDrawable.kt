package com.lansadex.lib_base.widget

import android.graphics.drawable.GradientDrawable

/**
 * A plain rectangle of [color].
 */
class ShapeDrawable(color: Int) : GradientDrawable() {
    init {
        setColor(color)
    }
}
