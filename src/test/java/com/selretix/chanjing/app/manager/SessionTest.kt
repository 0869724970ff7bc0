package com.selretix.chanjing.app.manager

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.login.CaptchaPoint
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.selretix.chanjing.ui.vm.login.impl.UserAccountRpImpl
import com.selretix.stubserver.ApiAccount
import com.selretix.stubserver.StubServer
import com.tencent.mmkv.MMKV
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.io.IOException

/** Job 15: the signed-in session is kept up from the server, and a rejected one logs out. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Before
    fun server() {
        StubServer.start()
        val cm = ApplicationProvider.getApplicationContext<Context>().getSystemService(ConnectivityManager::class.java)!!
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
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

    /** SMS-code sign-in through the login view model, as LoginActivity drives it. */
    private fun signIn(mobile: String) {
        val vm = UserAccountViewModel(UserAccountRpImpl())
        vm.setPrivacyAgreed(true)
        vm.setWxAuthCode(mobile)
        vm.sendVerifyCode(mobile)
        until { vm.uiState.value.captchaData }!!
        val at = ApiAccount.openCaptchaPosition()!!.toFloat()
        vm.verifyAntiSpamCaptcha(listOf(CaptchaPoint(0.1f, 5f, 0f), CaptchaPoint(0.6f, at * 100, 0f)), at)
        val code = until { StubServer.lastCode(mobile) }!!
        vm.verifyCaptcha(mobile, code)
        until { UserManager.userInfoState.value?.takeIf { it.mobile == mobile && it.userId > 0 } }!!
    }

    private fun signedOut() = until { (UserManager.userInfoState.value == null && !UserManager.isLogin()).takeIf { it } } == true

    @Test
    fun sessionRefreshesFromServerAndLogsOutWhenRejected() {
        signIn("13912340015")
        val user = UserManager.userInfoState.value!!
        assertEquals("用户0015", user.nickname)
        assertEquals(100, until { UserManager.userInfoState.value?.balance?.takeIf { it > 0 } })

        // The server no longer knows the session (expired elsewhere): the next call logs out.
        UserManager.token = "tk00000000000000000000000000000000"
        val failure = runCatching { runBlocking { ChanjingRepository().getAccounts().first() } }.exceptionOrNull()
        assertTrue(failure is IOException)
        assertTrue(signedOut())
    }

    @Test
    fun httpForbiddenLogsOutButOtherErrorsKeepTheSession() {
        signIn("13912340016")
        val refused: DataResponse<String> = HttpManager.createRequest("user/modify_info").post(JSONObject().put("nick_name", " "))
            .parse<DataResponse<String>>(DataResponse::class.java, String::class.java)
        assertEquals(400, refused.code)
        assertTrue(UserManager.isLogin())

        // An upload URL the server did not sign answers HTTP 403.
        val forbidden = runCatching {
            HttpManager.createRequest(StubServer.start() + "oss/upload/x.png?sig=0").put(JSONObject())
                .parse<DataResponse<String>>(DataResponse::class.java, String::class.java)
        }.exceptionOrNull()
        assertTrue(forbidden is IOException)
        assertTrue(signedOut())
        assertNull(UserManager.token)
        assertFalse(UserManager.hasToken())
    }
}
