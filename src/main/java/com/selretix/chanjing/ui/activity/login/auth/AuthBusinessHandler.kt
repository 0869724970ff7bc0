/*
 * Turns the results from the phone-number auth SDK's token listener into app actions. On success
 * the token goes to the view model's login; on failure the handler either closes the host activity
 * or reopens LoginActivity through AuthNavigationManager. The host should set
 * phoneNumberAuthHelper, loginType and extraParams before the listener fires, because both
 * callbacks read them when they run.
 */
package com.selretix.chanjing.ui.activity.login.auth

import android.app.Activity
import com.selretix.chanjing.ui.vm.login.UserAccountViewModel
import com.hjq.toast.Toaster
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import timber.log.Timber

/**
 * 认证业务处理器
 * 负责处理认证结果监听、Token 验证和登录类型处理
 *
 */
class AuthBusinessHandler(
    private val activity: Activity,
    private val userAccountViewModel: UserAccountViewModel,
    private val navigationManager: AuthNavigationManager
) {

    /**
     * Null until the host assigns it; every use goes through ?., so those calls are skipped while
     * it is unset.
     */
    var phoneNumberAuthHelper: PhoneNumberAuthHelper? = null

    // 登录类型：0 登录，2 绑定
    var loginType = 0

    // 透传给登录页的额外参数
    var extraParams: String? = null

    /**
     * 处理 Token 验证结果
     */
    private fun handleTokenResult(tokenRet: TokenRet) {
        // 检查用户是否取消登录（code = 700000）
        if (tokenRet.code == "700000") {
            // 透传的 result code 为 Activity.RESULT_CANCELED，即 0
            navigationManager.activity.setResult(Activity.RESULT_CANCELED)
            // Finishing without starting another page is what sets a cancel apart from every other
            // failure, which all reopen the login page.
            navigationManager.activity.finish()
            return
        }

        // 用户切换微信登录
        if (tokenRet.code == "700001") {
            // Reopens login with type 4 and the stored wxAuthCode, or an empty string when it is
            // null; this path shows no toast.
            navigationManager.navigateToLogin(
                loginType = 4,
                loginAuthCode = userAccountViewModel.uiState.value.wxAuthCode ?: "",
                extraParams = extraParams
            )
            return
        }

        // msg stays null, and no toast appears, only when a non-bind type fails with code 600012.
        // For example, loginType 0 with code 600011 gets the login toast, while loginType 2 gets
        // the bind toast for any code.
        var msg: String? = null
        when (loginType) {
            2 -> {
                msg = "一键绑定失败，正在切换登录其他绑定方式"
            }

            else -> {
                if (tokenRet.code != "600012") {
                    msg = "一键登录失败，正在切换登录方式"
                }
            }
        }

        // Navigation always follows the optional toast: loginType 2 reopens with type 4 and
        // wxAuthCode, which may be null here, and any other type reopens with type 1 and an empty
        // code.
        if (msg != null) {
            Toaster.show(msg)
        }

        // 直接跳转，授权页自动退出
        navigationManager.navigateToLogin(
            loginType = if (loginType == 2) {
                4
            } else {
                1
            },
            loginAuthCode = if (loginType == 2) {
                userAccountViewModel.uiState.value.wxAuthCode
            } else {
                ""
            },
            extraParams = extraParams
        )
    }

    /**
     * 认证监听器
     */
    fun createTokenResultListener(): TokenResultListener = object : TokenResultListener {
        // If parsing or handling throws, the host is closed with RESULT_CANCELED, so the user
        // still leaves the auth page.
        override fun onTokenFailed(tokenRet: String?) {
            try {
                // 成功才调用 hideLoginLoading 为白屏时间
                // 失败手动结束授权页
                val tokenRetRet = TokenRet.fromJson(tokenRet)
                handleTokenResult(tokenRetRet)
            } catch (e: Exception) {
                navigationManager.activity.setResult(Activity.RESULT_CANCELED)
                navigationManager.activity.finish()
                e.printStackTrace()
            }
            // Runs after both the handled path and the exception path, so the helper's listener is
            // cleared after any failure.
            phoneNumberAuthHelper?.setAuthListener(null)
        }

        // Only codes 600001 and 600000 are acted on; other codes and parse errors leave the
        // listener attached.
        override fun onTokenSuccess(tokenRet: String?) {
            try {
                // 发起授权页回调 {"code":"600001","msg":"唤起授权页成功"}
                val result: TokenRet = TokenRet.fromJson(tokenRet)
                if ("600001" == result.code) {
                    Timber.d("唤起授权页成功")
                } else if ("600000" == result.code) {
                    // 获取 token 成功
                    val token = result.token
                    // 调用 hideLoginLoading 白屏优化
                    phoneNumberAuthHelper?.hideLoginLoading()

                    // 仅登录或绑定时执行
                    if ((loginType == 0 || loginType == 2)
                        && token != null
                    ) {
                        // The same token fills both of the first two arguments; other loginType
                        // values still hide the loading and clear the listener, but do not log in.
                        userAccountViewModel.login(token, token, "mobile_verify")
                    }
                    phoneNumberAuthHelper?.setAuthListener(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
