package com.selretix.chanjing.ui.activity.login

import com.selretix.chanjing.goOnline
import android.content.Intent
import android.os.Looper
import android.view.View
import java.time.Duration
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.login.params.LoginRequestParams
import com.selretix.stubserver.ApiWechat
import com.selretix.stubserver.StubServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowToast

/** Job 12: real-name verification up to the face check, which is not available here. */
@RunWith(RobolectricTestRunner::class)
class RealNameVerificationTest {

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

    /** Signs in as the WeChat login does once WeChat has handed over a code. */
    private fun signIn(mobile: String, openid: String) {
        ApiWechat.boundAccount(mobile, openid)
        val code = ApiWechat.wechatCode(openid)
        val dto = runBlocking { HttpManager.controller.authLoginWx(code = code, body = LoginRequestParams.WxAuthParams(code, "CJANDROID")) }
        UserManager.token = dto.data?.token
        until { UserManager.userInfoState.value?.takeIf { it.userId > 0 } }!!
    }

    @Test
    fun submitReachesTheFaceCheckAndShowsItIsNotAvailable() {
        signIn("13900005521", "openid-real-1")
        val page = Robolectric.buildActivity(IDAuthenticationActivity::class.java, Intent()).setup().get()
        val ui = page.binding
        ui.editTextName.setText("张三")
        ui.editTextId.setText("110101199003077777")
        ui.btnNext.performClick()
        // The server started the verification (code 200 and a certify id); the face SDK then answers "not available".
        assertEquals("-1-face verification is not available in this build",
            until { ShadowToast.getTextOfLatestToast()?.toString() })
        assertEquals(View.VISIBLE, ui.groupInfo.visibility)
        assertEquals(View.GONE, ui.groupLoading.visibility)
        assertFalse(UserManager.userInfoState.value!!.isRealNameAuth)
    }
}
