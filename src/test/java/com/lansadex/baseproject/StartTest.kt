/*
 * Launches the app through its launcher intent, checks that the three tab labels are shown with
 * the first tab selected, and writes a PNG of the whole window. Native graphics mode makes
 * drawToBitmap produce real pixels, and the fixed 360×640dp xhdpi qualifiers keep the screenshot
 * at one size.
 */
package com.lansadex.baseproject

import android.graphics.Bitmap
import androidx.core.view.drawToBitmap
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/** The README's start command: launches the app and writes target/start.png. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartTest {
    @Test
    fun launcherShowsTheTabs() {
        val activity = launchApp()
        val texts = activity.binding.root.texts()
        assertTrue(texts.toString(), texts.containsAll(listOf("应酬", "备忘录", "商务话术")))
        assertTrue(activity.binding.tabYinchou.isSelected)
        val shot = activity.window.decorView.rootView.drawToBitmap()
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}
