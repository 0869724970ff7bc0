package com.selretix.chanjing.ui.navigation.dialog.vipdelight

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 56: signing in to a team with a customized perk shows the perk card; its button opens the Mine tab. */
@RunWith(RobolectricTestRunner::class)
class VipDelightTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun perkCardOpensOnSignInAndLeadsToMineTab() {
        StubServer.start()
        goOnline()
        ApiMine.perk("13800000056", "金木尊享")
        launchMain().use {
            // Signed out for a moment (as before the login screen): the shell takes that as the baseline.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("我的").fetchSemanticsNodes().isNotEmpty() }
            compose.mainClock.advanceTimeBy(1_000)
            signInAs("13800000056")
            compose.waitUntil(10_000) { compose.onAllNodesWithText("金木尊享").fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasClickAction() and hasAnySibling(hasText("金木尊享"))).performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("数字人").fetchSemanticsNodes().isNotEmpty() }
            // The card has closed: the name shows only as the title of the Mine tab's member card.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("金木尊享").fetchSemanticsNodes().size == 1 }
        }
    }
}
