/*
 * Tests the memo tab. Memos are added through TextMemoActivity, kept in BeiWangLuStore and listed
 * in the fragment's RecyclerView under a date header, with dialogs to view and delete them and a
 * week strip to pick a day. Helpers compare the visible texts of the list with what one day
 * holding one memo should show, so most checks are on rendered rows. Saving finishes the editor
 * first and updates the list afterwards, so the tests wait for each step in that order before
 * asserting. The store is read directly where only it can show that a memo is gone.
 */
package com.lansadex.module_beiwanglu

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import android.widget.TextView
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.idleUntil
import com.lansadex.baseproject.launchApp
import com.lansadex.baseproject.startedFrom
import com.lansadex.baseproject.texts
import com.lansadex.lib_base.utils.DateTimeUtils
import com.lansadex.module_beiwanglu.data.BeiWangLu
import com.lansadex.module_beiwanglu.data.BeiWangLuStore
import com.lansadex.module_beiwanglu.ui.BeiWangLuFragment
import com.lansadex.module_beiwanglu.ui.TextMemoActivity
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BeiWangLuTest {
    /**
     * now and today give the header texts that memos saved during the test are expected under.
     */
    private val now = System.currentTimeMillis()
    private val today = DateTimeUtils.toDateTime(now, "yyyy年MM月dd日")
    /**
     * The rows an empty tab shows: a placeholder line and the add item.
     */
    private val empty = listOf("还没有备忘录", "添加备忘录")

    /** The rows of one day holding one memo: date, text, label, edit button. */
    private fun day(time: Long, text: String) = listOf(
        DateTimeUtils.toDateTime(time, "yyyy年MM月dd日"), text,
        "文本备忘录・" + DateTimeUtils.toDateTime(time, "MM月dd日"), "编辑"
    )

    /**
     * Clicking the memo tab creates the fragment; single() asserts that exactly one
     * BeiWangLuFragment is attached.
     */
    private fun fragment() = launchApp().also { it.binding.tabBeiwanglu.performClick(); idle() }
        .supportFragmentManager.fragments
        .filterIsInstance<BeiWangLuFragment>().single()

    private fun BeiWangLuFragment.rows() = binding.rv.texts()

    private fun BeiWangLuFragment.openEditor(): TextMemoActivity {
        binding.tvAdd.performClick()
        return startedFrom(requireActivity())
    }

    /** Saves [text] in TextMemoActivity, opened by the tab's add button. */
    private fun BeiWangLuFragment.save(text: String) {
        val activity = openEditor()
        activity.binding.etContent.setText(text)
        activity.binding.tvSave.performClick()
        // The editor finishes first, and only then does the store's change reach the fragment.
        // Waiting for the text as well keeps later steps from reading a stale list.
        idleUntil { activity.isFinishing }
        idleUntil { text in rows() }
    }

    /** The dialog shown last over this activity. */
    private fun Activity.dialog(): View = (window.decorView as ViewGroup).run { getChildAt(childCount - 1) }

    /**
     * first() takes the store's current list from its flow, and runBlocking lets the test read it
     * synchronously.
     */
    private fun memos() = runBlocking { BeiWangLuStore.memos().first() }

    @Test
    fun emptyTabSavesAMemoThatShowsUnderToday() {
        val fragment = fragment()
        assertEquals(empty, fragment.rows())
        // The empty placeholder has its own add item, which opens the same editor as the tab's add
        // button.
        fragment.binding.rv.findViewById<View>(R.id.item_add).performClick()
        val activity = startedFrom<TextMemoActivity>(fragment.requireActivity())
        activity.binding.etContent.setText("开会")
        activity.binding.tvSave.performClick()
        idleUntil { activity.isFinishing }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        idleUntil { fragment.rows() != empty }
        assertEquals(day(now, "开会"), fragment.rows())
    }

    @Test
    fun blankMemoIsRefused() {
        val activity = fragment().openEditor()
        activity.binding.etContent.setText(" \n ")
        activity.binding.tvSave.performClick()
        idle()
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        assertEquals(0, memos().size)
    }

    @Test
    fun memoDialogShowsTheMemoAndDeletesIt() {
        val fragment = fragment()
        // After saving, the memo row (the parent of the edit button) is tapped to open the view
        // dialog, while the edit button alone opens the delete dialog, as the next test shows.
        fragment.save("开会")
        (fragment.binding.rv.findViewById<View>(R.id.item_edit).parent as View).performClick()
        idle()
        val dialog = fragment.requireActivity().dialog()
        assertEquals("开会", dialog.findViewById<TextView>(R.id.et_content).text.toString())
        assertEquals(today, dialog.findViewById<TextView>(R.id.tv_date).text)
        dialog.findViewById<View>(R.id.tv_delete).performClick()
        idleUntil { fragment.rows() == empty }
        // An extra second of looper time lets the dialog's dismissal finish before checking that
        // it left the window.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertFalse(dialog.isAttachedToWindow)
    }

    @Test
    fun deleteDialogCancelKeepsTheMemoAndOkRemovesIt() {
        val fragment = fragment()
        fragment.save("开会")
        val activity = fragment.requireActivity()
        fragment.binding.rv.findViewById<View>(R.id.item_edit).performClick()
        idle()
        activity.dialog().findViewById<View>(R.id.tv_cancel).performClick()
        // Cancel's dismissal is also given a second before the store is read, so a delete posted
        // late would still show.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertEquals(listOf("开会"), memos().map { it.content })
        fragment.binding.rv.findViewById<View>(R.id.item_edit).performClick()
        idle()
        activity.dialog().findViewById<View>(R.id.tv_ok).performClick()
        idleUntil { fragment.rows() == empty }
        assertEquals(0, memos().size)
    }

    /**
     * The h960dp qualifier gives a taller screen, so both days' rows are laid out and texts() can
     * reach them.
     */
    @Test
    @Config(qualifiers = "h960dp")
    fun pickedDayListsOnlyThatDaysMemos() {
        // A memo dated seven days back falls in the previous week, so prev-week lists only it and
        // next-week returns to today's memo.
        val weekAgo = Calendar.getInstance().apply { add(Calendar.DATE, -7) }.timeInMillis
        BeiWangLuStore.add(BeiWangLu(content = "上周", date = weekAgo))
        val fragment = fragment()
        fragment.save("今天")
        // Before any day is picked the list holds both memos, today's group first.
        assertEquals(day(now, "今天") + day(weekAgo, "上周"), fragment.rows())
        with(fragment.binding) {
            listOf(ivPrevWeek to day(weekAgo, "上周"), ivNextWeek to day(now, "今天"),
                ivPrevWeek to day(weekAgo, "上周"), tvToday to day(now, "今天")).forEach { (button, rows) ->
                button.performClick()
                idleUntil { fragment.rows() == rows }
                // The today button is visible only while a day other than today is picked, which
                // here is exactly when the week-old memo is listed.
                assertEquals(rows[1] == "上周", tvToday.visibility == View.VISIBLE)
                assertEquals(rows[0], tvDate.text)
            }
        }
    }

    @Test
    fun datePickerGivesTheChosenDateAndItsDaysFollowTheMonth() {
        val activity = fragment().openEditor()
        activity.binding.tvDate.performClick()
        idle()
        val dialog = activity.dialog()
        val (year, month, day) = listOf(R.id.wheel_year, R.id.wheel_month, R.id.wheel_day)
            .map { dialog.findViewById<ListView>(it) }
        fun ListView.pick(position: Int) = performItemClick(null, position, 0)
        // Wheel positions count years from 1970, so 2023 - 1970 = 53 selects 2023; month position
        // 0 is January and day position 30 is the 31st.
        year.pick(2023 - 1970)
        month.pick(0)
        day.pick(30)
        // Switching to February 2023 cuts the day list to 28 and moves the picked 31st to the
        // 28th. Moving to leap year 2024 gives 29 days, but the picked day stays the 28th, as the
        // final text shows.
        month.pick(1)
        assertEquals(28, day.count)
        year.pick(2024 - 1970)
        assertEquals(29, day.count)
        dialog.findViewById<View>(R.id.tv_ok).performClick()
        assertEquals("2024年2月28日", activity.binding.tvDate.text.toString())
    }
}
