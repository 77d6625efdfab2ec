package com.lansadex.module_beiwanglu.adapter

import com.lansadex.lib_base.adapter.binding.BindingRvAdapter
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_beiwanglu.data.BeiWangLu
import com.lansadex.module_beiwanglu.databinding.ItemBeiwangluGroupBinding
import kotlinx.coroutines.CoroutineScope

/**
 * One row per day: the date over that day's memos, bound by [BeiWangLuAdapter] with [scope].
 */
class BeiWangLuGroupAdapter(private val scope: CoroutineScope) :
    BindingRvAdapter<List<BeiWangLu>, ItemBeiwangluGroupBinding>() {

    /** Shows [memos] (newest first) grouped by day. */
    fun setMemos(memos: List<BeiWangLu>) =
        setNewData(memos.groupBy { DateTimeUtils.toDateTime(it.date, DAY) }.values.toList())

    override fun onBind(binding: ItemBeiwangluGroupBinding, item: List<BeiWangLu>, position: Int) {
        binding.tvDate.text = DateTimeUtils.toDateTime(item[0].date, DAY)
        binding.rv.adapter = BeiWangLuAdapter(scope).apply { setNewData(item) }
    }

    private companion object {
        const val DAY = "yyyy年MM月dd日"
    }
}
