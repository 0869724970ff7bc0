/*
 * Reaches the tools tab through a splash deep link. With privacy already agreed and a user signed
 * in, SplashActivity is built with the AigcClt link, and the intent it starts next is launched as
 * the screen under test. The test checks the tabs and the template list, declines the disclaimer,
 * and reads the user's stored state from the AigcDao in Koin to find the refusal saved as false.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.activity.SplashActivity
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 23: the tools tab lists the server's AIGC apps and their templates; the disclaimer comes before first use. */
@RunWith(RobolectricTestRunner::class)
class AigcCltTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun toolsTabShowsTheAppsAndAsksForTheDisclaimerBeforeUse() {
        // commit() writes the flag synchronously, so it is in place before the splash activity is
        // built below.
        ApplicationProvider.getApplicationContext<android.content.Context>()
            .getSharedPreferences("app_preferences", 0).edit().putBoolean("privacy_agreed", true).commit()
        signInAs("13800000023")
        val splash = Robolectric.buildActivity(SplashActivity::class.java,
            Intent(Intent.ACTION_MAIN).setData(Uri.parse("https://www.studio.example/def/AigcClt"))).setup().get()
        // waitFor polls until the splash has started its next activity; that intent is launched in
        // its own scenario, and !! fails the test if none was started.
        ActivityScenario.launch<android.app.Activity>(waitFor { shadowOf(splash).nextStartedActivity }!!).use {
            // aigc/tags/list gives the app tabs; ai_community/list the first app's (舞蹈, video) templates.
            compose.waitUntil(8_000) { shown("作品2") }
            // single() asserts that 写真 appears exactly once.
            compose.onAllNodes(hasText("写真")).fetchSemanticsNodes().single()
            // The 舞蹈 tab must be the one selected, and only one such node may exist.
            compose.onAllNodes(hasText("舞蹈") and isSelected()).fetchSemanticsNodes().single()
            compose.onNode(hasText("作品2")).performClick()
            compose.waitUntil(5_000) { shown("免责声明") }
            compose.onNode(hasText("不同意")).performClick()
            compose.waitUntil(5_000) { !shown("免责声明") }
            // The DAO is read inside runBlocking. If no state row exists, state?. yields null and
            // the assertion against false fails.
            val state = runBlocking {
                KoinJavaComponent.get<AigcDao>(AigcDao::class.java).getUserState(UserManager.userId!!)
            }
            assertEquals(false, state?.aigcAgreeDisclaimer)
        }
    }
}
