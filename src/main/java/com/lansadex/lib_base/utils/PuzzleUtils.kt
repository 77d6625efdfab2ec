package com.lansadex.lib_base.utils

import android.graphics.RectF
import com.standin.puzzle.PuzzleLayout

/** The puzzle layouts: straight lines, two to four areas. */
object PuzzleUtils {

    /** Each four numbers are one area's left, top, right and bottom, as fractions of the view. */
    private fun layout(vararg f: Float) = PuzzleLayout(*f.toList().chunked(4) { RectF(it[0], it[1], it[2], it[3]) }.toTypedArray())

    fun getAllPuzzleLayouts() = listOf(
        layout(0f, 0f, .5f, 1f, .5f, 0f, 1f, 1f),
        layout(0f, 0f, 1f, .5f, 0f, .5f, 1f, 1f),
        layout(0f, 0f, 1f, .5f, 0f, .5f, .5f, 1f, .5f, .5f, 1f, 1f),
        layout(0f, 0f, 1f, 1 / 3f, 0f, 1 / 3f, 1f, 2 / 3f, 0f, 2 / 3f, 1f, 1f),
        layout(0f, 0f, .5f, .5f, .5f, 0f, 1f, .5f, 0f, .5f, .5f, 1f, .5f, .5f, 1f, 1f),
    )

    /**
     * The layout [themeId] of [getAllPuzzleLayouts]. There is one [type] of layout (straight lines),
     * and the view's padding is the only border ([borderSize]).
     */
    @Suppress("UNUSED_PARAMETER")
    fun getPuzzleLayout(type: Int, borderSize: Int, themeId: Int) = getAllPuzzleLayouts()[themeId]
}
