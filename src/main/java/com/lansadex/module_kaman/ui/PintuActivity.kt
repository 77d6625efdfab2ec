/*
 * Builds a photo collage: the user picks images, chooses a layout from a horizontal list, and
 * saves what the puzzle view shows as a PNG in the album. A pick replaces selectData and imgList
 * together and refills the puzzle view. A layout tap sets pieceSize, which caps how many images
 * the next pick allows. Saving draws the view onto a new bitmap and writes it once storage
 * permission is present. The screen opens with a non-cancelable dialog that asks for a first pick;
 * its cancel button closes the screen, and so does cancelling the picker before any pick succeeds.
 */
package com.lansadex.module_kaman.ui

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.lansadex.lib_base.adapter.PuzzleAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_base.utils.PictureSelectorUtils
import com.lansadex.lib_base.utils.PuzzleUtils
import com.lansadex.lib_base.utils.permission.PermissionUtils
import com.lansadex.module_kaman.databinding.ActivityPingtuBinding
import com.kongzue.dialogx.dialogs.MessageDialog
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.launch

class PintuActivity :
    BaseActivity<BaseViewModel, ActivityPingtuBinding>(ActivityPingtuBinding::inflate) {

    /**
     * Starts at 2 and then follows the area count of the layout last tapped; it is the most images
     * the picker lets the user choose.
     */
    private var pieceSize = 2
    private val imgList = ArrayList<Bitmap>()
    private val selectData = ArrayList<MediaUtils.MediaFile>()
    /**
     * Stays true until a pick succeeds, so cancelling the picker before then closes the screen.
     */
    private var isFirst = true

    override fun initView() {
        setTopView(binding.titleBar)
        initButton()
        initPuzzle()
        initAdapter()
        showTip()
    }

    private fun showTip() {
        MessageDialog
            .show(
                "提示",
                "请选择一张图片后继续!",
                "选择",
                "退出"
            )
            .setOkButtonClickListener { baseDialog, v ->
                baseDialog.hide()
                selectPicture()
                false
            }
            .setCancelButtonClickListener { baseDialog, v ->
                finish()
                false
            }
            .setCancelable(false)
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    private fun initButton() {
        binding.titleBar.setRightTextClick {
            save()
        }

        binding.btnRePicker.setOnClickListener {
            selectPicture()
        }
    }

    private fun initAdapter() {
        val manager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        binding.rv.layoutManager = manager
        val adapter = PuzzleAdapter()
        binding.rv.adapter = adapter
        adapter.refreshData(PuzzleUtils.getAllPuzzleLayouts(), null)
        adapter.setOnItemClickListener { layout, position ->
            pieceSize = layout.areaCount
            binding.puzzle.setPuzzleLayout(layout)
            // With too few images the layout is still applied and the pieces still added; only a
            // toast reports it. For example, a 4-area layout with 2 picked images shows "supports
            // 4, selected 2".
            if (imgList.size < pieceSize) {
                ToastUtils.showShort("该布局支持${pieceSize}个图片,当前已选${imgList.size}个图片\n可点击底部按钮选择图片")
            }
            binding.puzzle.addPieces(imgList)
        }
    }

    private fun initPuzzle() {
        binding.puzzle.setPuzzleLayout(PuzzleUtils.getPuzzleLayout(0, 0, 0))
        binding.puzzle.setTouchEnable(true)
        binding.puzzle.setLineSize(4)
        binding.puzzle.lineColor = Color.BLACK
        binding.puzzle.selectedLineColor = Color.BLACK
        binding.puzzle.handleBarColor = Color.BLACK
        binding.puzzle.animateDuration = 300
        binding.puzzle.setPiecePadding(10F)
        binding.puzzle.pieceRadian = 20F
        binding.puzzle.isNeedDrawOuterLine = false
        binding.puzzle.setNeedDrawLine(false)
    }

    private fun save() {
        // Handling is cleared and the view redrawn before the capture.
        binding.puzzle.clearHandling()
        binding.puzzle.invalidate()
        // The capture has the view's current size; a view not yet laid out has width or height 0,
        // which createBitmap rejects.
        val bitmap = Bitmap.createBitmap(
            binding.puzzle.width, binding.puzzle.height, Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        binding.puzzle.draw(canvas)
        saveDrawingBoard(bitmap)
    }


    private fun selectPicture() {
        PicSelector.Build(this)
            .maxNum(pieceSize)
            .setSelectedData(selectData.map { it.realPath })
            .selectType(PictureSelectorUtils.SelectType.Image)
            .setResultsListener { result ->
                selectData.clear()
                // Both lists are rebuilt in the picker's order, so imgList[i] is the bitmap of
                // selectData[i].
                selectData.addAll(result)
                imgList.clear()
                result.forEach {
                    imgList.add(BitmapFactory.decodeFile(it.realPath))
                }
                // Old pieces are cleared before imgList is added, so the view holds only the new
                // pick.
                binding.puzzle.clearPieces()
                binding.puzzle.addPieces(imgList)
                isFirst = false
            }
            .setCancelListener {
                if (isFirst) {
                    finish()
                }
            }
            .build()
    }

    private fun saveDrawingBoard(bitmap: Bitmap) {
        lifecycleScope.launch {
            // The album write happens only when doOnHasStoragePermission runs this block.
            PermissionUtils.doOnHasStoragePermission(this@PintuActivity) {
                ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.PNG)
            }
        }
    }

}
