package com.selretix.chanjing.ui.script.oral

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.navigation.routeLink
import com.selretix.stubserver.StubServer
import org.json.JSONObject
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 35: the oral AI script writes a script for a topic, and the task stands in the history. */
@RunWith(RobolectricTestRunner::class)
class OralAiTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun scriptIsWrittenAndListedInHistory() {
        signInAs("13900000350")
        // The draft the oral creation screen opens the AI script for.
        val binding = JSONObject().put("userId", UserManager.userId.toString()).put("spaceId", UserManager.userInfoState.value?.epId.orEmpty())
            .put("draftId", "draft-1").put("revision", 0)
        launchMain(routeLink("OralAi", "binding" to binding.toString(), "resultKey" to "oral-ai")).use {
            val generate = hasText("生成（2蝉豆）") and isEnabled()
            compose.waitUntil(10_000) { compose.onAllNodes(generate).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("咖啡店开业")
            compose.onNode(generate).performClick()
            // The task runs on the server for a few polls, then its script shows.
            compose.waitUntil(20_000) { shown("开场：咖啡店开业") }
            compose.onNode(hasText("历史记录") and hasClickAction()).performClick()
            compose.waitUntil(10_000) { shown("字") && shown("开场：咖啡店开业") }
        }
    }
}
