/*
 * Wraps account and login network calls as cold flows. Each method except login fetches
 * HttpManager.instance.controller, makes one request on Dispatchers.IO and emits its single
 * response. Login goes through a new ChanjingRepository and rebuilds its response. No state is
 * kept between calls. Exceptions from a request reach the collector as a flow failure.
 */
package com.selretix.chanjing.ui.vm.login.impl

import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.entity.login.CaptchaData
import com.selretix.chanjing.entity.login.CaptchaVerifyData
import com.selretix.chanjing.entity.login.ChanjingLoginData
import com.selretix.chanjing.entity.login.SendSmsResponse
import com.selretix.chanjing.entity.login.SmsVerifyData
import com.selretix.chanjing.entity.login.params.LoginRequestParams
import com.selretix.chanjing.entity.record.UnderageLimitEntity
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.repo.login.ChanjingRepository
import com.selretix.chanjing.ui.vm.login.rp.UserAccountRp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

class UserAccountRpImpl :UserAccountRp{
    /** Through ChanjingRepository.login, as the other logins: it stores the token and reports a new account. */
    @Suppress("UNCHECKED_CAST")
    override fun login(params: LoginRequestParams.loginParams): Flow<ResponseDto<ChanjingLoginData>> {
        // A null casToken is sent as an empty string, and a null loginType as "cas". The other
        // params pass through unchanged, and each call builds a fresh repository.
        return ChanjingRepository().login(params.casToken.orEmpty(), params.inviteCode, params.loginType ?: "cas", params.accessToken, params.wxCode)
            .map { ResponseDto(it.data, it.code, it.msg) as ResponseDto<ChanjingLoginData> }
    }

    override fun sendVerifyCode(params: LoginRequestParams.sendVerifyCodeParams): Flow<ResponseDto<SendSmsResponse>> {
        // Nothing is sent until the flow is collected, and each collection sends the request
        // again. flowOn moves only this builder to IO, so collectors receive the result on their
        // own context.
        return flow {
            val service = HttpManager.instance.controller
            val result = service.sendVerifyCode(body = params)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override fun fetchByParams(p: Map<String, String>): Flow<ResponseDto<CaptchaData>> {
        return flow {
            val service = HttpManager.instance.controller
            // The map is passed through as given.
            val result = service.antiSpamCaptcha(params = p)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override fun resetPassword(params: LoginRequestParams.restPwdParams): Flow<ResponseDto<String?>> {
        return flow {
            val service = HttpManager.instance.controller
            val result = service.resetLoginPwd(body = params)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override fun bindWx(params: LoginRequestParams.WxUnbindOrBindParams): Flow<ResponseDto<String>> {
        return flow {
            val service = HttpManager.instance.controller
            val result = service.wxChangeBind(body = params)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override fun verifyAntiSpamCaptcha(params: LoginRequestParams.verAntiSpamCaptchaParams): Flow<ResponseDto<CaptchaVerifyData?>> {
        return flow {
            val service = HttpManager.instance.controller
            val result = service.verifyAntiSpamCaptcha(body = params)
            emit(result)
        }.flowOn(Dispatchers.IO)

    }

    override fun getPhoneCaptcha(params: LoginRequestParams.phoneCaptchaParams): Flow<ResponseDto<Any?>> {
        return flow {
            // A null or empty mobile completes the flow with no emission, so collectors see
            // completion without any value and no request is made. This same pattern applies to
            // authLoginWx below.
            if (params.mobile.isNullOrEmpty()) return@flow
            val service = HttpManager.instance.controller
            val result = service.phoneCaptcha(phone = params.mobile)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override fun unbindWx(params: LoginRequestParams.WxUnbindOrBindParams): Flow<ResponseDto<String>> {
        return flow {
            val service = HttpManager.instance.controller
            val result = service.wxUnbind(body = params)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    override fun verifyCaptcha(params: LoginRequestParams.verifyCaptchaParams): Flow<ResponseDto<SmsVerifyData?>> {
        return flow {
            val service = HttpManager.instance.controller
            val result = service.verifyCaptcha(body = params)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }

    /**
     * This method is not an override, so callers need the UserAccountRpImpl type rather than
     * UserAccountRp. The code is passed both on its own and inside the body.
     */
    fun authLoginWx(params: LoginRequestParams.WxAuthParams): Flow<ResponseDto<LoginRequestParams.WxAuthRespond>> {
        return flow {
            if (params.code.isNullOrEmpty()) return@flow
            val service = HttpManager.instance.controller
            val result = service.authLoginWx(code = params.code, body = params)
            emit(result)
        }.flowOn(Dispatchers.IO)
    }
    /**
     * Takes no input and emits the single response. Like authLoginWx, it is not part of the
     * interface.
     */
    fun obtainDurationCount(): Flow<ResponseDto<UnderageLimitEntity>> {
        return flow {
            val service = HttpManager.instance.controller
            val result = service.obtainDurationCount()
            emit(result)
        }.flowOn(Dispatchers.IO)
    }
}
