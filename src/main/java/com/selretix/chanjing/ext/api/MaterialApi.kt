/*
 * Declares the Retrofit endpoints for music categories, music lists, sound effects, fonts and OSS
 * upload signing, plus a raw PUT upload. Every call except the upload sends the fixed client
 * headers plus a header map. That map's default values read the device description and the current
 * token when each call is made, so a changed login applies to the next request. Results come
 * wrapped in ResponseDto, while the upload returns the raw OkHttp body.
 */
package com.selretix.chanjing.ext.api

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.di.model.MusicCatListData
import com.selretix.chanjing.di.model.MusicRequestBody
import com.selretix.chanjing.entity.editor.FontListData
import com.selretix.chanjing.entity.editor.MusicListData
import com.selretix.chanjing.ext.net.OssSignDto
import com.selretix.chanjing.ext.net.ResponseDto
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.Url

interface MaterialApi {
    /**
     * 获取音乐大分类列表
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Passing headers explicitly replaces the whole default map, so the caller must then supply
     * X-Device-Model and Authorization itself. A null token is sent as an empty Authorization
     * value.
     */
    @POST("music/category")
    suspend fun getMusicCatList(
        @HeaderMap
        headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<MusicCatListData>

    /**
     * 获取音乐分类列表详情列表
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Uses the same body and result types as getMusicEffectList; only the path differs.
     */
    @POST("music/list")
    suspend fun getMusicList(
        @HeaderMap
        headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body musicRequestBody: MusicRequestBody
    ): ResponseDto<MusicListData>

    /**
     * 获取音效列表
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("music_effect/list")
    suspend fun getMusicEffectList(
        @HeaderMap
        headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body musicRequestBody: MusicRequestBody
    ): ResponseDto<MusicListData>

    /**
     * 获取字体列表
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("font/list")
    suspend fun getFontList(
        @HeaderMap
        headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<FontListData>


    /**
     * 获取OSS上传签名
     * 必须的两个参数是
     * @param service: 服务类型
     * @param name: 文件名称
     *
     * 可选参数
     * @param chunkCount: 分块数量
     * @param byteLen: 分块大小
     */
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Retrofit drops a query parameter whose value is null. So chunk_count and byte_len go out
     * only when given, and a call with just service and name sends only those two parameters.
     */
    @GET("common/v2/oss_sign")
    suspend fun getOssSign(
        @HeaderMap
        headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Query("service") service: String,
        @Query("name") name: String,
        @Query("chunk_count") chunkCount: Int? = null,
        @Query("byte_len") byteLen: Int? = null
    ): ResponseDto<OssSignDto.Response>

    /**
     * Sends no fixed headers or header map, so no token or device headers go out. The absolute
     * address in signUrl replaces the base URL, and the body is sent as given.
     */
    @PUT
    suspend fun uploadFileToOss(
        @Url signUrl: String,
        @Body body: RequestBody
    ): ResponseBody
}
