/*
 * Drives a login screen through one LiveData of LoginUiState, which every method updates by
 * copying the current value. In the phone flow, requestCode sends the SMS, startCountDown runs the
 * resend timer, and verifyCode checks the code and trades the returned token for an account login
 * through chanjingRepository. authLoginWx either finishes a WeChat login directly or, for certain
 * response codes, stores the auth code and switches mode so the phone flow can complete later. On
 * a successful login the token is written to UserManager and to the UI state. Factory builds the
 * instance with its dependencies.
 */
package com.selretix.chanjing.ui.vm.login

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.login.ChanjingLoginData
import com.selretix.chanjing.entity.login.SmsVerifyData
import com.selretix.chanjing.entity.login.params.LoginRequestParams
import com.selretix.chanjing.repo.login.CaptchaRepository
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.repo.login.SmsRepository
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

/**
 * Login ViewModel: SMS code login, WeChat authorization and Chanjing account login.
 */
@Deprecated("")
class LoginViewModel(
    activity: Activity,
    private val chanjingRepository: ChanjingRepository,
    captchaRepository: CaptchaRepository,
    private val smsRepository: SmsRepository,
) : ViewModel() {

    /**
     * Starts non-null, but every update goes through ?., so any update becomes a no-op if the
     * value is ever null.
     */
    private val mutableUiState = MutableLiveData(LoginUiState())
    val uiState: LiveData<LoginUiState> = mutableUiState

    /**
     * Resets the countdown and recomputes canRequestCode from the stored phone. For example,
     * 13812345678 matches (a 1, then 3–9, then nine digits), 12812345678 does not, and a null
     * phone is treated as empty and fails.
     */
    override fun onCleared() {
        super.onCleared()
        mutableUiState.value = mutableUiState.value?.let { current ->
            current.copy(
                countDown = 0,
                // mainland China mobile number
                canRequestCode = Regex("^1[3-9]\\d{9}$")
                    .matches(current.phoneNumber ?: "")
            )
        }
    }

    /**
     * Disables the resend button and publishes each remaining second.
     */
    fun startCountDown() {
        viewModelScope.launch {
            // Produces 61 emissions, from 60 down to 0. The delay is skipped after 0, so the timer
            // runs for about 60 seconds in total.
            for (i in 60 downTo 0) {
                mutableUiState.value = mutableUiState.value?.copy(canRequestCode = false, countDown = i)
                if (i > 0) delay(1000)
            }
            // Once the timer ends, re-enables requesting only if the current phone number passes
            // the same check used in onCleared.
            mutableUiState.value = mutableUiState.value?.let { current ->
                current.copy(
                    // mainland China mobile number
                    canRequestCode = Regex("^1[3-9]\\d{9}$")
                        .matches(current.phoneNumber ?: "")
                )
            }
        }
    }

    /**
     * Exceptions thrown by the flow go to catch and non-zero response codes go to the else branch.
     * Both clear the loading fields and set isVerifyCodeEvent to false.
     */
    fun requestCode(phone: String) {
        viewModelScope.launch {
            smsRepository.sendSmsCode(phone, "code")
                .catch { e ->
                    LogPrinter.logThrowable("发送验证码失败", e)
                    mutableUiState.value = mutableUiState.value?.copy(
                        isLoading = false,
                        loadingText = "",
                        error = e.message ?: "发送验证码失败",
                        isVerifyCodeEvent = false
                    )
                }
                .collect { response ->
                    if (response.code == 0) {
                        // isVerifyCodeEvent = true tells the UI the code was sent, and error =
                        // null clears any earlier message.
                        mutableUiState.value = mutableUiState.value?.copy(
                            isLoading = false,
                            loadingText = "",
                            isVerifyCodeEvent = true,
                            error = null
                        )
                    } else {
                        LogPrinter.logMessageNoThrowable("发送验证码失败: ${response.msg}")
                        mutableUiState.value = mutableUiState.value?.copy(
                            isLoading = false,
                            loadingText = "",
                            isVerifyCodeEvent = false,
                            error = response.msg
                        )
                    }
                }
        }
    }

    /**
     * A two-step login: verify the SMS code, then log in with the CAS token it returns.
     */
    fun verifyCode(phone: String, code: String) {
        viewModelScope.launch {
            // Loading is published before any network work so the UI shows progress at once.
            mutableUiState.value = mutableUiState.value?.copy(
                isLoading = true,
                loadingText = "验证登录中..."
            )
            // The try covers both the outer and the nested flow, so an exception from either ends
            // with the same generic error.
            try {
                smsRepository.verifySmsCode(
                    mobile = phone,
                    code = code
                ).collect { response: DataResponse<SmsVerifyData> ->
                    if (response.code != 0) {
                        LogPrinter.logMessageNoThrowable("验证码验证失败: ${response.msg}")
                        mutableUiState.value = mutableUiState.value?.copy(
                            isLoading = false,
                            loadingText = "",
                            error = response.msg ?: "验证码错误"
                        )
                        // return@collect leaves only the handler for this emission, not the
                        // coroutine.
                        return@collect
                    }

                    val casToken = response.data?.token
                    LogPrinter.logMessageNoThrowable("验证码验证成功")
                    // A successful verification that carries no token is still reported as a
                    // failure.
                    if (casToken == null) {
                        LogPrinter.logThrowable("验证码验证成功但 casToken 为空", null)
                        mutableUiState.value = mutableUiState.value?.copy(
                            isLoading = false,
                            loadingText = "",
                            error = "验证失败"
                        )
                        return@collect
                    }

                    // Null for a plain SMS login. It is set by authLoginWx when the WeChat account
                    // has no bound account, so this login carries the WeChat code with it.
                    val authCode = mutableUiState.value?.wxAuthCode

                    // The nested collect runs inside the outer handler, so the outer collection
                    // does not continue until the login flow completes.
                    chanjingRepository.login(
                        casToken = casToken,
                        wxAuthCode = authCode,
                    ).collect { loginResponse: com.selretix.chanjing.entity.DataResponse<ChanjingLoginData> ->
                        if (loginResponse.code == 0) {
                            LogPrinter.logMessageNoThrowable("蝉镜登录成功")
                            // The token is stored before loginSuccess is published, so anything
                            // observing loginSuccess can already read it from UserManager.
                            UserManager.token = loginResponse.data?.token
                            mutableUiState.value = mutableUiState.value?.copy(
                                isLoading = false,
                                loadingText = "",
                                loginSuccess = true,
                                token = loginResponse.data?.token
                            )
                        } else {
                            LogPrinter.logMessageNoThrowable(
                                "蝉镜登录失败: ${loginResponse.msg}"
                            )
                            mutableUiState.value = mutableUiState.value?.copy(
                                isLoading = false,
                                loadingText = "",
                                error = loginResponse.msg ?: "登录失败"
                            )
                        }
                    }
                }
            } catch (e: Exception) {
                LogPrinter.logThrowable("验证码验证异常", e)
                mutableUiState.value = mutableUiState.value?.copy(
                    isLoading = false,
                    loadingText = "",
                    error = "验证失败，请重试"
                )
            }
        }
    }

    fun authLoginWx(authCode: String) {
        viewModelScope.launch {
            // Suspends on the controller call. The auth code is passed both as a parameter and
            // inside the request body.
            val response = HttpManager.getController().authLoginWx(
                code = authCode,
                body = LoginRequestParams.WxAuthParams(code = authCode, clientId = "CJANDROID")
            )

            when (response.code) {
                // no bound account yet: switch to phone verification, keeping the WeChat auth code
                10201, 10203 -> {
                    // Switches to mode 3 and stores authCode for verifyCode. isPasswordLogin is
                    // flipped relative to its current value, not set to a fixed value.
                    mutableUiState.value?.let { current ->
                        mutableUiState.value = current.copy(
                            currentLoginMethodMode = 3,
                            wxAuthCode = authCode,
                            isVerifyCodeEvent = false,
                            isPasswordLogin = !current.isPasswordLogin
                        )
                    }
                }
                // Same success handling as verifyCode: the token goes to UserManager and the state
                // marks the login as successful.
                0 -> {
                    UserManager.token = response.data?.token
                    mutableUiState.value = mutableUiState.value?.copy(
                        isLoading = false,
                        loadingText = "",
                        loginSuccess = true,
                        token = response.data?.token
                    )
                }
                else -> {
                    // Any other code is only logged, and the UI state is left unchanged.
                    LogPrinter.logMessageNoThrowable("登录失败")
                }
            }
        }
    }

    /**
     * ViewModel Factory
     */
    class Factory(
        private val activity: Activity,
        private val chanjingRepository: ChanjingRepository,
        private val captchaRepository: CaptchaRepository,
        private val smsRepository: com.selretix.chanjing.repo.login.SmsRepository
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked because create always returns a LoginViewModel, whatever
         * modelClass asks for.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return LoginViewModel(activity, chanjingRepository, captchaRepository, smsRepository) as T
        }
    }
}
