/*
 * Runs a dare round: player JSON from the launching intent fills a list, and the Start button
 * spins a roulette over the name views currently laid out in it. Dare texts are fetched from the
 * model into a shared list at startup, and again when a spin begins if that list is still empty.
 * While a spin runs, the result view is disabled and shows a waiting message; when it stops, the
 * view shows a random dare or a retry hint.
 */
package com.example.module_zhenxinhua

import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.BaseViewHolder
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.utils.LoggerUtils
import com.example.module_zhenxinhua.databinding.DmxActivityDamaoxianBinding
import com.example.module_zhenxinhua.databinding.ZxhItemPlayerBinding
import com.example.module_zhenxinhua.model.PlayerData
import com.example.module_zhenxinhua.model.TruthAndDareModel
import com.example.module_zhenxinhua.utils.RouletteUtils
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.launch

class GameDaMaoXianActivity: BaseActivity<TruthAndDareModel, DmxActivityDamaoxianBinding>(
    DmxActivityDamaoxianBinding::inflate,
    TruthAndDareModel::class.java
) {
    /**
     * Filled by getIssues callbacks and read in stop(); an empty list at that point shows the
     * retry hint instead of a dare.
     */
    private val issues = mutableListOf<String>()

    override fun initView() {
        setTopView(binding.titleBar)

        val data = intent.getStringExtra("data") ?: ""
        val typeToken = object : TypeToken<List<PlayerData>>() {}
        val dataList = Gson().fromJson<List<PlayerData>>(data, typeToken.type)

        val adapter = AdapterUtils.createRvAdapter<PlayerData>(R.layout.zxh_item_player) { itemView, item, _ ->
            val binding = ZxhItemPlayerBinding.bind(itemView)
            binding.itemImg.setImageResource(if (item.sex == "男") R.mipmap.zxh_pic_nan else R.mipmap.zxh_pic_nv)
            binding.itemName.text = item.name
        }
        adapter.setNewData(dataList)
        binding.rv.adapter = adapter

        val rouletteUtils = RouletteUtils()
        rouletteUtils.setRouletteListener(object : RouletteUtils.RouletteListener {
            override fun start() {
                binding.result.isEnabled = false
                binding.result.text = "等待选中玩家"
                // Refetches only when nothing has arrived yet, so repeated spins after a
                // successful load don't append the same dares again.
                if (issues.isEmpty()) {  // 还没获取到问题
                    model.getIssues("dare", "Classic") { issues.addAll(it) }
                }
            }

            override fun stop() {
                binding.result.isEnabled = true
                binding.result.text = if (issues.isNotEmpty()) issues.random() else "未获取到数据,点击Start尝试更新问题"
            }
        })

        binding.start.setOnClickListener {
            // Names are collected at click time, so the spin covers only the rows laid out at that
            // moment.
            val names = getAllItemNames(binding.rv)
            lifecycleScope.launch {
                LoggerUtils.d(names.size)
                rouletteUtils.startRoulette(names)
            }
        }

        model.getIssues("dare", "Classic") { issues.addAll(it) }

        initInformationFlowAd(binding.ad)
    }

    /**
     * 收集 RecyclerView 中所有 Item 的名字
     */
    private fun getAllItemNames(recyclerView: RecyclerView): MutableList<TextView> {
        val itemNames = mutableListOf<TextView>()

        // childCount counts attached child views, not adapter items, so with 8 players and 5 rows
        // on screen this returns 5 text views.
        for (i in 0 until recyclerView.childCount) {
            val view = recyclerView.getChildAt(i)
            val viewHolder = recyclerView.getChildViewHolder(view)

            // Only holders of this base type are rebound to the player row layout to reach their
            // name view.
            if (viewHolder is BaseViewHolder) {
                itemNames.add(ZxhItemPlayerBinding.bind(viewHolder.itemView).itemName)
            }
        }

        return itemNames
    }
}
