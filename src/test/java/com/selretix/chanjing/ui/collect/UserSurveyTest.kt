package com.selretix.chanjing.ui.collect

import android.net.ConnectivityManager
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.guide.smartScript
import com.selretix.chanjing.utils.CJActionRouterHelper
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast

/** Job 54: the survey task's sheet sends its answers to user_survey/collect_v2 once each question is answered. */
@RunWith(RobolectricTestRunner::class)
class UserSurveyTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /** Signs in as [mobile] and opens the survey, as a tap on the novice task "完善资料" does. */
    private fun openSurvey(mobile: String) {
        signInAs(mobile)
        val host = compose.smartScript(mobile)
        CJActionRouterHelper().action(host, CJActionRouterHelper.ACTION.USER_INFO_COLLECT.action, null)
        compose.waitUntil(10_000) { compose.onAllNodesWithText("提交").fetchSemanticsNodes().isNotEmpty() }
    }

    /** Answers the survey's [question] (its place in the list) with [label]. */
    private fun pick(question: Int, label: String) {
        // The first scrollable is the survey's list; the option grids inside it scroll too.
        compose.onAllNodes(hasScrollAction())[0].performScrollToIndex(question)
        compose.onNodeWithText(label).performClick()
    }

    @Test
    fun theSurveyTaskSendsTheAnswers() {
        val mobile = "13800000054"
        openSurvey(mobile)
        pick(0, "朋友介绍")
        pick(1, "个人")
        pick(2, "非电商类")
        compose.onNodeWithText("提交").performClick()
        compose.waitForIdle()
        // The industry and the purpose are still unanswered: nothing is sent.
        assertEquals(0, ApiMine.feedback(mobile).size)
        pick(3, "游戏")
        pick(4, "获取客源")
        compose.onNodeWithText("提交").performClick()
        assertEquals("提交成功", waitFor { ShadowToast.getTextOfLatestToast()?.takeIf { it.startsWith("提交") } })
        val answers = ApiMine.feedback(mobile).single()["qa_v1"] as Map<*, *>
        assertEquals("朋友介绍", answers["请问您了解蝉镜的渠道是：（必选、单选）："])
        assertEquals("游戏", answers["请问您的行业是：（必选、单选）："])
        assertEquals("获取客源", answers["请问您使用蝉镜创作的目的是？（必选、单选）："])
    }

    @Test
    fun aSurveySentWithoutNetworkSaysItFailed() {
        val mobile = "13800000154"
        openSurvey(mobile)
        pick(0, "朋友介绍")
        pick(1, "个人")
        pick(2, "非电商类")
        pick(3, "游戏")
        pick(4, "获取客源")
        // The connection drops before the answers are sent.
        val cm = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)!!
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance())
        compose.onNodeWithText("提交").performClick()
        // The sheet's loading gives way to the failure toast.
        assertEquals(true, waitFor { ShadowToast.showedToast("提交失败，请重试").takeIf { it } })
        assertEquals(0, ApiMine.feedback(mobile).size)
    }
}
