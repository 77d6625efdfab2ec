/*
 * Binds each drawable id into a feed card: position picks a corner tag, Glide loads the artwork
 * with a placeholder, and the avatar and viewer count are random.
 */
package com.module.huahua.adapter

import android.view.View
import com.bumptech.glide.Glide
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.module.huahua.R
import com.module.huahua.databinding.ItemHuabanBinding

class LinMoAdapter : BaseRvAdapter<Int>() {

    override fun getLayoutId(): Int {
        return R.layout.item_huaban

    }

    override fun onBind(itemView: View, item: Int, position: Int) {
        val binding = ItemHuabanBinding.bind(itemView)
        // Position 0 gets the new tag, positions 1 to 3 the hot tag, and all later ones get no
        // tag.
        when (position) {
            0 -> {
                binding.itemTag.show()
                binding.itemTag.setImageResource(R.mipmap.icon_new)
            }

            in 1..3 -> {
                binding.itemTag.show()
                binding.itemTag.setImageResource(R.mipmap.icon_hot)
            }

            else -> {
                binding.itemTag.hide()
            }
        }
        // This is drawn anew on each bind, so a rebound card can change its avatar; for example, i
        // = 3 yields the name pic_touxiang_003.
        val i = (1..8).random()
        val identifier =
            itemView.context.resources.getIdentifier(
                "pic_touxiang_00$i",
                "mipmap",
                itemView.context.packageName
            )
        Glide.with(itemView).load(identifier).into(binding.itemTouxiang)
        Glide.with(itemView).load(item).placeholder(R.mipmap.load).into(binding.itemImage)
        binding.itemMode.text = "临摹"
        // The inclusive range is 30 to 300, and it is also redrawn on each bind.
        binding.itemNumber.text = "${(30..300).random()}人在看"
    }
}
