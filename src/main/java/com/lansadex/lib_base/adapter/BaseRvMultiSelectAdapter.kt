package com.lansadex.lib_base.adapter

/**
 * Rows that are each selected or not; [selectItem] toggles one.
 */
abstract class BaseRvMultiSelectAdapter<T> : BaseRvAdapter<T>() {

    val selectedItems = mutableSetOf<T>()

    fun isSelected(item: T) = item in selectedItems

    fun selectItem(item: T, position: Int) {
        if (!selectedItems.remove(item)) selectedItems += item
        notifyItemChanged(position)
    }
}
