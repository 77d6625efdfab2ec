/*
 * Front page of the phrase module. It parses shangwu.json the same way ShangWuActivity does, lists
 * the "常务" entries inline, and turns four labels into links that open ShangWuActivity with a fixed
 * category title. Each of those titles must be a key in shangwu.json, or its page opens empty.
 */
package com.lansadex.module_shangwuhuashu

import android.view.View
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.utils.LoadAssetUtils
import com.lansadex.module_shangwuhuashu.databinding.FragmentShangwuhuihuaBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ShangWuHuiHuaFragment :
    BaseFragment<BaseViewModel, FragmentShangwuhuihuaBinding>(FragmentShangwuhuihuaBinding::inflate) {
    override fun initView() {
        setTopView(binding.tvTitle)
        initInformationFlowAd(binding.ad)
        val adapter = ShangWuAdapter()
        binding.rv.adapter = adapter
        val json = LoadAssetUtils.loadJSONFromAsset("shangwu.json")
        val gson = Gson()
        val type = object : TypeToken<Map<String, List<String>>>() {}.type
        val map = gson.fromJson<Map<String, List<String>>>(json, type)
        val list = map["常务"]
        list?.let { adapter.setNewData(it) }
        // With the "more" label hidden, the four category links are the only way to reach the
        // other lists.
        binding.tvMore.visibility = View.GONE

        binding.tv1Shangwu.setOnClickListener {
            ShangWuActivity.start(context, "商务")
        }
        binding.tv2Juhui.setOnClickListener {
            ShangWuActivity.start(context, "聚会")
        }
        binding.tv3Tongshi.setOnClickListener {
            ShangWuActivity.start(context, "同事")
        }
        binding.tv4Mianshi.setOnClickListener {
            ShangWuActivity.start(context, "面试")
        }
    }
}
