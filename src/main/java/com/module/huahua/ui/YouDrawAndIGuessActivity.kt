/*
 * An activity for a drawing and guessing game. It loads terms from an asset JSON file, shows one
 * at random as the question, and lets the user draw on a canvas view with a pen, an eraser, a
 * colour choice and a size bar. initView runs the setup in a fixed order: the term list must exist
 * before randomData reads it. Brush size lives in mPaintSize and brush colour in mPaintColor; both
 * are pushed to the canvas as the seek bar, the colour grid or the picker dialog change them. The
 * save button snapshots the canvas into a dialog that shares or stores the image.
 */
package com.module.huahua.ui

import android.graphics.Color
import android.view.View
import android.widget.SeekBar
import androidx.core.view.drawToBitmap
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.hide
import com.lansadex.lib_base.recycler.showOrHide
import com.lansadex.lib_base.utils.DialogUtils
import com.lansadex.lib_base.utils.LoadAssetUtils
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.ShapeViewUtils
import com.lansadex.lib_base.utils.ShareUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.lib_base.widget.zoom.PointPath
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback
import com.kongzue.dialogx.interfaces.OnBindView
import com.module.huahua.R
import com.module.huahua.adapter.ColorAdapter
import com.module.huahua.data.CaiData
import com.module.huahua.data.Constants
import com.module.huahua.databinding.ActivityDrawPoint3Binding
import com.module.huahua.databinding.DialogColorPickerBinding
import com.module.huahua.databinding.DialogShareBinding
import com.ricky.color_picker.api.OnColorSelectedListener
import kotlinx.coroutines.launch

/**
 * The activity is its own seek bar listener; initSeekbar registers it, so every progress change
 * reaches onProgressChanged and sets the brush width.
 */
class YouDrawAndIGuessActivity :
    BaseActivity<BaseViewModel, ActivityDrawPoint3Binding>(ActivityDrawPoint3Binding::inflate),
    SeekBar.OnSeekBarChangeListener {
    override fun initView() {

        initInformationFlowAd(binding.adFlow)
        changeBarState {
            copy(settingColorKey = "#F5F5F4")
        }

        setRootStatusBarPadding()
        val json = LoadAssetUtils.loadJSONFromAsset("cai.json")
        // The asset is parsed into CaiData items and shuffled; the lateinit caiDataList must be
        // assigned here before randomData reads it, or Kotlin throws
        // UninitializedPropertyAccessException.
        caiDataList = Gson().fromJson<List<CaiData>>(
            json,
            object : TypeToken<List<CaiData>>() {}.type
        ).shuffled()

        randomData()
        initAdapter()
        initSeekbar()

        initButton()
    }

    private fun initButton() {

        // randomData always writes the new term in clear text, whatever tvHide's selected state
        // is.
        binding.tvChange.setOnClickListener {
            randomData()
        }

        binding.tvHide.setOnClickListener {
            it.isSelected = !it.isSelected
            if (it.isSelected) {
                // Each character becomes one asterisk, so only the length stays visible; for
                // example, a four-character term shows as "****".
                binding.tvQuestion.text = currentRandomQuestion.map {
                    "*"
                }.joinToString("")
            } else {
                binding.tvQuestion.text = currentRandomQuestion
            }
        }

        // The three tool buttons form a group: a click toggles the tapped one and clears the other
        // two, so at most one is selected. The size panel and divider show only while the pen is
        // selected, and the colour grid always closes. PEN mode is set even when the click
        // deselects the pen.
        binding.ivHuaBi.setOnClickListener {
            binding.tvSizeTitle.text = "画笔大小:"
            it.isSelected = !it.isSelected
            binding.ivXiangPi.isSelected = false
            binding.ivYanSe.isSelected = false

            binding.clSize.showOrHide(it.isSelected)
            binding.line.showOrHide(it.isSelected)
            binding.rvColors.hide()
            binding.huaban.setMode(PointPath.PathMode.PEN)
        }

        // The eraser uses the same seek bar, mPaintSize and size panel as the pen; only the title
        // text differs.
        binding.ivXiangPi.setOnClickListener {
            binding.tvSizeTitle.text = "橡皮大小:"
            binding.ivHuaBi.isSelected = false
            it.isSelected = !it.isSelected
            binding.ivYanSe.isSelected = false

            binding.clSize.showOrHide(it.isSelected)
            binding.line.showOrHide(it.isSelected)
            binding.rvColors.hide()

            binding.huaban.setMode(PointPath.PathMode.ERASER)
            // mPaintSize already follows every progress change, so this usually writes back the
            // same value.
            binding.seekBarPenSize.progress = mPaintSize
        }

        // The colour button hides the size panel and returns the canvas to PEN mode, so a colour
        // picked from the grid draws at once.
        binding.ivYanSe.setOnClickListener {
            binding.ivHuaBi.isSelected = false
            binding.ivXiangPi.isSelected = false
            it.isSelected = !it.isSelected


            binding.clSize.hide()
            binding.line.showOrHide(it.isSelected)
            binding.rvColors.showOrHide(it.isSelected)
            binding.huaban.setMode(PointPath.PathMode.PEN)
        }

        // 保存按钮
        binding.titleBarRight.setOnClickListener {
            // All tool selections and panels are closed before the save dialog opens.
            binding.ivHuaBi.isSelected = false
            binding.ivXiangPi.isSelected = false
            binding.ivYanSe.isSelected = false
            binding.clSize.hide()
            binding.line.hide()
            binding.rvColors.hide()

            showSaveDialog()
        }

    }

    private lateinit var caiDataList: List<CaiData>
    /**
     * Keeps the unmasked term so tvHide can restore it after showing asterisks.
     */
    private var currentRandomQuestion = ""

    private fun randomData() {
        // list  获取随机一条数据
        val item = caiDataList.random()
        currentRandomQuestion = item.term
        binding.tvQuestion.text = item.term
        // The tip joins category and length with a full-width colon.
        binding.tvQuestionTip.text = "${item.category}：${item.length}"
    }

    private fun showSaveDialog() {
        // One snapshot of the canvas is taken when the dialog opens, and both share and save use
        // it. It is recycled once the dialog is gone, and nothing draws it any more.
        val snapshot = binding.layoutCanvas.drawToBitmap()
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_share) {
            override fun onBind(dialog: CustomDialog, v: View) {
                val shareBinding = DialogShareBinding.bind(v)
                val holder = DialogUtils.DialogHolder { dialog.dismiss() }

                // The dialog is not cancelable, so it closes only through these buttons. Once
                // share or save has started, they do nothing, and the dialog closes when it ends.
                var saving = false
                shareBinding.ivImg.setImageBitmap(snapshot)
                shareBinding.tvShare.setOnClickListener {
                    PermissionUtils.doOnHasStoragePermission(this@YouDrawAndIGuessActivity) {
                        // The check runs inside the permission callback, so a later tap is ignored
                        // once a save has begun; the flag belongs to this dialog instance because
                        // it is declared in onBind.
                        if (saving) return@doOnHasStoragePermission
                        saving = true
                        lifecycleScope.launch {

                            MediaUtils.saveBitmap(this@YouDrawAndIGuessActivity, snapshot) { saved, uri ->
                                    if (saved) {
                                        // The share sheet opens only when the save reports
                                        // success, using the returned uri.
                                        ShareUtils.shareImg(this@YouDrawAndIGuessActivity, uri)
                                    }
                                }
                            // This runs on the main thread after saveBitmap has written the file
                            // on the IO one.
                            holder.dismiss()
                        }
                    }
                }

                shareBinding.tvSave.setOnClickListener {
                    PermissionUtils.doOnHasStoragePermission(this@YouDrawAndIGuessActivity) {
                        if (saving) return@doOnHasStoragePermission
                        saving = true
                        lifecycleScope.launch {
                            MediaUtils.saveBitmap(this@YouDrawAndIGuessActivity, snapshot)
                            holder.dismiss()
                        }
                    }
                }

                shareBinding.stClose.setOnClickListener {
                    // While a share or save is running, the close button does nothing.
                    if (!saving) holder.dismiss()
                }

            }
        }).setDialogLifecycleCallback(object :
            DialogLifecycleCallback<CustomDialog>() {
            override fun onDismiss(dialog: CustomDialog?) {
                super.onDismiss(dialog)
                // Every way of closing the dialog ends here, so the snapshot is recycled exactly
                // once, after the last use of ivImg.
                snapshot.recycle()
            }
        }).setCancelable(false)
            .setMaskColor(
                Color.parseColor("#77000000")
            )
    }

    private fun initSeekbar() {
        // The progress is set before the listener is attached, so this first value updates only
        // the label and does not go through setPaintSize.
        binding.seekBarPenSize.progress = mPaintSize
        binding.tvSize.text = mPaintSize.toString()
        binding.seekBarPenSize.setOnSeekBarChangeListener(this)
    }

    private fun initAdapter() {
        val colorAdapter = ColorAdapter()
        // The picker entry opens the custom colour dialog instead of choosing a colour.
        colorAdapter.setOnColorPickerClickListener {
            showColorPickDialog()
        }
        colorAdapter.setOnColorClickListener { color ->
            if (Color.parseColor(color) != Color.TRANSPARENT) {
                setPaintColor(Color.parseColor(color))
            }
        }
        colorAdapter.setNewData(Constants.colors)
        colorAdapter.selectItem = 2
        // Nine columns per row, so for example 18 entries in Constants.colors fill two rows.
        binding.rvColors.layoutManager = GridLayoutManager(this, 9)
        binding.rvColors.adapter = colorAdapter
        // A zero change duration keeps rows from flashing when the selection changes.
        binding.rvColors.itemAnimator?.changeDuration = 0
    }

    private fun showColorPickDialog() {
        CustomDialog.show(object : OnBindView<CustomDialog>(R.layout.dialog_color_picker) {
            override fun onBind(dialog: CustomDialog?, v: View?) {
                if (v != null) {
                    // selectedColor changes only when the picker calls onColorSelected; pressing
                    // OK without choosing a colour applies black.
                    var selectedColor = Color.BLACK
                    val pickerBinding = DialogColorPickerBinding.bind(v)

                    pickerBinding.colorPicker.setOnColorSelectedListener(object : OnColorSelectedListener {
                        override fun onColorSelected(color: Int) {
                            selectedColor = color
                        }

                        override fun onColorSelecting(color: Int) {
                            // While the user drags, the colour is only previewed on sbColor; the
                            // brush is not changed.
                            ShapeViewUtils.setBackground(pickerBinding.sbColor, color)
                        }

                    })
                    pickerBinding.sbCancel.setOnClickListener {
                        dialog?.dismiss()
                    }
                    pickerBinding.stTitle.rightIconIV.setOnClickListener {
                        dialog?.dismiss()
                    }
                    pickerBinding.sbOk.setOnClickListener {
                        setPaintColor(selectedColor)
                        dialog?.dismiss()
                    }
                }
            }
        }).setMaskColor(
            Color.parseColor("#66000000")
        )
    }

    private var mPaintColor = Color.BLACK
    /**
     * 12 is the starting value for both the seek bar and the size label.
     */
    private var mPaintSize = 12
    private fun setPaintSize(size: Int) {
        binding.huaban.setPaintWidth(size)
        binding.tvSize.text = size.toString()
    }

    /**
     * The colour is stored here and passed to the canvas; the grid and the picker dialog both
     * change the colour only through this method.
     */
    private fun setPaintColor(color: Int) {
        mPaintColor = color
        binding.huaban.setPaintColor(color)
    }

    /**
     * 拖动中
     *
     * @param seekbar  对象
     * @param progress 当前进度
     * @param isUser 是否由用户拖动
     */
    override fun onProgressChanged(seekbar: SeekBar?, progress: Int, isUser: Boolean) {
        // isUser is not checked, so changes made in code also update mPaintSize and the canvas
        // width.
        mPaintSize = progress
        setPaintSize(progress)
    }

    /**
     * 拖动条开始拖动
     *
     * @param seekBar 对象
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {

    }

    /**
     * 拖动条停止拖动
     *
     * @param seekBar 对象
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
    }

}
