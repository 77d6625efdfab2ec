/*
 * A sticker editor screen. It picks one picture and shows four sticker pages in a pager, and
 * stickers chosen on them arrive through EventBus onto the sticker layer above the picture.
 * Registration happens in initView and is undone in onDestroy, so events reach the screen only
 * while it exists. Saving snapshots the canvas view and writes it once storage permission is held.
 */
package com.lansadex.module_kaman.ui.edit

import android.content.Context
import androidx.core.os.bundleOf
import androidx.core.view.drawToBitmap
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.recycler.load
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_kaman.databinding.ActivityImageEditBinding
import com.lansadex.module_kaman.ui.edit.event.StickerEvent
import com.lansadex.module_kaman.ui.edit.page.TieZhiChildPage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * A picked picture under a sticker layer, and the four [TieZhiChildPage]s whose stickers go onto
 * it; the picture is picked first (cancelling closes the screen), the title bar saves both.
 */
class ImageEditActivity :
    BaseActivity<BaseViewModel, ActivityImageEditBinding>(ActivityImageEditBinding::inflate) {

    companion object {
        /** [PTuMode.TieZhi] is the only mode. */
        @Suppress("UNUSED_PARAMETER")
        fun start(context: Context, mode: PTuMode) = context.goActivity(ImageEditActivity::class.java)
    }

    override fun initView() {
        setTopView(binding.titleBar)
        EventBus.getDefault().register(this)
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 4

            // Each of the four pages receives its index under the "position" argument.
            override fun createFragment(position: Int) =
                TieZhiChildPage().apply { arguments = bundleOf("position" to position) }
        }
        binding.titleBar.setRightTextClick { save() }
        // Only the first picked file is loaded; cancelling the picker finishes the screen.
        PictureSelectorUtils.pickerPic(this, true, onCancel = ::finish) { binding.image.load(it[0].realPath) }
    }

    @Subscribe
    fun onStickerEvent(event: StickerEvent) {
        binding.sticker.addSticker(event.sticker)
    }

    private fun save() {
        // The selection is cleared before the snapshot, so the saved bitmap is drawn with no
        // sticker selected.
        binding.sticker.clearSelect()
        // The bitmap is taken at tap time, before any permission prompt. drawToBitmap throws if
        // the canvas view has not been laid out.
        val bitmap = binding.canvas.drawToBitmap()
        PermissionUtils.doOnHasStoragePermission(this) {
            launch {
                MediaUtils.saveBitmap(this@ImageEditActivity, bitmap) { ok, _ -> showToast(if (ok) "保存成功" else "保存失败") }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
