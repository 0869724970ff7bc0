package com.selretix.chanjing.ui.navigation.textimagecustomperson

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextInput
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner

/** Job 31: home → 我的AI分身 → 文图定制; settings confirmed, a prompt typed and reviewed, 生成 → the task is generating, then its image shows. */
@RunWith(RobolectricTestRunner::class)
class TextImageCustomPersonTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun waitText(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun click(text: String) {
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text) and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(text) and hasClickAction() and isEnabled())[0].performSemanticsAction(SemanticsActions.OnClick)
    }

    @Test
    fun promptBecomesAnImageToCustomize() {
        signInAs("13800000031")
        launchMain().use {
            click("我的AI分身")
            click("文图定制")
            // The models load and the settings sheet opens on the first one, priced.
            click("确认")
            compose.onNode(hasSetTextAction()).performTextInput("一位穿西装的主持人")
            click("生成")
            waitText("生成中，请稍后...")
            // The stand-in finishes the task after a few polls: its image shows in the slot.
            compose.waitUntil(60_000) { compose.onAllNodesWithContentDescription("生成结果").fetchSemanticsNodes().isNotEmpty() }
        }
    }

    /** The history coachmark, once it shows, is stored as shown for the account, so it does not come back. */
    @Test
    fun aShownCoachmarkIsStoredForTheAccount() {
        signInAs("13800000131")
        launchMain().use {
            click("我的AI分身")
            click("文图定制")
            waitText("历史图片也可定制数字人")
            val store = KoinJavaComponent.get<UserPreferenceDataStore>(UserPreferenceDataStore::class.java).dataStore
            val me = UserManager.userId.toString()
            val users = waitFor {
                runBlocking { store.data.first() }[UserPreferenceDataStore.TextImageHistoryTipShownUsers]?.takeIf { me in it }
            }
            assertTrue(users != null)
        }
    }
}
