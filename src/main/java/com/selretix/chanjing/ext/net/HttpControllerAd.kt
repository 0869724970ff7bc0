/*
 * Declares the Retrofit calls that post an ActivationReportRequest to appReport/activationReport.
 * Both add four fixed headers, plus a header map that by default holds the device info and the
 * user token, or an empty token when none is set. Passing a map replaces both defaults.
 */
package com.selretix.chanjing.ext.net

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

interface HttpControllerAd {

    /**
     * 激活回调接口
     */
    @Headers(agentHeader, clientHeader, contentTypeHeader, deviceHeader)
    @POST("appReport/activationReport")
    fun activationReport(
        @HeaderMap headers: Map<String, String> = mapOf(
            keyDevice to DeviceUtils.fullDeviceInfo,
            keyAuthorization to UserManager.token.orEmpty(),
        ),
        @Body request: ActivationReportRequest
    ): Single<ResponseDto<String>>


    /**
     * This is the coroutine form of activationReport and returns the body directly, so failures
     * are thrown instead of emitted as Single errors.
     */
    @Headers(agentHeader, clientHeader, contentTypeHeader, deviceHeader)
    @POST("appReport/activationReport")
    suspend fun activationReportSuspend(
        @HeaderMap headers: Map<String, String> = mapOf(
            keyDevice to DeviceUtils.fullDeviceInfo,
            keyAuthorization to UserManager.token.orEmpty(),
        ),
        @Body request: ActivationReportRequest
    ): ResponseDto<String>

}
