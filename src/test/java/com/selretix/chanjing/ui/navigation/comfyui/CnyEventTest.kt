package com.selretix.chanjing.ui.navigation.comfyui

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.chanjing.ui.navigation.routeLink
import com.selretix.stubserver.ApiCreative
import com.selretix.stubserver.ApiMoney
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** Job 28: the New-Year event's link opens its page: its rules (活动规则) with the title and rules the server holds, and the server's templates, one of which opens the event's app; a picture made there, shared to 微信好友, earns the event's beans once. */
// Coil decodes the poster with ImageDecoder, which the default LEGACY graphics cannot (its shadow has no decoder). On the
// class, not on the share's test alone: a second mode in one JVM is a second sandbox, whose stand-in server the app does
// not reach (api.base.url still names the first one's).
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    @Test
    fun eventPictureSharedOnceEarnsTheEventsBeansOnce() {
        signInAs("13800000028")
        launchMain(routeLink("ComfyuiChineseNewYear", "activityId" to ApiCreative.newYearActivity())).use {
            waitText("新春祝福")
            compose.onNodeWithText("新春祝福").performClick()
            // The disclaimer's agree button counts down 5 s before it takes a tap.
            val agree = hasText("我已阅读并同意协议") and isEnabled()
            compose.waitUntil(10_000) { compose.onAllNodes(agree).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(agree).performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText("不同意").fetchSemanticsNodes().isEmpty() }
            compose.onNode(hasText("立即使用")).performClick()
            waitText("祝福语")
            compose.onNode(hasSetTextAction()).performTextInput("金龙贺岁福满门")
            val generate = hasText("立即生成", substring = true) and hasClickAction() and isEnabled()
            compose.waitUntil(10_000) { compose.onAllNodes(generate).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(generate).performSemanticsAction(SemanticsActions.OnClick)
            // The list polls its running tasks every 6 s until the picture is made; it opens in the preview.
            val result = hasContentDescription("AI生成")
            repeat(8) {
                compose.mainClock.advanceTimeBy(6_000)
                waitFor { compose.onAllNodes(result).fetchSemanticsNodes().firstOrNull() }
            }
            compose.onNode(result).performClick()
            waitText("分享")
            compose.onNodeWithText("分享").performClick()
            // The share dialog shows the running event's first-share reward; sharing waits for the poster's QR code,
            // which the event gives for the user's picture, then sends the poster and claims the reward.
            waitText("首次得蝉豆20")
            val beans = { (ApiMoney.account("13800000028")["_free_bean"] as Number).toLong() }
            val before = beans()
            // The row's buttons (微信好友 first), enabled together once the QR code is no longer loading.
            val buttons = hasClickAction() and hasAnySibling(hasText("微信好友")) and isEnabled()
            fun share(): String? {
                ShadowToast.reset()
                compose.waitUntil(10_000) { compose.onAllNodes(buttons, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
                compose.onAllNodes(buttons, useUnmergedTree = true)[0].performClick()
                return waitFor { ShadowToast.getTextOfLatestToast() }
            }
            assertEquals("恭喜获得20蝉豆", waitFor { share()?.takeIf { it != "二维码加载中，请稍候" } })
            assertEquals(before + 20, beans())
            // A second share is sent, and the event credits nothing more.
            assertEquals(null, share())
            assertEquals(before + 20, beans())
        }
    }
}
