/*
 * Stand-in for the listener of the colour picker library com.ricky.color_picker, which no
 * registry serves.
 */
package com.ricky.color_picker.api

interface OnColorSelectedListener {
    /** The colour under the finger while it moves. */
    fun onColorSelecting(color: Int)

    /** The colour where the finger lifted. */
    fun onColorSelected(color: Int)
}
