package com.selretix.chanjing.ui.vm.login

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.login.params.LoginRequestParams
import com.selretix.chanjing.ui.vm.login.rp.UserAccountRp
import com.selretix.chanjing.utils.extension.passwordRegex
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class UserAccountViewModel : BaseViewModel() {

    private val userAccountRp = UserAccountRp()

    fun login(params: LoginRequestParams.loginParams) {
        viewModelScope.launch {
            // Errors from the flow are swallowed here, so a failed request shows no toast and
            // changes no state.
            userAccountRp.login(params).catch {
            }.collect { loginDto ->
                Timber.d("login:$loginDto")
                if (loginDto.isSuccess()) {
                    // The token is stored before the logged-in flag is set. A reply without a
                    // token stores nothing.
                    loginDto.data?.token?.let { UserManager.setToken(it) }
                    setLoggedIn(loginDto.isSuccess())
                } else {
                    showToast(loginDto.msg)
                    // In login method mode 4 a failed login logs the user out instead of clearing
                    // the logged-in flag; every other mode sets the flag to false.
                    if (mutableUiState.value.currentLoginMethodMode == 4) {
                        UserManager.logout()
                        UserManager.logout()
                    } else {
                        setLoggedIn(loginDto.isSuccess())
                    }
                }
            }
        }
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

    fun resetLoginPwd(pwd: String, pwdAgain: String, isAppChangePwd: Boolean) {
        viewModelScope.launch {
            // Checks run in order (format, emptiness, match). The first failing check shows its
            // toast and stops the reset.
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
            }.collect { dto ->
                val resetPasswordSuccess = dto.isSuccess()
                // This is written for failures too, so the UI state always reflects the latest
                // reply.
                mutableUiState.update {
                    it.copy(
                        resetPasswdSuccess = resetPasswordSuccess
                    )
                }
                if (dto.isSuccess()) {
                    dto.data?.let { showToast(it) }
                    // When isAppChangePwd is true, the current session is kept after a successful
                    // reset.
                    if (!isAppChangePwd) //修改密码，进行退出操作
                        UserManager.logout()
                }
            }
        }
    }

    fun antiSpamCaptcha(mapParams: Map<String, String>) {
        viewModelScope.launch {
            userAccountRp.fetchByParams(mapParams).catch {
            }.collect(antiSpamCaptchaCollector(this@UserAccountViewModel))
        }
    }
}
