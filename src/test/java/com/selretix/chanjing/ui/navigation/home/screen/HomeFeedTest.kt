/*
 * Launches MainActivity without signing in and checks that the home feed shows the works of the
 * first template tag, then that tapping another tag replaces them. The privacy flag is written
 * with commit, which finishes before the launch, so the activity finds it on its first start. Each
 * check waits on one work that should appear, then asserts others present or absent.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 16: the home feed lists the works of the selected template tag the server serves. */
@RunWith(RobolectricTestRunner::class)
class HomeFeedTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
    }

    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun feedListsTheSelectedTagsWorks() {
        goOnline()
        val app = ApplicationProvider.getApplicationContext<Context>()
        // commit writes synchronously, unlike apply, so the value is stored before the activity is
        // launched.
        app.getSharedPreferences("app_preferences", 0).edit().putBoolean("privacy_agreed", true).commit()
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java)).use {
            // The first tag (舞蹈) is selected by itself and its first page shows.
            compose.waitUntil(8_000) { shown("作品2") }
            // single() throws unless exactly one node both reads 舞蹈 and is selected, so it also
            // fails if more than one tag node matches.
            compose.onAllNodes(hasText("舞蹈") and isSelected()).fetchSemanticsNodes().single()
            assertTrue(shown("作品4"))
            // Absence only means something after the wait on 作品2: before the feed loads, every
            // work is absent.
            assertTrue(!shown("作品1"))
            // Another tag replaces the list with its works.
            compose.onNode(hasText("写真")).performClick()
            compose.waitUntil(8_000) { shown("作品1") }
            // This is checked once, after 作品1 appears. 作品2 being gone shows that the list was
            // replaced rather than added to.
            assertTrue(shown("作品3") && !shown("作品2"))
        }
    }
}
