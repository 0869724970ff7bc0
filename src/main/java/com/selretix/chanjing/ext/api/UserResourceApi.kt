/*
 * Declares Retrofit suspend endpoints for a user's saved scripts and related script-generation
 * data, each returning a ResponseDto wrapper around that endpoint's payload type. Every method
 * sends the same four fixed headers from its annotation, plus a per-call header map. The map's
 * default is built when each call is made, so the current device info and token are read fresh
 * every time. Body parameters come after the defaulted header map, so Kotlin callers who keep the
 * default headers must pass the body by name.
 */
package com.selretix.chanjing.ext.api

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.db.entity.DeleteMyScriptRequestBody
import com.selretix.chanjing.ext.db.entity.DeleteMyScriptResult
import com.selretix.chanjing.ext.db.entity.GenerateScriptConfig
import com.selretix.chanjing.ext.db.entity.HotSpotDirectionRequest
import com.selretix.chanjing.ext.db.entity.HotSpotDirectionResponse
import com.selretix.chanjing.ext.db.entity.MyScriptRequestBody
import com.selretix.chanjing.ext.db.entity.MyScriptResponse
import com.selretix.chanjing.ext.db.entity.SaveMyScriptRequestBody
import com.selretix.chanjing.ext.db.entity.UpdateMyScriptRequestBody
import com.selretix.chanjing.ext.net.ResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 用户资源 API
 *
 */
interface UserResourceApi {
    //获取我的口播稿
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * If UserManager.token is null, the Authorization header is sent as an empty string rather
     * than left out. Passing an explicit headers map replaces both the device entry and the token
     * entry.
     */
    @POST("user_text/page")
    suspend fun getMyScriptList(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
        @Body myScriptRequestBody: MyScriptRequestBody
    ): ResponseDto<MyScriptResponse>

    //删除我的口播稿
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Delete and edit both return ResponseDto<Any?>, so callers can only inspect the wrapper and
     * get no typed payload.
     */
    @POST("user_text/remove")
    suspend fun deleteMyScript(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
        @Body deleteMyScriptRequestBody: DeleteMyScriptRequestBody
    ): ResponseDto<Any?>

    //编辑我的口播稿
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("user_text/edit")
    suspend fun updateMyScript(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
        @Body updateMyScriptRequestBody: UpdateMyScriptRequestBody
    ): ResponseDto<Any?>

    //保存到我的口播稿
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Unlike delete and edit, the add call returns a typed but nullable DeleteMyScriptResult, so
     * callers must handle a null payload inside the wrapper.
     */
    @POST("user_text/add")
    suspend fun saveMyScript(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
        @Body saveMyScriptRequestBody: SaveMyScriptRequestBody
    ): ResponseDto<DeleteMyScriptResult?>

    //获取口播稿生成配置
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * This GET takes no body and no query parameters, so the header map is its only per-call
     * input.
     */
    @GET("user_text/behavior")
    suspend fun getGenerateScriptConfig(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            )
    ): ResponseDto<GenerateScriptConfig?>

    //获取热点口播方向
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * This endpoint sits under the hot_spot path rather than user_text, but it uses the same
     * header scheme and a JSON body like the script endpoints.
     */
    @POST("hot_spot/creativeDirection")
    suspend fun getHotSpotDirection(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
        @Body hotSpotDirectionRequest: HotSpotDirectionRequest
    ): ResponseDto<HotSpotDirectionResponse?>
}
