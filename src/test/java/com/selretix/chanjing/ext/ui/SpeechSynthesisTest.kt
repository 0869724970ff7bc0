/*
 * Drives text-to-speech synthesis end to end under Robolectric against StubServer. Each test signs
 * in, reads a voice from the server's voice list and taps that voice in the main screen's Compose
 * voice tab. It then builds the started SpeechSynthesisActivity from the captured intent. Before
 * each test the server is started and the network is marked online; one test flips online(false)
 * after the screen has loaded. Results are checked both in the screen's view model and by reading
 * the synthesis log back from the server with the same token.
 */
package com.selretix.chanjing.ext.ui

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.databinding.DataBindingUtil
import com.selretix.chanjing.databinding.ItemSynthesisResultBinding
import com.selretix.chanjing.app.manager.UserManager
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.R
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.net.URL
import java.time.Duration

/** Job 45: text-to-speech with a voice, then the synthesis history. */
@RunWith(RobolectricTestRunner::class)
class SpeechSynthesisTest {
    /**
     * The empty rule launches nothing itself; launchMain starts the activity, and the rule
     * supplies only the node finders and waitUntil.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        // get relies on start() returning the base URL, since it prefixes every path with it.
        StubServer.start()
        online(true)
    }

    /** Whether the device has internet (the app's NoNetworkInterceptor asks the ConnectivityManager). */
    private fun online(on: Boolean) {
        // A fresh ShadowNetworkCapabilities carries no capabilities, so with on = false the active
        // network reports no internet.
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            if (on) shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        })
    }

    /** From the app's start: the Material tab's voices, a tap on [voice] opens the synthesis screen with it loaded. */
    private fun open(voice: JSONObject): SpeechSynthesisActivity {
        // Set inside onActivity and read after use closes the scenario; if waitFor yields null,
        // the !! below fails the test.
        var next: Intent? = null
        launchMain("chanjing://jingXuan").use { main ->
            compose.onNode(hasText("声音") and hasClickAction()).performClick()
            // The list loads from the server asynchronously, so this waits up to 8 s for the name
            // taken from the same list the test fetched.
            compose.waitUntil(8_000) { compose.onAllNodesWithText(voice.getString("name")).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(voice.getString("name")).performClick()
            main.onActivity { next = waitFor { shadowOf(it).nextStartedActivity } }
        }
        assertEquals(SpeechSynthesisActivity::class.java.name, next!!.component!!.className)
        // setup() runs create, start and resume with the captured intent, which carries the voice.
        val activity = Robolectric.buildActivity(SpeechSynthesisActivity::class.java, next).setup().get()
        // The voice reaches the view model asynchronously, so this polls instead of reading it
        // once.
        assertTrue(until { activity.mBinding.vm!!.selectedVoice.value?.name == voice.getString("name") })
        return activity
    }

    private fun signIn(mobile: String): String {
        signInAs(mobile)
        // The token is needed for the direct server calls made through get.
        return UserManager.token!!
    }

    private fun get(path: String, token: String): JSONObject {
        // The token goes raw into the Authorization header, and only the response's "data" object
        // is returned; an HTTP error makes getInputStream throw, failing the test there.
        val c = URL(StubServer.start() + path).openConnection()
        c.setRequestProperty("Authorization", token)
        return JSONObject(c.getInputStream().readBytes().toString(Charsets.UTF_8)).getJSONObject("data")
    }

    /**
     * Polls up to 100 times, 100 ms apart (about 10 s), idling the main looper before each check
     * so posted work runs. It returns false on timeout instead of throwing, so callers wrap it in
     * assertTrue.
     */
    private fun until(what: () -> Boolean): Boolean {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (what()) return true
            Thread.sleep(100)
        }
        return false
    }

    @Test
    fun synthesizeThenFindItInTheHistory() {
        // Each test signs in with its own number, so the log totals checked below belong to that
        // account alone.
        val token = signIn("13800000045")
        val voice = get("audioman/list", token).getJSONArray("list").getJSONObject(0)
        val activity = open(voice)
        val b = activity.mBinding
        // without a file name the button is off; without text nothing is sent
        b.etOutputFileName.setText("")
        // Idling runs the posted text-change work that sets the button's enabled state.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(b.btnSynthesize.isEnabled)
        b.etOutputFileName.setText("我的配音")
        b.etSynthesisText.setText("")
        shadowOf(Looper.getMainLooper()).idle()
        b.btnSynthesize.performClick()
        assertTrue(until { ShadowToast.showedToast("请输入合成内容") })
        // The server still has no log, so the tap with empty text made no synthesis request.
        assertEquals(0, get("voice_clone/audio/logs/page", token).getInt("total"))

        b.etSynthesisText.setText("今天天气很好")
        Thread.sleep(700) // the button drops taps within 600 ms of the last
        b.btnSynthesize.performClick()
        // The state value is only compared here, not interpreted; reaching 2 is what the test
        // waits for.
        assertTrue(until { b.vm!!.synthesisState.value == 2 })
        // 200 ms after the change the screen moves to its result state
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(R.id.state_synthesis_result, b.motionLayout.currentState)
        // The newest synthesis is expected first in the log list.
        val log = get("voice_clone/audio/logs/page", token).getJSONArray("list").getJSONObject(0)
        assertEquals("我的配音", log.getString("filename"))
        assertEquals("今天天气很好", log.getString("text"))
        // The URL the screen holds must be the one the server recorded for that log.
        assertEquals(log.getString("audio_url"), b.vm!!.synthesisResult.value!!.full!!.url)
        assertEquals("继续制作", b.btnTxt.text.toString())

        b.btnHistory.performClick()
        // nextStartedActivity takes the intent off the queue, so reading it a second time would
        // not return it again.
        val next = shadowOf(activity).nextStartedActivity
        val history = Robolectric.buildActivity(SpeechHistoryActivity::class.java, next).setup().get()
        val rv = history.mBinding.rvHistory
        @Suppress("UNCHECKED_CAST")
        val adapter = rv.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
        assertTrue(until { adapter.itemCount == 1 })
        // the row as the list binds it (the layout names no layout manager yet: needs-dhvoice.txt)
        val holder = adapter.createViewHolder(android.widget.FrameLayout(history), adapter.getItemViewType(0)).also { adapter.bindViewHolder(it, 0) }
        assertEquals("我的配音", DataBindingUtil.getBinding<ItemSynthesisResultBinding>(holder.itemView)!!.tvText.text.toString())
        // the search box filters by file name
        history.mBinding.search.setText("别的")
        // "别的" matches no saved file name, so the filtered list empties.
        assertTrue(until { adapter.itemCount == 0 })
    }

    @Test
    fun generateWithoutNetworkAsksToRetry() {
        val token = signIn("13800000046")
        // Index 1 picks a different voice from the one used in the other test.
        val b = open(get("audioman/list", token).getJSONArray("list").getJSONObject(1)).mBinding
        b.etOutputFileName.setText("离线")
        // Connectivity is cut only after the screen has loaded, so only the synthesis request
        // meets the missing network.
        online(false)
        b.btnSynthesize.performClick()
        // the toast shown, not only the latest (another may follow it within one idle)
        assertTrue("last toast: " + ShadowToast.getTextOfLatestToast(), until { ShadowToast.showedToast("请稍后重试") })
        // The state stays at 0, and the empty server log confirms nothing was submitted.
        assertEquals(0, b.vm!!.synthesisState.value)
        assertEquals(0, get("voice_clone/audio/logs/page", token).getInt("total"))
    }
}
