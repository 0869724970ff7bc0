package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.goOnline
import android.content.Intent
import android.os.Looper
import com.selretix.chanjing.ui.adapter.EditorHotspotAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.R
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.stubserver.StubServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 39: inspiration topics, opened as the text-to-speech screen opens it; a topic starts the AI script writing. */
@RunWith(RobolectricTestRunner::class)
class EditorInspirationTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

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
        val intent = Intent(ApplicationProvider.getApplicationContext(), EditorInspirationActivity::class.java)
            .putExtra("extra_from_editor", false).putExtra("extra_from_editor_script", false)
            .putExtra("EXTRA_FROM_SPEECH_SYNTHESIS", true)
        val screen = Robolectric.buildActivity(EditorInspirationActivity::class.java, intent).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(5, until { list.adapter?.itemCount?.takeIf { it > 0 } })
        // The list's layout manager comes from the layout file (not in the snapshot's resources): the item's click is the adapter's listener.
        val adapter = list.adapter as EditorHotspotAdapter
        val topic = adapter.items[0].topicName
        assertTrue(topic, topic.startsWith("热点话题"))

        adapter.onStartButtonClickListener!!(0)
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(SmartScriptActivity::class.java.name, next.component?.className)
        assertEquals(topic, next.getStringExtra("extra_topic"))
        assertTrue(next.getBooleanExtra("EXTRA_FROM_SPEECH_SYNTHESIS", false))
    }
}
