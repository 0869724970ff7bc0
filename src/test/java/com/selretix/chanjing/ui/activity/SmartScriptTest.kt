package com.selretix.chanjing.ui.activity

import com.selretix.chanjing.goOnline
import android.os.Looper
import android.widget.TextView
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.core.view.children
import com.selretix.chanjing.R
import com.selretix.chanjing.databinding.FragmentSmartScriptPrepareBinding
import com.selretix.chanjing.ui.activity.editor.VideoEditorActivity
import com.selretix.chanjing.ui.guide.smartScript
import com.selretix.chanjing.ui.script.ScriptResultActivity
import com.selretix.stubserver.StubServer
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 40: AI script writing, opened from the Mine tab's empty script list (文案 → 立即创建), down to the result screen and on to the editor. */
@RunWith(RobolectricTestRunner::class)
class SmartScriptTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun <T> until(what: () -> T?): T? {
        repeat(150) {
            // The loading screen polls on the main looper's clock (every 2 s): time moves on with the test.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
            what()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun aTopicBecomesScriptsOnTheResultScreen() {
        val host = compose.smartScript("13800000401", "春季护肤")

        val result = until { shadowOf(host).nextStartedActivity }
        assertEquals(ScriptResultActivity::class.java.name, result?.component?.className)
        assertEquals("春季护肤", result!!.getStringExtra("extra_topic"))

        // The result screen lists the server's scripts; "创作视频" takes the first to the video editor.
        val screen = Robolectric.buildActivity(ScriptResultActivity::class.java, result).setup().get()
        val use = until { screen.findViewById<TextView>(R.id.btn_create_video) }!!
        assertEquals("创作视频", use.text.toString())
        use.performClick()
        val editor = shadowOf(screen).nextStartedActivity
        assertEquals(VideoEditorActivity::class.java.name, editor.component?.className)
        assertEquals("关于春季护肤：先抛出问题，再给出三点建议，最后引导关注。", editor.getStringExtra("extra_initial_script"))
    }

    @Test
    fun aTypedTopicStaysWhenAPurposeIsPicked() {
        val host = compose.smartScript("13800000402")
        val prepare = FragmentSmartScriptPrepareBinding.bind(host.prepareFragment.requireView())
        prepare.etScriptDirection.setText("春季护肤")
        // Picking two purposes in turn changes the screen's state at least once, which redraws the form.
        prepare.llScriptPurpose.children.filterIsInstance<TextView>().take(2).forEach {
            it.performClick()
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("春季护肤", prepare.etScriptDirection.text.toString())
        prepare.btnGenerate.performClick()

        val result = until { shadowOf(host).nextStartedActivity }
        assertEquals("春季护肤", result!!.getStringExtra("extra_topic"))
    }
}
