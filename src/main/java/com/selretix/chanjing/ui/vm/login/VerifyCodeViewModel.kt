/*
 * Runs the SMS-code login flow: the caller sets phone and ticket, then resendCode requests a new
 * code and starts a 60-second resend countdown. verifyCode checks the entered code, then exchanges
 * the token it returns through chanjingRepository.login. Every outcome is published through one
 * LiveData of VerifyCodeUiState, always by copying the current value and changing only the
 * relevant fields. The timer is shared state that is replaced on each countdown start and
 * cancelled in onCleared.
 */
package com.selretix.chanjing.ui.vm.login

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.repo.login.SmsRepository
import kotlinx.coroutines.launch

@Deprecated("")
class VerifyCodeViewModel(
    private val smsRepository: SmsRepository,
    private val chanjingRepository: ChanjingRepository
) : ViewModel() {

    /**
     * Starts from a default state, so the value is non-null and the later `?.copy` updates take
     * effect instead of being skipped.
     */
    private val mutableUiState = MutableLiveData(VerifyCodeUiState())
    val uiState: LiveData<VerifyCodeUiState> = mutableUiState

    /**
     * Read only when the coroutines run, so the caller must assign phone (and ticket, for
     * resending) before calling resendCode or verifyCode; the empty defaults would be sent
     * unchanged.
     */
    var phone: String = ""
    var ticket: String = ""

    private var timer: CountDownTimer? = null

    fun startCountDown() {
        // Cancelling first keeps repeated starts from leaving two timers that overwrite countDown
        // alternately.
        timer?.cancel()
        // Counts 60,000 ms in 1,000 ms ticks; the division truncates, so 59,400 ms left shows as
        // 59.
        timer = object : CountDownTimer(60_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val currentState = mutableUiState.value
                mutableUiState.value = currentState?.copy(
                    countDown = (millisUntilFinished / 1000).toInt()
                )
            }

            // A null countDown marks the countdown as over.
            override fun onFinish() {
                val currentState = mutableUiState.value
                mutableUiState.value = currentState?.copy(
                    countDown = null
                )
            }
        }
        timer?.start()
    }

    fun resendCode() {
        viewModelScope.launch {
            val startState = mutableUiState.value
            // The spinner is turned on before the request; each emitted response turns it off
            // again.
            mutableUiState.value = startState?.copy(isLoading = true)

            try {
                smsRepository.sendSmsCode(phone, ticket)
                    .collect { response ->
                        if (response.code == 0) {
                            // viewModelScope runs on the main dispatcher, so the timer is created
                            // and LiveData is set directly on the main thread here.
                            startCountDown()
                            val currentState = mutableUiState.value
                            mutableUiState.value = currentState?.copy(isLoading = false)
                        } else {
                            val currentState = mutableUiState.value
                            mutableUiState.value = currentState?.copy(
                                isLoading = false,
                                error = response.msg ?: "发送验证码失败"
                            )
                        }
                    }
            } catch (e: Exception) {
                // Any exception from sending or collecting replaces the server message with a
                // generic retry message.
                val currentState = mutableUiState.value
                mutableUiState.value = currentState?.copy(
                    isLoading = false,
                    error = "发送验证码失败，请重试"
                )
            }
        }
    }

    /**
     * Login succeeds only when the SMS check returns code 0 with a non-null token and the login
     * call also returns code 0.
     */
    fun verifyCode(code: String) {
        // Credentials are masked so they never reach the log output
        LogPrinter.logMessage("开始验证码验证: code=***")
        viewModelScope.launch {
            val startState = mutableUiState.value
            mutableUiState.value = startState?.copy(isLoading = true)
            try {
                LogPrinter.logMessage("调用验证码验证接口")
                smsRepository.verifySmsCode(phone, code)
                    .collect { response ->
                        if (response.code == 0) {
                            val casToken = response.data?.token
                            LogPrinter.logMessage("验证码验证成功: casToken=${if (casToken == null) "null" else "***"}")
                            if (casToken != null) {
                                LogPrinter.logMessage("开始调用蝉镜登录接口")
                                // The login flow is collected inside the verify collector, so
                                // every successful verify response triggers its own login request.
                                chanjingRepository.login(casToken).collect { loginResponse ->
                                    if (loginResponse.code == 0) {
                                        val loginToken = loginResponse.data?.token
                                        LogPrinter.logMessage("蝉镜登录成功: token=${if (loginToken == null) "null" else "***"}")
                                        val successState = mutableUiState.value
                                        // The login token is kept in the state so the UI can read
                                        // it along with loginSuccess.
                                        mutableUiState.value = successState?.copy(
                                            isLoading = false,
                                            loginSuccess = true,
                                            token = loginResponse.data?.token
                                        )
                                    } else {
                                        LogPrinter.logMessageNoThrowable("蝉镜登录失败: " + loginResponse.msg)
                                        val errorState = mutableUiState.value
                                        mutableUiState.value = errorState?.copy(
                                            isLoading = false,
                                            error = loginResponse.msg ?: "登录失败"
                                        )
                                    }
                                }
                            } else {
                                // A successful verify response with no token still counts as a
                                // failure, because login cannot proceed without one.
                                LogPrinter.logThrowable("验证码验证成功但 casToken 为空", null)
                                val currentState = mutableUiState.value
                                mutableUiState.value = currentState?.copy(
                                    isLoading = false,
                                    error = "验证失败"
                                )
                            }
                        } else {
                            LogPrinter.logMessageNoThrowable("验证码验证失败: " + response.msg)
                            val currentState = mutableUiState.value
                            mutableUiState.value = currentState?.copy(
                                isLoading = false,
                                error = response.msg ?: "验证码错误"
                            )
                        }
                    }
            } catch (e: Exception) {
                // Exceptions from either the verify call or the nested login call end up here with
                // one shared message.
                LogPrinter.logThrowable("验证码验证异常", e)
                val currentState = mutableUiState.value
                mutableUiState.value = currentState?.copy(
                    isLoading = false,
                    error = "验证失败，请重试"
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the ticks so they no longer write state after the ViewModel is cleared.
        timer?.cancel()
    }

    class Factory(
        private val smsRepository: SmsRepository,
        private val chanjingRepository: ChanjingRepository
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Returns a VerifyCodeViewModel whatever modelClass asks for, so this factory is only
            // valid for this class.
            return VerifyCodeViewModel(smsRepository, chanjingRepository) as T
        }
    }
}
