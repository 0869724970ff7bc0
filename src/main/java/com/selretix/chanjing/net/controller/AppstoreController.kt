/*
 * Declares a Retrofit service for the audioman, app store task and new-year activity endpoints,
 * each returning its payload wrapped in ResponseDto. Every endpoint sends the same four fixed
 * headers from @Headers and adds a caller-supplied map through @HeaderMap, so per-request values
 * such as authorization travel apart from the constant client headers. A few default methods build
 * that map from DeviceUtils.fullDeviceInfo and UserManager.token and then call their raw endpoint;
 * for the other endpoints the caller must pass the map. All calls are suspend functions and must
 * run inside a coroutine.
 */
package com.selretix.chanjing.net.controller

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.CustomAudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.dto.AppTaskDelete
import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto
import com.selretix.chanjing.net.dto.AppstoreDetailV2Dto
import com.selretix.chanjing.net.dto.AppstoreFindTaskV2Dto
import com.selretix.chanjing.net.dto.AppstoreHandheldProductRandTemplateV2Dto
import com.selretix.chanjing.net.dto.AppstoreListV2Dto
import com.selretix.chanjing.net.dto.AppstoreShareTaskInfoV2Dto
import com.selretix.chanjing.net.dto.AppstoreTaskInfoV2Dto
import com.selretix.chanjing.net.dto.Cny2026Claim
import com.selretix.chanjing.net.dto.Cny2026Qrcode
import com.selretix.chanjing.net.dto.Cny2026Template
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface AppstoreController {
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("audioman/category")
    suspend fun audiomanSceneList(@HeaderMap headers: MutableMap<String, String>): ResponseDto<AudiomanCategoryData>


    @POST("audioman/list")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    suspend fun audiomanList(
        @HeaderMap headers: MutableMap<String, String>,
        @Body request: AudiomanListDto.Request
    ): ResponseDto<AudiomanListDto.Response>

    suspend fun audiomanListWithAuth(
        request: AudiomanListDto.Request
    ): ResponseDto<AudiomanListDto.Response> {
        return audiomanList(
            mutableMapOf(
                "X-Device-Model" to DeviceUtils.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
            request
        )
    }


    @POST("audioman/custom_list")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * There is no auth wrapper here, so the caller builds the whole header map itself; the
     * response reuses AudiomanListDto.Response, so custom and stock lists parse into the same
     * type.
     */
    suspend fun customAudiomanList(
        @HeaderMap headers: MutableMap<String, String>,
        @Body request: CustomAudiomanListDto.Request
    ): ResponseDto<AudiomanListDto.Response>

    @POST("app_store/app/list_v2")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    suspend fun appListV2(
        @HeaderMap headers: MutableMap<String, String>,
        @Body body: AppstoreListV2Dto.Request
    ): ResponseDto<AppstoreListV2Dto.Response>

    /**
     * Builds the same device and token headers as audiomanListWithAuth for the app list endpoint.
     */
    suspend fun appListV2WithAuth(
        body: AppstoreListV2Dto.Request
    ): ResponseDto<AppstoreListV2Dto.Response> {
        return appListV2(
            mutableMapOf(
                "X-Device-Model" to DeviceUtils.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
            body
        )
    }

    @GET("app_store/app/detail_v2")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    suspend fun detailV2(
        @HeaderMap headers: MutableMap<String, String>,
        @Query("id") id: String,
        @Query("app_key") appKey: String,
        @Query("platform") platform: String
    ): ResponseDto<AppstoreDetailV2Dto.Response>

    /**
     * Only the id varies: app_key is always an empty string and platform is always "android".
     * Retrofit still writes both, so id "42" becomes ?id=42&app_key=&platform=android.
     */
    suspend fun detailV2WithAuth(id: String): ResponseDto<AppstoreDetailV2Dto.Response> {
        return detailV2(
            mutableMapOf(
                "X-Device-Model" to DeviceUtils.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
            id,
            "",
            "android"
        )
    }

    @POST("app_store/app/share/task_info_v4")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Unlike taskInfoV2, this share variant returns a single AppstoreShareTaskInfoV2Dto.Response
     * rather than a list.
     */
    suspend fun shareTaskInfoV2(
        @HeaderMap headers: MutableMap<String, String>,
        @Body body: AppstoreShareTaskInfoV2Dto.Request
    ): ResponseDto<AppstoreShareTaskInfoV2Dto.Response>

    @POST("app_store/app/task_info_v4")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Returns a bare list of the TaskItem type nested in the find-task response, so items from
     * both endpoints are handled as the same class.
     */
    suspend fun taskInfoV2(
        @HeaderMap headers: MutableMap<String, String>,
        @Body body: AppstoreTaskInfoV2Dto.Request
    ): ResponseDto<List<AppstoreFindTaskV2Dto.Response.TaskItem>>

    @GET("app_store/app/handheld_product/rand_template_v2")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    suspend fun handheldProductRandTemplateV2(
        @HeaderMap headers: MutableMap<String, String>,
        @Query("url") url: String
    ): ResponseDto<AppstoreHandheldProductRandTemplateV2Dto.Response>

    @POST("app_store/app/find_task_v4")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    suspend fun findTaskV2(
        @HeaderMap headers: MutableMap<String, String>,
        @Body body: AppstoreFindTaskV2Dto.Request
    ): ResponseDto<AppstoreFindTaskV2Dto.Response>

    /**
     * Wraps taskInfoV2 with the same device and token headers as the other WithAuth methods.
     */
    suspend fun taskInfoV2WithAuth(
        body: AppstoreTaskInfoV2Dto.Request
    ): ResponseDto<List<AppstoreFindTaskV2Dto.Response.TaskItem>> {
        return taskInfoV2(
            mutableMapOf(
                "X-Device-Model" to DeviceUtils.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
            body
        )
    }

    @POST("app_store/app/add_task_v4")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    suspend fun addTaskV2(
        @HeaderMap headers: MutableMap<String, String>,
        @Body body: AppstoreAddTaskV2Dto.Request
    ): ResponseDto<AppstoreAddTaskV2Dto.Response>

    @HTTP(method = "DELETE", path = "app_store/app/task/delete", hasBody = true)
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The data payload is left untyped, so any shape, including null, is accepted.
     */
    suspend fun appTaskDelete(
        @HeaderMap headers: MutableMap<String, String>,
        @Body body: AppTaskDelete.Request
    ): ResponseDto<Any?>

    // CNY2026 Activity
    @GET("activity/new_year/template")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    suspend fun cny2026Template(
        @HeaderMap headers: MutableMap<String, String>
    ): ResponseDto<Cny2026Template.Response>


    /**
     * Sends only the device header and no Authorization, so this request does not depend on
     * UserManager.token.
     */
    suspend fun cny2026TemplateWithDevice(): ResponseDto<Cny2026Template.Response> {
        return cny2026Template(
            mutableMapOf(
                "X-Device-Model" to DeviceUtils.fullDeviceInfo
            )
        )
    }

    @POST("activity/new_year/claim")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Neither this call nor cny2026Qrcode has a wrapper, so the caller supplies the headers.
     */
    suspend fun cny2026Claim(
        @HeaderMap headers: MutableMap<String, String>,
        @Body request: Cny2026Claim.Request
    ): ResponseDto<Cny2026Claim.Response>

    @POST("activity/new_year/qrcode")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    suspend fun cny2026Qrcode(
        @HeaderMap headers: MutableMap<String, String>,
        @Body request: Cny2026Qrcode.Request
    ): ResponseDto<Cny2026Qrcode.Response>

    @GET("audioman/detail")
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Returns a single AudiomanItem nested in the list response type, so detail and list entries
     * share one model.
     */
    suspend fun getAudiomanDetail(
        @HeaderMap headers: MutableMap<String, String>,
        @Query("id") id: String
    ): ResponseDto<AudiomanListDto.Response.AudiomanItem>
}
