package com.lansadex.module_kaman

import android.Manifest
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.blankj.utilcode.util.ImageUtils
import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.load
import com.lansadex.lib_base.utils.PicSelector
import com.lansadex.lib_permission.PermissionBuilder
import com.lansadex.module_kaman.databinding.ActivityPicFormatBinding
import com.lansadex.module_kaman.databinding.ItemPicFormatImageBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.io.ByteArrayOutputStream

class FormatActivity :
    BaseActivity<BaseViewModel, ActivityPicFormatBinding>(ActivityPicFormatBinding::inflate) {

    private val paths = arrayListOf<String>()
    private val bitmaps = arrayListOf<Bitmap>()
    private val bitmapsLock = Mutex()

    override fun initView() {
        initInformationFlowAd(binding.ad)
        val adapter = ImageAdapter()
        binding.rv.adapter = adapter
        binding.tvPick.setOnClickListener {
            // Each pick replaces the whole list, capped at nine images.
            PicSelector.Build(this)
                .maxNum(9)
                .setResultsListener { list ->
                    paths.clear()
                    paths.addAll(list.map { it.realPath })
                    adapter.setNewData(paths)
                    // Selected state marks the convert button as ready once a pick has arrived.
                    binding.tvConvert.isSelected = true
                }
                .build()
        }
        binding.tvConvert.setOnClickListener {
            // Conversion and saving take turns on bitmaps. The lock is taken at the tap, so a save
            // tapped after it waits for the converted pictures.
            launch {
                bitmapsLock.withLock {
                    // Bitmaps from an earlier conversion are recycled before a new run so repeated
                    // conversions don't keep their pixel memory.
                    bitmaps.forEach {
                        it.recycle()
                    }
                    bitmaps.clear()
                    val picked = paths.toList()
                    bitmaps.addAll(withContext(Dispatchers.Default) {
                        picked.mapNotNull {
                            // Each picked file is decoded and re-encoded as PNG, in the same order as
                            // paths; a file that can't be decoded is left out.
                            BitmapFactory.decodeFile(it)?.let { bitmap -> convertBitmapFormat(bitmap, Bitmap.CompressFormat.PNG) }
                        }
                    })
                }
            }
        }
        binding.tvSave.setOnClickListener {
            PermissionBuilder(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
                .onGranted {
                    launchIO {
                        // Saves every converted bitmap to the album as PNG, only after the storage
                        // permission is granted.
                        bitmapsLock.withLock {
                            bitmaps.forEach {
                                ImageUtils.save2Album(it, Bitmap.CompressFormat.PNG)
                            }
                        }
                    }
                }
                .build(this)
        }
        showToast("点击\"更换图片\"选择图片后进行转换")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the pixel memory of any converted bitmaps still held when the screen closes, unless
        // a save still uses them.
        if (bitmapsLock.tryLock()) {
            bitmaps.forEach {
                it.recycle()
            }
            bitmaps.clear()
            bitmapsLock.unlock()
        }
    }

    // Re-encodes the bitmap in the given format and decodes the result back into a bitmap
    private fun convertBitmapFormat(bitmap: Bitmap, format: Bitmap.CompressFormat): Bitmap {
        val baos = ByteArrayOutputStream()
        // PNG is lossless, so the quality value 50 is ignored for it; it only matters for lossy
        // formats.
        bitmap.compress(format, 50, baos)
        val byteArray = baos.toByteArray()
        // The result is a new bitmap decoded from the encoded bytes.
        return BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
    }

    private class ImageAdapter : BindingRvAdapter<String, ItemPicFormatImageBinding>() {
        override fun onBind(binding: ItemPicFormatImageBinding, item: String, position: Int) {
            binding.ivImage.load(item)
        }

    }
}
