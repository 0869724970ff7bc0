/*
 * Opens the Material tab by deep link without signing in, switches to the voice tab and opens the
 * search page from its icon. A typed name must bring up matching results, and replacing the query
 * with one that matches nothing must show the empty-result text. Each step waits up to 8 s,
 * because every screen change depends on a server reply.
 */
package com.selretix.chanjing.ui.navigation.material.audioman

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 20: the voice tab's search icon opens PubAudioManSearch, which asks the server for voices by name. */
@RunWith(RobolectricTestRunner::class)
class PubAudioManSearchTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
    }

    private fun shows(text: String) =
        compose.waitUntil(8_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun searchFindsTheVoicesByName() {
        goOnline()
        launchMain("chanjing://jingXuan").use {
            compose.onNode(hasText("声音") and hasClickAction()).performClick()
            shows("声音8")
            compose.onNode(hasContentDescription("搜索") and hasClickAction()).performClick()
            shows("搜索声音")
            compose.onNode(hasSetTextAction()).performTextInput("声音3")
            compose.waitUntil(8_000) {
                // The typed query itself puts 声音3 into the text field, so !hasSetTextAction
                // excludes the field and the wait only ends when a result row reads 声音3.
                compose.onAllNodes(hasText("声音3") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty()
            }
            // The count of nodes described 收藏 must be exactly 1 after the search; any other
            // matching row that carries that description would raise the count and fail the
            // assert.
            assertEquals(1, compose.onAllNodes(hasContentDescription("收藏")).fetchSemanticsNodes().size)

            // performTextReplacement replaces the whole field, whereas performTextInput would
            // append to the 声音3 already there.
            compose.onNode(hasSetTextAction()).performTextReplacement("无此声音")
            shows("暂无搜索结果")
        }
    }
}
