/*
 * Signs an account in, opens settings from the Mine tab through onSettings, and confirms that 退出登录
 * followed by 确定 ends the session. Success is judged twice: in UserManager's state, then by the
 * Mine tab's signed-out prompt.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.ui.activity.onSettings
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 51: settings, opened from the Mine tab's settings button: 退出登录 signs out. (关于我们: AboutUsTest.) */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    /**
     * Fails by timeout if no node with the text appears within 10 s. It returns nothing.
     */
    private fun shows(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun settingsOpenFromMineTabLinkOnAndLogOut() {
        compose.onSettings("13800000051") {
            compose.onNodeWithText("退出登录").performScrollTo().performClick()
            shows("确定要退出登录吗？")
            compose.onNodeWithText("确定").performClick()
            // takeIf turns the condition into true or null, so waitFor keeps polling until the
            // user info is cleared and isLogin is false. The !! fails the test if that never
            // happens.
            waitFor { (UserManager.userInfoState.value == null && !UserManager.isLogin()).takeIf { it } }!!
            // Back on the Mine tab, signed out.
            shows("快登录查看资产吧～")
        }
    }
}
