/*
 * Drives the Mine tab's voice page against the stub server. Two cloned voices are seeded for one
 * account, and onMineTab signs in and opens the 声音 tab. The test then searches, closes and reopens
 * the search dialog, and renames a voice through its menu. Lists and search results arrive from
 * the server asynchronously, so every check polls the Compose tree with waitUntil rather than
 * asserting at once.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.DialogFragment
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.ui.navigation.mine.dialog.ResourceRenameDialog
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 46: the user's own voices on the Mine tab (audioman/custom_list), the search over them (opened again), and a rename. */
@RunWith(RobolectricTestRunner::class)
class MyVoicesTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before each test, so every test starts with the stub server up and the app online
     * before onMineTab signs in.
     */
    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * Returns a count rather than a yes/no answer. A voice that matches the search shows twice:
     * once in the list behind the dialog and once among the results.
     */
    private fun shown(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().size

    @Test
    fun myVoicesAreListedAndSearchedByName() {
        val mobile = "13800000046"
        // Both voices are seeded before the tab opens, so its first list fetch already holds them.
        ApiMine.clonedVoice(mobile, "旁白男声")
        ApiMine.clonedVoice(mobile, "客服女声")
        compose.onMineTab(mobile, "声音") { main ->
            compose.waitUntil(10_000) { shown("旁白男声") == 1 && shown("客服女声") == 1 }
            // The voice tab's search button opens the search over the user's voices.
            compose.onNodeWithContentDescription("搜索").performClick()
            // The search dialog counts as open once a text field exists. Typing before then would
            // find no node.
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("客服")
            // "客服" matches only 客服女声, so its count goes from 1 to 2 while 旁白男声 stays at 1, in the
            // list only.
            compose.waitUntil(10_000) { shown("客服女声") == 2 }
            assertEquals(1, shown("旁白男声"))
            // Back, and the search opens again (its last results still held) and searches anew.
            val back = {
                (main.supportFragmentManager.findFragmentByTag("MyAudioManSearchDialogFragment") as DialogFragment).requireDialog().onBackPressed()
                compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
            }
            // The lambda waits until no text field remains, so the next click on 搜索 finds the
            // dialog gone.
            back()
            compose.onNodeWithContentDescription("搜索").performClick()
            compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("旁白")
            compose.waitUntil(10_000) { shown("旁白男声") == 2 }
            // A voice's 更多 → 重命名 → 确定 renames it, and the dialog closes.
            back()
            // Index 0 takes the first card's 更多. The test only checks that the new name appears
            // once, whichever voice it was.
            compose.onAllNodesWithContentDescription("更多")[0].performClick()
            compose.onNodeWithText("重命名").performClick()
            // The rename dialog is a View-based Dialog rather than Compose, so it is reached
            // through ShadowDialog and its binding.
            val rename = ShadowDialog.getLatestDialog() as ResourceRenameDialog
            rename.binding.etName.setText("晨跑")
            assertEquals("确定", rename.binding.confirmButton.text.toString())
            rename.binding.confirmButton.performClick()
            // Checked right after the click: the dialog is already closed before the renamed list
            // comes back.
            assertFalse(rename.isShowing)
            compose.waitUntil(10_000) { shown("晨跑") == 1 }
        }
    }
}
