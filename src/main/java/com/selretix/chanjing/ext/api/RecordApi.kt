/*
 * Declares Retrofit calls for real-name authorization info, the user's check_bean and duration
 * data, and liking a digital human and reading that like state back. Each call sends the fixed
 * client headers plus a default header map built at call time from the device description and the
 * current token. Each returns a ResponseDto. The two like calls post the same LikeStateRequest
 * type, one to record a like and one to read it.
 */
package com.selretix.chanjing.ext.api

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.record.AuthRealNameInfoEntity
import com.selretix.chanjing.entity.record.UnderageLimitEntity
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.component.dh.entity.LikeStateEntity
import com.selretix.component.dh.entity.LikeStateRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 实名 录制相关接口类
 */
interface RecordApi {

    /**
     * 获取授权信息
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * A null token becomes an empty Authorization value. Giving headers explicitly replaces both
     * default entries.
     */
    @GET("user/auth_info")
    suspend fun obtainAuthInfo(@HeaderMap
                               headers: Map<String, String> = mapOf(
                                   "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                                   "Authorization" to (UserManager.token ?: "")
                               )): ResponseDto<AuthRealNameInfoEntity>


    /**
     * 获取当前用户的 check_bean 信息
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Returns the same UnderageLimitEntity type as obtainDurationCount, so both responses are
     * parsed into one shape.
     */
    @GET("user/check_bean")
    suspend fun obtainCheckBean(@HeaderMap
                               headers: Map<String, String> = mapOf(
                                   "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                                   "Authorization" to (UserManager.token ?: "")
                               )): ResponseDto<UnderageLimitEntity>

    /**
     * 获取当前用户的时长
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Same headers and result type as obtainCheckBean; only the user/duration path differs.
     */
    @GET("user/duration")
    suspend fun obtainDurationCount(@HeaderMap
                                    headers: Map<String, String> = mapOf(
                                        "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                                        "Authorization" to (UserManager.token ?: "")
                                    )): ResponseDto<UnderageLimitEntity>

    /**
     * 数字人点赞
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Only a plain string comes back inside the ResponseDto. The stored state is read through
     * obtainLikeState instead.
     */
    @POST("opinion/like")
    suspend fun submitLikeState(@HeaderMap
                           headers: Map<String, String> = mapOf(
                               "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                               "Authorization" to (UserManager.token ?: "")
                           ), @Body params:LikeStateRequest): ResponseDto<String>


    /**
     * 获取点赞状态
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Although this call only reads, it is a POST, so the request object travels in the JSON body
     * rather than in the query string.
     */
    @POST("opinion/by_project")
    suspend fun obtainLikeState(@HeaderMap
                                headers: Map<String, String> = mapOf(
                                    "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                                    "Authorization" to (UserManager.token ?: "")
                                ), @Body params:LikeStateRequest): ResponseDto<LikeStateEntity>
}
