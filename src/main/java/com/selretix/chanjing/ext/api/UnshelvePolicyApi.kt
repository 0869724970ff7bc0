/*
 * Declares Retrofit suspend POST calls that check whether a protocol or editor content is
 * unshelved, report that the unshelve popup was closed, and check whether the protocol holder is
 * expiring. Each call sends fixed headers from its annotation plus a header map. The map's default
 * is built at each call from the device info and the current user token. When no token is set,
 * Authorization is sent as an empty string. Three calls post an UnshelvePolicyParams JSON body,
 * and every call returns its result wrapped in a ResponseDto.
 */
package com.selretix.chanjing.ext.api

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.unshelvepolicy.NotifyExpiringSoonEntity
import com.selretix.chanjing.entity.unshelvepolicy.ProtocolJudgeEntity
import com.selretix.chanjing.entity.unshelvepolicy.UnshelvePolicyParams
import com.selretix.chanjing.ext.net.ResponseDto
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Callers can pass their own header map to replace both default headers, for example to send a
 * different token.
 */
interface UnshelvePolicyApi {

    // 协议下架判断
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("dp_protocol/editor/protocol_judge")
    suspend fun protocolJudge(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: UnshelvePolicyParams
    ): ResponseDto<ProtocolJudgeEntity>

    // 编辑器下架判断
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Takes the same body and returns the same type as protocolJudge. Only the path differs, so
     * the endpoint is chosen by which method is called.
     */
    @POST("dp_protocol/editor/judge_shelves")
    suspend fun judgeShelves(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: UnshelvePolicyParams
    ): ResponseDto<ProtocolJudgeEntity>

    // 上报下架弹窗已关闭
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The response is typed Any, so callers get the ResponseDto wrapper but no typed payload.
     */
    @POST("user/pop/close")
    suspend fun reportReadStatus(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: UnshelvePolicyParams
    ): ResponseDto<Any>

    // 判断协议主体是否即将过期或已过期
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Sends no body. The server gets only the headers, so the result depends on the token and
     * device header.
     */
    @POST("dp_protocol/notify")
    suspend fun notifyExpiringSoon(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<NotifyExpiringSoonEntity>
}
