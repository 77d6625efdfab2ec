/*
 * Shows saved works as pairs whose second value is the image source, loaded by Glide with disk
 * caching off and labeled with the mode passed in. A shared edit-mode flag decides whether an
 * image tap toggles selection in the multi-select base or hands the pair to the click listener.
 * setEditMode redraws every row, so check icons appear or vanish.
 */
package com.module.huahua.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.lansadex.lib_base.adapter.BaseRvMultiSelectAdapter
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.module.huahua.R
import com.module.huahua.databinding.ItemZuopinBinding

class ZuoPinAdapter(private val mode: String) : BaseRvMultiSelectAdapter<Pair<String, String>>() {

    private var onZuoPinClickListener: OnZuoPinClickListener? = null
    private var onEditModeChangeListener: OnEditModeChangeListener? = null

    /**
     * Changed only by setEditMode, which notifies the listener and redraws all rows.
     */
    private var isEditMode = false

    fun setOnZuoPinClickListener(onZuoPinClickListener: OnZuoPinClickListener) {
        this.onZuoPinClickListener = onZuoPinClickListener
    }

    fun setOnEditModeChangeListener(onEditModeChangeListener: OnEditModeChangeListener) {
        this.onEditModeChangeListener = onEditModeChangeListener
    }

    fun setEditMode(isEditMode: Boolean) {
        this.isEditMode = isEditMode
        onEditModeChangeListener?.onChange(isEditMode)
        notifyDataSetChanged()
    }

    override fun getLayoutId(): Int {
        return R.layout.item_zuopin
    }

    override fun onBind(itemView: View, item: Pair<String, String>, position: Int) {
        val binding = ItemZuopinBinding.bind(itemView)
        binding.itemMode.text = mode
        // The icon mirrors the selection state kept by the base adapter, but the icon is visible
        // only in edit mode.
        binding.itemSelect.setImageResource(if (isSelected(item)) R.mipmap.icon_xuanzhong else R.mipmap.icon_weixuanzhong)

        if (isEditMode) binding.itemSelect.show() else binding.itemSelect.hide()

        // DiskCacheStrategy.NONE skips the disk cache, so a file rewritten at the same path is
        // read again.
        Glide.with(itemView).load(item.second).diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(binding.itemImage)

        binding.itemImage.setOnClickListener {
            if (isEditMode) {
                selectItem(item, position)
            } else {
                onZuoPinClickListener?.onClick(item)
            }

        }


    }


    interface OnZuoPinClickListener {
        fun onClick(item: Pair<String, String>)
    }

    interface OnEditModeChangeListener {
        fun onChange(editMode: Boolean)
    }
}
