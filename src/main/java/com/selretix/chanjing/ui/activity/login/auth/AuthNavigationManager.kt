/*
 * Closes the current activity and opens LoginActivity with the given login type, auth code and
 * extra parameters. A companion helper shows an agreement dialog, but only while the SDK's
 * LoginAuthActivity is App.instance.currentActivity. Instance methods use the activity passed in,
 * while the companion ignores it.
 */
package com.selretix.chanjing.ui.activity.login.auth

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.ui.activity.login.LoginActivity
import com.selretix.chanjing.ui.dialog.AgreementDialog
import com.selretix.chanjing.ui.vm.UserCenterViewModel
import com.selretix.chanjing.utils.extension.putExtras
import com.mobile.auth.gatewayauth.LoginAuthActivity

/**
 * 认证页面导航管理器
 * 负责页面跳转和对话框管理
 *
 */
class AuthNavigationManager(
    val activity: Activity,
    private val userCenterViewModel: UserCenterViewModel,
    val identitySelectLauncher: ActivityResultLauncher<Intent>
) {

    private val agreementDialog by lazy { AgreementDialog(activity) }

    /**
     * 导航到登录页面
     */
    fun navigateToLogin(loginType: Int, loginAuthCode: String?, extraParams: String?) {
        // The result is set and finish is called before startActivity, so whoever launched this
        // activity always receives RESULT_CANCELED; the new page is started from the finishing
        // activity.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
        val pairs = arrayOf(
            "login_type" to loginType,
            "login_auth_code" to loginAuthCode,
            "extra_params" to extraParams,
        )
        val intent = Intent(activity, LoginActivity::class.java)
        intent.putExtras(*pairs)
        activity.startActivity(intent)
    }

    companion object {
        /**
         * 显示协议对话框
         * @param onDialogAgreeCallback 用户同意协议回调
         */
        fun showAgreementDialog(onDialogAgreeCallback: () -> Unit) {
            // If another activity is current, nothing is shown and onDialogAgreeCallback never
            // runs.
            if (App.instance.currentActivity is LoginAuthActivity) {
                App.instance.currentActivity?.let {
                    val dialog = AgreementDialog(it)
                    dialog.setOnAgreeListener {
                        onDialogAgreeCallback()
                    }
                    dialog.show()
                }
            }
        }
    }
}
