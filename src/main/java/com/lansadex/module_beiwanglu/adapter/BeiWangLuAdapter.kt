/*
 * Binds each memo to a list row that shows its content and a label of its kind, 语音 if isAudio is
 * set and 文本 otherwise, followed by its month-day date. It also wires the row's taps to
 * DialogHelper. The scope given at construction is passed through to the dialogs, so deletes
 * started from them run in the owner's scope.
 */
package com.lansadex.module_beiwanglu.adapter

import android.annotation.SuppressLint
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_beiwanglu.DialogHelper
import com.lansadex.module_beiwanglu.data.BeiWangLu
import com.lansadex.module_beiwanglu.databinding.ItemBeiwangluBinding
import kotlinx.coroutines.CoroutineScope

class BeiWangLuAdapter(private val scope: CoroutineScope) :
    BindingRvAdapter<BeiWangLu, ItemBeiwangluBinding>() {

    @SuppressLint("SetTextI18n")
    override fun onBind(binding: ItemBeiwangluBinding, item: BeiWangLu, position: Int) {
        binding.itemContent.text = item.content
        binding.itemTypeDate.text =
            (if (item.isAudio) "语音" else "文本") + "备忘录・" + DateTimeUtils.toDateTime(
                item.date,
                "MM月dd日"
            )

        binding.root.setOnClickListener {
            DialogHelper.showTextMemoDialog(
                binding.root.context,
                item,
                scope
            )
        }
        // The itemEdit view opens the delete confirmation, not an editor, and a tap anywhere else
        // on the row shows the memo.
        binding.itemEdit.setOnClickListener {
            DialogHelper.showDeleteDialog(
                binding.root.context,
                item,
                scope
            )
        }
    }
}
