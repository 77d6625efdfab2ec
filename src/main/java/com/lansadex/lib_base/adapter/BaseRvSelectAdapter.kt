package com.lansadex.lib_base.adapter

import android.annotation.SuppressLint

/**
 * Rows of which at most one is selected: the one at position [selectItem] (-1: none).
 */
@SuppressLint("NotifyDataSetChanged")
abstract class BaseRvSelectAdapter<T> : BaseRvAdapter<T>() {

    var selectItem = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    fun isSelected(item: T) = data.getOrNull(selectItem) == item

    /** Selects the row at [position] (which shows [item]). */
    @Suppress("UNUSED_PARAMETER")
    fun selectItem(item: T, position: Int) {
        selectItem = position
    }
}
