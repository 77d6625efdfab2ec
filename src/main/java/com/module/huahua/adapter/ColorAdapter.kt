package com.module.huahua.adapter

import android.graphics.Color
import android.view.View
import com.lansadex.lib_base.adapter.BaseRvSelectAdapter
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.ShapeViewUtils
import com.module.huahua.R
import com.module.huahua.databinding.ItemColorBinding

class ColorAdapter : BaseRvSelectAdapter<String>() {
    private var onColorPickerClickListener: OnColorPickerClickListener? = null
    private var onColorClickListener: OnColorClickListener? = null
    fun setOnColorPickerClickListener(onColorPickerClickListener: OnColorPickerClickListener) {
        this.onColorPickerClickListener = onColorPickerClickListener
    }

    fun setOnColorClickListener(onColorClickListener: OnColorClickListener) {
        this.onColorClickListener = onColorClickListener
    }

    override fun getLayoutId(): Int {
        return R.layout.item_color
    }

    /**
     * Every item must be a color string that Color.parseColor accepts, such as "#RRGGBB" or
     * "#AARRGGBB". Anything else throws IllegalArgumentException while binding.
     */
    override fun onBind(itemView: View, item: String, position: Int) {
        val binding = ItemColorBinding.bind(itemView)
        // The selected entry gets a blue ring. All others get a transparent stroke.
        ShapeViewUtils.setStroke(
            binding.sclStroke,
            if (isSelected(item)) Color.parseColor("#4959FF") else Color.TRANSPARENT
        )
        // Only pure white swatches get a light grey outline, so they stay visible. Every other
        // swatch gets a transparent stroke.
        ShapeViewUtils.setStroke(
            binding.sbColor,
            if (Color.parseColor(item) == Color.WHITE) Color.parseColor("#FFE5E8EA") else Color.TRANSPARENT
        )

        // The picker entry keeps a transparent background because its swatch is hidden below.
        ShapeViewUtils.setBackground(binding.sbColor, Color.parseColor(item))

        // A fully transparent entry stands for the color picker
        if (Color.parseColor(item) == Color.TRANSPARENT) {
            binding.sbColor.hide()
            binding.ivColor.show()
        } else {
            binding.sbColor.show()
            binding.ivColor.hide()
        }

        binding.ivColor.setOnClickListener {
            onColorPickerClickListener?.onClick()
            selectItem(item, position)
        }

        binding.sbColor.setOnClickListener {
            onColorClickListener?.onClick(item)
            selectItem(item, position)
        }

    }

    fun interface OnColorPickerClickListener {
        fun onClick()

    }

    fun interface OnColorClickListener {
        fun onClick(item: String)
    }
}
