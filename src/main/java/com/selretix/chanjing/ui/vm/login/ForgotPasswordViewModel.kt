/*
 * Runs the forgot-password flow for a phone number, publishing each step as a fresh copy of
 * ForgotPasswordUiState through LiveData. requestCode validates the number and checks it with
 * UserRepository; on code 50000 it runs the slider captcha through CaptchaHelper, whose ticket
 * goes to sendSmsCode. A successful send starts a 60-second countdown. Every step writes isLoading
 * and error back into the shared state, all inside viewModelScope.
 */
package com.selretix.chanjing.ui.vm.login

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.helper.CaptchaHelper
import com.selretix.chanjing.repo.login.CaptchaRepository
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.repo.login.SmsRepository
import com.selretix.chanjing.repo.user.UserRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Deprecated("")
class ForgotPasswordViewModel(
    activity: Activity,
    chanjingRepository: ChanjingRepository,
    captchaRepository: CaptchaRepository,
    private val smsRepository: SmsRepository,
    private val userRepository: UserRepository
) : ViewModel() {

    val _uiState = MutableLiveData(ForgotPasswordUiState())
    val uiState: LiveData<ForgotPasswordUiState> = _uiState

    // A rebuilt activity gives the kept view model a helper of its own
    var captchaHelper = CaptchaHelper(activity, viewModelScope, captchaRepository)

    /**
     * 获取验证码
     */
    fun requestCode() {
        val phone = _uiState.value?.phoneNumber ?: return
        
        // 验证手机号
        if (!phone.matches(Regex("^1[3-9]\\d{9}$"))) {
            // Reached when the number is not 11 digits of 1, then 3–9, then nine more, e.g.
            // 12812345678; no request is made.
            _uiState.value = _uiState.value?.copy(error = "请输入正确的手机号")
            return
        }
        
        // isLoading is set inside the coroutine, so every branch below must clear it again.
        viewModelScope.launch {
            _uiState.value = _uiState.value?.copy(isLoading = true)
            try {
                // 先检查手机号是否存在
                userRepository.checkMobileExist(phone).collect { response ->
                    when (response.code) {
                        // Code 0 from the existence check is treated as an unregistered number,
                        // and the flow stops here.
                        0 -> {
                            // 提示用户先注册
                            _uiState.value = _uiState.value?.copy(
                                isLoading = false,
                                error = "该手机号未注册，请先注册"
                            )
                        }
                        // Code 50000 continues the reset: CaptchaHelper reports loading changes, a
                        // cancel message, or a ticket that is handed on to sendSmsCode.
                        50000 -> {
                            // 继续忘记密码流程，使用CaptchaHelper
                            captchaHelper.requestCaptcha(
                                onVerified = { ticket ->
                                    // 滑动验证码获取成功，发送短信验证码
                                    sendSmsCode(phone, ticket)
                                },
                                onCancel = { error ->
                                    // 发送失败，恢复按钮状态
                                    _uiState.value = _uiState.value?.copy(
                                        isLoading = false,
                                        error = error
                                    )
                                },
                                onLoadingChanged = { loading ->
                                    _uiState.value = _uiState.value?.copy(isLoading = loading)
                                }
                            )
                        }
                        else -> {
                            // 其他错误，直接显示错误信息
                            _uiState.value = _uiState.value?.copy(
                                isLoading = false,
                                error = response.msg
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception thrown while collecting the check ends loading with a generic
                // network message.
                _uiState.value = _uiState.value?.copy(
                    isLoading = false,
                    error = "网络错误，请重试"
                )
            }
        }
    }

    /**
     * 发送短信验证码
     */
    private fun sendSmsCode(phone: String, ticket: String) {
        viewModelScope.launch {
            try {
            smsRepository.sendSmsCode(phone, ticket).collect { response ->
                val sent = response.code == 0
                // On code 0 the state becomes showSmsInput true, countdown 60 and the sent
                // message; any other code keeps the input hidden, sets countdown to 0 and shows
                // response.msg.
                _uiState.value = _uiState.value?.copy(
                    isLoading = false,
                    showSmsInput = sent,
                    error = if (!sent) response.msg else null,
                    countdown = if (sent) 60 else 0,
                    apiMessage = if (sent) "验证码已发送" else null
                )
                // The countdown loop starts only after countdown is 60 in state, so its loop
                // condition holds on the first check.
                if (sent) startCountdown()
            }
            } catch (e: Exception) {
                // A failed send leaves showSmsInput and countdown as they were and shows a generic
                // network message.
                _uiState.value = _uiState.value?.copy(
                    isLoading = false,
                    error = "网络错误，请重试"
                )
            }
        }
    }

    /** Counts the resend wait down once a second; the button offers a new code at 0. */
    private fun startCountdown() {
        viewModelScope.launch {
            // Rereads the live state each pass, so from 60 it runs 60 one-second ticks and stops
            // at 0; the sent message is cleared on the first tick.
            while ((_uiState.value?.countdown ?: 0) > 0) {
                delay(1000L)
                _uiState.value = _uiState.value?.let { it.copy(countdown = it.countdown - 1, apiMessage = null) }
            }
        }
    }
    
    /**
     * Lets ViewModelProvider build this view model with the activity and repositories it holds.
     */
    class Factory(
        private val activity: Activity, 
        private val chanjingRepository: ChanjingRepository,
        private val captchaRepository: CaptchaRepository,
        private val smsRepository: SmsRepository,
        private val userRepository: UserRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return ForgotPasswordViewModel(activity, chanjingRepository, captchaRepository, smsRepository, userRepository) as T
        }
    }
}
