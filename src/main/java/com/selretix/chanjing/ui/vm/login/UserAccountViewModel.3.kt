package com.selretix.chanjing.ui.vm.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.app.utils.AESUtils
import com.selretix.chanjing.entity.login.CaptchaData
import com.selretix.chanjing.entity.login.CaptchaPoint
import com.selretix.chanjing.entity.login.params.LoginRequestParams
import com.selretix.chanjing.ui.vm.login.rp.UserAccountRp
import com.selretix.chanjing.utils.wx.WXEventBus
import com.hjq.toast.Toaster

import java.util.Locale

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

class UserAccountViewModel(private val userAccountRp: UserAccountRp) : ViewModel() {
    private val mutableUiState = MutableStateFlow(ResetPwdUiState())
    val uiState: StateFlow<ResetPwdUiState> = mutableUiState

    init {
        viewModelScope.launch {
            // This catch only handles errors from the flow itself, and collection stops after one.
            WXEventBus.loginResultFlow.catch {
                Timber.Forest.f(it)
            }.collect {
                handleWxAuthCode(it)
            }
        }
    }

    private suspend fun handleWxAuthCode(wxAuthCode: String?) {
        // Failures are caught here so the collector started in init keeps receiving codes.
        runCatching {
            Timber.Forest.b("wxAuthCode:$wxAuthCode:${mutableUiState.value.currentLoginMethodMode}")
            // A null code resets the WeChat flags and sends no request.
            if (wxAuthCode == null) {
                mutableUiState.update {
                    it.copy(
                        wxCode = null,
                        isWxAuthorizing = null,
                        isBindState = null,
                        wxAuthCode = null,
                        isLoading = false
                    )
                }
                return
            }
            val respond = HttpManager.controller
                .authLoginWx(
                    code = wxAuthCode,
                    params = LoginRequestParams.WxAuthParams(wxAuthCode, "CJANDROID")
                )
            // Loading is cleared before branching, whatever the result.
            setLoading(false)
            if (respond.isSuccess) {
                UserManager.setToken(respond.data?.token)
                setLoggedIn(respond.isSuccess)
            } else {
                // Account not bound yet: switch to mode 3 and keep the code for binding
                mutableUiState.update {
                    it.copy(
                        currentLoginMethodMode = 3,
                        uiState = 3,
                        wxCode = null,
                        isWxAuthorizing = null,
                        isBindState = null,
                        wxAuthCode = wxAuthCode,
                        isLoading = null
                    )
                }
            }
        }
    }

    fun login(
        account: String,
        verifyCode: String,
        pwd: String
    ) {
        // Any WeChat code kept after a failed WeChat login is sent as deviceId.
        val loginParams = LoginRequestParams.loginParams(
            loginAccount = account,
            password = pwd,
            uuId = verifyCode,
            deviceId = mutableUiState.value.wxAuthCode
        )
        Timber.Forest.b("login:params:$loginParams")
        viewModelScope.launch {
            val response = userAccountRp.login(params = loginParams)

            if (response.isSuccess) {
                setLoggedIn(true)
            } else {
                showToast(response.message ?: "登录失败")
            }
        }

    }

    fun phoneCaptcha(phone: String) {
        val params = LoginRequestParams.phoneCaptchaParams(phone)
        viewModelScope.launch {
            userAccountRp.sendPhoneCaptchaCode(params)
        }
    }

    fun resetLoginPwd(resetType: String, phone: String, isLogin: Boolean) {
        viewModelScope.launch {
            userAccountRp.resetPwd(resetType, phone, isLogin)
        }
    }

    fun sendVerifyCode(phone: String) {
        val params = LoginRequestParams.sendVerifyCodeParams(phone = phone)
        viewModelScope.launch {
            userAccountRp.sendPhoneVerifyCaptcha(params)
        }

    }

    fun antiSpamCaptcha() {
        val params = LoginRequestParams.antiSpamCaptchaParams()
        // Null fields become empty strings so all three keys are always present.
        val map = mapOf(
            "aid" to (params.aid ?: ""),
            "ua" to (params.ua ?: ""),
            "refer" to (params.refer ?: "")
        )
        viewModelScope.launch {
            userAccountRp.getAntiSpamCaptcha(map)
                .catch {
                    // errors are ignored
                }
                .collect {
                    // A failed response leaves the previous captchaData in place.
                    if (it.isSuccess) {
                        setCaptchaData(it.data)
                    }
                }
        }
    }

    fun verifyCaptcha(
        phone: String,
        verifyType: String? = null,
        verifyCode: String? = null
    ) {
        // Loading is cleared on both the error and the success path.
        setLoading(true)
        // The mode is read before launching, so a mode change while the request runs does not
        // alter the request.
        val currentMode = mutableUiState.value.currentLoginMethodMode // 捕获当前模式
        viewModelScope.launch {
            userAccountRp.verifyPhoneCaptchaCode(currentMode, phone, verifyType, verifyCode).catch {
                setLoading(false)
            }.collect {
                setLoading(false)
            }
        }
    }

    // ----------------------------------------------------
    // 状态管理方法
    // ----------------------------------------------------

    fun wxChangeBind() {
        viewModelScope.launch {
            try {
                userAccountRp.getWxChangeBind(LoginRequestParams.WxChangeBindParams())
            } catch (_: Exception) {

            }
        }
    }

    fun wxUndefined() {
        viewModelScope.launch {
            userAccountRp.getWxUndefined(LoginRequestParams.WxUndefinedParams()).catch {

            }.collect {

            }
        }
    }

    fun setWxAuthCode(wxCode: String?) {
        mutableUiState.update { it.copy(wxCode = wxCode, isWxAuthorizing = null) }
    }

    /**
     * The authorizing and loading flags are also cleared, so callers that show an error do not
     * leave a spinner running.
     */
    fun showToast(message: String) {
        Timber.Forest.b("showToast:$message")
        mutableUiState.update {
            it.copy(
                isWxAuthorizing = false,
                isLoading = false,
            )
        }
        Toaster.c(message)
    }

    fun setLoading(isLoading: Boolean?) {
        mutableUiState.update {
            it.copy(isLoading = isLoading)
        }
    }

    fun setRememberMe(isRemember: Boolean?) {
        mutableUiState.update {
            it.copy(
                wxCode = null,
                isWxAuthorizing = null,
                isBindState = isRemember,
                isLoading = null
            )
        }
    }

    fun setCaptchaData(captchaData: CaptchaData?) {
        mutableUiState.update {
            it.copy(captchaData = captchaData)
        }
    }

    fun setPrivacyAgreed(isAgreed: Boolean?) {
        mutableUiState.update { it.copy(isAgreementChecked = isAgreed) }
    }

    fun setLoginMethodMode(mode: Int) {
        mutableUiState.update {
            it.copy(currentLoginMethodMode = mode)
        }
    }

    fun setLoggedIn(isLoggedIn: Boolean) {
        mutableUiState.update {
            it.copy(
                wxCode = null,
                isWxAuthorizing = null,
                isLoginSuccess = isLoggedIn,
                wxAuthCode = null,
                isLoading = false
            )
        }
    }

    /**
     * The message overwrites wxAuthCode, which login() later sends as deviceId.
     */
    fun setErrorState(error: Int, message: String?) {
        mutableUiState.update {
            it.copy(
                currentLoginMethodMode = error,
                uiState = error,
                wxAuthCode = message
            )
        }
    }

    fun verifyAntiSpamCaptcha(path: List<CaptchaPoint>, position: Float) {
        // The call silently does nothing until antiSpamCaptcha has stored captcha data with a
        // sessid.
        val sessid = mutableUiState.value.captchaData?.sessid ?: return
        // The JSON is built by hand, and Locale.US keeps the decimal separator a dot on every
        // device locale. Otherwise a comma would corrupt the number. For example, position 0.5f is
        // written as "0.50".
        val collect = StringBuilder(
            "{\"position\":" + String.format(Locale.US, "%.2f", position) + ",\"path\":["
        )
        //path
        path.forEachIndexed { index, captchaPoint ->
            if (index > 0) {
                collect.append(",")
            }
            // x is written with one decimal, so 3.14f becomes 3.1. t and y use their default
            // string form.
            collect.append("{\"t\":${captchaPoint.t},\"x\":${String.format(Locale.US, "%.1f", captchaPoint.x)},\"y\":${captchaPoint.y}}")
        }
        collect.append("]}")

        val collectEncrypt = AESUtils.encrypt(collect.toString())
        // The timestamp is in seconds, not milliseconds.
        val time = System.currentTimeMillis() / 1000
        // The signature covers the encrypted collect, not the plain JSON, so encryption must come
        // first.
        val signature = AESUtils.sign(
            mapOf(
                "aid" to "YOUR_AID",
                "ua" to "sampleapp-android/2.9.12",
                "sessid" to sessid,
                "collect" to collectEncrypt,
                "timestamp" to time,
                "version" to "1731606927"
            )
        )
        val params = LoginRequestParams.verAntiSpamCaptchaParams()
        viewModelScope.launch {
            // sessid, collect and timestamp must be exactly the values that were signed above, or
            // the signature will not match.
            userAccountRp.verifyAntiSpamCaptcha(
                params.copy(
                    sessid = sessid,
                    collect = collectEncrypt,
                    timestamp = time,
                    signature = signature
                )
            )
        }
    }

}
