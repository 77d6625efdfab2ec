package com.lansadex.lib_base.widget.zoom

import android.graphics.Paint
import android.graphics.Path

/**
 * One stroke of a [ScaleSketchView]: its path and the paint it was drawn with.
 */
class PointPath(val path: Path, val paint: Paint) {

    /** PEN paints in the paint colour; ERASER clears the strokes under it. */
    enum class PathMode { PEN, ERASER }
}
