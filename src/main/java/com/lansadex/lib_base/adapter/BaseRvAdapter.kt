/*
 * Holds rows in data and redraws the whole list on every setNewData or addData. A subclass gives
 * either a layout id or its own createItemView, and fills each row in onBind. With data empty and
 * an empty layout set, the adapter reports a single item of TYPE_EMPTY. onCreateViewHolder then
 * inflates that layout, and onBindViewHolder hands the view to the bindEmpty block instead of
 * onBind.
 */
package com.lansadex.lib_base.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * Rows of [getLayoutId] bound by [onBind]; while [data] is empty the view set by [setEmptyView]
 * stands in their place.
 */
@SuppressLint("NotifyDataSetChanged")
abstract class BaseRvAdapter<T> : RecyclerView.Adapter<BaseViewHolder>() {

    /**
     * Public and mutable; a caller that edits it directly must call a notify method itself.
     */
    val data = mutableListOf<T>()
    private var onClickListener: ((T) -> Unit)? = null
    private var emptyLayoutId = 0
    private var onBindEmpty: ((View) -> Unit)? = null

    /**
     * 0 means no layout; a subclass must override this or createItemView.
     */
    open fun getLayoutId(): Int = 0

    abstract fun onBind(itemView: View, item: T, position: Int)

    protected open fun createItemView(parent: ViewGroup): View =
        LayoutInflater.from(parent.context).inflate(getLayoutId(), parent, false)

    open fun setNewData(list: List<T>) {
        // Copying before clear keeps the input intact when the caller passes data itself, which
        // clear would otherwise empty before addAll.
        val items = list.toList()
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    fun addData(list: List<T>) {
        data.addAll(list)
        notifyDataSetChanged()
    }

    fun setOnClickListener(listener: (T) -> Unit) {
        onClickListener = listener
    }

    fun setEmptyView(layoutId: Int) {
        emptyLayoutId = layoutId
    }

    fun bindEmpty(block: (View) -> Unit) {
        onBindEmpty = block
    }

    /**
     * Without an empty layout (id 0), an empty list shows no rows at all.
     */
    private fun showsEmpty() = data.isEmpty() && emptyLayoutId != 0

    /**
     * For example, empty data with an empty layout counts 1; three items count 3.
     */
    override fun getItemCount() = if (showsEmpty()) 1 else data.size

    override fun getItemViewType(position: Int) = if (showsEmpty()) TYPE_EMPTY else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(
        if (viewType == TYPE_EMPTY) {
            LayoutInflater.from(parent.context).inflate(emptyLayoutId, parent, false)
        } else {
            createItemView(parent)
        }
    )

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        if (showsEmpty()) {
            onBindEmpty?.invoke(holder.itemView)
            return
        }
        val item = data[position]
        onBind(holder.itemView, item, position)
        // Captures the bound item, so a click reports this row's item; a listener set later
        // reaches a row only when it is bound again.
        onClickListener?.let { listener -> holder.itemView.setOnClickListener { listener(item) } }
    }

    private companion object {
        const val TYPE_EMPTY = -1
    }
}
