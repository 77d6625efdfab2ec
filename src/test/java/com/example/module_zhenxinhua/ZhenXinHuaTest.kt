/*
 * Drives both party games through Robolectric. An add screen takes player names, its confirm
 * button starts the game activity, and the game's Start button spins until a question from the
 * bundled Classic asset file appears. The private Add holder lets the same helpers work on either
 * add screen. twoPlayers must run before startedFrom, because the game is built from the intent
 * that the add screen recorded. The last test points RetrofitClient at a MockWebServer to check
 * how TruthAndDareModel joins several question files and what it returns when one of them cannot
 * be fetched.
 */
package com.example.module_zhenxinhua

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.module_zhenxinhua.databinding.ZxhItemPlayerAddBinding
import com.example.module_zhenxinhua.databinding.ZxhItemPlayerBinding
import com.example.module_zhenxinhua.model.TruthAndDareModel
import com.lansadex.baseproject.idle
import com.lansadex.baseproject.idleUntil
import com.lansadex.baseproject.startedFrom
import com.lansadex.baseproject.texts
import com.lansadex.lib_net.client.RetrofitClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ZhenXinHuaTest {
    /** The views that both games' add screens hold. */
    private class Add(val activity: Activity, val rv: RecyclerView, val add: View, val ok: View) {
        /**
         * row(i) binds the i-th child of the RecyclerView, so it reaches only rows that are laid
         * out; index 2 exists only after the add button was clicked and the looper idled.
         */
        fun row(i: Int) = ZxhItemPlayerAddBinding.bind(rv.getChildAt(i))
        fun name(i: Int, name: String) = row(i).itemInput.setText(name)
    }

    private fun truthAdd() = Robolectric.buildActivity(GameZhenXinHuaAddActivity::class.java).setup().get()
        .run { Add(this, binding.rv, binding.add, binding.ok) }

    private fun dareAdd() = Robolectric.buildActivity(GameDaMaoXianAddActivity::class.java).setup().get()
        .run { Add(this, binding.rv, binding.add, binding.ok) }

    /**
     * Reads the English Classic asset for "truth" or "dare" line by line, giving the list that
     * every drawn question must belong to.
     */
    private fun lines(type: String) = RuntimeEnvironment.getApplication().assets
        .open("zhenXinHua/Classic ${type}_en.txt").bufferedReader().readLines()

    /** Presses Start until the spin stops on a loaded question; returns the marked names and it. */
    private fun spin(rv: RecyclerView, start: View, result: TextView): Pair<List<String>, String> {
        // Each round clicks Start and moves the main looper's clock ten seconds on, so the spin
        // and any delayed posts finish. The loop ends once the result is no longer the no-data
        // prompt, which also covers questions that arrive from a background load.
        idleUntil {
            start.performClick()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            result.text != "未获取到数据,点击Start尝试更新问题"
        }
        // The marked player is the row whose name view is selected; the tests expect exactly one
        // after a spin.
        val names = (0 until rv.childCount).map { ZxhItemPlayerBinding.bind(rv.getChildAt(it)).itemName }
        return names.filter { it.isSelected }.map { it.text.toString() } to result.text.toString()
    }

    private fun twoPlayers(add: Add) {
        add.name(0, "小明")
        add.name(1, "小红")
        // Tapping itemNv on the second row is what the game later shows as that player's
        // zxh_pic_nv picture.
        add.row(1).itemNv.performClick()
        add.ok.performClick()
    }

    @Test
    fun truthGame() {
        val add = truthAdd()
        twoPlayers(add)
        val game = startedFrom<GameZhenXinHuaActivity>(add.activity)
        idle()
        val rv = game.binding.rv
        assertEquals(listOf("小明", "小红"), rv.texts())
        // createdFromResId gives the resource a drawable was inflated from, so the second player's
        // picture can be compared by id rather than by pixels.
        val image = ZxhItemPlayerBinding.bind(rv.getChildAt(1)).itemImg.drawable
        assertEquals(R.mipmap.zxh_pic_nv, shadowOf(image).createdFromResId)
        val (marked, question) = spin(rv, game.binding.start, game.binding.result)
        assertEquals(1, marked.size)
        assertTrue(question, question in lines("truth"))
    }

    @Test
    fun dareGame() {
        val add = dareAdd()
        twoPlayers(add)
        val game = startedFrom<GameDaMaoXianActivity>(add.activity)
        idle()
        assertEquals(listOf("小明", "小红"), game.binding.rv.texts())
        val (marked, question) = spin(game.binding.rv, game.binding.start, game.binding.result)
        assertEquals(1, marked.size)
        assertTrue(question, question in lines("dare"))
    }

    @Test
    fun addScreensRefuseBlankNamesAndSinglePlayerAndDeleteRows() {
        // The same steps run on both add screens, which share the item layout and its bindings.
        for (add in listOf(truthAdd(), dareAdd())) {
            add.name(0, "A")
            // A single space counts as blank, so confirm must refuse the list with the empty-field
            // toast.
            add.name(1, " ")
            add.ok.performClick()
            assertEquals("请确保所有的选项都不为空!", ShadowToast.getTextOfLatestToast())
            add.name(1, "B")
            add.add.performClick()
            idle()
            add.name(2, "C")
            // Deleting row 1 of A, B, C leaves A and C, so the tapped row is removed and not the
            // last one.
            add.row(1).itemDelete.performClick()
            idle()
            assertEquals(listOf("A", "C"), (0 until add.rv.childCount).map { add.row(it).itemInput.text.toString() })
            // After this second delete only one row is left, so confirm must show the two-player
            // toast and start no activity.
            add.row(1).itemDelete.performClick()
            idle()
            add.ok.performClick()
            assertEquals("请确保至少有两名玩家!", ShadowToast.getTextOfLatestToast())
            assertNull(shadowOf(add.activity).nextStartedActivity)
        }
    }

    @Test
    fun joinedModesKeepTheFilesOrderAndAMissingFileIsFetchedWhenItCanBe() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("w1\nw2"))
            // The first response answers the Wild download with two lines; this 500 is what the
            // second, later Wild download gets.
            server.enqueue(MockResponse().setResponseCode(500))
            RetrofitClient.server = server.url("/")
            var issues: List<String>? = null
            // "Wild|Classic" names two modes; the result must hold Wild's lines first and then
            // Classic's, in the order of the string.
            TruthAndDareModel().getIssues("truth", "Wild|Classic") { issues = it }
            idleUntil { issues != null }
            // Only one request reached the server, and it was for the Wild file, so Classic is
            // read from the assets.
            assertEquals(listOf("w1", "w2") + lines("truth"), issues)
            assertEquals("Wild truth_en.txt", server.takeRequest().requestUrl!!.pathSegments.last())
            issues = null
            // The Wild download now fails with the 500, and the call still answers with the
            // Classic lines alone instead of failing.
            TruthAndDareModel().getIssues("truth", "Wild|Classic") { issues = it }
            idleUntil { issues != null }
            assertEquals(lines("truth"), issues)
            // Clears the server set above before use closes the mock server.
            RetrofitClient.server = null
        }
    }
}
