/*
 * Builds a screen whose buttons open the doodle, sticker, collage, camera and two party-game
 * screens, and whose list shows every file in the 应酬 asset folder. Tapping a list entry opens a
 * long-image viewer titled with that file's name minus folder and extension.
 */
package com.example.module_yinchou

import com.lansadex.lib_base.LongImageLoaderActivity
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.module_kaman.ui.PintuActivity
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.lansadex.module_kaman.ui.edit.PTuMode
import com.example.module_camera_filter.CameraActivity
import com.example.module_yinchou.databinding.FragmentYinchouBinding
import com.example.module_zhenxinhua.GameDaMaoXianAddActivity
import com.example.module_zhenxinhua.GameZhenXinHuaAddActivity
import com.module.huahua.ui.TuYaActivity

class YinChouFragment: BaseFragment<BaseViewModel, FragmentYinchouBinding>(FragmentYinchouBinding::inflate) {
    override fun initView() {
        // 设置透明在顶部
        setTopView(binding.tvTitle)

        initInformationFlowAd(binding.ad)

        // 涂鸦
        binding.layout1Tuya.setOnClickListener {
            goActivity(TuYaActivity::class.java)
        }
        // 贴纸
        binding.layout2Tiezhi.setOnClickListener {
            ImageEditActivity.start(requireContext(), PTuMode.TieZhi)
        }
        // 拼图
        binding.layout3Pintu.setOnClickListener {
            goActivity(PintuActivity::class.java)
        }
        // 相机
        binding.ivCamera.setOnClickListener {
            goActivity(CameraActivity::class.java)
        }
        binding.gameZhenxinhua.setOnClickListener {
            goActivity(GameZhenXinHuaAddActivity::class.java)
        }
        binding.gameDamaoxian.setOnClickListener {
            goActivity(GameDaMaoXianAddActivity::class.java)
        }

        val adapter = YinChouAdapter()
        adapter.setOnClickListener {
            // Uses the same derivation as the adapter's row title, so 应酬/x.y.jpg becomes x.y.jpg
            // and then x.y, which matches the text shown in the row.
            val title = it.substringAfterLast("/").substringBeforeLast(".")
            LongImageLoaderActivity.start(requireContext(), title, it)
        }
        binding.rv.adapter = adapter
        // assets.list returns bare file names, so the folder prefix is added back to build full
        // asset paths for the viewer. If the call returns null, setNewData is skipped.
        requireContext().assets.list("应酬")?.map { img -> "应酬/${img}" }?.let { adapter.setNewData(it) }
    }
}
