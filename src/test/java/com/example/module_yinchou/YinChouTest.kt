/*
 * Robolectric tests of the YinChou fragment inside the launched app. Its list of pictures opens a
 * viewer, and each button starts its own screen.
 */
package com.example.module_yinchou

import com.example.module_camera_filter.CameraActivity
import com.example.module_zhenxinhua.GameDaMaoXianAddActivity
import com.example.module_zhenxinhua.GameZhenXinHuaAddActivity
import com.lansadex.baseproject.idleUntil
import com.lansadex.baseproject.launchApp
import com.lansadex.baseproject.startedFrom
import com.lansadex.baseproject.texts
import com.lansadex.lib_base.LongImageLoaderActivity
import com.lansadex.module_kaman.ui.PintuActivity
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.module.huahua.ui.TuYaActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Runs with a 1200dp-tall screen, set by the Config qualifier.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class YinChouTest {
    /**
     * single throws unless exactly one YinChouFragment is attached.
     */
    private fun fragment() = launchApp().supportFragmentManager.fragments
        .filterIsInstance<YinChouFragment>().single()

    @Test
    fun listsTheAssetPicturesAndATapShowsThePicture() {
        val fragment = fragment()
        val rows = fragment.binding.rv.texts()
        // Each row gives two texts, its title and then its reading count, so the even indices are
        // the titles.
        assertEquals(listOf("商务宴请", "敬酒词", "饭局礼仪"), rows.filterIndexed { i, _ -> i % 2 == 0 })
        // A count such as 1.3万人阅读 matches.
        assertTrue(rows[1], rows[1].matches(Regex("[12]\\.\\d万人阅读")))

        // Child 1 is the second row, so the viewer must show its title.
        fragment.binding.rv.getChildAt(1).performClick()
        val viewer = startedFrom<LongImageLoaderActivity>(fragment.requireActivity())
        assertEquals("敬酒词", viewer.binding.titleBar.texts()[1])
        // The picture loads asynchronously, so the test idles until a drawable is set.
        idleUntil { viewer.binding.image.drawable != null }
        assertTrue(viewer.binding.image.drawable != null)
    }

    @Test
    fun eachButtonOpensItsScreen() {
        val fragment = fragment()
        val buttons = with(fragment.binding) {
            mapOf(
                layout1Tuya to TuYaActivity::class.java, layout2Tiezhi to ImageEditActivity::class.java,
                layout3Pintu to PintuActivity::class.java, ivCamera to CameraActivity::class.java,
                gameZhenxinhua to GameZhenXinHuaAddActivity::class.java,
                gameDamaoxian to GameDaMaoXianAddActivity::class.java,
            )
        }
        buttons.forEach { (button, screen) ->
            button.performClick()
            // nextStartedActivity removes the intent it returns, so each click is checked against
            // its own start.
            val started = shadowOf(fragment.requireActivity()).nextStartedActivity
            assertEquals(screen.name, started.component!!.className)
        }
    }
}
