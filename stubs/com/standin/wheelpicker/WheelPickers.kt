/*
 * Stand-ins for the year / month / day wheel pickers of the date dialog (WheelYearPicker,
 * WheelMonthPicker, WheelDayPicker of an outside wheel-picker library that no registry serves):
 * each is a scrolling list of numbers; a tap selects one and goes to the item-selected listener.
 * The day wheel holds as many days as its year and month have.
 */
package com.standin.wheelpicker

import android.content.Context
import android.util.AttributeSet
import android.widget.ArrayAdapter
import android.widget.ListView
import java.util.Calendar

open class WheelPicker(context: Context, attrs: AttributeSet?) : ListView(context, attrs) {

    fun interface OnWheelItemSelectedListener {
        fun onItemSelected(picker: WheelPicker, data: Any, position: Int)
    }

    private var data = listOf<Int>()
    private var selectedPosition = 0
    private var listener: OnWheelItemSelectedListener? = null

    /** The selected number. */
    protected val currentItem get() = data[selectedPosition]

    init {
        choiceMode = CHOICE_MODE_SINGLE
        setOnItemClickListener { _, _, position, _ ->
            setSelectedItemPosition(position, true)
            listener?.onItemSelected(this, data[position], position)
        }
    }

    /** Shows [items], keeping the selected position where it still fits. */
    protected fun setData(items: List<Int>) {
        data = items
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_activated_1, items)
        setSelectedItemPosition(selectedPosition.coerceAtMost(items.size - 1), false)
    }

    fun setSelectedItemPosition(position: Int, animated: Boolean) {
        selectedPosition = position
        setItemChecked(position, true)
        setSelection(position)
    }

    fun setOnItemSelectedListener(listener: OnWheelItemSelectedListener) {
        this.listener = listener
    }
}

class WheelYearPicker(context: Context, attrs: AttributeSet?) : WheelPicker(context, attrs) {

    val currentYear get() = currentItem

    init {
        setYearFrame(1970, Calendar.getInstance().get(Calendar.YEAR))
    }

    fun setYearFrame(start: Int, end: Int) = setData((start..end).toList())
}

class WheelMonthPicker(context: Context, attrs: AttributeSet?) : WheelPicker(context, attrs) {

    val currentMonth get() = currentItem

    init {
        setData((1..12).toList())
    }

    fun setSelectedMonth(month: Int) = setSelectedItemPosition(month - 1, false)
}

class WheelDayPicker(context: Context, attrs: AttributeSet?) : WheelPicker(context, attrs) {

    private var year = Calendar.getInstance().get(Calendar.YEAR)

    /** From 1; setting it fits the days to the month. */
    var month = Calendar.getInstance().get(Calendar.MONTH) + 1
        set(value) {
            field = value
            updateDays()
        }

    val currentDay get() = currentItem

    init {
        updateDays()
    }

    fun setYear(year: Int) {
        this.year = year
        updateDays()
    }

    fun setYearAndMonth(year: Int, month: Int) {
        this.year = year
        this.month = month
    }

    fun setSelectedDay(day: Int) = setSelectedItemPosition(day - 1, false)

    private fun updateDays() = setData(
        (1..Calendar.getInstance().apply { clear(); set(year, month - 1, 1) }.getActualMaximum(Calendar.DATE)).toList()
    )
}
