/*
 * Builds the memo module's three dialogs: a view of one memo's text and date with a delete action,
 * a delete confirmation, and a year/month/day wheel picker. Each method sets up a DialogBuilder
 * the same way (no side margin, full-screen height, transparent background), binds the view
 * through onBind2 and shows the dialog at once. Deletes are launched in the caller's
 * CoroutineScope, so they are cancelled along with that scope. The picker returns its result as a
 * formatted string through a callback, not as a timestamp.
 */
package com.lansadex.module_beiwanglu

import android.content.Context
import android.graphics.Color
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.lib_base.widget.ShapeDrawable
import com.lansadex.lib_dialog.dialog.DialogBuilder
import com.lansadex.module_beiwanglu.data.BeiWangLu
import com.lansadex.module_beiwanglu.databinding.DialogBeiwangluDeleteBinding
import com.lansadex.module_beiwanglu.databinding.DialogBeiwangluTextBinding
import com.lansadex.module_beiwanglu.databinding.DialogDatePickerBinding
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object DialogHelper {

    /**
     * 显示文本备忘录
     */
    fun showTextMemoDialog(
        context: Context,
        beiWangLu: BeiWangLu,
        scope: CoroutineScope
    ) {
        // The memo text is loaded into the editable etContent field, and its date is shown as a
        // full year-month-day label.
        DialogBuilder(context)
            .setMarginHorizontal(0)
            .setFullScreenHeight(true)
            .setBackground(ShapeDrawable(Color.TRANSPARENT))
            .createCustomDialogBuilder<DialogBeiwangluTextBinding>()
            .onBind2 { binding, dialog ->
                binding.etContent.setText(beiWangLu.content)
                binding.tvDate.text = DateTimeUtils.toDateTime(
                    beiWangLu.date,
                    "yyyy年MM月dd日"
                )
                binding.tvDelete.setOnClickListener {
                    // The delete runs as a coroutine in the given scope, and the dialog is handed
                    // to deleteTextMemo with the memo because this listener does not dismiss the
                    // dialog itself.
                    scope.launch {
                        deleteTextMemo(beiWangLu, dialog)
                    }
                }
            }.show()
    }

    /**
     * 删除对话框
     */
    fun showDeleteDialog(
        context: Context,
        beiWangLu: BeiWangLu,
        scope: CoroutineScope
    ) {
        DialogBuilder(context)
            .setMarginHorizontal(0)
            .setFullScreenHeight(true)
            .setBackground(ShapeDrawable(Color.TRANSPARENT))
            .createCustomDialogBuilder<DialogBeiwangluDeleteBinding>()
            .onBind2 { binding, dialog ->
                binding.tvOk.setOnClickListener {
                    // Only OK starts a delete, and the dialog is passed along instead of being
                    // dismissed here, while Cancel just closes the dialog and leaves the memo
                    // untouched.
                    scope.launch {
                        deleteMemo(beiWangLu, dialog)
                    }
                }
                binding.tvCancel.setOnClickListener {
                    dialog.dismiss()
                }
            }.show()
    }

    /**
     * 显示日期选择器
     *
     * @param context 上下文
     * @param callBack 回调
     */
    fun showDatePicker(
        context: Context,
        timestamp: Long? = null,
        callBack: (String) -> Unit
    ) {
        val calendar = Calendar.getInstance()
        // A null timestamp falls back to the current time, so by default the wheels open on today.
        calendar.timeInMillis = timestamp ?: System.currentTimeMillis()
        val currentYear = calendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so the +1 gives the 1 to 12 value the month wheel uses;
        // March reads as 2 and becomes 3.
        val currentMonth = calendar.get(Calendar.MONTH) + 1
        val currentDay = calendar.get(Calendar.DATE)
        DialogBuilder(context)
            .setMarginHorizontal(0)
            .setFullScreenHeight(true)
            .setBackground(ShapeDrawable(Color.TRANSPARENT))
            .createCustomDialogBuilder<DialogDatePickerBinding>()
            .onBind2 { binding, dialog ->
                binding.wheelYear.setYearFrame(1970, currentYear + 1000)  // 设置年份范围
                // The year wheel starts at 1970, so a year's position is its offset from 1970: the
                // year 1980 selects position 10.
                binding.wheelYear.setSelectedItemPosition(currentYear - 1970, false)  // 设置当前选中的年份
                binding.wheelMonth.setSelectedMonth(currentMonth)  // 设置当前选中的月份
                // The day wheel gets the year and month before the day, and the two listeners
                // below keep it in step, since the number of valid days depends on both.
                binding.wheelDay.setYearAndMonth(currentYear, currentMonth)
                binding.wheelDay.setSelectedDay(currentDay)
                binding.wheelYear.setOnItemSelectedListener { _, data, _ ->
                    binding.wheelDay.setYear(data as Int)
                }
                binding.wheelMonth.setOnItemSelectedListener { _, data, _ ->
                    binding.wheelDay.month = data as Int
                }
                binding.tvCancel.setOnClickListener { dialog.dismiss() }
                binding.tvOk.setOnClickListener {
                    // The callback gets a string built from the wheels' current values without
                    // zero padding, unlike the yyyy年MM月dd日 labels elsewhere, and the dialog closes
                    // only after the callback returns.
                    callBack(
                        "${binding.wheelYear.currentYear}年" +
                                "${binding.wheelMonth.currentMonth}月" +
                                "${binding.wheelDay.currentDay}日"
                    )
                    dialog.dismiss()
                }
            }.show()
    }
}
