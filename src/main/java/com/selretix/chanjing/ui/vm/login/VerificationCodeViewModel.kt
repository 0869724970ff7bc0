/*
 * Drives a verification-code screen. It keeps one LiveData state, runs a 60-second resend
 * countdown, and sends and checks codes along one of two paths chosen by verificationType. The
 * MODIFY_PASSWORD path sends and checks through userRepository and puts the returned token into
 * the state. The FORGET_PASSWORD path sends an SMS with a captcha ticket, verifies the code, then
 * logs in through chanjingRepository with the returned session token and stores the login token in
 * UserManager. sendCode runs the captcha first and then picks the send path.
 */
package com.selretix.chanjing.ui.vm.login

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.helper.CaptchaHelper
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.login.SmsVerifyData
import com.selretix.chanjing.entity.user.CheckVerificationCodeRequest
import com.selretix.chanjing.entity.user.SendVerificationCodeRequest
import com.selretix.chanjing.repo.login.CaptchaRepository
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.repo.login.SmsRepository
import com.selretix.chanjing.repo.user.UserRepository
import com.selretix.chanjing.repo.user.sendVerificationCode
import com.selretix.chanjing.ui.activity.login.VerificationCodeType
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * activity and captchaRepository are used only to build captchaHelper. phoneNumber is used by the
 * SMS send and verify calls, which run only in the FORGET_PASSWORD path, and by the phone getter.
 */
@Deprecated("")
class VerificationCodeViewModel(
    activity: Activity,
    private val smsRepository: SmsRepository,
    private val chanjingRepository: ChanjingRepository,
    captchaRepository: CaptchaRepository,
    private val userRepository: UserRepository,
    private val phoneNumber: String,
    private val verificationType: VerificationCodeType
) : ViewModel() {

    // Captcha验证器; a rebuilt activity gives the kept view model a helper of its own
    var captchaHelper = CaptchaHelper(activity, viewModelScope, captchaRepository)

    // UI状态
    private val _uiState = MutableLiveData<VerificationCodeUiState>()
    /**
     * Every update below copies the current value with ?. so a state that was never set would stay
     * null and each update would be dropped.
     */
    val uiState: LiveData<VerificationCodeUiState> = _uiState

    // Countdown相关
    private var countdownJob: Job? = null

    // 获取手机号
    val phone: String get() = phoneNumber

    init {
        // Gives the state its first value before the countdown starts, so the loop's reads and
        // copies have something to work on.
        _uiState.value = VerificationCodeUiState(countdown = 60, canResend = false)
        // 开始计时器（使用协程）
        startCountdown()
    }

    // 开始倒计时
    fun startCountdown() {
        // Cancels any running loop so that two loops never decrement the same counter, for example
        // when a successful resend restarts the countdown.
        countdownJob?.cancel()
        countdownJob = viewModelScope.launch {
            // The countdown is read again on each pass, so a value written from elsewhere is
            // picked up. From 60 it takes 60 ticks of about one second to reach 0, then the loop
            // ends. A null countdown counts as 0, so the loop is skipped and the resting state is
            // set at once.
            while ((_uiState.value?.countdown ?: 0) > 0) {
                delay(1000L)
                // Each tick also forces canResend to false, so resend stays blocked while the
                // count runs.
                _uiState.value = _uiState.value?.copy(
                    countdown = (_uiState.value?.countdown ?: 0) - 1,
                    canResend = false
                )
            }
            // Null countdown together with canResend true is the resting state. It is also used
            // after any failed send.
            _uiState.value = _uiState.value?.copy(countdown = null, canResend = true)
        }
    }

    // 验证验证码
    fun verifyCode(code: String) {
        when (verificationType) {
            VerificationCodeType.MODIFY_PASSWORD -> {
                // 修改密码验证码验证
                viewModelScope.launch {
                    // The loading flag is raised before the request starts and is lowered on every
                    // outcome below.
                    _uiState.value = _uiState.value?.copy(isLoading = true)
                    
                    try {
                        val request = CheckVerificationCodeRequest(
                            codeType = CheckVerificationCodeRequest.TYPE_PASSWORD,
                            code = code
                        )
                        
                        // A response code of 0 counts as success. On success, response.data
                        // becomes the token in the state. Any other code puts the server message
                        // into error.
                        userRepository.checkVerificationCode(request).collect { response ->
                            if (response.code == 0) {
                                // 验证成功，获取token
                                _uiState.value = _uiState.value?.copy(
                                    isLoading = false,
                                    isVerified = true,
                                    token = response.data
                                )
                            } else {
                                // 验证失败
                                _uiState.value = _uiState.value?.copy(
                                    isLoading = false,
                                    error = response.msg
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // This catches failures from building the request as well as from
                        // collecting the flow, and shows a fixed message in their place.
                        _uiState.value = _uiState.value?.copy(
                            isLoading = false,
                            error = "验证失败，请重试"
                        )
                    }
                }
            }
            VerificationCodeType.FORGET_PASSWORD -> {
                // 忘记密码验证码验证
                viewModelScope.launch {
                    _uiState.value = _uiState.value?.copy(isLoading = true)
                    
                    // The try also wraps handleResponse, so a failure during the login step lands
                    // in the catch below with the generic message. That includes the non-null
                    // assertion on the verify data.
                    try {
                        // 1. 验证短信验证码
                        smsRepository.verifySmsCode(phoneNumber, code).collect { response ->
                            handleResponse(response)
                        }
                    } catch (e: Exception) {
                        _uiState.value = _uiState.value?.copy(
                            isLoading = false,
                            error = "请求失败，请重试"
                        )
                    }
                }
            }
        }
    }

    /**
     * Runs the second step of the FORGET_PASSWORD check. Only a successful SMS verification leads
     * to the login call. Each branch clears isLoading and sets either isVerified or error.
     */
    private suspend fun handleResponse(response: DataResponse<SmsVerifyData>) {
        if (response.code == 0) {
            // 2. 验证成功，使用token登录
            val sessionId = response.data!!.token
            chanjingRepository.login(sessionId).collect { loginResponse ->
                if (loginResponse.code == 0) {
                    // 登录成功，保存token
                    UserManager.token = loginResponse.data?.token
                    _uiState.value = _uiState.value?.copy(
                        isLoading = false,
                        isVerified = true
                    )
                } else {
                    _uiState.value = _uiState.value?.copy(
                        isLoading = false,
                        error = loginResponse.msg
                    )
                }
            }
        } else {
            // Verification failed, so no login is tried and the server message is shown.
            _uiState.value = _uiState.value?.copy(
                isLoading = false,
                error = response.msg
            )
        }
    }

    // 发送验证码（需要ticket参数）
    fun sendSmsCode(ticket: String) {
        viewModelScope.launch {
            // Clears the old error and blocks resend while the request is in flight.
            _uiState.value = _uiState.value?.copy(isLoading = true, error = null, canResend = false)
            try {
                // Countdown is set to 60 before startCountdown, so the fresh loop starts from 60
                // at its first check, whenever that runs.
                smsRepository.sendSmsCode(phoneNumber, ticket).collect { response ->
                    if (response.code == 0) {
                        // 发送成功，重新开始计时
                        _uiState.value = _uiState.value?.copy(
                            isLoading = false,
                            error = null,
                            canResend = false,
                            countdown = 60
                        )
                        startCountdown()
                    } else {
                        // A rejected send returns to the resting state with the server message, so
                        // the user can try again at once.
                        _uiState.value = _uiState.value?.copy(
                            isLoading = false,
                            error = response.msg,
                            countdown = null,
                            canResend = true
                        )
                    }
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value?.copy(
                    isLoading = false,
                    error = "发送失败，请重试",
                    countdown = null,
                    canResend = true
                )
            }
        }
    }

    // 重新发送验证码：先过滑动验证，忘记密码用拿到的 ticket 发短信，修改密码不需要 ticket
    fun sendCode() {
        // The captcha must pass before any code is sent. The ticket is passed on only in the
        // FORGET_PASSWORD path. Cancelling leaves the state as it was, and the captcha's loading
        // changes are copied into isLoading.
        captchaHelper.requestCaptcha(
            onVerified = { ticket ->
                when (verificationType) {
                    VerificationCodeType.MODIFY_PASSWORD -> sendModifyPasswordCode()
                    VerificationCodeType.FORGET_PASSWORD -> sendSmsCode(ticket)
                }
            },
            onCancel = { },
            onLoadingChanged = { loading -> _uiState.value = _uiState.value?.copy(isLoading = loading) }
        )
    }

    // 发送修改密码验证码（不需要ticket参数）
    fun sendModifyPasswordCode() {
        viewModelScope.launch {
            // Same flow as sendSmsCode, but it goes through userRepository with a password code
            // type and needs no phone number or ticket.
            _uiState.value = _uiState.value?.copy(isLoading = true, error = null, canResend = false)
            try {
                val request = SendVerificationCodeRequest(
                    codeType = SendVerificationCodeRequest.TYPE_PASSWORD
                )
                // On success the countdown is reset to 60 and restarted. On a server error or an
                // exception, resend is enabled again.
                userRepository.sendVerificationCode(request).collect { response ->
                    if (response.code == 0) {
                        // 发送成功，重新开始计时
                        _uiState.value = _uiState.value?.copy(
                            isLoading = false,
                            error = null,
                            canResend = false,
                            countdown = 60
                        )
                        startCountdown()
                    } else {
                        _uiState.value = _uiState.value?.copy(
                            isLoading = false,
                            error = response.msg,
                            countdown = null,
                            canResend = true
                        )
                    }
                }
            } catch (e: Exception) {
                _uiState.value = _uiState.value?.copy(
                    isLoading = false,
                    error = "发送失败，请重试",
                    countdown = null,
                    canResend = true
                )
            }
        }
    }

    /**
     * Passes the constructor arguments through unchanged, so every model this factory builds
     * shares the same activity, repositories, phone number and type.
     */
    @Deprecated("")
    class Factory(
        private val activity: Activity,
        private val smsRepository: SmsRepository,
        private val chanjingRepository: ChanjingRepository,
        private val captchaRepository: CaptchaRepository,
        private val userRepository: UserRepository,
        private val phoneNumber: String,
        private val verificationType: VerificationCodeType
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and always builds this view model. The unchecked cast to T is
         * what the annotation silences.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return VerificationCodeViewModel(
                activity,
                smsRepository,
                chanjingRepository,
                captchaRepository,
                userRepository,
                phoneNumber,
                verificationType
            ) as T
        }
    }
}
