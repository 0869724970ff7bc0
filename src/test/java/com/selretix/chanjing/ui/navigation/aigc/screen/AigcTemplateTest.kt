package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.stubserver.StubServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 18: a template picked on the home feed shows its detail (ai_community/detail); "make same" opens the generate dialog. */
@RunWith(RobolectricTestRunner::class)
class AigcTemplateTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun templateDetailMakesTheSame() {
        signInAs("13800000018")
        launchMain().use {
            compose.waitUntil(8_000) { shown("写真") }
            compose.mainClock.advanceTimeBy(6_000)   // the home's notice of the new account's welcome message closes after 5 s
            compose.onNode(hasText("写真")).performClick()
            compose.waitUntil(8_000) { shown("作品1") }
            compose.onAllNodes(hasText("作品1"))[0].performClick()
            // First use: the disclaimer, agreed after its countdown, comes before the template.
            compose.waitUntil(8_000) { compose.onAllNodes(hasText("我已阅读并同意协议") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasText("我已阅读并同意协议")).performClick()
            compose.waitUntil(8_000) { shown("返回") && shown("作品1") }
            compose.onNode(hasText("做同款")).performClick()
            // The template's app and the template open the generate dialog (AigcDialog1).
            compose.waitUntil(8_000) { shown("选择模型") }
        }
    }
}
