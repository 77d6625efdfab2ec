/*
 * Checks the business-phrases tab. The fragment lists three lines, and its four buttons each open
 * ShangWuActivity with a category title whose list shows three lines. Tapping a row copies its
 * line to the clipboard, and a title that matches no category gives an empty list.
 */
package com.lansadex.module_shangwuhuashu

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.launchApp
import com.lansadex.baseproject.startedFrom
import com.lansadex.baseproject.texts
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ShangWuTest {
    private fun fragment() = launchApp().also { it.binding.tabShangwu.performClick(); idle() }
        .supportFragmentManager.fragments
        .filterIsInstance<ShangWuHuiHuaFragment>().single()

    @Test
    fun tabListsChangWuAndEachButtonOpensItsCategory() {
        val fragment = fragment()
        assertEquals(3, fragment.binding.rv.adapter!!.itemCount)
        assertEquals("感谢您百忙之中抽出时间，我们长话短说。", fragment.binding.rv.texts().first())
        // Each button is paired with the title that the opened activity must show, read as the
        // second text of its title bar.
        val buttons = with(fragment.binding) {
            mapOf(tv1Shangwu to "商务", tv2Juhui to "聚会", tv3Tongshi to "同事", tv4Mianshi to "面试")
        }
        buttons.forEach { (button, key) ->
            button.performClick()
            val activity = startedFrom<ShangWuActivity>(fragment.requireActivity())
            idle()
            val rows = activity.binding.rv.texts()
            // key is the failure message, so a failing check names its category.
            assertEquals(key, 3, rows.size)
            assertEquals(key, activity.binding.titleBar.texts()[1])
        }
    }

    @Test
    fun tapCopiesTheLine() {
        val fragment = fragment()
        fragment.binding.tv4Mianshi.performClick()
        val activity = startedFrom<ShangWuActivity>(fragment.requireActivity())
        idle()
        // Child 1 is the second laid-out row, the one whose line the clipboard must hold.
        val row = activity.binding.rv.getChildAt(1)
        row.performClick()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("我在上一份工作中负责过类似的项目。", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun titleWithoutKeyLeavesTheListEmpty() {
        // The activity is built directly from an intent whose title matches no category, without
        // going through the tab.
        val intent = Intent().putExtra("title", "没有这一类")
        val activity = Robolectric.buildActivity(ShangWuActivity::class.java, intent).setup().get()
        assertEquals(0, activity.binding.rv.adapter!!.itemCount)
    }
}
