package com.selretix.chanjing.ui.navigation.comfyui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.ui.navigation.routeLink
import com.selretix.stubserver.ApiCreative
import com.selretix.stubserver.StubServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 28: the New-Year event's link opens its page: its rules (活动规则) with the title and rules the server holds, and the server's templates, one of which opens the event's app. */
@RunWith(RobolectricTestRunner::class)
class CnyEventTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun waitText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun eventPageOpensItsRulesAndTemplates() {
        launchMain(routeLink("ComfyuiChineseNewYear", "activityId" to ApiCreative.newYearActivity())).use {
            waitText("新春祝福")
            waitText("团圆饭")
            compose.onNodeWithText("活动规则").performClick()
            waitText("每人限领一次")
            compose.onAllNodesWithText("2026新春活动").fetchSemanticsNodes().single()
            // Back returns to the event page.
            it.onActivity { a -> a.onBackPressedDispatcher.onBackPressed() }
            waitText("团圆饭")
            compose.onNodeWithText("新春祝福").performClick()
            // The template opens the event's app, which tells when the event's records are cleared.
            waitText("活动结束时清除")
        }
    }
}
