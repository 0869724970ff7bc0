package com.selretix.chanjing.ui.navigation.comfyui

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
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

/** Job 28: the New-Year event's rule page shows the title and rules the server holds for the event. */
@RunWith(RobolectricTestRunner::class)
class CnyEventTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun rulePageShowsTheEventsRules() {
        launchMain(routeLink("ComfyuiCnyRule", "activityId" to ApiCreative.newYearActivity().toString())).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("2026新春活动").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("每人限领一次", substring = true).fetchSemanticsNodes().single()
        }
    }
}
