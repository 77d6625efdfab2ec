package com.example.module_camera_filter

import androidx.activity.result.contract.ActivityResultContracts
import com.example.module_camera_filter.databinding.ActivityCameraBinding
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel

/**
 * Takes a photo through the system's camera app and shows it; a cancelled capture changes nothing.
 */
class CameraActivity : BaseActivity<BaseViewModel, ActivityCameraBinding>(ActivityCameraBinding::inflate) {

    private val takePhoto = registerForActivityResult(ActivityResultContracts.TakePicturePreview()) { photo ->
        photo?.let { binding.ivPhoto.setImageBitmap(it) }
    }

    override fun initView() {
        setTopView(binding.titleBar)
        binding.tvTake.setOnClickListener { takePhoto.launch(null) }
        takePhoto.launch(null)
    }
}
