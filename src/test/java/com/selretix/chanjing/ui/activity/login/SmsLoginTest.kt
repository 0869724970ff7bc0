package com.selretix.chanjing.ui.activity.login

import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.helper.CaptchaUtil
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.login.CaptchaPoint
import com.selretix.chanjing.ui.vm.login.OneClickLoginUiState
import com.selretix.chanjing.ui.vm.login.OneClickLoginViewModel
import com.selretix.chanjing.utils.extension.isShowRegisterGiftTip
import com.selretix.stubserver.ApiAccount
import com.selretix.stubserver.ApiNonui
import com.selretix.stubserver.StubServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Jobs 6, 7 and 62: from the Mine tab's scripts, sign-in opens the one-click host, which falls back to the SMS-code login; a new account is reported. */
@RunWith(RobolectricTestRunner::class)
// A phone's height: the Mine tab's member card takes its top 300dp.
@Config(qualifiers = "w360dp-h900dp")
class SmsLoginTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
        // ShadowMMKV answers no native process-mode check.
        MMKV.disableProcessModeChecker()
    }

    private fun <T> until(what: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    @Test
    fun smsCodeLoginAfterSliderCaptchaSignsIn() {
        // From the launcher, signed out: 立即登录 on the Mine tab's scripts opens the one-click host.
        var main: Activity? = null
        launchMain().onActivity { main = it }
        compose.waitUntil(5_000) { compose.onAllNodesWithText("我的").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("我的") and hasClickAction()).performClick()
        compose.waitUntil(5_000) { compose.onAllNodesWithText("文案").fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("文案") and hasClickAction()).performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("立即登录").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("立即登录").onFirst().performClick()
        val start = until { shadowOf(main).nextStartedActivity }!!
        assertEquals(AuthControllerActivity::class.java.name, start.component?.className)
        assertEquals("我的文案", start.getStringExtra("extra_params"))
        // The one-click SDK is not available here.
        val auth = Robolectric.buildActivity(AuthControllerActivity::class.java, start).setup().get()
        val open = until { shadowOf(auth).nextStartedActivity }!!
        assertEquals(LoginActivity::class.java.name, open.component?.className)
        assertEquals(1, open.getIntExtra("login_type", 0))
        assertTrue(auth.isFinishing)

        val mobile = "13912340007"
        val login = Robolectric.buildActivity(LoginActivity::class.java, open).setup().get()
        val ui = login.binding.includeLoginLayout
        ui.etPhone.setText(mobile)
        ui.cvPasswordForgetCountdown.performClick()
        val captcha = until { CaptchaUtil.dialog?.takeIf { it.isShowing } }!!
        val at = ApiAccount.openCaptchaPosition()!!.toFloat()
        captcha.onDragComplete!!(listOf(CaptchaPoint(0.1f, 5f, 0f), CaptchaPoint(0.6f, at * 100, 0f)), at)
        val code = until { StubServer.lastCode(mobile) }!!
        assertTrue(!captcha.isShowing)

        // A wrong code is refused with the server's message.
        ui.etVerifyCode.setText(if (code == "000000") "111111" else "000000")
        ui.checkboxAgreement.isChecked = true
        ui.btnLoginAction.performClick()
        assertTrue(until { ShadowToast.showedToast("验证码错误").takeIf { it } } == true)
        Thread.sleep(600) // the button takes one tap per 500 ms

        ui.etVerifyCode.setText(code)
        ui.btnLoginAction.performClick()
        assertTrue(until { login.isFinishing.takeIf { it } } == true)
        assertEquals(mobile, until { UserManager.userInfoState.value?.mobile?.takeIf { it.isNotEmpty() } })
        assertTrue(UserManager.isLogin())
        // The new account is reported once, to the report host and to the ad host (job 62).
        val registers = { ApiNonui.received("report").count { (it["attributes"] as Map<*, *>?)?.get("action") == "register" } to
            ApiNonui.received("activation").count { (it["request"] as Map<*, *>)["action"] == "register" } }
        assertEquals(1 to 1, until { registers().takeIf { it.first > 0 && it.second > 0 } })
    }

    /** The login page's register-gift entry, once tapped, is stored as hidden and stays hidden on the next login page. */
    @Test
    fun aTappedRegisterGiftEntryStaysHidden() {
        // Nobody signed in (the stored user outlives a test).
        UserManager.logout()
        val (login, _) = compose.openPasswordLogin()
        val tip = login.binding.includeLoginLayout.includeBottomView.clRegisterGiftTip
        until { tip.takeIf { it.hasOnClickListeners() } }!!
        tip.performClick()
        assertEquals(false, until { runBlocking { login.isShowRegisterGiftTip() }.takeIf { !it } })
        val again = Robolectric.buildActivity(LoginActivity::class.java, login.intent).setup().get()
        val tipAgain = again.binding.includeLoginLayout.includeBottomView.clRegisterGiftTip
        assertEquals(View.GONE, until { tipAgain.visibility.takeIf { it == View.GONE } })
    }

    @Test
    fun refusedOneClickTokenEndsInError() {
        // The one-click token the auth page hands over is refused by the server (user/login takes no access_token here).
        val vm = OneClickLoginViewModel()
        var closed = false
        vm.onQuickLoginToken("any", null) { closed = true }
        // The state once the login's coroutine is over (an Error set on the way does not count).
        val state = until { vm.uiState.value?.takeIf { vm.viewModelScope.coroutineContext.job.children.none() } }
        assertEquals(OneClickLoginUiState.Error("该登录方式不可用，请使用验证码登录"), state)
        assertFalse(closed)
    }
}
