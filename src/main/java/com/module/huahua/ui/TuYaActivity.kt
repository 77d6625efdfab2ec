/*
 * A doodle screen that wires the ScaleSketchView in huaban to its controls: a three-tool tab, a
 * size seek bar, a colour grid and undo and redo buttons. The chosen tool decides which control
 * row shows and whether new strokes paint or erase. The sketch view's undo listener drives the
 * look of the undo and redo buttons. Saving snapshots imageLayout, background included, once
 * storage permission is held.
 */
package com.module.huahua.ui

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.GridLayoutManager
import com.lansadex.lib_base.adapter.BaseRvSelectAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.lib_base.widget.zoom.PointPath
import com.module.huahua.R
import com.module.huahua.adapter.ColorAdapter
import com.module.huahua.data.Constants
import com.module.huahua.databinding.ActivityTuYaBinding

/**
 * 涂鸦: drawing over a picked picture (picked on opening, btnRePicker picks another) with the
 * tools of `tab`; the title bar's 保存 saves the picture with the drawing.
 */
class TuYaActivity : BaseActivity<BaseViewModel, ActivityTuYaBinding>(ActivityTuYaBinding::inflate),
    SeekBar.OnSeekBarChangeListener {

    /** The tools: 0 the pen, 1 the eraser (both with the size row), 2 the colours (with the pen). */
    private val tools = object : BaseRvSelectAdapter<String>() {
        override fun getLayoutId() = R.layout.huahua_item_tool

        // The item layout's root must be a TextView, or the cast throws.
        override fun onBind(itemView: View, item: String, position: Int) {
            (itemView as TextView).text = item
            itemView.isSelected = isSelected(item)
        }
    }

    override fun initView() {
        changeBarState { copy(backgroundColor = "#F5F5F4") }
        setRootStatusBarPadding()
        initInformationFlowAd(binding.ad)
        // Selected marks a button with nothing to act on. The listener runs once when it is
        // registered, so both buttons start selected on an empty board.
        binding.huaban.setUndoAndRedoListener { canUndo, canRedo ->
            binding.ivUndo.isSelected = !canUndo
            binding.ivRedo.isSelected = !canRedo
        }
        binding.ivUndo.setOnClickListener { binding.huaban.undoPath() }
        binding.ivRedo.setOnClickListener { binding.huaban.redoPath() }
        binding.btnRePicker.setOnClickListener { pickBackground() }
        binding.titleBar.setRightTextClick { save() }
        binding.seekBarPenSize.setOnSeekBarChangeListener(this)
        // Set after the listener is attached, so the callback shows the starting width, 12, in
        // tvSize.
        binding.seekBarPenSize.progress = binding.huaban.paintWidth

        // The palette without its picker entry: 涂鸦 has no colour picker dialog.
        binding.rvColors.layoutManager = GridLayoutManager(this, 9)
        binding.rvColors.adapter = ColorAdapter().apply {
            // Without the first entry, black sits at index 1 in this grid.
            setNewData(Constants.colors.drop(1))
            setOnColorClickListener { binding.huaban.paintColor = Color.parseColor(it) }
        }

        tools.setNewData(listOf("画笔", "橡皮", "颜色"))
        // Tools are found by their label, so the labels must stay distinct.
        tools.setOnClickListener { selectTool(tools.data.indexOf(it)) }
        // One column per tool keeps all three tools in one row.
        binding.tab.layoutManager = GridLayoutManager(this, tools.data.size)
        binding.tab.adapter = tools
        selectTool(0)
        pickBackground()
    }

    private fun selectTool(tool: Int) {
        tools.selectItem = tool
        binding.tvSizeTitle.text = if (tool == 1) "橡皮大小:" else "画笔大小:"
        binding.clSize.showOrHide(tool != 2)
        binding.rvColors.showOrHide(tool == 2)
        // Mode and width are read when a stroke starts, so a change affects only later strokes.
        binding.huaban.mode = if (tool == 1) PointPath.PathMode.ERASER else PointPath.PathMode.PEN
    }

    /** The picked picture replaces the background; when none is picked, nothing changes. */
    private fun pickBackground() = PermissionUtils.doOnHasMediaImagePermission(this) {
        // decodeFile returns null for an unreadable file, which leaves the current background.
        PictureSelectorUtils.pickerPic(this, true) { files ->
            BitmapFactory.decodeFile(files[0].realPath)?.let { binding.huaban.addBackgroundImage(it) }
        }
    }

    private fun save() = PermissionUtils.doOnHasStoragePermission(this) {
        showLoading()
        launch {
            // The snapshot is taken inside the coroutine. The loading view stays until saveBitmap
            // calls back.
            MediaUtils.saveBitmap(this@TuYaActivity, binding.imageLayout.drawToBitmap()) { saved, _ ->
                stopLoading()
                showToast(if (saved) "保存成功" else "保存失败")
            }
        }
    }

    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // A progress of 0 gives a stroke width of 0, which Paint draws as a hairline.
        binding.huaban.paintWidth = progress
        binding.tvSize.text = "$progress"
    }

    /**
     * Required by the listener interface; nothing is needed when a drag starts or ends.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }
}
