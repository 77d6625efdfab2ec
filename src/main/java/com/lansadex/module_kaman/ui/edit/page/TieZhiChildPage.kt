package com.lansadex.module_kaman.ui.edit.page

import android.graphics.drawable.BitmapDrawable
import androidx.recyclerview.widget.LinearLayoutManager
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.AesUtils
import com.lansadex.lib_base.widget.sticker.DrawableSticker
import com.lansadex.module_kaman.adapter.StickerAdapter
import com.lansadex.module_kaman.databinding.FragmentRvBinding
import com.lansadex.module_kaman.ui.edit.event.StickerEvent
import com.kongzue.dialogx.dialogs.TipDialog
import com.kongzue.dialogx.dialogs.WaitDialog
import org.greenrobot.eventbus.EventBus
import kotlin.random.Random

class TieZhiChildPage : BaseFragment<BaseViewModel, FragmentRvBinding>(FragmentRvBinding::inflate) {
    override fun initView() {
        // Must be 0 to 3, since it picks one of the four pages built below; a missing arguments
        // bundle throws here.
        val position = arguments?.getInt("position", 0)!!
        binding.root.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        val adapter = StickerAdapter().apply {
            setOnClickListener {
                showLoading()
                // Failures thrown by the decrypt call show an error tip instead of crashing.
                runCatching {
                    AesUtils.decryptImageFromAssets(context = requireContext(), fileName = it) {
                        val drawable = BitmapDrawable(requireContext().resources, it)
                        val sticker = DrawableSticker(drawable)
                        // Loading is dismissed before the sticker is posted to the editor.
                        stopLoading()
                        EventBus.getDefault().post(StickerEvent(sticker))
                    }
                }.onFailure {
                    TipDialog.show("图片下载错误!", WaitDialog.TYPE.ERROR)
                }
            }
        }
        binding.root.adapter = adapter
        val folderPath = "tiezhi2"
        val folders = requireContext().assets.list(folderPath)
        val stickers = arrayListOf<String>()
        folders!!.forEach {
            val files = requireContext().assets.list(folderPath + "/" + it)
            files!!.indices.forEach { i ->
                stickers.add(folderPath + "/" + it + "/" + files[i])
            }
        }
        // The four pages shuffle alike and each shows every fourth sticker from its position, so
        // every sticker is on exactly one page.
        adapter.setNewData(stickers.shuffled(Random(shuffleSeed)).filterIndexed { i, _ -> i % 4 == position })
    }

    companion object {
        /** One order of the stickers for all the pages. */
        private val shuffleSeed = Random.nextLong()
    }
}
