/*
 * Collects the players for a game: two empty rows to start, with rows that can be added, edited
 * and deleted. On confirm it checks that every name is filled and that at least two players exist,
 * then sends the list as JSON to GameZhenXinHuaActivity. The adapter's data list is the shared
 * state, and each row's listeners write name and sex straight into its PlayerData item.
 */
package com.example.module_zhenxinhua

import android.text.TextWatcher
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.LoggerUtils
import com.example.module_zhenxinhua.databinding.ZxhActivityGameZhenxinhuaAddBinding
import com.example.module_zhenxinhua.databinding.ZxhItemPlayerAddBinding
import com.example.module_zhenxinhua.model.CustomTextWatcher
import com.example.module_zhenxinhua.model.PlayerData
import com.google.gson.Gson
import com.sc.lib_ad.destroyInformationFlowAd
import com.sc.lib_ad.loadInformationFlowAd

class GameZhenXinHuaAddActivity :
    BaseActivity<BaseViewModel, ZxhActivityGameZhenxinhuaAddBinding>(ZxhActivityGameZhenxinhuaAddBinding::inflate) {

    lateinit var adapter: BaseRvAdapter<PlayerData>

    override fun initView() {
        setTopView(binding.titleBar)

        initAdapter()
        binding.rv.adapter = adapter

        binding.add.setOnClickListener {
            adapter.addData(listOf(PlayerData()))
            // Scrolls to the row just appended; with three rows that is position 2.
            binding.rv.scrollToPosition(adapter.data.size - 1)
        }
        binding.ok.setOnClickListener {
            ok()
        }
    }

    override fun onResume() {
        super.onResume()
        loadInformationFlowAd(binding.ad)
    }

    override fun onDestroy() {
        super.onDestroy()
        destroyInformationFlowAd()
    }

    private fun initAdapter() {
        adapter =
            AdapterUtils.createRvAdapter<PlayerData>(R.layout.zxh_item_player_add) { view, itemData, position ->
                val adapter = this
                ZxhItemPlayerAddBinding.bind(view).apply {

                    //设置输入框
                    val textWatcher = CustomTextWatcher(position) { pos, name ->
                        if (pos < adapter.data.size) {
                            // The watcher keeps the position captured at bind time, so the bound
                            // check stops a stale position from indexing past a list that a
                            // deletion has shrunk.
                            adapter.data[pos].name = name
                        }
                    }
                    itemInput.apply {
                        (tag as? TextWatcher)?.let {
                            // A recycled view still carries the watcher from its previous binding
                            // in its tag; removing it first stops setText from writing this name
                            // into another item.
                            removeTextChangedListener(it)
                        }
                        // The text is set before the new watcher is attached, so rebinding does
                        // not fire the name callback.
                        setText(itemData.name)
                        addTextChangedListener(textWatcher)
                        tag = textWatcher
                    }
                    //设置性别
                    itemNan.isSelected = itemData.sex == "男"
                    // If sex matches neither value, neither button is selected.
                    itemNv.isSelected = itemData.sex == "女"
                    itemNan.setOnClickListener {
                        itemNan.isSelected = true
                        itemNv.isSelected = false
                        itemData.sex = "男"
                    }
                    itemNv.setOnClickListener {
                        itemNan.isSelected = false
                        itemNv.isSelected = true
                        itemData.sex = "女"
                    }
                    //删除
                    itemDelete.setOnClickListener {
                        if (position < adapter.data.size) {
                            // Replacing the whole list rebinds every row with fresh positions;
                            // deleting position 1 of 3 leaves rows 0 and 1.
                            val data = adapter.data.toMutableList()
                            LoggerUtils.d(position)
                            data.removeAt(position)
                            LoggerUtils.d(data)
                            this@GameZhenXinHuaAddActivity.adapter.setNewData(data)
                        }
                    }
                }
            }
        // Starts with two empty players, the minimum that ok() accepts.
        adapter.addData(
            listOf(
                PlayerData(),
                PlayerData(),
            )
        )
    }

    private fun ok() {
        var isOk = true
        adapter.data.forEach {
            // isBlank also rejects names made only of whitespace.
            if (it.name.isBlank()) {
                isOk = false
            }
        }
        if (!isOk) {
            showToast("请确保所有的选项都不为空!")
            return
        }
        // An empty list passes the name check and fails here.
        if (adapter.data.size > 1) {
            goActivity(GameZhenXinHuaActivity::class.java) {
                // The receiver must parse this JSON list under the key "data".
                putExtra("data", Gson().toJson(adapter.data))
            }
        } else {
            showToast("请确保至少有两名玩家!")
        }
    }
}
