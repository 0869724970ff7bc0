/*
 * Reaches the notification permission prompt through a splash deep link. The test records the
 * time, marks privacy agreed, builds SplashActivity with the NotifyPermission link and launches
 * the intent the splash starts. Once 开启消息通知 shows, it polls notifyPermissionAskedAt in the
 * UserPreferenceDataStore from Koin until the stored time is no earlier than the recorded one. It
 * then taps 暂不开启 and waits for the prompt to close.
 */
package com.selretix.chanjing.ui.navigation.dialog.permission

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent.get
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 51, notification permission: the prompt records when it asked (it asks again after 7 days) and closes on "暂不开启". */
@RunWith(RobolectricTestRunner::class)
class NotifyPermissionTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun promptRecordsTheAskAndCloses() {
        // Taken before anything launches, so an ask recorded during this test is at least before,
        // while an older stored time fails the check.
        val before = System.currentTimeMillis()
        // commit() makes the privacy flag take effect before the splash activity is built.
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("app_preferences", 0).edit().putBoolean("privacy_agreed", true).commit()
        val link = Intent(Intent.ACTION_MAIN, Uri.parse("https://www.studio.example/def/NotifyPermission"))
        val splash = Robolectric.buildActivity(SplashActivity::class.java, link).setup().get()
        // !! fails the test if the splash never starts a next activity.
        ActivityScenario.launch<MainActivity>(waitFor { shadowOf(splash).nextStartedActivity }!!).use {
            compose.waitUntil(5_000) { compose.onAllNodesWithText("开启消息通知").fetchSemanticsNodes().isNotEmpty() }
            val prefs = get<UserPreferenceDataStore>(UserPreferenceDataStore::class.java)
            // first() reads the flow's current value; takeIf turns a time older than before into
            // null. waitFor then gives null while that holds, and the assertion needs a non-null
            // result.
            assertTrue(waitFor { runBlocking { prefs.notifyPermissionAskedAt.first() }.takeIf { it >= before } } != null)
            compose.onNodeWithText("暂不开启").performClick()
            // The prompt must be gone after 暂不开启, not merely report the tap.
            compose.waitUntil(5_000) { compose.onAllNodesWithText("开启消息通知").fetchSemanticsNodes().isEmpty() }
        }
    }
}
