/*
 * Drives the login and password screens by holding one ResetPwdUiState in a MutableStateFlow; each
 * network step runs a UserAccountRp flow or an HttpManager call in viewModelScope and folds its
 * result into that state with copy, while showToast also clears isLoading. WeChat codes from
 * WXEventBus are traded for a token, and an unaccepted code stays in wxAuthCode so a later login()
 * sends it along. Sending a phone code needs a slider captcha first: antiSpamCaptcha stores
 * captcha data, verifyAntiSpamCaptcha encrypts and signs the drag path, and its ticket lets
 * sendVerifyCode go ahead. A successful verifyCaptcha leads to a cas login, which stores
 * UserManager.token and sets isLoginSuccess.
 */
package com.selretix.chanjing.ui.vm.login

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.helper.CaptchaUtil
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.app.utils.AESUtils
import com.selretix.chanjing.entity.login.CaptchaData
import com.selretix.chanjing.entity.login.CaptchaPoint
import com.selretix.chanjing.entity.login.params.LoginRequestParams
import com.selretix.chanjing.ext.md5
import com.selretix.chanjing.ui.vm.login.rp.UserAccountRp
import com.selretix.chanjing.utils.extension.passwordRegex
import com.selretix.chanjing.utils.wx.WXEventBus
import com.hjq.toast.Toaster
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class UserAccountViewModel(internal val userAccountRp: UserAccountRp) : ViewModel() {
    /**
     * Single source of truth for the screen; every setter below replaces the whole value through
     * update, so concurrent coroutines never lose each other's field changes.
     */
    val mutableUiState = MutableStateFlow(ResetPwdUiState())
    val uiState: StateFlow<ResetPwdUiState> = mutableUiState

    init {
        // Collects for the whole ViewModel lifetime; because catch ends the flow after logging, an
        // upstream error stops any further codes from being handled.
        viewModelScope.launch {
            WXEventBus.loginResultFlow.catch {
                Timber.e(it)
            }.collect {
                handleWxAuthCode(it)
            }
        }
    }

    private suspend fun handleWxAuthCode(wxAuthCode: String?) {
        runCatching {
            Timber.d("wxAuthCode:$wxAuthCode:${mutableUiState.value.currentLoginMethodMode}")
            // A null code resets the WeChat-related fields and loading, and makes no request.
            if (wxAuthCode == null) {
                mutableUiState.update {
                    it.copy(
                        phoneNumber = null,
                        isAuthWxLogin = null,
                        isBindState = null,
                        wxAuthCode = null,
                        isLoading = false
                    )
                }
                return
            }
            // Any exception here or in the state updates lands in onFailure below and becomes a
            // toast.
            val respond = HttpManager.instance.controller
                .authLoginWx(
                    code = wxAuthCode,
                    body = LoginRequestParams.WxAuthParams(wxAuthCode, "CJANDROID")
                )
            setLoading(false)
            if (respond.isSuccess()) {
                UserManager.token = respond.data?.token
                // Inside this branch isSuccess() is true, so the state always gets isLoginSuccess
                // = true.
                setLoggedIn(respond.isSuccess())
            } else {
                // Account not bound yet: switch to mode 3 and keep the code for binding
                mutableUiState.update {
                    // The code is kept in wxAuthCode, so login(casToken, ...) attaches it as
                    // wxCode on the next attempt; isLoading becomes null rather than false.
                    it.copy(
                        currentLoginMethodMode = 3,
                        uiState = 3,
                        phoneNumber = null,
                        isAuthWxLogin = null,
                        isBindState = null,
                        wxAuthCode = wxAuthCode,
                        isLoading = null
                    )
                }
            }
        }.onFailure {
            Timber.e(it)
            showToast(it.message.toString())
        }
    }

    fun login(params: LoginRequestParams.loginParams) {
        viewModelScope.launch {
            // Errors from the flow are shown as a toast, which also clears loading.
            userAccountRp.login(params).catch {
                showToast(it.message.toString())
            }.collect { loginDto ->
                Timber.d("login:$loginDto")
                if (loginDto.isSuccess()) {
                    // A success without a token still marks the login as successful but leaves
                    // UserManager.token unchanged.
                    loginDto.data?.token?.let { UserManager.token = it }
                    setLoggedIn(loginDto.isSuccess())
                } else {
                    showToast(loginDto.msg)
                    // In mode 4 a failed login logs the user out instead of setting isLoginSuccess
                    // = false.
                    if (mutableUiState.value.currentLoginMethodMode == 4) {
                        UserManager.logout()
                    } else {
                        setLoggedIn(loginDto.isSuccess())
                    }
                }
            }
        }
    }

    /**
     * Logs in with a passport (cas) token, or a carrier token; a WeChat code kept after a failed
     * WeChat login goes along for binding.
     */
    fun login(
        casToken: String,
        accessToken: String?,
        loginType: String
    ) {
        // A blank kept code is dropped, so wxCode is sent only when a non-blank WeChat code is
        // pending.
        val loginParams = LoginRequestParams.loginParams(
            casToken = casToken,
            loginType = loginType,
            accessToken = accessToken,
            wxCode = mutableUiState.value.wxAuthCode?.takeIf { it.isNotBlank() }
        )
        login(loginParams)
    }

    fun phoneCaptcha(params: LoginRequestParams.phoneCaptchaParams) {
        viewModelScope.launch {
            userAccountRp.getPhoneCaptcha(params).catch {
            }.collect { dto ->
                if (dto.code == 50000)
                    antiSpamCaptcha()
                else {
                    showToast("账号不存在,请先注册账号")
                }
            }
        }
    }

    fun phoneCaptcha(phone: String) {
        phoneCaptcha(LoginRequestParams.phoneCaptchaParams(phone))
    }

    fun resetLoginPwd(pwd: String, pwdAgain: String, isAppChangePwd: Boolean) {
        viewModelScope.launch {
            // Checks run in order and the first one that fails shows its toast and stops, so
            // mismatched passwords are only reported once both pass the pattern.
            if (!passwordRegex.matches(pwd)) {
                showToast("请输入6-16位密码")
                return@launch
            }
            if (pwd.isEmpty() || pwdAgain.isEmpty()) {
                showToast("请输入密码")
                return@launch
            }

            if (pwd != pwdAgain) {
                showToast("两次密码不一致")
                return@launch
            }
            val params = LoginRequestParams.restPwdParams(pwd)
            userAccountRp.resetPassword(params).catch {
                // A failed request records resetPasswdSuccess = false, the same as an unsuccessful
                // response.
                mutableUiState.update { state -> state.copy(resetPasswdSuccess = false) }
                showToast(it.message.toString())
            }.collect { dto ->
                val resetPasswordSuccess = dto.isSuccess()
                mutableUiState.update {
                    it.copy(
                        resetPasswdSuccess = resetPasswordSuccess
                    )
                }
                if (dto.isSuccess()) {
                    // The response data is shown as the toast text only when it is non-null.
                    dto.data?.let { showToast(it) }
                    if (!isAppChangePwd) //修改密码，进行退出操作
                        UserManager.logout()
                }
            }
        }
    }

    fun antiSpamCaptcha(mapParams: Map<String, String>) {
        viewModelScope.launch {
            userAccountRp.fetchByParams(mapParams).catch {
                // errors are ignored
            }.collect {
                // Unsuccessful responses leave the previous captcha data in place.
                if (it.isSuccess()) {
                    setCaptchaData(it.data)
                }
            }
        }
    }

    fun antiSpamCaptcha() {
        val params = LoginRequestParams.antiSpamCaptchaParams()
        // Missing values become empty strings, so all three keys are always present in the map.
        val map = mapOf(
            "aid" to (params.aid ?: ""),
            "ua" to (params.ua ?: ""),
            "refer" to (params.refer ?: "")
        )
        antiSpamCaptcha(map)
    }

    // 发送手机验证码；the slider captcha comes first and its ticket goes with the request
    fun sendVerifyCode(phoneNumber: String, ticket: String? = null) {
        // Without a ticket no code is sent; the captcha is started, and a successful check calls
        // back here with its ticket.
        if (ticket == null) {
            antiSpamCaptcha()
            return
        }
        viewModelScope.launch {
            userAccountRp.sendVerifyCode(
                LoginRequestParams.sendVerifyCodeParams(mobile = phoneNumber, ticket = ticket)
            )
                .catch {
                    showToast(it.message.toString())
                }
                .collect { dto ->
                    if (dto.isSuccess()) {
                        showToast("短信已发送，请注意查收")
                        // isCountingDown is set only after the server accepts the send;
                        // verifyCaptcha later clears it to null.
                        mutableUiState.update { it.copy(isCountingDown = true) }
                    } else {
                        showToast(dto.msg)
                    }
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
        val newParams = params.copy(
            sessId = sid,
            collect = encryptedCollect,
            timestamp = timestamp,
            sign = sign
        )
        // Errors are swallowed, so a network failure leaves the dialog open with no message.
        userAccountRp.verifyAntiSpamCaptcha(newParams)
            .catch {
            }
            .collect { dto ->
                if (dto.isSuccess()) {
                    CaptchaUtil.dialog?.dismiss()
                    CaptchaUtil.dialog = null
                    // A code is sent only when the state holds a phone number; with none,
                    // success does nothing more.
                    mutableUiState.value.phoneNumber?.let {
                        setCaptchaData(null)
                        sendVerifyCode(it, dto.data?.ticket)
                    }
                } else {
                    // A failed check fetches a fresh captcha rather than letting the user retry
                    // the old one.
                    antiSpamCaptcha()
                }
            }
    }

    fun verifyAntiSpamCaptcha(path: List<CaptchaPoint>, position: Float) {
        // Without stored captcha data there is no session id, so nothing is sent.
        val sessid = mutableUiState.value.captchaData?.sessid ?: return
        // Locale.US keeps a dot as the decimal separator on any device; e.g. position 12.5 becomes
        // "position":12.50.
        val collect = StringBuilder(
            "{\"position\":" + String.format(Locale.US, "%.2f", position) + ",\"path\":["
        )
        //path
        path.forEachIndexed { index, captchaPoint ->
            if (index > 0) {
                collect.append(",")
            }
            // Points are joined with commas and x is rounded to one decimal, e.g. x 3.14 gives
            // "x":3.1, while t and y are written as they are.
            collect.append("{\"t\":${captchaPoint.t},\"x\":${String.format(Locale.US, "%.1f", captchaPoint.x)},\"y\":${captchaPoint.y}}")
        }
        collect.append("]}")

        val collectEncrypt = AESUtils.encrypt(collect.toString())
        // The timestamp is in whole seconds, e.g. 5999 ms gives 5, and the same value goes into
        // both the signature and the request.
        val time = System.currentTimeMillis() / 1000
        val params = LoginRequestParams.verAntiSpamCaptchaParams()
        // The signature covers the encrypted collect, not the plain JSON, so encryption must come
        // first; it signs the aid, ua and version the request sends.
        val signature = AESUtils.sign(
            mapOf(
                "aid" to (params.aid ?: ""),
                "ua" to (params.ua ?: ""),
                "sessId" to sessid,
                "collect" to collectEncrypt,
                "timestamp" to time,
                "version" to (params.version ?: "")
            )
        )
        // The signature and payload are built on the caller's thread; only the request runs in a
        // coroutine.
        viewModelScope.launch {
            verifyAntiSpamCaptcha(params, sessid, collectEncrypt, time, signature)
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
            // Modes 4 and 1 send the SMS code; an empty code or one not exactly six characters
            // long, e.g. "12345", stops with a toast.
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
                    grantType = "code",
                    mobile = phoneNumber,
                    code = verifyCode
                )
            }

            2 -> {
                if (!password.isNullOrEmpty()) {
                    if (passwordRegex.matches(password)) {
                        // The password is sent as its md5 hash, and only after it passes
                        // passwordRegex.
                        LoginRequestParams.verifyCaptchaParams(
                            grantType = "password",
                            mobile = phoneNumber,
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
            setPrivacyAgreed(false)
            return
        }

        userAccountRp.verifyCaptcha(verifyCaptchaParams)
            .catch { showToast(it.message.toString()) }
            .collect { dto ->
                mutableUiState.update {
                    // Both outcomes end the countdown and record whether the check passed.
                    it.copy(
                        isCountingDown = null,
                        verifyCaptchaSuccess = dto.isSuccess()
                    )
                }
                if (dto.isSuccess()) {
                    val token = dto.data?.token
                    // The returned token is used as a cas login; a success without a token does
                    // nothing further.
                    token?.let { login(it, null, "cas") }
                } else {
                    showToast(dto.msg)
                }

            }
    }

    fun verifyCaptcha(
        phone: String,
        verifyCode: String? = null,
        password: String? = null
    ) {
        setLoading(true)
        // The mode is read before launching, so a mode switch while the request runs does not
        // change which parameters are built.
        val currentMode = mutableUiState.value.currentLoginMethodMode // 捕获当前模式
        viewModelScope.launch {
            verifyCaptcha(currentMode, verifyCode, phone, password)
            // login() launches its own coroutine, so loading is cleared here without waiting for
            // the login result.
            setLoading(false)
        }
    }

    // ----------------------------------------------------
    // 状态管理方法
    // ----------------------------------------------------

    fun setWxAuthCode(wxCode: String?) {
        mutableUiState.update { it.copy(phoneNumber = wxCode, isAuthWxLogin = null) }
    }

    fun showToast(message: String) {
        Timber.d("showToast:$message")
        // Every message also sets isAuthWxLogin to false and ends loading, which is why error
        // paths rarely call setLoading themselves.
        mutableUiState.update {
            it.copy(
                isAuthWxLogin = false,
                isLoading = false,
            )
        }
        Toaster.show(message)
    }

    fun setLoading(isLoading: Boolean?) {
        mutableUiState.update {
            it.copy(isLoading = isLoading)
        }
    }

    fun setRememberMe(isRemember: Boolean?) {
        // The flag is stored as isBindState; phoneNumber and isAuthWxLogin are cleared and
        // isLoading becomes null.
        mutableUiState.update {
            it.copy(
                phoneNumber = null,
                isAuthWxLogin = null,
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
            // wxAuthCode is cleared on both outcomes, so a pending WeChat code is sent at most
            // with this one login.
            it.copy(
                phoneNumber = null,
                isAuthWxLogin = null,
                isLoginSuccess = isLoggedIn,
                wxAuthCode = null,
                isLoading = false
            )
        }
    }

    /**
     * The message overwrites wxAuthCode, which login() later sends as the WeChat code.
     */
    fun setErrorState(error: Int, message: String?) {
        // The same number is written to both currentLoginMethodMode and uiState, as the unbound
        // WeChat branch does with 3.
        mutableUiState.update {
            it.copy(
                currentLoginMethodMode = error,
                uiState = error,
                wxAuthCode = message
            )
        }
    }
}
