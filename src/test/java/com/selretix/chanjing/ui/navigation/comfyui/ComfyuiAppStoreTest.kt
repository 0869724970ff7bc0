package com.selretix.chanjing.ui.navigation.comfyui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.navigation.routeLink
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 27: the app store lists the apps the server offers; an app makes a task from its input and shows the result, which opens in a preview. */
@RunWith(RobolectricTestRunner::class)
class ComfyuiAppStoreTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun appListShowsTheServersApps() {
        launchMain(routeLink("ComfyuiClt")).use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("应用1").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodesWithText("今天想用AI做点什么？").fetchSemanticsNodes().single()
        }
    }

    @Test
    fun anAppMakesATaskFromItsInput() {
        signInAs("13800000027")
        launchMain(routeLink("ComfyuiClt")).use {
            compose.waitUntil(10_000) { shown("文字成图") }
            compose.onAllNodes(hasText("文字成图"))[0].performClick()
            // The disclaimer's agree button counts down 5 s before it takes a tap.
            val agree = hasText("我已阅读并同意协议") and isEnabled()
            compose.waitUntil(10_000) { compose.onAllNodes(agree).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(agree).performClick()
            compose.waitUntil(10_000) { !shown("不同意") && shown("立即使用") }
            compose.onNode(hasText("立即使用")).performClick()
            compose.waitUntil(10_000) { shown("画面描述") }
            compose.onNode(hasSetTextAction()).performTextInput("雪山下的小木屋")
            val generate = hasText("立即生成", substring = true) and hasClickAction()
            compose.waitUntil(10_000) { compose.onAllNodes(generate and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            // The sheet runs past the small test screen, under the tab bar: its button is pressed by its action.
            compose.onNode(generate).performSemanticsAction(SemanticsActions.OnClick)
            // The new task shows at once; the list polls its running tasks every 6 s until the result is made.
            waitFor { compose.onAllNodes(hasText("下拉查看历史记录")).fetchSemanticsNodes().firstOrNull() }!!
            val result = hasContentDescription("AI生成")
            repeat(6) {
                compose.mainClock.advanceTimeBy(6_000)
                waitFor { compose.onAllNodes(result).fetchSemanticsNodes().firstOrNull() }
            }
            compose.onNode(result).assertExists()
            compose.onNode(hasText("生成图片")).assertExists()
            // Tapping the result opens its preview; closing it goes back to the app.
            compose.onNode(result).performClick()
            waitFor { compose.onAllNodes(hasContentDescription("预览")).fetchSemanticsNodes().firstOrNull() }!!
            compose.onNode(hasContentDescription("返回")).performClick()
            waitFor { compose.onAllNodes(hasContentDescription("预览")).fetchSemanticsNodes().isEmpty().takeIf { it } }!!
        }
    }
}
