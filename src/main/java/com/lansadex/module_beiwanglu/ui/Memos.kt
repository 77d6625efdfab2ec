package com.lansadex.module_beiwanglu.ui

import com.haibin.calendarview.Calendar
import com.lansadex.module_beiwanglu.adapter.BeiWangLuGroupAdapter
import com.lansadex.module_beiwanglu.data.BeiWangLu
import com.lansadex.module_beiwanglu.data.BeiWangLuStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Shows all memos in [adapter], again after each change, until cancelled. */
internal suspend fun loadAllMemos(adapter: BeiWangLuGroupAdapter) =
    BeiWangLuStore.memos().collect { adapter.setMemos(it) }

/** Shows the memos of [calendar]'s day, again after each change, until cancelled. */
internal suspend fun loadDayMemos(calendar: Calendar, adapter: BeiWangLuGroupAdapter) =
    loadDay(calendar.timeInMillis, adapter)

/** Shows today's memos, again after each change, until cancelled. */
internal suspend fun loadCurrentDayMemos(adapter: BeiWangLuGroupAdapter) =
    loadDay(System.currentTimeMillis(), adapter)

private suspend fun loadDay(time: Long, adapter: BeiWangLuGroupAdapter) {
    val day = java.util.Calendar.getInstance().apply {
        timeInMillis = time
        set(java.util.Calendar.HOUR_OF_DAY, 0)
        set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0)
        set(java.util.Calendar.MILLISECOND, 0)
    }
    val from = day.timeInMillis
    day.add(java.util.Calendar.DATE, 1)
    BeiWangLuStore.memos(from, day.timeInMillis).collect { adapter.setMemos(it) }
}

/** Stores [content] dated now, says so and closes [activity]. */
internal suspend fun saveTextMemo(content: String, activity: TextMemoActivity) {
    BeiWangLuStore.add(BeiWangLu(content = content, date = System.currentTimeMillis()))
    withContext(Dispatchers.Main) {
        activity.showToast("保存成功")
        activity.finish()
    }
}
