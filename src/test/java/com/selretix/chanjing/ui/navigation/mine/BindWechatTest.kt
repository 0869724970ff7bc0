/*
 * Opens MainActivity through the account-binding link and checks binding and then unbinding
 * WeChat. The tap on 微信绑定 only reaches the not-installed toast, so the test plays WeChat's part
 * itself: it sends the SDK's response message and builds WXEntryActivity from the intent that
 * results. ApiWechat turns an openid into a code and records which account each openid is bound
 * to, so the test checks both the screen and that record. Setup starts the server, goes online and
 * stores privacy consent before each test.
 */
package com.selretix.chanjing.ui.navigation.mine

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInAs
import com.selretix.chanjing.ui.activity.MainActivity
import com.selretix.chanjing.wxapi.WXEntryActivity
import com.selretix.stubserver.ApiWechat
import com.selretix.stubserver.StubServer
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Job 11: the account-binding page, opened by its app link, binds and unbinds WeChat. */
@RunWith(RobolectricTestRunner::class)
class BindWechatTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * A getter, so the application context is fetched again on each use.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
        app.getSharedPreferences("app_preferences", 0).edit().putBoolean("privacy_agreed", true).commit()
    }

    private fun shows(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** WeChat's answer to the authorization request, through the SDK's own message channel. */
    private fun wechatAnswers(code: String) {
        val args = MMessageActV2.Args().apply {
            targetPkgName = app.packageName
            content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
            // The response carries ERR_OK, the given code and state chanjing; toBundle, passed as
            // a method reference to also, writes it into the new Bundle.
            bundle = Bundle().also(SendAuth.Resp().apply { errCode = BaseResp.ErrCode.ERR_OK; this.code = code; state = "chanjing" }::toBundle)
        }
        // send starts an activity aimed at the target package; Robolectric records that start
        // instead of running it.
        MMessageActV2.send(app, args)
        // The recorded intent is taken and given a wx_token_key extra before WXEntryActivity is
        // built from it.
        val intent = shadowOf(app).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
        // setup carries the activity through create, start and resume, so it handles the intent
        // within this call.
        Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup()
    }

    @Test
    fun wechatBindsAndUnbinds() {
        signInAs("13900001111")
        val link = Uri.parse("https://www.studio.example/def/wxBindOrUnbindAction")
        ActivityScenario.launch<MainActivity>(Intent(app, MainActivity::class.java).setData(link)).use {
            shows("账号绑定")
            shows("未绑定")
            compose.onNode(hasText("微信绑定") and hasClickAction()).performClick()
            // The toast shows that no WeChat client is installed, so the binding can only go on
            // through wechatAnswers.
            compose.waitUntil(5_000) { ShadowToast.getTextOfLatestToast() == "您还未安装微信客户端！" }

            // ApiWechat.wechatCode produces a code for openid-1111, which the server maps back to
            // that openid.
            wechatAnswers(ApiWechat.wechatCode("openid-1111"))
            shows("已绑定")
            // accountOf returns a Number, so it is converted to Long before being compared with
            // the signed-in user's id.
            assertEquals(UserManager.userId, (ApiWechat.accountOf("openid-1111") as Number).toLong())

            // The same row, tapped while bound, unbinds; the server record for the openid must
            // then become null.
            compose.onNode(hasText("微信绑定") and hasClickAction()).performClick()
            shows("未绑定")
            compose.waitUntil(5_000) { ApiWechat.accountOf("openid-1111") == null }
        }
    }
}
