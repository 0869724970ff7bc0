/*
 * Tests the about screen reached from settings. onSettings signs in through onMineTab, waits for
 * the Mine view model to report a login and taps the settings icon. It then delivers the started
 * intent back into the same MainActivity as a new intent, and waits for 退出登录 before running the
 * block. The test builds AboutUsActivity from the intent that settings starts. It checks the
 * version text, the URL each agreement link passes to WebViewActivity, the complaint page's
 * argument, and that back finishes the screen.
 */
package com.selretix.chanjing.ui.activity

import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.platform.app.InstrumentationRegistry
import com.airbnb.mvrx.Mavericks
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.ui.activity.webview.NewWebViewActivity
import com.selretix.chanjing.ui.navigation.mine.MineCenterViewModel
import com.selretix.chanjing.ui.navigation.mine.onMineTab
import com.selretix.chanjing.ui.vm.webview.NewWebViewArgument
import com.selretix.chanjing.waitFor
import com.selretix.lib_base.environment.EnvironmentManager
import com.selretix.stubserver.StubServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Signed in as [mobile], from the launcher to the Mine tab's settings button (settings open by the app's own link). */
fun ComposeTestRule.onSettings(mobile: String, block: (MainActivity) -> Unit) = onMineTab(mobile, "数字人") { main ->
    val model = main.getViewModel<MineCenterViewModel>()
    // waitFor yields the info only once it reports a login; on timeout the !! fails.
    waitFor { model.userInfo.value.takeIf { it.isLogin } }!!
    onNodeWithContentDescription("设置").performClick()
    val launch = main.intent
    // Settings opens through a link to MainActivity itself, so the started intent is handed to the
    // running activity instead of starting a new one.
    InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, shadowOf(main).nextStartedActivity)
    // 退出登录 appearing marks the settings screen as shown.
    waitUntil(10_000) { onAllNodesWithText("退出登录").fetchSemanticsNodes().isNotEmpty() }
    block(main)
    main.intent = launch // the scenario knows its activity by the launch intent
}

/** Job 52: settings' 关于我们 opens the about screen, which shows the version and opens the agreements and the complaint page. */
@RunWith(RobolectricTestRunner::class)
class AboutUsTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun aboutShowsVersionAndOpensThePages() = compose.onSettings("13800000052") { main ->
        compose.onNodeWithText("关于我们").performScrollTo().performClick()
        // waitFor covers the delay before the about screen's intent is queued.
        val opened = waitFor { shadowOf(main).nextStartedActivity }!!
        val page = Robolectric.buildActivity(AboutUsActivity::class.java, opened).setup().get()
        val b = page.viewBinding
        assertEquals("v 2.9.12", b.tvVersion.text.toString())

        b.tvUserAgreement.performClick()
        // Each nextStartedActivity call takes the next queued intent, so each link is checked
        // right after its own tap.
        val agreement = shadowOf(page).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, agreement.component?.className)
        // The URL must equal EnvironmentManager's URL for the current environment.
        assertEquals(EnvironmentManager.serviceAgreementUrl, agreement.getStringExtra("url"))
        b.tvPrivacyPolicy.performClick()
        assertEquals(EnvironmentManager.privacyAgreementUrl, shadowOf(page).nextStartedActivity.getStringExtra("url"))

        b.tvComplaint.performClick()
        val complaint = shadowOf(page).nextStartedActivity
        assertEquals(NewWebViewActivity::class.java.name, complaint.component?.className)
        // NewWebViewActivity receives its URL inside a NewWebViewArgument stored under
        // Mavericks.KEY_ARG, not as a plain string extra.
        assertEquals(EnvironmentManager.complaintUrl, complaint.getParcelableExtra<NewWebViewArgument>(Mavericks.KEY_ARG)?.url)

        b.ivBack.performClick()
        // Tapping back must finish the screen.
        assertTrue(page.isFinishing)
    }
}
