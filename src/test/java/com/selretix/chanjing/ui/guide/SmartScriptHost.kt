package com.selretix.chanjing.ui.guide

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import java.time.Duration
import com.selretix.chanjing.databinding.FragmentSmartScriptPrepareBinding
import com.selretix.chanjing.ui.activity.SmartScriptActivity
import com.selretix.chanjing.ui.navigation.mine.onMineTab
import com.selretix.chanjing.waitFor
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * AI script writing as the app opens it for [mobile]: the Mine tab's 文案, empty, offers 立即创建.
 * With a [topic], that is asked for (its cost check then runs).
 */
fun ComposeTestRule.smartScript(mobile: String, topic: String? = null): SmartScriptActivity {
    var next: Intent? = null
    onMineTab(mobile, "文案") { main ->
        waitUntil(10_000) { onAllNodesWithText("立即创建").fetchSemanticsNodes().isNotEmpty() }
        onNode(hasText("立即创建") and hasClickAction()).performClick()
        next = waitFor { shadowOf(main).nextStartedActivity }
    }
    val host = Robolectric.buildActivity(SmartScriptActivity::class.java, next).setup().get()
    shadowOf(Looper.getMainLooper()).idle()
    if (topic == null) return host
    val prepare = FragmentSmartScriptPrepareBinding.bind(host.prepareFragment.requireView())
    prepare.etScriptDirection.setText(topic)
    prepare.btnGenerate.performClick()
    return host
}

/** Like waitFor, with the main looper's clock moving on (the screen's checks post delayed work). */
fun <T> whileTimePasses(get: () -> T?): T? {
    repeat(100) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        get()?.let { return it }
        Thread.sleep(100)
    }
    return null
}
