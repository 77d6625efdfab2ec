/*
 * Binds each phrase string to an item row and copies that phrase to the clipboard when its row is
 * tapped; both the phrase activity and the phrase fragment use it.
 */
package com.lansadex.module_shangwuhuashu

import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.recycler.copyToClipboard
import com.lansadex.module_shangwuhuashu.databinding.ItemShangwuBinding

class ShangWuAdapter : BindingRvAdapter<String, ItemShangwuBinding>() {
    override fun onBind(binding: ItemShangwuBinding, item: String, position: Int) {
        binding.text.text = item
        binding.root.setOnClickListener {
            item.copyToClipboard(binding.root.context)
        }
    }
}
