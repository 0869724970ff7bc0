package com.selretix.chanjing.ui.navigation.oralcreation

import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.stubserver.ApiOral
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 34: the home's talking-head card opens the creation; a person, a script, the quote, then the video is made. */
@RunWith(RobolectricTestRunner::class)
class OralCreationTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun click(text: String) {
        try {
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text) and isEnabled() and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) { println("DUMP\n" + compose.onAllNodes(androidx.compose.ui.test.isRoot()).printToString(100)); throw e }
        compose.onNode(hasText(text) and isEnabled() and hasClickAction()).performClick()
    }

    @Test
    fun aPersonAndAScriptMakeAVideoProject() {
        val mobile = "13800000034"
        signInAs(mobile)
        launchMain().use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("做口播视频").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("做口播视频").performClick()
            // Step 1: the embedded picker; the public persons are on its recommend tab.
            click("推荐")
            compose.waitUntil(10_000) { compose.onAllNodesWithText("数字人6").fetchSemanticsNodes().isNotEmpty() }
            // The first card (数字人6) is the one before its name; its ♡ is the favourite toggle.
            compose.onAllNodes(hasClickAction() and hasAnyChild(hasText("♡")))[0].performClick()
            click("下一步")
            // Step 2: the script.
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("大家好，欢迎来到我的直播间。")
            click("下一步")
            // Step 3: packaging; the quote saves the project, generating submits it.
            click("重新先锋截图查价")
            click("生成成片")
            compose.waitUntil(10_000) { ApiOral.projects(mobile).any { (it["status"] as Number).toInt() >= 10 } }
            val made = ApiOral.projects(mobile).single { (it["status"] as Number).toInt() >= 10 }
            assertEquals("大家好，欢迎来到我的直播间。", made["name"])
        }
    }
}
