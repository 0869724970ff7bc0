/*
 * Runs the phone-code check that comes before account cancellation. It keeps one
 * DeleteAccountUiState in LiveData, and each step replaces it with a modified copy. Construction
 * sets the countdown to 60 and requests a code. A successful send starts a job that ticks the
 * countdown down once a second and allows resending at zero. verifyCode submits the entered code
 * and marks the state verified only when the server answers code 0 with the expected data string.
 */
package com.selretix.chanjing.ui.vm.user

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.entity.user.CheckVerificationCodeRequest
import com.selretix.chanjing.entity.user.SendVerificationCodeRequest
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.repo.user.sendVerificationCode
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DeleteAccountViewModel(
    activity: Activity,
    private val userRepository: UserRepository,
    val phoneNumber: String
) : ViewModel() {

    private val _uiState = MutableLiveData<DeleteAccountUiState>()
    /**
     * Observers get a read-only view; only this class writes the state.
     */
    val uiState: LiveData<DeleteAccountUiState> = _uiState

    /**
     * Holds the single running countdown, so a new one or a successful verification can cancel it.
     */
    private var countdownJob: Job? = null

    init {
        // The state must exist before resendCode runs, because every later update copies it; from
        // a null value each copy would stay null.
        _uiState.value = DeleteAccountUiState(
            countdown = 60,
            canResend = false
        )
        // The code is sent as the dialog opens; its countdown starts once the code is out.
        resendCode()
    }

    private fun startCountdown() {
        // Cancelling first keeps two loops from both decrementing, which would make the countdown
        // drop two per second.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // The countdown is reread on every pass. From 60 there are 60 one-second ticks down to
            // 0, and then the loop exits.
            while ((_uiState.value?.countdown ?: 0) > 0) {
                delay(1000)
                _uiState.value = _uiState.value?.copy(
                    countdown = (_uiState.value?.countdown ?: 0) - 1,
                    canResend = false
                )
            }
            // Resending is allowed again only after the loop reaches 0, or at once if the state is
            // missing.
            _uiState.value = _uiState.value?.copy(canResend = true)
        }
    }

    fun resendCode() {
        viewModelScope.launch {
            // The countdown goes back to 60 before the request is made, so the new countdown
            // starts from the full value once the send succeeds.
            _uiState.value = _uiState.value?.copy(
                isLoading = true,
                canResend = false,
                countdown = 60
            )

            try {
                userRepository.sendVerificationCode(
                    SendVerificationCodeRequest(
                        codeType = "mobile",
                        mobile = phoneNumber
                    )
                ).collect { result ->
                    if (result.code == 0) {
                        // Both writes happen in the same collect call; the countdown coroutine
                        // only reads the state after its first delay.
                        startCountdown()
                        _uiState.value = _uiState.value?.copy(isLoading = false)
                    } else {
                        // A send rejected by the server re-enables resending at once, so the user
                        // can retry without waiting.
                        _uiState.value = _uiState.value?.copy(
                            isLoading = false,
                            canResend = true,
                            error = result.msg
                        )
                    }
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value?.copy(
                    isLoading = false,
                    canResend = true,
                    error = "发送失败，请重试"
                )
            }
        }
    }

    fun verifyCode(code: String) {
        viewModelScope.launch {
            // An error from an earlier call stays in the state here, because only isLoading is
            // changed.
            _uiState.value = _uiState.value?.copy(isLoading = true)

            try {
                userRepository.checkVerificationCode(
                    CheckVerificationCodeRequest(
                        codeType = "mobile",
                        mobile = phoneNumber,
                        code = code
                    )
                ).collect { result ->
                    if (result.code == 0 && result.data == "set-account-cancellation") {
                        // 验证成功，显示注销通知
                        // The countdown stops: each tick would show the notice again.
                        countdownJob?.cancel()
                        _uiState.value = _uiState.value?.copy(
                            isLoading = false,
                            isVerified = true,
                            cancelMessage = "您的账号已提交注销申请，将于2025-01-20进行账号删除处理"
                        )
                    } else {
                        // Code 0 with any other data counts as a failure and shows the server
                        // message.
                        _uiState.value = _uiState.value?.copy(
                            isLoading = false,
                            error = result.msg
                        )
                    }
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value?.copy(
                    isLoading = false,
                    error = "验证失败，请重试"
                )
            }
        }
    }

    class Factory(
        private val activity: Activity,
        private val userRepository: UserRepository,
        private val phoneNumber: String
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Because the check uses isAssignableFrom, a request for this class or for any
            // supertype of it gets this view model. Other classes throw.
            if (modelClass.isAssignableFrom(DeleteAccountViewModel::class.java)) {
                @Suppress("UNCHECKED_CAST")
                return DeleteAccountViewModel(activity, userRepository, phoneNumber) as T
            }
            throw IllegalArgumentException("Unknown ViewModel class")
        }
    }
}
