/*
 * Covers how a signed-in session is kept and when it is dropped. The first test signs in by SMS,
 * waits for the profile and balance the server sends, then swaps in a token the server does not
 * know. It expects a repository call to fail with an IOException and the app to end signed out.
 * The second test shows that a business error (code 400 in the body) leaves the session alone. An
 * HTTP 403 on an unsigned upload URL, by contrast, clears the token.
 */
package com.selretix.chanjing.app.manager

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.signInBySms
import com.selretix.chanjing.waitFor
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
import java.io.IOException

/** Job 15: the signed-in session is kept up from the server, and a rejected one logs out. */
@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Before
    fun server() {
        StubServer.start()
        goOnline()
        // Turns off MMKV's process-mode check before the app opens any instance.
        MMKV.disableProcessModeChecker()
    }

    /**
     * takeIf turns false into null, so waitFor keeps polling until both conditions hold. The
     * result is true only if the app ends signed out within waitFor's ten seconds; a timeout gives
     * null, which == true maps to false.
     */
    private fun signedOut() = waitFor { (UserManager.userInfoState.value == null && !UserManager.isLogin()).takeIf { it } } == true

    @Test
    fun sessionRefreshesFromServerAndLogsOutWhenRejected() {
        signInBySms("13912340015")
        val user = UserManager.userInfoState.value!!
        assertEquals("用户0015", user.nickname)
        // The balance arrives after sign-in, so the check waits for a positive value and then
        // expects exactly 100.
        assertEquals(100, waitFor { UserManager.userInfoState.value?.balance?.takeIf { it > 0 } })

        // The server no longer knows the session (expired elsewhere): the next call logs out.
        UserManager.token = "tk00000000000000000000000000000000"
        // first() collects the repository flow, which throws once the server rejects the token.
        // runCatching keeps the exception for the checks below.
        val failure = runCatching { runBlocking { ChanjingRepository().getAccounts().first() } }.exceptionOrNull()
        assertTrue(failure is IOException)
        assertTrue(signedOut())
    }

    @Test
    fun httpForbiddenLogsOutButOtherErrorsKeepTheSession() {
        signInBySms("13912340016")
        // A blank nickname is refused in the response body: parse returns a DataResponse with code
        // 400 and throws nothing.
        val refused: DataResponse<String> = HttpManager.createRequest("user/modify_info").post(JSONObject().put("nick_name", " "))
            .parse<DataResponse<String>>(DataResponse::class.java, String::class.java)
        assertEquals(400, refused.code)
        // A refusal carried in the body does not end the session.
        assertTrue(UserManager.isLogin())

        // An upload URL the server did not sign answers HTTP 403.
        val forbidden = runCatching {
            // start() is used here for the server's base URL, so the upload path goes to the same
            // stub server. sig=0 is a signature the server did not issue.
            HttpManager.createRequest(StubServer.start() + "oss/upload/x.png?sig=0").put(JSONObject())
                .parse<DataResponse<String>>(DataResponse::class.java, String::class.java)
        }.exceptionOrNull()
        // The 403 surfaces as an IOException, and the session is cleared: no user state, no token,
        // and hasToken false.
        assertTrue(forbidden is IOException)
        assertTrue(signedOut())
        assertNull(UserManager.token)
        assertFalse(UserManager.hasToken())
    }
}
