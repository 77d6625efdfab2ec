/*
 * Shows sticker rows: each string item is used as an asset file name, which AesUtils turns into a
 * bitmap for the row's image.
 */
package com.lansadex.module_kaman.adapter

import android.view.View
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.lansadex.lib_base.utils.AesUtils
import com.lansadex.module_kaman.R
import com.lansadex.module_kaman.databinding.ItemStickerBinding

class StickerAdapter : BaseRvAdapter<String>() {

    override fun onBind(itemView: View, item: String, position: Int) {
        ItemStickerBinding.bind(itemView).apply {
            // The bitmap reaches the row only through this callback, not as a return value.
            AesUtils.decryptImageFromAssets(context = itemView.context, fileName = item) {
                itemImg.setImageBitmap(it)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.item_sticker
    }
}
