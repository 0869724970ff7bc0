package com.selretix.chanjing.ui.navigation.mine

import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the launcher (privacy agreed) to the main shell, signed in as [mobile], on the Mine tab's [tab]. The screen is a
 * phone's height: the member card takes the tab's top 300dp.
 */
fun ComposeTestRule.onMineTab(mobile: String, tab: String, block: (MainActivity) -> Unit) {
    RuntimeEnvironment.setQualifiers("+w360dp-h900dp")
    ApplicationProvider.getApplicationContext<android.content.Context>()
        .getSharedPreferences("app_preferences", 0).edit().putBoolean("privacy_agreed", true).commit()
    val splash = Robolectric.buildActivity(SplashActivity::class.java, Intent(Intent.ACTION_MAIN)).setup().get()
    ActivityScenario.launch<MainActivity>(waitFor { shadowOf(splash).nextStartedActivity }!!).use { scenario ->
        signInAs(mobile)
        waitUntil(5_000) { onAllNodesWithText("我的").fetchSemanticsNodes().isNotEmpty() }
        onNode(hasText("我的") and hasClickAction()).performClick()
        waitUntil(5_000) { onAllNodesWithText("数字人").fetchSemanticsNodes().isNotEmpty() }
        onNode(hasText(tab) and hasClickAction()).performClick()
        scenario.onActivity(block)
    }
}

/** Job 47: the Mine tab of a signed-in user, with the level check privilege/check answers. */
@RunWith(RobolectricTestRunner::class)
class MineCenterTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun mineTabShowsTheUsersResourcesAndFreeVoiceClones() {
        compose.onMineTab("13800000047", "声音") {
            // privilege/check: one free clone, none used.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("免费次数：1").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
