/*
 * Lets the user build a list of players, each with a name and a sex, in a RecyclerView before
 * starting the GameDaMaoXianActivity game. The list starts with two blank entries. The add button
 * appends an entry and the delete button removes one. Each row writes edits straight back into its
 * PlayerData. ok() checks the list and then passes it on as Gson JSON.
 */
package com.example.module_zhenxinhua

import android.text.TextWatcher
import com.lansadex.lib_base.adapter.AdapterUtils
import com.lansadex.lib_base.adapter.BaseRvAdapter
import com.lansadex.lib_base.app.BaseActivity
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.LoggerUtils
import com.example.module_zhenxinhua.databinding.DmxActivityDamaoxianAddBinding
import com.example.module_zhenxinhua.databinding.ZxhItemPlayerAddBinding
import com.example.module_zhenxinhua.model.CustomTextWatcher
import com.example.module_zhenxinhua.model.PlayerData
import com.google.gson.Gson

class GameDaMaoXianAddActivity:
    BaseActivity<BaseViewModel, DmxActivityDamaoxianAddBinding>(DmxActivityDamaoxianAddBinding::inflate) {
    lateinit var adapter: BaseRvAdapter<PlayerData>
    override fun initView() {
        setTopView(binding.titleBar)
        initAdapter()
        binding.rv.adapter = adapter
        binding.add.setOnClickListener {
            // With three entries after the add, scrollToPosition receives 2, which is the new last
            // row.
            adapter.addData(listOf(PlayerData()))
            // 滚动到新添加的玩家
            binding.rv.scrollToPosition(adapter.data.size - 1)
        }
        binding.ok.setOnClickListener {
            ok()
        }
        initInformationFlowAd(binding.ad)
    }

    private fun initAdapter() {
        adapter = AdapterUtils.createRvAdapter(R.layout.zxh_item_player_add) { itemView, item, index ->
            val binding = ZxhItemPlayerAddBinding.bind(itemView)
            // The watcher keeps the index from bind time, and the size check drops writes whose
            // index is now past the end of the list.
            val textWatcher = CustomTextWatcher(index) { position, text ->
                if (position < data.size) {
                    data[position].name = text
                }
            }
            binding.itemInput.apply {
                // 先清除旧的TextWatcher，防止重复监听
                tag?.let {
                        this.removeTextChangedListener(it as TextWatcher)
                    }
                // 设置文本内容
                this.setText(item.name)
                // 添加TextWatcher
                this.addTextChangedListener(textWatcher)
                // 将TextWatcher存储在View中，以便后续清除
                tag = textWatcher
            }

            // If the sex matches neither string, both buttons stay unselected.
            binding.itemNan.isSelected=item.sex=="男"
            binding.itemNv.isSelected=item.sex=="女"

            binding.itemNan.setOnClickListener {
                binding.itemNan.isSelected=true
                binding.itemNv.isSelected=false
                item.sex="男"
            }
            binding.itemNv.setOnClickListener {
                binding.itemNan.isSelected=false
                binding.itemNv.isSelected=true
                item.sex="女"
            }

            binding.itemDelete.setOnClickListener {
                if(index<data.size){
                    // The data is copied, the entry is removed from the copy, and setNewData
                    // rebinds the rows so that later rows get their shifted indices.
                    val newData=data.toMutableList()
                    LoggerUtils.d(index)
                    newData.removeAt(index)
                    LoggerUtils.d(newData)
                    this@GameDaMaoXianAddActivity.adapter.setNewData(newData)
                }
            }
        }
        adapter.addData(listOf(PlayerData(),PlayerData()))
    }


    private fun ok(){
        var isOk=true
        // Any blank or whitespace-only name stops with a toast before the player count is checked.
        adapter.data.forEach {
            if (it.name.isBlank()){
                isOk=false
            }
        }

        if (!isOk){
            showToast("请确保所有的选项都不为空!")
            return
        }

        // For example, a single named player passes the name check but fails here, while two or
        // more are sent under the key data.
        if(adapter.data.size>1){
            goActivity(GameDaMaoXianActivity::class.java){
                putExtra("data"
                    , Gson().toJson(adapter.data))
            }
        }else{
            showToast("请确保至少有两名玩家!")
        }


    }


}
