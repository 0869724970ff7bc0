/*
 * Immutable screen state for the forgot-password flow; the getters derive the resend button's
 * label and whether it can be tapped from the countdown.
 */
package com.selretix.chanjing.ui.vm.login

import com.squareup.moshi.JsonClass

// 找回密码UI状态
@JsonClass(generateAdapter = true)
data class ForgotPasswordUiState(
    val phoneNumber: String = "",
    val canRequestCode: Boolean = false,
    val showSmsInput: Boolean = false,
    val isLoading: Boolean = false,
    val error: String? = null,
    // 发送验证码后的倒计时（秒），0 表示可以再次获取
    val countdown: Int = 0,
    val apiMessage: String? = null,
    val passwordError: String? = null,
    val isPasswordResetCompleted: Boolean = false
) {
    val remainingTime: String get() = "${countdown}s"

    val buttonText: String get() = if (countdown > 0) "${remainingTime}后重新获取" else "获取验证码"

    /**
     * Enabled only when a code may be requested, nothing is loading and the countdown has reached
     * 0.
     */
    val canClickButton: Boolean get() = canRequestCode && !isLoading && countdown == 0
}
