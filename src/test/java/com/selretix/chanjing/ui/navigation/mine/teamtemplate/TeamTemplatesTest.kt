/*
 * Seeds two shared templates for one team member, opens the Mine tab's 团队资产 tab, and checks each
 * template under its own category. The 数字人视频模板 template opens a detail offering 做同款. Back then
 * returns to the list, where the AI视频模板 category shows the other template.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.ui.navigation.mine.onMineTab
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 50: a team member's Mine tab lists the templates the team shares, editor and AI video apart; an editor template opens its detail. */
@RunWith(RobolectricTestRunner::class)
class TeamTemplatesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * Returns presence only, unlike the node counts used in the other Mine tests.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun teamTemplatesAreListedByType() {
        val mobile = "13800000050"
        // The last argument is the template's type: type 1 is expected under 数字人视频模板, type 2 under
        // AI视频模板.
        ApiMine.teamTemplate(mobile, "门店探店模板", 1)
        ApiMine.teamTemplate(mobile, "新品海报视频", 2)
        compose.onMineTab(mobile, "团队资产") {
            // The category tabs appear only once the team assets have loaded, so the test waits
            // before clicking.
            compose.waitUntil(10_000) { shown("数字人视频模板") }
            compose.onNode(hasText("数字人视频模板") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { shown("门店探店模板") }
            // A template opens its detail, which offers to make the same video.
            compose.onNode(hasText("门店探店模板") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { shown("做同款") }
            // it is the MainActivity that onMineTab hands over. Back through its dispatcher leaves
            // the detail, so the category tabs can be clicked again.
            it.onBackPressedDispatcher.onBackPressed()
            compose.onNode(hasText("AI视频模板") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { shown("新品海报视频") }
        }
    }
}
