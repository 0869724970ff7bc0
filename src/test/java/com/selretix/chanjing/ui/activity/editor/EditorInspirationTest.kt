/*
 * Follows the path from the main screen's 声音 list to a voice, then to the speech screen, the topic
 * screen and on to AI script writing. Each hop captures the intent the current screen started and
 * builds the next activity from it with Robolectric, so every screen receives exactly the extras
 * its predecessor set. until advances the main looper's clock in 100 ms steps and polls, which
 * lets the topic list load. The last hop calls the adapter's start listener directly, then checks
 * the topic and the origin flag that SmartScriptActivity receives.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.goOnline
import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.ui.adapter.EditorHotspotAdapter
import androidx.recyclerview.widget.RecyclerView
import com.selretix.chanjing.R
import com.selretix.chanjing.ext.ui.SpeechSynthesisActivity
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 39: inspiration topics, opened from the text-to-speech screen's 热点文案 (Material tab → 声音 → a voice); a topic starts the AI script writing. */
@RunWith(RobolectricTestRunner::class)
class EditorInspirationTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * idleFor moves the virtual clock on and runs tasks that fall due, so work posted with a delay
     * fires as well; after 100 rounds it returns null.
     */
    private fun <T> until(what: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            what()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun theServersTopicsAreListedAndATopicOpensScriptWriting() {
        signInAs("13800003939")
        // The variable is set inside onActivity and read after use has closed the scenario, so it
        // lives outside the block.
        var synthesis: Intent? = null
        launchMain("chanjing://jingXuan").use { main ->
            compose.onNode(hasText("声音") and hasClickAction()).performClick()
            compose.waitUntil(8_000) { compose.onAllNodesWithText("声音8").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText("声音8").performClick()
            // onActivity runs on the activity's thread; waitFor keeps asking the shadow until the
            // voice click's started intent appears.
            main.onActivity { synthesis = waitFor { shadowOf(it).nextStartedActivity } }
        }
        assertEquals(SpeechSynthesisActivity::class.java.name, synthesis!!.component!!.className)
        val speech = Robolectric.buildActivity(SpeechSynthesisActivity::class.java, synthesis).setup().get()
        // The tip0Container click stands for tapping 热点文案; the started intent is then taken from
        // the speech screen's shadow.
        speech.mBinding.tip0Container.performClick() // 热点文案
        val intent = waitFor { shadowOf(speech).nextStartedActivity }!!
        assertEquals(EditorInspirationActivity::class.java.name, intent.component?.className)
        val screen = Robolectric.buildActivity(EditorInspirationActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        // takeIf keeps an empty adapter polling as null; the screen must then list exactly five
        // topics from StubServer.
        assertEquals(5, until { list.adapter?.itemCount?.takeIf { it > 0 } })
        // The list's layout manager comes from the layout file (not in the snapshot's resources): the item's click is the adapter's listener.
        val adapter = list.adapter as EditorHotspotAdapter
        // The first topic's name is kept so the next screen's extra can be compared with it.
        val topic = adapter.items[0].topicName
        // The topic is passed as the message, so a failure shows the name that was actually
        // listed.
        assertTrue(topic, topic.startsWith("热点话题"))

        // The !! throws if the adapter has no listener; position 0 matches the topic read above.
        adapter.onStartButtonClickListener!!(0)
        // No idle runs before this read, so the listener must start SmartScriptActivity
        // synchronously.
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SmartScriptActivity::class.java.name, next.component?.className)
        assertEquals(topic, next.getStringExtra("extra_topic"))
        assertTrue(next.getBooleanExtra("EXTRA_FROM_SPEECH_SYNTHESIS", false))
    }
}
