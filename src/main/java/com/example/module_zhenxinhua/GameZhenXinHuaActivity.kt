/*
 * Shows a list of players, decoded from the JSON in the intent extra "data", and runs a roulette
 * over their name views. When the roulette stops, it shows a random question from those the model
 * has fetched. Questions are requested once at setup, and again when a spin starts if none have
 * arrived yet. An information-flow ad is loaded on each resume and destroyed with the activity.
 */
package com.example.module_zhenxinhua

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.BaseViewHolder
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.utils.LoggerUtils
import com.example.module_zhenxinhua.databinding.ZxhActivityGameZhenxinhuaBinding
import com.example.module_zhenxinhua.databinding.ZxhItemPlayerBinding
import com.example.module_zhenxinhua.model.PlayerData
import com.example.module_zhenxinhua.model.TruthAndDareModel
import com.example.module_zhenxinhua.utils.RouletteUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd
import kotlinx.coroutines.launch

class GameZhenXinHuaActivity :
    BaseActivity<TruthAndDareModel, ZxhActivityGameZhenxinhuaBinding>(
        ZxhActivityGameZhenxinhuaBinding::inflate, TruthAndDareModel::class.java
    ) {
    /**
     * Question pool filled by the model's getIssues callbacks and read in stop(). It stays empty
     * until a fetch delivers something.
     */
    private val issues = mutableListOf<String>()
    override fun initView() {
        setTopView(binding.titleBar)
        val dataStr = intent.getStringExtra("data") ?: ""
        val data: List<PlayerData> = Gson().fromJson<List<PlayerData>>(
            dataStr,
            object : TypeToken<List<PlayerData>>() {}.type
        )
        val adapter = AdapterUtils.createRvAdapter<PlayerData>(R.layout.zxh_item_player) { itemView, item, _ ->
            ZxhItemPlayerBinding.bind(itemView).apply {
                // Only the exact value "男" selects the male picture; any other value, including an
                // empty one, gets the female picture.
                itemImg.setImageResource(if (item.sex == "男") R.mipmap.zxh_pic_nan else R.mipmap.zxh_pic_nv)
                itemName.text = item.name
            }
        }
        adapter.setNewData(data)
        binding.rv.adapter = adapter
        val rouletteUtils = RouletteUtils()
        rouletteUtils.setRouletteListener(object : RouletteUtils.RouletteListener {
            override fun start() {
                // The result view is disabled while a spin runs and re-enabled in stop(), so
                // clicks on it only count once a result is shown.
                binding.result.isEnabled = false
                binding.result.text = "等待选中玩家"
                // A spin retries the fetch only when the pool is still empty, so a question set
                // that has already loaded is not requested again.
                if (issues.isEmpty())
                    model.getIssues("truth", "Classic") {
                        issues.addAll(it)
                    }
            }

            override fun stop() {
                binding.result.isEnabled = true
                binding.result.text =
                    if (issues.isNotEmpty()) issues.random() else "未获取到数据,点击Start尝试更新问题"
            }
        })
        binding.start.setOnClickListener {
            // Views are captured at click time, so the spin covers only the player rows attached
            // at that moment.
            val textViews = getAllItemNames(binding.rv)
            lifecycleScope.launch {
                LoggerUtils.d(textViews.size)
                rouletteUtils.startRoulette(textViews)
            }
        }
        model.getIssues("truth", "Classic") {
            issues.addAll(it)
        }
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(this, binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd(this)
    }

    // Collects the name views of the player items currently attached to the list
    private fun getAllItemNames(recyclerView: RecyclerView): List<TextView> {
        val textViews = mutableListOf<TextView>()

        // childCount counts only attached item views, so rows scrolled out of view are not
        // collected.
        for (i in 0 until recyclerView.childCount) {
            val child = recyclerView.getChildAt(i)
            val viewHolder = recyclerView.getChildViewHolder(child)

            if (viewHolder is BaseViewHolder) {
                ZxhItemPlayerBinding.bind(viewHolder.itemView).apply {
                    textViews.add(itemName)
                }
            }
        }

        return textViews
    }
}
