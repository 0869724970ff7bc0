package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.platform.app.InstrumentationRegistry
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.ui.activity.AboutUsActivity
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.MineCenterActions

/** Job 51: settings, opened from the Mine tab: 关于我们 opens the about page, and 退出登录 signs out. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    private fun shows(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun settingsOpenFromMineTabLinkOnAndLogOut() {
        compose.onMineTab("13800000051", "数字人") { main ->
            val model = main.getViewModel<MineCenterViewModel>()
            waitFor { model.userInfo.value.takeIf { it.isLogin } }!!
            // The Mine tab's settings button (its action 2) opens settings by the app's own link.
            MineCenterActions(model, main, 2).invoke()
            val link = shadowOf(main).nextStartedActivity
            assertEquals(MainActivity::class.java.name, link.component?.className)
            val launch = main.intent
            InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, link)
            shows("退出登录")

            compose.onNodeWithText("关于我们").performScrollTo().performClick()
            assertEquals(AboutUsActivity::class.java.name, waitFor { shadowOf(main).nextStartedActivity }?.component?.className)

            compose.onNodeWithText("退出登录").performScrollTo().performClick()
            shows("确定要退出登录吗？")
            compose.onNodeWithText("确定").performClick()
            waitFor { (UserManager.userInfoState.value == null && !UserManager.isLogin()).takeIf { it } }!!
            // Back on the Mine tab, signed out.
            shows("快登录查看资产吧～")
            main.intent = launch // the scenario knows its activity by the launch intent
        }
    }
}
