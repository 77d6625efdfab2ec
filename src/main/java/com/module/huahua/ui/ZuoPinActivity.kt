/*
 * A gallery of saved drawings, with an edit mode for deleting several at once. The edit state on
 * screen follows the adapter's callback. The toggle reads llTool's visibility to decide the next
 * mode.
 */
package com.module.huahua.ui

import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.lib_base.utils.MediaUtils
import com.module.huahua.adapter.ZuoPinAdapter
import com.module.huahua.databinding.ActivityPiecesBinding
import java.io.File

/**
 * 作品: the drawings that MediaUtils.saveBitmap stored, newest first; in edit mode (stTitle's
 * 编辑) rows are selected, and llTool selects all or deletes the selected drawings.
 */
class ZuoPinActivity : BaseActivity<BaseViewModel, ActivityPiecesBinding>(ActivityPiecesBinding::inflate) {

    override fun initView() {
        setRootStatusBarPadding()
        val adapter = ZuoPinAdapter("作品")
        adapter.setOnEditModeChangeListener(object : ZuoPinAdapter.OnEditModeChangeListener {
            override fun onChange(editMode: Boolean) {
                binding.stTitle.leftTextView.text = if (editMode) "完成" else "编辑"
                binding.llTool.showOrHide(editMode)
            }
        })
        // llTool's visibility stands for the current mode, so the toggle flips whatever the
        // callback last showed.
        binding.stTitle.leftTextView.setOnClickListener { adapter.setEditMode(!binding.llTool.isVisible) }
        binding.btnSelectAll.setOnClickListener { adapter.selectAll() }
        // The files are deleted from the pairs the adapter removed, whose second element is the
        // path.
        binding.btnDelete.setOnClickListener { adapter.removeSelected().forEach { File(it.second).delete() } }
        // A missing folder makes listFiles return null, which becomes an empty list.
        adapter.setNewData(
            MediaUtils.savedDir(this).listFiles().orEmpty().sortedByDescending { it.lastModified() }.map { it.name to it.path }
        )
        binding.rv.layoutManager = GridLayoutManager(this, 2)
        binding.rv.adapter = adapter
    }
}
