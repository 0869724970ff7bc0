/*
 * Holds the screen state for a phone-based password reset, covering captcha verification,
 * countdown, the reset result, and WeChat login and bind flags, as a data class meant to be
 * replaced through copy.
 */
package com.selretix.chanjing.ui.vm.login

import com.selretix.chanjing.entity.login.CaptchaData

/**
 * Many flags are nullable Boolean with a default of null, which lets "not yet set" be told apart
 * from an explicit false.
 */
data class ResetPwdUiState(
    val currentLoginMethodMode: Int = 1,
    val uiState: Int = 0,
    val phoneNumber: String? = null,
    val isCountingDown: Boolean? = null,
    val verifyCaptchaSuccess: Boolean = false,
    val resetPasswdSuccess: Boolean = false,
    val isAntiSpamVerified: Boolean = false,
    val captchaData: CaptchaData? = null,
    val isLoginSuccess: Boolean? = null,
    val isAgreementChecked: Boolean? = null,
    val wxAuthCode: String? = null,
    val isLoading: Boolean? = null,
    val isBindState: Boolean? = null,
    val isAuthWxLogin: Boolean? = null,
    val isWxBindPhone: Boolean? = null,
)
