/*
 * Runs a drawing screen with a drawing view (huaban) and a text-sticker layer stacked in
 * canvasLayout. The toolbar switches between pen, eraser, colour and text modes and shows the
 * matching panel. A seek bar sets the stroke width, and a colour grid or picker dialog sets the
 * colour. The undo and redo state reported by huaban drives the undo, redo and clear buttons.
 * Saving captures canvasLayout as one bitmap, so the background image, strokes and stickers are
 * all saved together.
 */
package com.module.huahua.ui

import android.graphics.BitmapFactory
import android.graphics.Color
import android.text.Layout
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.view.doOnPreDraw
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.show
import com.lansadex.lib_base.utils.LoggerUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.ShapeViewUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.lib_base.widget.sticker.TextSticker
import com.lansadex.lib_base.widget.zoom.PointPath
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.dialogs.InputDialog
import com.kongzue.dialogx.interfaces.OnBindView
import com.kongzue.dialogx.util.TextInfo
import com.module.huahua.R
import com.module.huahua.adapter.ColorAdapter
import com.module.huahua.data.Constants
import com.module.huahua.databinding.ActivityDrawPoint2Binding
import com.module.huahua.databinding.DialogColorPickerBinding
import com.module.huahua.databinding.DialogDeleteBinding
import com.module.huahua.databinding.DialogSaveBinding
import com.ricky.color_picker.api.OnColorSelectedListener
import kotlinx.coroutines.launch

class DrawPointActivity : BaseActivity<BaseViewModel, ActivityDrawPoint2Binding>(ActivityDrawPoint2Binding::inflate),
    View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Stroke width shared by pen and eraser. The seek bar writes it through onProgressChanged, and
     * it starts the bar at 12.
     */
    private var mPaintSize = 12
    /**
     * Last colour chosen. It is kept here as well as in huaban so text stickers created later take
     * the same colour.
     */
    private var mPaintColor = Color.BLACK

    /**
     * Order matters: initStickerView must come after the layout is inflated, because it re-parents
     * the sticker view once canvasLayout has been measured.
     */
    override fun initView() {
        changeBarState { copy(backgroundColor = "#F5F5F4") }
        setRootStatusBarPadding()
        initImage()
        initAdapter()
        initSeekbar()
        initButton()
        initStickerView()
    }

    override fun onClick(v: View) {
        // The four tool buttons only change which panels are visible and the huaban mode. Undo,
        // redo and clear act directly on the canvas.
        when (v) {
            binding.ivHuaBi -> {
                binding.tvSizeTitle.text = "画笔大小:"
                changeSelectState(binding.ivHuaBi)
                binding.clSize.show()
                binding.stInputText.hide()
                binding.line.hide()
                binding.rvColors.hide()
                binding.huaban.mode = PointPath.PathMode.PEN
            }
            binding.ivXiangPi -> {
                changeSelectState(binding.ivXiangPi)
                binding.tvSizeTitle.text = "橡皮大小:"
                binding.clSize.show()
                binding.stInputText.hide()
                binding.line.hide()
                binding.rvColors.hide()
                binding.huaban.mode = PointPath.PathMode.ERASER
                binding.seekBarPenSize.progress = mPaintSize
            }
            binding.ivYanSe -> {
                changeSelectState(binding.ivYanSe)
                binding.clSize.hide()
                binding.stInputText.hide()
                binding.line.hide()
                binding.rvColors.show()
                binding.huaban.mode = PointPath.PathMode.PEN
            }
            // The text tool leaves huaban.mode unchanged, so the pen or eraser chosen before stays
            // active under the sticker layer.
            binding.ivWenZi -> {
                changeSelectState(binding.ivWenZi)
                binding.clSize.hide()
                binding.stInputText.show()
                binding.line.show()
                binding.rvColors.show()
            }
            binding.ivCheHui -> {
                binding.huaban.undoPath()
            }
            binding.ivChongHua -> {
                binding.huaban.redoPath()
            }
            binding.ivQingKong -> {
                clearDialog()
            }

        }
    }

    /**
     * Marks the chosen tool as selected and clears the others. Undo, redo and clear are left out
     * because their selected state means "unavailable", not "active".
     */
    private fun changeSelectState(imageView: ImageView) {
        binding.ivHuaBi.isSelected = imageView == binding.ivHuaBi
        binding.ivXiangPi.isSelected = imageView == binding.ivXiangPi
        binding.ivYanSe.isSelected = imageView == binding.ivYanSe
        binding.ivWenZi.isSelected = imageView == binding.ivWenZi
        binding.ivImg.isSelected = imageView == binding.ivImg
    }


    /**
     * doOnPreDraw runs once, after canvasLayout has been measured. This lets the sticker layer
     * copy its exact size.
     */
    private fun initStickerView() {
        binding.canvasLayout.doOnPreDraw {
            binding.sticker.layoutParams = binding.sticker.layoutParams.apply {
                width = binding.canvasLayout.measuredWidth
                height = binding.canvasLayout.measuredHeight
            }
            binding.sticker.setLocked(false)
            binding.sticker.setConstrained(true)
            // Removing and re-adding the sticker view makes it the last child. It is then drawn
            // above huaban, and the save captures the stickers on top of the strokes.
            binding.canvasLayout.removeView(binding.sticker)
            binding.canvasLayout.addView(binding.sticker)
        }
    }

    private fun initImage() {
        // 临摹 hands on the template to draw over.
        intent.getIntExtra(LinMoActivity.TEMPLATE, 0).takeIf { it != 0 }
            ?.let { binding.huaban.addBackgroundImage(BitmapFactory.decodeResource(resources, it)) }
        // isSelected marks an action as unavailable here: undo is selected when nothing can be
        // undone, redo when nothing can be redone, clear when neither can.
        binding.huaban.setUndoAndRedoListener { canUndo, canRedo ->
            binding.ivQingKong.isSelected = !canUndo && !canRedo
            binding.ivCheHui.isSelected = !canUndo
            binding.ivChongHua.isSelected = !canRedo
        }
    }

    private fun initButton() {
        binding.ivHuaBi.setOnClickListener(this)
        binding.ivXiangPi.setOnClickListener(this)
        binding.ivYanSe.setOnClickListener(this)
        binding.ivWenZi.setOnClickListener(this)
        binding.ivCheHui.setOnClickListener(this)
        binding.ivChongHua.setOnClickListener(this)
        binding.ivQingKong.setOnClickListener(this)
        // Picking a picture needs the media-image permission first. Only the first picked item is
        // used as the background, and anything thrown while decoding or adding it is logged
        // instead of propagating.
        binding.ivImg.setOnClickListener {
            val view = it as ImageView
            PermissionUtils.doOnHasMediaImagePermission(this@DrawPointActivity) {
                PictureSelectorUtils.pickerPic(this@DrawPointActivity, true) {
                    changeSelectState(view)
                    try {
                        binding.huaban.addBackgroundImage(BitmapFactory.decodeFile(it[0].realPath))
                    } catch (e: Throwable) {
                        LoggerUtils.e(e, "失败")
                    }
                }
            }
        }

        // The sticker selection is cleared before save(), so the capture is taken with no sticker
        // selected.
        binding.titleBar.setRightTextClick {
            binding.sticker.clearSelect()
            save()
        }

        binding.stInputText.leftTextView.setOnClickListener {
            showInputDialog()
        }
    }

    private fun initSeekbar() {
        // The progress is set before the listener is attached, so tvSize is filled in by hand
        // here. huaban.paintWidth keeps its own default until the bar first changes.
        binding.seekBarPenSize.progress = mPaintSize
        binding.tvSize.text = "$mPaintSize"
        binding.seekBarPenSize.setOnSeekBarChangeListener(this)
    }

    private fun initAdapter() {
        val adapter = ColorAdapter()
        adapter.setOnColorPickerClickListener {
            showColorPickDialog()
        }
        // Entries that parse to fully transparent are ignored, so choosing them never changes the
        // paint colour.
        adapter.setOnColorClickListener {
            if (Color.parseColor(it) == Color.TRANSPARENT) return@setOnColorClickListener
            setPaintColor(Color.parseColor(it))
        }

        adapter.setNewData(Constants.colors)
        // A 9-column grid: a colours list of 18 entries fills two rows.
        binding.rvColors.layoutManager = GridLayoutManager(this, 9)
        binding.rvColors.adapter = adapter
        //去除刷新异常的闪烁
        binding.rvColors.itemAnimator?.changeDuration = 0L
    }

    /**
     * The dialog cannot be dismissed by tapping outside it. Every exit path clears ivQingKong's
     * selected flag, and only the OK button wipes both the strokes and every sticker.
     */
    private fun clearDialog() = CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_delete) {
        override fun onBind(dialog: CustomDialog?, v: View?) {
            v?.run {

                DialogDeleteBinding.bind(this).apply {
                    sbCancel.setOnClickListener {
                        binding.ivQingKong.isSelected = false
                        dialog?.dismiss()
                    }

                    sbOk.setOnClickListener {
                        binding.ivQingKong.isSelected = false
                        binding.huaban.clear()
                        binding.sticker.removeAllStickers()
                        dialog?.dismiss()
                    }
                    stTitle.setCenterTextIsBold(true)
                    stTitle.setRightImageViewClickListener {
                        binding.ivQingKong.isSelected = false
                        dialog?.dismiss()
                    }
                }
            }
        }
    }).setMaskColor(Color.parseColor("#66000000")).setCancelable(false)


    /**
     * Shown after the save callback, with only a close icon to dismiss it.
     */
    private fun saveDialog() = CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_save) {
        override fun onBind(dialog: CustomDialog?, v: View?) {
            v?.run {
                DialogSaveBinding.bind(this).apply {
                    stTitle.setCenterTextIsBold(true)
                    stTitle.setRightImageViewClickListener {
                        dialog?.dismiss()
                    }
                }
            }
        }
    }).setMaskColor(Color.parseColor("#66000000"))

    private fun showColorPickDialog() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_color_picker) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                v ?: return
                // Holds the last committed colour. If the user never finishes a selection, OK
                // applies black.
                var color = Color.BLACK
                DialogColorPickerBinding.bind(v).apply {
                    colorPicker.setOnColorSelectedListener(object : OnColorSelectedListener {
                        // Called while the user is still dragging. It only previews the colour on
                        // sbColor and does not change the pen.
                        override fun onColorSelecting(color: Int) {
                            ShapeViewUtils.setBackground(sbColor, color)
                        }

                        override fun onColorSelected(c: Int) {
                            color = c
                        }
                    })

                    sbCancel.setOnClickListener {
                        dialog?.dismiss()
                    }

                    stTitle.rightIconIV.setOnClickListener {
                        dialog?.dismiss()
                    }
                    sbOk.setOnClickListener {
                        setPaintColor(color)
                        dialog?.dismiss()
                    }
                }
            }
        }).setMaskColor(Color.parseColor("#66000000"))
    }


    private fun showInputDialog() {
        // The OK listener's return value decides whether the dialog stays open. True keeps it open
        // after the empty-text toast so the user can retry, and false lets it close once a sticker
        // is added.
        InputDialog.show("创建文字", "", "确认", "取消")
            .setCancelTextInfo(TextInfo().apply { fontColor = Color.GRAY })
            .setInputHintText("请输入要创建的文字...")
            .setOkTextInfo(TextInfo().apply {
                fontColor = Color.parseColor("#FF4D4D9F")
            })
            .setOkButtonClickListener { dialog, v, inputStr ->
                if (inputStr.isNotBlank()) {
                    val sticker = TextSticker(this).apply {
                        setDrawable(
                            ContextCompat.getDrawable(
                                this@DrawPointActivity.applicationContext,
                                R.drawable.sticker_transparent_background
                            )!!
                        )
                        setText(inputStr)
                        // The sticker takes mPaintColor at creation. Later colour changes go only
                        // to huaban and do not recolour existing stickers.
                        setTextColor(mPaintColor)
                        setTextAlign(Layout.Alignment.ALIGN_CENTER)
                        resizeText()
                    }
                    binding.sticker.addSticker(sticker)
                    false
                } else {
                    ToastUtils.showShort("请输入文字!")
                    true
                }
            }
    }

    private fun save() {
        // Loading is shown only after storage permission is granted. The save callback ignores
        // both of its result arguments, so the save dialog appears whatever the outcome.
        PermissionUtils.doOnHasStoragePermission(this) {
            showLoading()
            lifecycleScope.launch {
                // The capture covers everything drawn inside canvasLayout: the background image,
                // huaban strokes and the sticker layer on top.
                val bitmap = binding.canvasLayout.drawToBitmap()
                MediaUtils.saveBitmap(this@DrawPointActivity, bitmap) { _, _ ->
                    stopLoading()
                    saveDialog()
                }
            }
        }
    }

    private fun setPaintSize(size: Int) {
        // The bar's progress value is used directly as the stroke width in huaban. With the
        // default of 12, the pen draws 12 units wide.
        binding.huaban.paintWidth = size
        binding.tvSize.text = "$size"
    }

    private fun setPaintColor(color: Int) {
        mPaintColor = color
        binding.huaban.paintColor = color
    }

    /**
     * Fires for both user drags and programmatic progress changes, because isUser is not checked.
     * This keeps mPaintSize, huaban and the label in step.
     */
    override fun onProgressChanged(seekbar: SeekBar?, progress: Int, isUser: Boolean) {
        mPaintSize = progress
        setPaintSize(progress)
    }

    /**
     * Required by SeekBar.OnSeekBarChangeListener. Width is applied continuously in
     * onProgressChanged, so nothing is needed when tracking starts or stops.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {

    }
}
