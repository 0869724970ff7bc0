/*
 * Runs the forgot-password path on Robolectric against StubServer. The password login page opens
 * the forgot page, and its get-code button shows the slider captcha. The test then drags the
 * captcha to the server's position, reads the issued code and types it into the six-box code page.
 * That sign-in reaches the main screen, the reset page sets a new password, and leaving it signs
 * out. Password sign-ins then prove that only the new password works. StubServer and UserManager
 * state outlive a test, so the second test signs out before reopening the login pages.
 */
package com.selretix.chanjing.ui.activity.login

import android.view.View
import android.widget.EditText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModelProvider
import com.selretix.chanjing.R
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.login.CaptchaPoint
import com.selretix.chanjing.goOnline
import com.selretix.chanjing.ui.activity.ShellActivity
import com.selretix.chanjing.ui.dialog.CaptchaDialog
import com.selretix.chanjing.ui.vm.login.ResetPasswordViewModel
import com.selretix.chanjing.waitFor
import com.selretix.stubserver.ApiAccount
import com.selretix.stubserver.ApiMine
import com.selretix.stubserver.StubServer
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
import org.robolectric.shadows.ShadowDialog

/** Job 9: forgot password (SMS code sign-in), a new password, then the password login with it. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordTest {

    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * Runs before each test, so every test starts with the stub server up and the app online.
     */
    @Before
    fun server() {
        StubServer.start()
        goOnline()
    }

    @Test
    fun forgottenPasswordIsResetAndTheNewOneSignsIn() {
        val mobile = "13800000009"
        ApiMine.password(mobile, "old12345")
        val page = compose.openPasswordLogin().second
        page.binding.phoneInput.setText(mobile)
        page.binding.forgotPasswordButton.performClick()
        // The forgot page is built from the intent the password page started; no phone is typed
        // here, so get-code works with what that intent carries.
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, shadowOf(page).nextStartedActivity).setup().get()
        forgot.binding.btnGetCode.performClick()
        val captcha = waitFor { ShadowDialog.getLatestDialog() as? CaptchaDialog }!!
        val at = ApiAccount.openCaptchaPosition()!!.toFloat()
        // Replays the drag straight into the dialog's callback: two points, the last at `at *
        // 100`, plus `at` itself. For example, a position of 0.42 puts 42f on the last point.
        captcha.onDragComplete!!(listOf(CaptchaPoint(0.1f, 5f, 0f), CaptchaPoint(0.6f, at * 100, 0f)), at)
        // Polls until the server has issued a code for this mobile.
        val code = waitFor { StubServer.lastCode(mobile) }!!

        // The code page signs in with the code and goes on to the main screen.
        val verify = Robolectric.buildActivity(ResetPasswordVerificationCodeActivity::class.java,
            waitFor { shadowOf(forgot).nextStartedActivity }).setup().get()
        // Each box gets one character in order: code "123456" puts "1" in codeInput1 and "6" in
        // codeInput6; a code shorter than six characters makes substring throw.
        listOf(R.id.codeInput1, R.id.codeInput2, R.id.codeInput3, R.id.codeInput4, R.id.codeInput5, R.id.codeInput6)
            .forEachIndexed { i, id -> verify.findViewById<EditText>(id)!!.setText(code.substring(i, i + 1)) }
        verify.findViewById<View>(R.id.login_button)!!.performClick()
        val next = waitFor { shadowOf(verify).nextStartedActivity }!!
        assertEquals(ShellActivity::class.java.name, next.component?.className)
        // `takeIf` turns an empty mobile into null, so polling goes on until the signed-in user's
        // info has arrived.
        assertEquals(mobile, waitFor { UserManager.userInfoState.value?.mobile?.takeIf { it.isNotEmpty() } })

        // A new password (the page settings opens), then leaving it signs out; turning the phone
        // rebuilds the page and keeps the session.
        val resetPage = Robolectric.buildActivity(ResetPasswordActivity::class.java).setup().recreate()
        // Checked after `recreate()`, so it shows that the rebuilt page kept the session.
        assertTrue(UserManager.isLogin())
        val reset = resetPage.get()
        reset.findViewById<EditText>(R.id.et_password)!!.setText("new12345")
        reset.findViewById<EditText>(R.id.et_confirm_password)!!.setText("new12345")
        reset.findViewById<View>(R.id.btn_confirm)!!.performClick()
        // ViewModelProvider on the same activity returns the view model the confirm click drove,
        // so its uiState holds the reset result.
        val vm = ViewModelProvider(reset)[ResetPasswordViewModel::class.java]
        // `takeIf { it }` turns false into null to keep waitFor polling; `== true` also covers a
        // null from a timeout.
        assertTrue(waitFor { vm.uiState.value?.resetSuccess?.takeIf { it } } == true)
        reset.findViewById<View>(R.id.iv_back)!!.performClick()
        // Leaving the reset page is what ends the session here.
        assertFalse(UserManager.isLogin())

        // Uses the password page opened at the start; the old password must now be refused.
        assertFalse(page.signIn(mobile, "old12345"))
        assertTrue(page.signIn(mobile, "new12345"))
    }

    @Test
    fun afterTurningThePhoneGetCodeStillOpensTheCaptcha() {
        ApiMine.password("13800000019", "old12345")
        UserManager.logout() // the login pages open signed out; the test before may end signed in
        val page = compose.openPasswordLogin().second
        page.binding.phoneInput.setText("13800000019")
        page.binding.forgotPasswordButton.performClick()
        // Turning the phone rebuilds the page; its kept view model shows the captcha on the new one.
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java, shadowOf(page).nextStartedActivity).setup().recreate().get()
        forgot.binding.btnGetCode.performClick()
        // Only a dialog that is actually showing counts, not one left over from before the
        // rebuild.
        assertTrue(waitFor { (ShadowDialog.getLatestDialog() as? CaptchaDialog)?.takeIf { it.isShowing } } != null)
    }
}
