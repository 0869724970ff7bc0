/*
 * Declares the Retrofit suspend calls for the video editor. Each JSON call sends the fixed headers
 * from @Headers plus a header map holding device info and the user token. The result comes back as
 * a parsed ResponseDto. downloadFile is the exception: it returns the raw streamed Response, so
 * the caller checks the status and reads the bytes itself.
 */
package com.selretix.chanjing.ext.net

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.editor.ConfigMobileRespond
import com.selretix.chanjing.entity.editor.ProjectDetailData
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Video edit calls: canary list, mobile config, project detail, project creation and file download.
 */
interface VideoEditApi {
    /**
     * Fetch user's canary list.
     */
    @Headers(
        "User-Agent:sampleapp-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The default header map is built again on every call, so it sends whatever token is current
     * at that moment. With no token, the Authorization header is sent as an empty string instead
     * of being left out.
     */
    @GET("user/canary_list")
    suspend fun userCanaryList(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<UserCanaryListDto>

    /**
     * Mobile config.
     */
    @Headers(
        "User-Agent:sampleapp-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * If a caller passes its own header map, it replaces the default one completely, so it must
     * supply both X-Device-Model and Authorization.
     */
    @GET("config/mobile")
    suspend fun configMobile(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<ConfigMobileRespond>

    /**
     * Mobile project detail.
     */
    @Headers(
        "User-Agent:sampleapp-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Because headers is the first parameter, a caller that passes only the request must name it,
     * as in body = request.
     */
    @POST("project/mobile/detail")
    suspend fun projectMobileDetail(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: ProjectDetailRequest
    ): ResponseDto<ProjectDetailData>

    /**
     * Create video project.
     */
    @Headers(
        "User-Agent:sampleapp-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * This call follows the same header rules, and it takes its body and result types from
     * ProjectVideoMobileCreate.
     */
    @POST("project/video/create_by_id_v3")
    suspend fun createVideoProject(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: ProjectVideoMobileCreate.Request
    ): ResponseDto<ProjectVideoMobileCreate.Response>

    /**
     * Download file via @Url, streamed.
     */
    @Streaming
    @GET
    suspend fun downloadFile(@Url url: String): Response<ResponseBody>
}
