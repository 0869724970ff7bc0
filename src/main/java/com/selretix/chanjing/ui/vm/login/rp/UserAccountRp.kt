package com.selretix.chanjing.ui.vm.login.rp

import com.selretix.chanjing.entity.login.params.LoginRequestParams
import kotlinx.coroutines.flow.Flow

/**
 * Every method returns Flow<*>, so collectors receive Any? elements and must check their type
 * themselves.
 */
interface UserAccountRp {
    fun login(params: LoginRequestParams.loginParams): Flow<*>
    fun sendVerifyCode(params: LoginRequestParams.sendVerifyCodeParams): Flow<*>
    fun fetchByParams(params: Map<*, *>): Flow<*>
    fun resetPassword(params: LoginRequestParams.restPwdParams): Flow<*>
    fun bindWx(params: LoginRequestParams.WxUnbindOrBindParams): Flow<*>
    fun verifyAntiSpamCaptcha(params: LoginRequestParams.verAntiSpamCaptchaParams): Flow<*>

    fun getPhoneCaptcha(params: LoginRequestParams.phoneCaptchaParams): Flow<*>
    /**
     * Takes the same parameter type as bindWx.
     */
    fun unbindWx(params: LoginRequestParams.WxUnbindOrBindParams): Flow<*>
    fun verifyCaptcha(params: LoginRequestParams.verifyCaptchaParams): Flow<*>


}
