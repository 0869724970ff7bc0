package com.selretix.chanjing.wxapi

import com.selretix.chanjing.goOnline
import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ui.activity.login.LoginActivity
import com.selretix.stubserver.ApiWechat
import com.selretix.stubserver.StubServer
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import com.tencent.mmkv.MMKV
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Job 10: WeChat login from the login page; WeChat's answer reaches WXEntryActivity through the SDK. */
@RunWith(RobolectricTestRunner::class)
class WechatLoginTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()
    private var login: ActivityController<LoginActivity>? = null

    /** The login page's view model keeps taking WeChat codes until the page is gone. */
    @After
    fun close() {
        login?.pause()?.stop()?.destroy()
    }

    @Before
    fun server() {
        StubServer.start()
        goOnline()
        // Frames only as the clock moves: the login page's loading dialog spins forever.
        ShadowChoreographer.setPaused(true)
        // ShadowMMKV does not answer MMKV's native process-mode check.
        MMKV.disableProcessModeChecker()
        // Nobody signed in (the stored user outlives a test).
        UserManager.logout()
        until { (UserManager.userInfoState.value == null).takeIf { it } }
    }

    private fun <T> until(what: () -> T?): T? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            what()?.let { return it }
            Thread.sleep(100)
        }
        return null
    }

    /** The intent the WeChat app sends back: the SDK's own message channel carrying the response's bundle. */
    private fun fromWechat(resp: BaseResp): Intent {
        val args = MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            bundle = Bundle().also(resp::toBundle)
        }
        assertTrue(MMessageActV2.send(app, args))
        return shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }

    private fun wechatAnswers(code: String): WXEntryActivity = Robolectric.buildActivity(WXEntryActivity::class.java,
        fromWechat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code; state = "chanjing" })).setup().get()

    private fun loginPageAsksWechat(): LoginActivity {
        val login = Robolectric.buildActivity(LoginActivity::class.java, Intent().putExtra("login_type", 1)).setup()
            .also { this.login = it }.get()
        val ui = login.binding.includeLoginLayout
        ui.checkboxAgreement.isChecked = true
        ui.includeBottomView.btnWx.performClick()
        // The request goes to the WeChat SDK, which finds no WeChat app on this device.
        assertEquals("您还未安装微信客户端！", until { ShadowToast.getTextOfLatestToast() })
        return login
    }

    @Test
    fun wechatAuthorizationSignsInTheBoundAccount() {
        val account = ApiWechat.boundAccount("13900007781", "openid-7781")
        val login = loginPageAsksWechat()
        val entry = wechatAnswers(ApiWechat.wechatCode("openid-7781"))
        assertTrue(entry.isFinishing)

        assertTrue(until { login.isFinishing.takeIf { it } } == true)
        assertNotNull(UserManager.token)
        assertEquals((account as Number).toLong(), until { UserManager.userInfoState.value?.userId?.takeIf { it != 0L } })
        assertEquals("13900007781", UserManager.userInfoState.value?.mobile)
    }

    @Test
    fun unboundWechatGoesOnToPhoneBindingAndRefusalSignsInNobody() {
        val before = UserManager.token
        val login = loginPageAsksWechat()
        val code = ApiWechat.wechatCode("openid-unbound")
        wechatAnswers(code)
        // wechat/app_login refuses a WeChat user no account has bound: the code goes on to the phone binding.
        val bind = until { shadowOf(login).nextStartedActivity }!!
        assertEquals("com.selretix.chanjing.ui.activity.login.AuthControllerActivity", bind.component?.className)
        assertEquals(code, bind.getStringExtra("login_auth_code"))
        assertEquals(2, bind.getIntExtra("auth_method", 0))
        assertEquals(before, UserManager.token)

        // The user cancels in WeChat: nothing is sent to the server and the login page stays.
        val cancelled = Robolectric.buildActivity(WXEntryActivity::class.java,
            fromWechat(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL })).setup().get()
        assertTrue(cancelled.isFinishing)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(50) }
        assertFalse(login.isFinishing)
        assertEquals(before, UserManager.token)
    }
}
