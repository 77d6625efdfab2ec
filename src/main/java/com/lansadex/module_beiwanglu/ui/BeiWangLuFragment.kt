/*
 * Shows the memo list under a scrollable calendar. On start it loads all memos into a
 * BeiWangLuGroupAdapter, and each calendar selection switches to a load for the chosen day, with
 * today taking its own load path. The job field holds the running load, and each new load cancels
 * the previous one first, so an older load cannot overwrite the list after a later selection. The
 * empty view's add button and tvAdd both open TextMemoActivity.
 */
package com.lansadex.module_beiwanglu.ui

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.allen.library.shape.ShapeTextView
import com.lansadex.lib_base.app.BaseFragment
import com.lansadex.lib_base.app.BaseViewModel
import com.lansadex.lib_base.recycler.goActivity
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_beiwanglu.R
import com.lansadex.module_beiwanglu.adapter.BeiWangLuGroupAdapter
import com.lansadex.module_beiwanglu.databinding.FragmentBeiwangluBinding
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import kotlinx.coroutines.Job

/**
 * @description 备忘录
 */
class BeiWangLuFragment :
    BaseFragment<BaseViewModel, FragmentBeiwangluBinding>(FragmentBeiwangluBinding::inflate) {

    private var job: Job? = null

    override fun initView() {
        initInformationFlowAd(binding.ad)
        setTopView(binding.tvTitle)
        // lifecycleScope is cancelled when the fragment's lifecycle is destroyed, so deletes
        // started from the adapter's dialogs stop with it.
        val adapter = BeiWangLuGroupAdapter(lifecycleScope)
        adapter.setEmptyView(R.layout.item_beiwanglu_empty)
        adapter.bindEmpty { view ->
            view.findViewById<ShapeTextView>(R.id.item_add)
                .setOnClickListener {
                    goActivity(TextMemoActivity::class.java)
                }
        }
        binding.rv.adapter = adapter
        binding.tvDate.text = DateTimeUtils.toDateTime(
            System.currentTimeMillis(),
            "yyyy年MM月dd日"
        )
        binding.tvAdd.setOnClickListener { goActivity(TextMemoActivity::class.java) }
        binding.ivPrevWeek.setOnClickListener {
            binding.calendarView.scrollToPre(true)
        }
        binding.ivNextWeek.setOnClickListener {
            binding.calendarView.scrollToNext(true)
        }
        binding.tvToday.setOnClickListener {
            binding.calendarView.scrollToCurrent()
        }
        binding.calendarView.setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
            override fun onCalendarOutOfRange(calendar: Calendar) {}

            override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
                // tvToday is hidden while today is selected, so it appears only as a way back from
                // another day.
                binding.tvToday.visibility = if (!calendar.isCurrentDay) View.VISIBLE else View.GONE
                binding.tvDate.text =
                    DateTimeUtils.toDateTime(calendar.timeInMillis, "yyyy年MM月dd日")
                job?.cancel()
                // For today, loadCurrentDayMemos is called without a calendar argument, while any
                // other day passes the selected calendar to loadDayMemos.
                job = if (calendar.isCurrentDay) {
                    launch {
                        loadCurrentDayMemos(adapter)
                    }
                } else {
                    launch {
                        loadDayMemos(calendar, adapter)
                    }
                }
            }
        })
        // The cancel does nothing unless a selection has already started a load, and the first
        // load covers all memos, not just today's.
        job?.cancel()
        job = launch {
            loadAllMemos(adapter)
        }
    }
}
