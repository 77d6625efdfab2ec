package com.lansadex.lib_base.utils

import android.graphics.drawable.GradientDrawable
import android.view.View
import com.blankj.utilcode.util.SizeUtils

/**
 * Colours the shape drawn behind a view; colour 0 leaves that part out.
 */
object ShapeViewUtils {
    private fun shapeOf(view: View) =
        (view.background?.mutate() as? GradientDrawable ?: GradientDrawable()).also { view.background = it }

    fun setBackground(view: View, color: Int) = shapeOf(view).setColor(color)

    fun setStroke(view: View, color: Int) = shapeOf(view).setStroke(SizeUtils.dp2px(2f), color)
}
