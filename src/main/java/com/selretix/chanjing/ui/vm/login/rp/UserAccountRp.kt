/*
 * Declares the account calls (login, SMS and captcha checks, password reset, Wx binding), each
 * returning a Flow of ResponseDto around its payload type; Koin binds one shared UserAccountRpImpl
 * to it and injects it into UserAccountViewModel.
 */
package com.selretix.chanjing.ui.vm.login.rp

import com.selretix.chanjing.entity.login.params.LoginRequestParams
import com.selretix.chanjing.entity.login.CaptchaData
import com.selretix.chanjing.entity.login.CaptchaVerifyData
import com.selretix.chanjing.entity.login.ChanjingLoginData
import com.selretix.chanjing.entity.login.SendSmsResponse
import com.selretix.chanjing.entity.login.SmsVerifyData
import com.selretix.chanjing.ext.net.ResponseDto
import kotlinx.coroutines.flow.Flow

interface UserAccountRp {
    fun login(params: LoginRequestParams.loginParams): Flow<ResponseDto<ChanjingLoginData>>
    fun sendVerifyCode(params: LoginRequestParams.sendVerifyCodeParams): Flow<ResponseDto<SendSmsResponse>>
    /**
     * Takes a plain string map rather than a LoginRequestParams type, so the keys are not checked
     * by the compiler.
     */
    fun fetchByParams(params: Map<String, String>): Flow<ResponseDto<CaptchaData>>
    /**
     * The payload type is nullable, so callers must handle a ResponseDto that has no data.
     */
    fun resetPassword(params: LoginRequestParams.restPwdParams): Flow<ResponseDto<String?>>
    fun bindWx(params: LoginRequestParams.WxUnbindOrBindParams): Flow<ResponseDto<String>>
    fun verifyAntiSpamCaptcha(params: LoginRequestParams.verAntiSpamCaptchaParams): Flow<ResponseDto<CaptchaVerifyData?>>

    fun getPhoneCaptcha(params: LoginRequestParams.phoneCaptchaParams): Flow<ResponseDto<Any?>>
    /**
     * Uses the same params type as bindWx, so one value can be built for either call.
     */
    fun unbindWx(params: LoginRequestParams.WxUnbindOrBindParams): Flow<ResponseDto<String>>
    fun verifyCaptcha(params: LoginRequestParams.verifyCaptchaParams): Flow<ResponseDto<SmsVerifyData?>>


}
