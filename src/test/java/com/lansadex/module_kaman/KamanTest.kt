/*
 * Exercises the picture tools: FormatActivity converts picked images to PNG, PintuActivity
 * arranges them in a collage layout, and ImageEditActivity in sticker mode puts stickers on a
 * picture. Picks are simulated by writing solid-colour bitmaps to cache files and returning them
 * as the result of the activity that the screen started. Saves are caught either as streams
 * registered on the content resolver or as files in MediaUtils.savedDir. Native graphics mode
 * makes drawToBitmap and getPixel return real pixels, so placement is checked by colour at known
 * points. setUp runs before each test because the FileProvider cache and the media provider
 * registration are process-wide.
 */
package com.lansadex.module_kaman

import android.app.Activity
import android.content.ClipData
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.net.toUri
import androidx.core.view.drawToBitmap
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.idleUntil
import com.lansadex.baseproject.launchApp
import com.lansadex.baseproject.startedFrom
import com.lansadex.baseproject.texts
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.utils.PuzzleUtils
import com.lansadex.module_kaman.adapter.StickerAdapter
import com.lansadex.module_kaman.ui.PintuActivity
import com.lansadex.module_kaman.ui.edit.ImageEditActivity
import com.lansadex.module_kaman.ui.edit.PTuMode
import com.lansadex.module_kaman.ui.edit.page.TieZhiChildPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class KamanTest {
    /**
     * FileProvider keeps the folders of the first test that used it; each test has its own.
     * Robolectric's media store refuses the wildcard image MIME type of ImageUtils.save2Album, which
     * Android's takes: without it, the album is the resolver's record and the streams of [album].
     */
    @Before
    fun setUp() {
        // sCache is a static map inside FileProvider, so it is reached by reflection and emptied,
        // forcing the next lookup to read this test's folders.
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as HashMap<*, *>).clear() }
        ShadowContentResolver.registerProviderInternal("media", null)
    }

    /** Answers the picker that [a] started with pictures of [colors]; with none, the user cancels. */
    private fun pick(a: Activity, vararg colors: Int, format: Bitmap.CompressFormat = Bitmap.CompressFormat.PNG) {
        // Each colour becomes a 40×30 file in cacheDir named in0, in1 and so on, encoded in the
        // chosen format.
        val uris = colors.mapIndexed { i, c ->
            File(a.cacheDir, "in$i").apply {
                outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(c) }.compress(format, 100, it) }
            }.toUri()
        }
        val data = Intent()
        // The first URI creates the ClipData and later ones are added to it as items, the shape
        // that a multi-select picker returns.
        uris.forEach { if (data.clipData == null) data.clipData = ClipData.newRawUri(null, it) else data.clipData!!.addItem(ClipData.Item(it)) }
        // No colours means a cancelled result, which tests use for the user backing out of the
        // picker.
        val code = if (uris.isEmpty()) Activity.RESULT_CANCELED else Activity.RESULT_OK
        // The result is addressed to the intent of the last activity started for a result, so a
        // picker must have been opened just before.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, code, data)
        idle()
    }

    /** The streams that the album's next [n] pictures (ImageUtils.save2Album) are written to. */
    private fun album(a: Activity, n: Int) = (1..n).map {
        // The test expects the n-th insert to come back as INTERNAL_CONTENT_URI followed by /n,
        // starting at 1, so the stream registered there receives that picture's bytes.
        ByteArrayOutputStream().also { s ->
            shadowOf(a.contentResolver).registerOutputStream(Uri.parse("${MediaStore.Images.Media.INTERNAL_CONTENT_URI}/$it"), s)
        }
    }

    /**
     * Counts update statements on the resolver, one per picture whose save completed.
     */
    private fun saved(a: Activity) = shadowOf(a.contentResolver).updateStatements.size

    /**
     * Walks the tree from the root level by level, ending when a level has no children, and
     * returns the first TextView whose text equals s; first() throws if no view matches.
     */
    private fun View.find(s: String): View = rootView.let { root ->
        generateSequence(listOf(root)) { l -> l.flatMap { v -> (v as? ViewGroup)?.let { g -> List(g.childCount) { g.getChildAt(it) } }.orEmpty() }.ifEmpty { null } }
            .flatten().first { it is TextView && it.text.toString() == s }
    }

    @Test
    fun formatListsConvertsAndSavesPng() {
        val main = launchApp()
        main.binding.entryGeshi.performClick()
        val a = startedFrom<FormatActivity>(main)
        val album = album(a, 2)
        // A save before anything is picked must write nothing, so the later count of two inserts
        // comes only from the conversion.
        a.binding.tvSave.performClick() // nothing picked: stores nothing (two inserts in all below)
        a.binding.tvPick.performClick()
        // Ten pictures are offered but the list holds nine, so the screen keeps at most nine.
        pick(a, *IntArray(10) { Color.RED }, format = Bitmap.CompressFormat.JPEG)
        assertEquals(9, a.binding.rv.adapter!!.itemCount)
        a.binding.tvPick.performClick()
        // A second pick replaces the list instead of adding to it: three items, not twelve.
        pick(a, Color.RED, Color.BLUE, Color.GREEN, format = Bitmap.CompressFormat.JPEG)
        assertEquals(3, a.binding.rv.adapter!!.itemCount)
        assertTrue(a.binding.tvConvert.isSelected)
        // paths is read by reflection only to overwrite one picked file on disk with text that is
        // not a picture.
        val paths = FormatActivity::class.java.getDeclaredField("paths").apply { isAccessible = true }.get(a) as List<*>
        File(paths[1] as String).writeText("no picture") // left out of the conversion
        a.binding.tvConvert.performClick()
        a.binding.tvSave.performClick() // waits for the conversion
        idleUntil { saved(a) == 2 }
        assertEquals(2, shadowOf(a.contentResolver).insertStatements.size)
        // String(bytes, 1, 3) reads bytes 1 to 3, which in a PNG are the letters PNG, so each
        // stream must hold a PNG.
        album.forEach { assertEquals("PNG", String(it.toByteArray(), 1, 3)) }
    }

    private fun pintu() = Robolectric.buildActivity(PintuActivity::class.java).setup().get().also { idle() }

    @Test
    fun pintuPlacesThePicturesInTheLayoutAndSaves() {
        val a = pintu()
        val p = a.binding.puzzle
        p.find("选择").performClick()
        pick(a, Color.RED, Color.BLUE)
        // With two pictures the layout splits the puzzle left and right, so red is at a quarter of
        // the width and blue at three quarters.
        val (w, h) = p.width to p.height
        assertEquals(Color.RED, p.drawToBitmap().getPixel(w / 4, h / 2))
        assertEquals(Color.BLUE, p.drawToBitmap().getPixel(w * 3 / 4, h / 2))
        // The first layout with three areas is found by its area count, so the test does not
        // depend on its place in the list.
        val three = PuzzleUtils.getAllPuzzleLayouts().indexOfFirst { it.areaCount == 3 }
        a.binding.rv.findViewHolderForAdapterPosition(three)!!.itemView.performClick()
        idle()
        // The toast carries a custom view; its only text says that the layout takes three pictures
        // while two are chosen.
        assertEquals("该布局支持3个图片,当前已选2个图片\n可点击底部按钮选择图片", ShadowToast.getLatestToast().view!!.texts().single())
        val shown = p.drawToBitmap()
        // In the three-area layout red fills the top half, blue the bottom left, and the empty
        // bottom-right area is drawn light grey.
        assertEquals(Color.RED, shown.getPixel(w / 2, h / 4))
        assertEquals(Color.BLUE, shown.getPixel(w / 4, h * 3 / 4))
        assertEquals(Color.LTGRAY, shown.getPixel(w * 3 / 4, h * 3 / 4))
        val album = album(a, 1).single()
        p.find("保存").performClick()
        idle()
        val collage = BitmapFactory.decodeByteArray(album.toByteArray(), 0, album.size())
        // The saved collage has the puzzle view's size in pixels.
        assertEquals(w to h, collage.width to collage.height)
        a.binding.btnRePicker.performClick()
        // Cancelling a re-pick keeps the screen open, unlike cancelling the first pick in the next
        // test.
        pick(a)
        assertFalse(a.isFinishing)
    }

    @Test
    fun pintuClosesOnExitAndOnCancellingTheFirstPick() {
        val exit = pintu()
        exit.binding.root.find("退出").performClick()
        assertTrue(exit.isFinishing)
        val cancel = pintu()
        cancel.binding.root.find("选择").performClick()
        pick(cancel)
        assertTrue(cancel.isFinishing)
    }

    /**
     * start records the intent on the main activity, startedFrom builds the editor from it, and
     * the pick answers the editor's picker with one green picture.
     */
    private fun editor() = launchApp().let {
        ImageEditActivity.start(it, PTuMode.TieZhi)
        startedFrom<ImageEditActivity>(it)
    }.also { pick(it, Color.GREEN) }

    /**
     * Pages are told apart by their "position" argument, not by their order in the fragment
     * manager.
     */
    private fun ImageEditActivity.page(i: Int) =
        supportFragmentManager.fragments.filterIsInstance<TieZhiChildPage>().single { it.requireArguments().getInt("position") == i }

    @Test
    fun stickerPagesListAQuarterOfTheStickersEach() {
        val a = editor()
        // Collects the path of every file two levels under the tiezhi2 asset folder.
        val all = a.assets.list("tiezhi2")!!.flatMap { d -> a.assets.list("tiezhi2/$d")!!.map { "tiezhi2/$d/$it" } }
        (0..3).forEach { i ->
            a.binding.pager.setCurrentItem(i, false)
            idle()
            val items = (a.page(i).binding.root.adapter as StickerAdapter).data
            // Each of the four pages must list a quarter of all stickers, e.g. 40 stickers give 10
            // per page, all taken from the assets.
            assertEquals(all.size / 4, items.size)
            assertTrue(all.containsAll(items))
        }
    }

    @Test
    fun tappedStickerGoesOnThePictureAndSaveStoresIt() {
        val a = editor()
        // The picture loads asynchronously, so the test waits for the drawable before adding a
        // sticker.
        idleUntil { a.binding.image.drawable != null }
        a.page(0).binding.root.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        assertEquals(1, a.binding.sticker.stickers.size)
        a.binding.root.find("保存").performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() == "保存成功" }
        val png = BitmapFactory.decodeFile(MediaUtils.savedDir(a).listFiles()!!.single().path)
        // Near the left edge the saved image is still the green source, while at the centre, where
        // the sticker went, it is not.
        assertEquals(Color.GREEN, png.getPixel(5, png.height / 2))
        assertNotEquals(Color.GREEN, png.getPixel(png.width / 2, png.height / 2))
    }
}
