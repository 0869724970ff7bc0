package com.selretix.chanjing.ui.activity.login

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.lifecycle.LifecycleCoroutineScope
import com.selretix.chanjing.app.helper.CaptchaUtil
import com.selretix.chanjing.entity.login.CaptchaData
import com.selretix.chanjing.manager.wx.ThirdConfigManager
import com.selretix.chanjing.ui.dialog.CaptchaDialog
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Runs the login steps of LoginActivity: the slider captcha before an SMS code is sent, the
 * submission of the chosen login method, and what follows a successful login (the identity choice
 * when the account has several).
 */
class LoginFlowCoordinator(
    val context: Context,
    private val lifecycleScope: LifecycleCoroutineScope,
    val accountViewModel: UserAccountViewModel,
    private val userCenterViewModel: UserCenterViewModel,
    val loginLauncher: ActivityResultLauncher<Intent>,
    private val onLoginSuccess: () -> Unit,
    val onShowLoading: () -> Unit,
    val onHideLoading: () -> Unit
) {

    init {
        // A new captcha (or a refreshed one) shows the slider dialog.
        lifecycleScope.launch {
            accountViewModel.uiState.map { it.captchaData }.distinctUntilChanged().collect { data ->
                data?.let { showCaptcha(it) }
            }
        }
    }

    private fun showCaptcha(data: CaptchaData) {
        val open = CaptchaUtil.dialog
        if (open != null && open.isShowing) {
            open.loadImages(data.background, data.card)
            open.reset()
            return
        }
        val dialog = CaptchaDialog(
            context,
            data.background,
            data.card,
            onDragComplete = { points, offset -> accountViewModel.verifyAntiSpamCaptcha(points, offset) },
            onVerifyRefresh = { accountViewModel.antiSpamCaptcha() },
            onDismiss = { CaptchaUtil.dialog = null }
        )
        CaptchaUtil.dialog = dialog
        dialog.show()
    }

    /**
     * Type 5 is WeChat; every other type goes through the passport check of the code or password
     * (its mode decides which), which logs in on success.
     */
    fun handleLoginResult(phone: String, verifyCode: String, pwd: String, isAgree: Boolean, loginType: Int) {
        accountViewModel.setPrivacyAgreed(isAgree)
        if (loginType == 5) {
            if (isAgree) ThirdConfigManager.requestLogin()
            return
        }
        accountViewModel.verifyCaptcha(phone, verifyCode, pwd)
    }

    /**
     * An account with more than one identity (personal, enterprise) chooses one first.
     */
    fun navigateAfterLogin() {
        accountViewModel.setLoggedIn(false)
        onShowLoading()
        userCenterViewModel.loadAccounts { accounts ->
            onHideLoading()
            if (accounts.size > 1) {
                context.startActivity(Intent(context, IdentitySelectActivity::class.java))
            }
            onLoginSuccess()
        }
    }
}
