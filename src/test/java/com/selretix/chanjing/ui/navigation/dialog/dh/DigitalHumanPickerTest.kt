package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 21: the digital-human picker route (an app link opens it) lists the public digital humans and opens its tag filter route, whose tags filter the list. */
@RunWith(RobolectricTestRunner::class)
class DigitalHumanPickerTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
    }

    private fun shows(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun pickerListsPublicHumansAndOpensTheTagFilter() {
        goOnline()
        launchMain("https://www.studio.example/def/DigitalHumanCheck?initialTab=RECOMMEND").use {
            compose.waitUntil(8_000) { compose.onAllNodes(hasText("推荐") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("推荐") and hasClickAction()).performClick()
            shows("数字人6")

            // The filter button of a filterable tab opens DigitalHumanTagFilterCheck with the digital humans' tags;
            // a picked tag, confirmed, filters the list.
            fun filter() = compose.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and hasAnyAncestor(isDialog()))[2]
                .performClick()
            fun confirm() {
                Thread.sleep(700) // the panel's buttons take one tap per 600 ms
                compose.onNodeWithText("确定").performClick()
                compose.waitUntil(5_000) { compose.onAllNodesWithText("确定").fetchSemanticsNodes().isEmpty() }
            }
            filter()
            shows("商务")
            compose.onNode(hasText("商务") and hasClickAction()).performClick()
            confirm()
            shows("数字人6")
            compose.waitUntil(8_000) { compose.onAllNodesWithText("数字人5").fetchSemanticsNodes().isEmpty() }

            // 重置 leaves the panel open with no tag picked; confirmed, the list is whole again.
            Thread.sleep(700)
            filter()
            shows("重置")
            compose.onNodeWithText("重置").performClick()
            compose.waitForIdle()
            assertTrue(compose.onAllNodesWithText("确定").fetchSemanticsNodes().isNotEmpty())
            confirm()
            shows("数字人5")
        }
    }
}
