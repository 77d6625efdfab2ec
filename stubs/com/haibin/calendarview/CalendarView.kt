/*
 * Stand-in for com.haibin.calendarview (CalendarView, Calendar), which no registry serves: one
 * week of days in a row. A tap selects a day; scrollToPre / scrollToNext select the same weekday a
 * week before / after, scrollToCurrent selects today; each selection goes to the
 * OnCalendarSelectListener.
 */
package com.haibin.calendarview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import java.util.Calendar as JavaCalendar

/** A day: [month] counts from 1. */
data class Calendar(val year: Int, val month: Int, val day: Int) {

    /** The start of the day. */
    val timeInMillis: Long
        get() = JavaCalendar.getInstance().apply { clear(); set(year, month - 1, day) }.timeInMillis

    val isCurrentDay: Boolean
        get() = this == of(JavaCalendar.getInstance())

    internal companion object {
        fun of(c: JavaCalendar) = Calendar(c.get(JavaCalendar.YEAR), c.get(JavaCalendar.MONTH) + 1, c.get(JavaCalendar.DATE))
    }
}

class CalendarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    interface OnCalendarSelectListener {
        fun onCalendarOutOfRange(calendar: Calendar)

        fun onCalendarSelect(calendar: Calendar, isClick: Boolean)
    }

    private var selected = JavaCalendar.getInstance()
    private var listener: OnCalendarSelectListener? = null

    init {
        showWeek()
    }

    fun setOnCalendarSelectListener(listener: OnCalendarSelectListener?) {
        this.listener = listener
    }

    fun scrollToPre(smoothScroll: Boolean) = select(daysFrom(selected, -7), false)

    fun scrollToNext(smoothScroll: Boolean) = select(daysFrom(selected, 7), false)

    fun scrollToCurrent() = select(JavaCalendar.getInstance(), false)

    private fun daysFrom(day: JavaCalendar, days: Int) =
        (day.clone() as JavaCalendar).apply { add(JavaCalendar.DATE, days) }

    private fun select(day: JavaCalendar, isClick: Boolean) {
        selected = day
        showWeek()
        listener?.onCalendarSelect(Calendar.of(day), isClick)
    }

    /** The week of the selected day, from the locale's first weekday. */
    private fun showWeek() {
        removeAllViews()
        val first = daysFrom(selected, -((selected.get(JavaCalendar.DAY_OF_WEEK) - selected.firstDayOfWeek + 7) % 7))
        repeat(7) { i ->
            val day = daysFrom(first, i)
            val isSelected = Calendar.of(day) == Calendar.of(selected)
            addView(TextView(context).apply {
                text = day.get(JavaCalendar.DATE).toString()
                gravity = Gravity.CENTER
                setPadding(0, 24, 0, 24)
                setTextColor(if (isSelected) Color.WHITE else Color.DKGRAY)
                if (isSelected) setBackgroundColor(Color.parseColor("#4959FF"))
                setOnClickListener { select(day, true) }
            }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        }
    }
}
