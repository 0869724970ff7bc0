package com.selretix.chanjing.ui.navigation.oralcreation

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.chanjing.ui.navigation.madeCustomPerson
import com.selretix.stubserver.ApiOral
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 34: the home's talking-head card opens the creation; a person, a script, then the quote saves the project. */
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
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text) and isEnabled() and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText(text) and isEnabled() and hasClickAction()).performClick()
    }

    @Test
    fun aPersonAndAScriptMakeAVideoProject() {
        val mobile = "13800000034"
        signInAs(mobile)
        madeCustomPerson("小美", "https://cdn.example/xiaomei.jpg")
        launchMain().use {
            compose.waitUntil(10_000) { compose.onAllNodesWithText("做口播视频").fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithContentDescription("做口播视频").performClick()
            // Step 1: the embedded picker opens on the user's own persons.
            compose.waitUntil(10_000) { compose.onAllNodesWithText("小美").fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasClickAction() and hasContentDescription(""))[0].performClick()
            click("下一步")
            // Step 2: the script.
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("大家好，欢迎来到我的直播间。")
            click("下一步")
            // Step 3: packaging; the quote saves the project on the server and prices it (1 bean), which enables generating.
            click("重新先锋截图查价")
            compose.waitUntil(15_000) { compose.onAllNodes(hasText("生成成片") and hasText("1") and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
            assertTrue(ApiOral.projects(mobile).any { it["name"] == "大家好，欢迎来到我的直播间。" })
            click("生成成片")
            // The submit's coroutine resumes on the main looper, which waitFor idles.
            assertTrue(waitFor { ApiOral.projects(mobile).firstOrNull { it["status"] == 10 } } != null)
            compose.waitUntil(5_000) { compose.onAllNodesWithText("已受理，正在后台生成").fetchSemanticsNodes().isNotEmpty() }
        }
    }
}
