package com.lansadex.lib_base.adapter

import android.annotation.SuppressLint

/**
 * Rows that are each selected or not; [selectItem] toggles one.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class BaseRvMultiSelectAdapter<T> : BaseRvAdapter<T>() {

    val selectedItems = mutableSetOf<T>()

    fun isSelected(item: T) = item in selectedItems

    fun selectItem(item: T, position: Int) {
        if (!selectedItems.remove(item)) selectedItems += item
        notifyItemChanged(position)
    }

    fun selectAll() {
        selectedItems += data
        notifyDataSetChanged()
    }

    /** Drops the selected rows and hands them back. */
    fun removeSelected(): List<T> = selectedItems.toList().also {
        data.removeAll(it)
        selectedItems.clear()
        notifyDataSetChanged()
    }
}
