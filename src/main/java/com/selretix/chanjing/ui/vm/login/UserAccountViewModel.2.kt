package com.selretix.chanjing.ui.vm.login

import com.selretix.chanjing.app.helper.CaptchaUtil
import com.selretix.chanjing.entity.login.params.LoginRequestParams
import com.selretix.chanjing.ext.md5
import com.selretix.chanjing.ui.vm.login.rp.UserAccountRp
import com.selretix.chanjing.utils.extension.passwordRegex
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update

class UserAccountViewModel(
    private val userAccountRp: UserAccountRp,
    private val mutableUiState: MutableStateFlow<ResetPwdUiState>
) {

    // 发送手机验证码
    suspend fun sendVerifyCode(phoneNumber: String) {
        userAccountRp.sendVerifyCode(
            LoginRequestParams.sendVerifyCodeParams(phoneNumber = phoneNumber)
        )
            .catch {
            }
            .collect { dto ->
                if (dto.isSuccess) {
                    showToast("短信已发送，请注意查收")
                    mutableUiState.update { it.copy(isStartCountDown = true, verifyCode = null) }
                } else {
                    showToast(dto.msg)
                }
            }

    }

    suspend fun verifyAntiSpamCaptcha(
        params: LoginRequestParams.verAntiSpamCaptchaParams,
        sid: String,
        encryptedCollect: String,
        timestamp: Long,
        sign: String
    ) {
        // Copy keeps every other field of params and replaces only the four values returned by the
        // captcha.
        val newParams = params.copy(
            sid = sid,
            encryptedCollect = encryptedCollect,
            timestamp = timestamp,
            sign = sign
        )
        userAccountRp.verifyAntiSpamCaptcha(newParams)
            .catch {
            }
            .collect { dto ->
                if (dto.isSuccess) {
                    CaptchaUtil.dialog?.dismiss()
                    // Clear the shared reference after dismissing, so a later check of
                    // CaptchaUtil.dialog finds nothing left over.
                    CaptchaUtil.dialog = null
                    // A code is resent only when the state holds a phone number; with none,
                    // success does nothing more.
                    mutableUiState.value.phoneNumber?.let {
                        setCaptchaData(null)
                        sendVerifyCode(it)
                    }
                } else {
                    // On failure the captcha is shown again, so the user retries until it passes.
                    antiSpamCaptcha()
                }
            }

    }

    // 验证码
    suspend fun verifyCaptcha(
        currentLoginMethodMode: Int,
        verifyCode: String?,
        phoneNumber: String?,
        password: String?
    ) {
        // 登录参数
        val verifyCaptchaParams = when (currentLoginMethodMode) {
            // Modes 4 and 1 log in by SMS code. An empty code or one whose length is not exactly 6
            // stops here and clears loading. Only the length is checked, not whether the
            // characters are digits.
            4, 1 -> {
                if (verifyCode.isNullOrEmpty()) {
                    showToast("请输入验证码")
                    setLoading(false)
                    return
                } else if (verifyCode.length != 6) {
                    showToast("请输入6位数验证码")
                    setLoading(false)
                    return
                }
                LoginRequestParams.verifyCaptchaParams(
                    loginType = "code",
                    accountNumber = phoneNumber,
                    smsCode = verifyCode
                )
            }

            2 -> {
                // The password is hashed with md5 only after it matches passwordRegex, so the raw
                // text is never put in the params.
                if (!password.isNullOrEmpty()) {
                    if (passwordRegex.matches(password)) {
                        LoginRequestParams.verifyCaptchaParams(
                            loginType = "password",
                            accountNumber = phoneNumber,
                            password = password.md5()
                        )
                    } else {
                        showToast("密码格式错误")
                        setLoading(false)
                        return
                    }
                } else {
                    showToast("请输入密码")
                    setLoading(false)
                    return
                }
            }

            else -> return
        }

        // 登录方式为 1、2、5 且未勾选同意协议时，弹出提示，并返回
        if (mutableUiState.value.let { (it.currentLoginMethodMode == 1 || it.currentLoginMethodMode == 2 || it.currentLoginMethodMode == 5) }
            && (mutableUiState.value.isAgreementChecked == null || mutableUiState.value.isAgreementChecked == false)
        ) {
            // A null isAgreementChecked counts as not agreed. Input validation above runs first,
            // so input errors are shown before this prompt.
            setPrivacyAgreed(false)
            return
        }

        userAccountRp.verifyCaptcha(verifyCaptchaParams)
            .catch { showToast(it.message.toString()) }
            .collect { dto ->
                mutableUiState.update {
                    // Every response resets the countdown, whether it succeeded or not.
                    it.copy(
                        isStartCountDown = null,
                        isVerifyCaptcha = dto.isSuccess
                    )
                }
                if (dto.isSuccess) {
                    val token = dto.data?.token
                    // A success with no token logs nothing in and shows no message.
                    token?.let { login(it, null, "cas") }
                } else {
                    showToast(dto.msg)
                }

            }

    }
}
