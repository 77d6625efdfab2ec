package com.lansadex.lib_base.adapter

import android.view.View

object AdapterUtils {
    /**
     * An adapter of [layoutId] rows without a class of its own; [bind] runs with the adapter as
     * its receiver.
     */
    fun <T> createRvAdapter(layoutId: Int, bind: BaseRvAdapter<T>.(View, T, Int) -> Unit) =
        object : BaseRvAdapter<T>() {
            override fun getLayoutId() = layoutId

            override fun onBind(itemView: View, item: T, position: Int) = bind(itemView, item, position)
        }
}
