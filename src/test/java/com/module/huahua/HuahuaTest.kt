/*
 * Exercises the drawing module: the drawing board, the guessing game, TuYaActivity drawing over a
 * picked picture, the template list LinMoActivity and the works gallery ZuoPinActivity. Strokes
 * are made by dispatching a synthetic down, move and up sequence, and are checked by reading
 * pixels from drawToBitmap, which needs native graphics mode. Saved work is found by listing
 * MediaUtils.savedDir and keeping files that begin with the PNG signature. Dialog and toast views
 * are found by searching the tree for a text or an id, because they are not in the activity's
 * binding.
 */
package com.module.huahua

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.module.huahua.adapter.ZuoPinAdapter
import com.module.huahua.ui.LinMoActivity
import com.module.huahua.ui.TuYaActivity
import com.module.huahua.ui.ZuoPinActivity
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import java.io.File
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.core.view.drawToBitmap
import com.google.gson.Gson
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.idleUntil
import com.lansadex.baseproject.launchApp
import com.lansadex.baseproject.startedFrom
import com.lansadex.lib_base.utils.MediaUtils
import com.lansadex.lib_base.widget.sticker.TextSticker
import com.module.huahua.data.CaiData
import com.module.huahua.ui.DrawPointActivity
import com.module.huahua.ui.YouDrawAndIGuessActivity
import com.ricky.color_picker.ColorPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HuahuaTest {
    /** FileProvider keeps the folders of the first test that used it; each test has its own. */
    @Before
    fun forgetFileProviderRoots() =
        FileProvider::class.java.getDeclaredField("sCache").run { isAccessible = true; (get(null) as HashMap<*, *>).clear() }

    private fun board() = launchApp().let { it.binding.entryHuaban.performClick(); startedFrom<DrawPointActivity>(it) }
    private fun guess() = launchApp().let { it.binding.entryNihuawocai.performClick(); startedFrom<YouDrawAndIGuessActivity>(it) }

    /**
     * Depth-first search that returns this view or its first matching descendant, or null when
     * none matches.
     */
    private fun View.find(match: (View) -> Boolean): View? = if (match(this)) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(match) } }

    /**
     * Searches from the view's root, so it also finds dialog views added to the same window; the
     * !! throws when no view shows s.
     */
    private fun View.text(s: String) = rootView.find { it is TextView && it.text.toString() == s }!!

    private fun View.touch(vararg points: Pair<Float, Float>) {
        val t = SystemClock.uptimeMillis()
        // The first point is the down event, the last the up event and any others are moves, each
        // one millisecond after the previous. With two points there are no moves.
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, x, y, 0))
        }
        idle()
    }

    private fun View.pixel(x: Int, y: Int) = drawToBitmap().getPixel(x, y)

    private fun pngs(a: android.app.Activity) = MediaUtils.savedDir(a).listFiles()!!.filter {
        // Keeps only files whose first four bytes are the start of the PNG signature.
        it.readBytes().take(4) == listOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte())
    }

    @Test
    fun strokeUndoRedoAndEraser() {
        val b = board().binding
        val (w, h) = b.canvasLayout.width to b.canvasLayout.height
        // Undo and clear are selected on an empty board and lose that state once a stroke exists.
        assertTrue(b.ivCheHui.isSelected && b.ivQingKong.isSelected)
        b.canvasLayout.touch(10f to h / 2f, w / 2f to h / 2f, w - 10f to h / 2f)
        assertFalse(b.ivCheHui.isSelected || b.ivQingKong.isSelected)
        assertEquals(Color.BLACK, b.huaban.pixel(w / 2, h / 2))
        b.ivCheHui.performClick()
        // A pixel value of 0 is fully transparent, so undo has removed the stroke.
        assertEquals(0, b.huaban.pixel(w / 2, h / 2))
        assertFalse(b.ivChongHua.isSelected)
        b.ivChongHua.performClick()
        assertEquals(Color.BLACK, b.huaban.pixel(w / 2, h / 2))
        b.ivXiangPi.performClick()
        // The eraser line crosses the black line only at the centre, so the centre clears while
        // the point a quarter of the way along stays black.
        b.canvasLayout.touch(w / 2f to 10f, w / 2f to h - 10f)
        assertEquals(0, b.huaban.pixel(w / 2, h / 2))
        assertEquals(Color.BLACK, b.huaban.pixel(w / 4, h / 2))
    }

    @Test
    fun clearAsksFirst() {
        val b = board().binding
        b.canvasLayout.touch(10f to 10f, 50f to 50f)
        b.ivQingKong.performClick()
        idle()
        // Cancel keeps the stroke; the point (30, 30) lies on the line drawn from (10, 10) to (50,
        // 50).
        b.root.text("取消").performClick()
        idle()
        assertEquals(Color.BLACK, b.huaban.pixel(30, 30))
        b.ivQingKong.performClick()
        idle()
        b.root.text("确定").performClick()
        idle()
        // After a confirmed clear, undo returns to the selected state of a fresh board.
        assertTrue(b.ivCheHui.isSelected)
        assertEquals(0, b.huaban.pixel(30, 30))
    }

    @Test
    fun paletteAndPicker() {
        val b = board().binding
        b.ivYanSe.performClick()
        idle()
        // The palette must lay out at least 18 swatches for these lookups.
        val swatches = (0 until 18).map { b.rvColors.findViewHolderForAdapterPosition(it)!!.itemView }
        // Tapping a swatch's sbColor sets the paint colour directly. Tapping ivColor on the first
        // swatch opens the picker and leaves the colour unchanged until it is confirmed.
        swatches[5].find { it.id == R.id.sbColor }!!.performClick()
        assertEquals(Color.parseColor("#F44336"), b.huaban.paintColor)
        swatches[0].find { it.id == R.id.ivColor }!!.performClick()
        idle()
        assertEquals(Color.parseColor("#F44336"), b.huaban.paintColor)
        val picker = b.root.rootView.find { it is ColorPickerView }!!
        // A short drag at the picker's left edge, confirmed below, is expected to give pure red.
        picker.touch(1f to 5f, 0f to 5f)
        b.root.text("确定").performClick()
        assertEquals(Color.RED, b.huaban.paintColor)
    }

    @Test
    fun textStickers() {
        val b = board().binding
        b.ivWenZi.performClick()
        b.stInputText.leftTextView.performClick()
        idle()
        val input = b.root.rootView.find { it is EditText } as EditText
        // A single space counts as no text: a toast appears, no sticker is added and the input
        // stays open.
        input.setText(" ")
        b.root.text("确认").performClick()
        idle()
        // text() throws unless the toast's view shows this message, so this line works as an
        // assertion.
        ShadowToast.getLatestToast().view!!.text("请输入文字!")
        assertTrue(b.sticker.stickers.isEmpty() && input.isAttachedToWindow)
        input.setText("你好")
        b.root.text("确认").performClick()
        assertTrue(b.sticker.stickers.single() is TextSticker)
    }

    @Test
    fun saveWritesAPng() {
        val a = board()
        // The save action has no binding of its own and is found inside the title bar by its text.
        a.binding.titleBar.find { it is TextView && it.text == "保存" }!!.performClick()
        idleUntil { pngs(a).size == 1 }
        assertEquals(1, pngs(a).size)
        // text() throws unless a view showing the success message is in the window.
        a.binding.root.text("保存成功")
    }

    @Test
    fun guessTermHideAndChange() {
        val a = guess()
        val b = a.binding
        val terms = Gson().fromJson(a.assets.open("cai.json").reader(), Array<CaiData>::class.java).toList()
        // single() asserts that the shown term occurs exactly once in cai.json.
        val term = terms.single { it.term == b.tvQuestion.text }
        // The tip is the term's category and length joined by a full-width colon.
        assertEquals("${term.category}：${term.length}", b.tvQuestionTip.text)
        b.tvHide.performClick()
        // Hiding shows one * per character of the term; a second tap shows the term again.
        assertEquals("*".repeat(term.term.length), b.tvQuestion.text)
        b.tvHide.performClick()
        assertEquals(term.term, b.tvQuestion.text)
        // Every change must give some term from the file.
        repeat(5) {
            b.tvChange.performClick()
            assertTrue(terms.any { it.term == b.tvQuestion.text })
        }
    }

    @Test
    fun guessSaveAndShare() {
        val a = guess()
        val board = a.binding.huaban
        board.touch(10f to board.height - 10f, board.width - 10f to board.height - 10f)
        a.binding.ivHuaBi.performClick()
        idle()
        a.binding.titleBarRight.performClick()
        idle()
        // Only an attached ivImg is returned, so a dialog that has already closed is skipped.
        fun dialogImage() = a.binding.root.rootView.find { it.id == R.id.ivImg && it.isAttachedToWindow } as ImageView
        val image = dialogImage()
        val shown = image.drawable as BitmapDrawable
        val save = a.binding.root.rootView.find { it.id == R.id.tvSave }!!
        save.performClick()
        // The second tap must not write another file; single() below would fail on two.
        save.performClick() // saves nothing more
        // Polls for up to about two seconds without idling the looper, so the dialog cannot close
        // yet. Only the idleUntil after the check lets it close and recycle its bitmap.
        repeat(100) { if (pngs(a).isEmpty()) Thread.sleep(20) }
        Thread.sleep(200)
        assertTrue(image.isAttachedToWindow && !shown.bitmap.isRecycled) // saved, still shown
        idleUntil { shown.bitmap.isRecycled }
        assertFalse(image.isAttachedToWindow)
        val saved = BitmapFactory.decodeFile(pngs(a).single().path)
        assertEquals(board.width to board.height, saved.width to saved.height)
        assertEquals(Color.BLACK, saved.getPixel(board.width / 2, board.height - 10))
        a.binding.titleBarRight.performClick()
        idle()
        a.binding.root.text("分享").performClick()
        // The chooser is started later on the main looper, so the test waits until it is recorded.
        idleUntil { shadowOf(a).peekNextStartedActivity() != null }
        val chooser = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        // The shared stream must be a content URI, not a file path.
        assertTrue(send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM).toString().startsWith("content://"))
        a.binding.titleBarRight.performClick()
        idle()
        val closed = dialogImage()
        val snapshot = (closed.drawable as BitmapDrawable).bitmap
        // Closing the dialog does not recycle the snapshot at once; that happens only when the
        // looper runs.
        a.binding.root.rootView.find { it.id == R.id.stClose && it.isAttachedToWindow }!!.performClick()
        assertFalse(snapshot.isRecycled)
        idleUntil { snapshot.isRecycled }
        assertFalse(closed.isAttachedToWindow)
    }

    private fun RecyclerView.row(p: Int) = findViewHolderForAdapterPosition(p)!!.itemView

    @Test
    fun tuYaPickDrawUndoSave() {
        // The permission is granted before setup because the screen opens its picker during setup,
        // as pick() relies on.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        val a = Robolectric.buildActivity(TuYaActivity::class.java).setup().get()
        val b = a.binding
        val (w, h) = b.huaban.width to b.huaban.height
        // Writes an 8×8 solid picture and returns its file URI as the result of the picker that
        // the activity started last.
        fun pick(color: Int) = File(a.cacheDir, "p$color").let { f ->
            f.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
            shadowOf(a).run { receiveResult(nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(f))) }
        }
        fun centre() = b.huaban.pixel(w / 2, h / 2)
        pick(Color.RED)
        assertEquals(Color.RED, centre())
        b.huaban.touch(10f to h / 2f, w - 10f to h / 2f)
        assertEquals(Color.BLACK, centre())
        b.ivUndo.performClick()
        assertEquals(Color.RED, centre())
        b.ivRedo.performClick()
        assertEquals(Color.BLACK, centre())
        b.tab.row(1).performClick()
        b.huaban.touch(w / 2f to 10f, w / 2f to h - 10f)
        b.btnRePicker.performClick()
        pick(Color.BLUE)
        // The centre, where the vertical stroke crossed the black line, now shows the new blue
        // picture.
        assertEquals(Color.BLUE, centre())
        b.tab.row(2).performClick()
        idle()
        b.rvColors.row(4).find { it.id == R.id.sbColor }!!.performClick()
        b.huaban.touch(10f to h / 4f, w - 10f to h / 4f)
        assertEquals(Color.parseColor("#F44336"), b.huaban.pixel(w / 2, h / 4))
        // A quarter of the way along the first black line, away from the vertical stroke, the
        // pixel is still black after the picture was swapped.
        assertEquals(Color.BLACK, b.huaban.pixel(w / 4, h / 2))
        b.titleBar.find { it is TextView && it.text == "保存" }!!.performClick()
        idleUntil { pngs(a).size == 1 }
        assertEquals(1, pngs(a).size)
    }

    @Test
    fun linMoTagsAndTemplate() {
        val a = launchApp().let { it.binding.entryLinmo.performClick(); startedFrom<LinMoActivity>(it) }
        // The template list is the first child of flMain.
        val rv = a.binding.flMain.getChildAt(0) as RecyclerView
        fun tag(p: Int) = rv.row(p).findViewById<ImageView>(R.id.itemTag)
        fun shows(p: Int, res: Int) = (tag(p).drawable as BitmapDrawable).bitmap.sameAs(BitmapFactory.decodeResource(a.resources, res))
        // Tags are compared as bitmaps with the decoded resources: the first row must show
        // icon_new and the next three icon_hot.
        assertTrue(shows(0, R.mipmap.icon_new) && (1..3).all { shows(it, R.mipmap.icon_hot) })
        // Scrolling far down lays out row 4, which findViewHolderForAdapterPosition needs; that
        // row shows no tag.
        rv.scrollBy(0, 10000)
        assertFalse(tag(4).isVisible)
        rv.row(4).performClick()
        val b = startedFrom<DrawPointActivity>(a).binding
        val board = b.huaban
        // The chosen template opens the board with #673AB7 at its centre.
        assertEquals(Color.parseColor("#673AB7"), board.pixel(board.width / 2, board.height / 2))
        board.touch(10f to 10f, board.width - 10f to board.height - 10f)
        val drawn = board.drawToBitmap()
        // Switching to text mode and back to the pen must leave the drawing unchanged.
        b.ivWenZi.performClick()
        b.ivHuaBi.performClick()
        idle()
        assertTrue(drawn.sameAs(board.drawToBitmap()))
    }

    @Test
    fun zuoPinSelectAndDelete() {
        // Two blank 4×4 bitmaps are saved through the suspend call inside runBlocking, with a
        // short pause between them.
        repeat(2) { runBlocking { MediaUtils.saveBitmap(RuntimeEnvironment.getApplication(), Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)) }; Thread.sleep(5) }
        val b = launchApp().let { it.binding.entryZuopin.performClick(); startedFrom<ZuoPinActivity>(it) }.binding
        // Each data pair holds the file path as its second value.
        val files = (b.rv.adapter as ZuoPinAdapter).data.map { File(it.second) }
        assertEquals(2, files.filter { it.exists() }.size)
        // The left title action turns on selection mode, which shows the tool bar.
        b.stTitle.leftTextView.performClick()
        idle()
        assertTrue(b.llTool.isVisible)
        b.rv.row(0).find { it.id == R.id.itemImage }!!.performClick()
        b.btnDelete.performClick()
        // Only the file behind row 0 is removed from disk, and the list drops to one row.
        assertEquals(listOf(false, true), files.map { it.exists() })
        assertEquals(1, b.rv.adapter!!.itemCount)
        // Select all followed by delete empties the list and removes the remaining file.
        b.btnSelectAll.performClick()
        b.btnDelete.performClick()
        assertEquals(0, b.rv.adapter!!.itemCount)
        assertFalse(files[1].exists())
    }
}
