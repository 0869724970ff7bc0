/*
 * Opens the password login page from the launcher and signs in on it, for this test and
 * ForgotPasswordTest. Robolectric does not start activities itself, so each page is built by hand
 * from the intent its predecessor started. openPasswordLogin walks the Compose tabs to 立即登录, then
 * through the auth host and the SMS login page. signIn fills the form and waits for either a
 * closed page or a view-model error.
 */
package com.selretix.chanjing.ui.activity.login

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.launchMain
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
import com.tencent.mmkv.MMKV
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * From the launcher, signed out: 立即登录 on the Mine tab's digital humans opens the one-click host, which falls back to the SMS login
 * page; its 密码登录 opens the password login page. Returns the login page and the password page.
 */
fun ComposeTestRule.openPasswordLogin(): Pair<LoginActivity, PasswordLoginActivity> {
    MMKV.disableProcessModeChecker()
    var main: Activity? = null
    launchMain().onActivity { main = it }
    // Each waitUntil polls the Compose tree until the text exists, failing after the given
    // milliseconds.
    waitUntil(5_000) { onAllNodesWithText("我的").fetchSemanticsNodes().isNotEmpty() }
    onNode(hasText("我的") and hasClickAction()).performClick()
    waitUntil(5_000) { onAllNodesWithText("数字人").fetchSemanticsNodes().isNotEmpty() }
    onNode(hasText("数字人") and hasClickAction()).performClick()
    waitUntil(10_000) { onAllNodesWithText("立即登录").fetchSemanticsNodes().isNotEmpty() }
    // Several nodes can read 立即登录; the first one is tapped.
    onAllNodesWithText("立即登录").onFirst().performClick()
    // `main` is set by the onActivity callback above, so it is the launched main activity.
    val auth = Robolectric.buildActivity(AuthControllerActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    // Polled, since the auth host starts the login page after its own setup.
    val login = Robolectric.buildActivity(LoginActivity::class.java, waitFor { shadowOf(auth).nextStartedActivity }).setup().get()
    login.binding.includeLoginLayout.tvLoginRightAction.performClick()
    // nextStartedActivity takes the intent off the queue, so this tap's intent is read exactly
    // once.
    val open = shadowOf(login).nextStartedActivity
    assertEquals(PasswordLoginActivity::class.java.name, open.component?.className)
    // The login page is returned too, so callers can hand it the password page's result.
    return login to Robolectric.buildActivity(PasswordLoginActivity::class.java, open).setup().get()
}

/** Signs in on the password page with [mobile] and [password] (agreement ticked); whether the page closed signed in. */
fun PasswordLoginActivity.signIn(mobile: String, password: String): Boolean {
    binding.phoneInput.setText(mobile)
    binding.passwordInput.setText(password)
    binding.agreementCheckBox.isChecked = true
    binding.loginButton.performClick()
    // Stops on either outcome; `takeIf` turns false into null so polling continues.
    waitFor { (isFinishing || viewModel.uiState.value?.error != null).takeIf { it } }
    // `&&` short-circuits: a page that did not close gives false without waiting for user info.
    return isFinishing && waitFor { UserManager.userInfoState.value?.takeIf { it.mobile == mobile } } != null
}

/** Job 8: password login, from the SMS login page of the start. */
@RunWith(RobolectricTestRunner::class)
class PasswordLoginTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun passwordSignsInAndClosesTheLoginPages() {
        val mobile = "13800000008"
        ApiMine.password(mobile, "secret88")
        val (login, page) = compose.openPasswordLogin()
        // A refused password leaves the page open, so the next call reuses the same page.
        assertFalse(page.signIn(mobile, "wrong888"))
        assertTrue(page.signIn(mobile, "secret88"))
        assertTrue(UserManager.isLogin())
        // Delivers RESULT_OK from the password page to the login page, which must then finish.
        shadowOf(login).receiveResult(Intent(login, PasswordLoginActivity::class.java), Activity.RESULT_OK, null)
        assertTrue(login.isFinishing)
    }
}
