/*
 * Shows one category of phrases from the bundled shangwu.json asset. start puts the category title
 * into the launching intent, and initView reads it back, shows it in the title bar, parses the
 * asset as a map from category name to phrase list and feeds the matching list to a
 * ShangWuAdapter. The title extra is the only link between the caller and the list shown.
 */
package com.lansadex.module_shangwuhuashu

import android.content.Context
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.LoadAssetUtils
import com.lansadex.module_shangwuhuashu.databinding.ActivityShangwuBinding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ShangWuActivity :
    BaseActivity<BaseViewModel, ActivityShangwuBinding>(ActivityShangwuBinding::inflate) {

    companion object {
        fun start(context: Context?, title: String?) {
            context?.goActivity(ShangWuActivity::class.java) {
                putExtra("title", title)
            }
        }
    }

    override fun initView() {
        setTopView(binding.titleBar)
        initInformationFlowAd(binding.ad)

        val title = intent.getStringExtra("title")
        binding.titleBar.setTitle(title)

        val adapter = ShangWuAdapter()
        binding.rv.adapter = adapter
        val json = LoadAssetUtils.loadJSONFromAsset("shangwu.json")
        val gson = Gson()
        // The anonymous TypeToken subclass keeps the generic Map<String, List<String>> type, so
        // Gson builds string lists.
        val type = object : TypeToken<Map<String, List<String>>>() {}.type
        val map = gson.fromJson<Map<String, List<String>>>(json, type)
        val list = map[title]
        // A title with no matching key leaves the adapter without data.
        list?.let { adapter.setNewData(it) }
    }
}
