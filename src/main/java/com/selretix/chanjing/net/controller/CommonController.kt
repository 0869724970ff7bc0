/*
 * Declares the Retrofit HTTP endpoints for shared services: OSS upload signing, direct upload and
 * merging, configuration, content checks, face detection, file info, voice and digital-person
 * listings, collections, activity config, ASR and text-duration detection. Retrofit turns each
 * annotated suspend method into a request. Except for the raw OSS upload, every one sends the same
 * four static @Headers plus whatever the caller puts in its @HeaderMap. The ...WithAuth and
 * ...WithDevice default methods build that map at call time and delegate to their annotated
 * counterpart. Endpoints without such a helper expect the caller to supply the map. Responses are
 * decoded into ResponseDto wrappers, except the upload, which returns the raw body.
 */
package com.selretix.chanjing.net.controller

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.net.AudiomanFavDto
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.CustomAudiomanListDto
import com.selretix.chanjing.ext.net.OssSignDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.net.VoiceCloneAudioCheckDto
import com.selretix.chanjing.net.dto.CommonActivityConfigDto
import com.selretix.chanjing.net.dto.CommonAsr
import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.net.dto.CommonConfigDto
import com.selretix.chanjing.net.dto.CommonConfigIndex
import com.selretix.chanjing.net.dto.CommonFilesInfo
import com.selretix.chanjing.net.dto.CommonToolsFaceDelect
import com.selretix.chanjing.net.dto.CustomDHListDto
import com.selretix.chanjing.net.dto.CustomDpDetail
import com.selretix.chanjing.net.dto.EditorPubDHDetailDto
import com.selretix.chanjing.net.dto.EditorPubDHListDto
import com.selretix.chanjing.net.dto.MediaTagList
import com.selretix.chanjing.net.dto.OssV3SignPayload
import com.selretix.chanjing.net.dto.PubDHCollectDto
import com.selretix.chanjing.net.dto.PubDHCollectListDto
import com.selretix.chanjing.net.dto.PubDHDetailDto
import com.selretix.chanjing.net.dto.PubDHListDto
import com.selretix.chanjing.net.dto.TempDpList
import com.selretix.chanjing.net.dto.TextDurationDetect

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Retrofit proxies this interface. Annotated methods become HTTP calls relative to the configured
 * base URL, while the non-annotated default methods only assemble headers and forward to them.
 */
interface CommonController {

    // ========== OSS上传相关API ==========

    /**
     * 上传文件到OSS（PUT方法，直接上传到OSS签名URL）
     */
    @PUT
    suspend fun uploadFileToOss(
        @Url signUrl: String,
        @Body body: RequestBody
    ): ResponseBody

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("tag/list")
    suspend fun tagList(
        @HeaderMap headers: Map<String, String>,
        @Body request: MediaTagList.Request
    ): ResponseDto<List<MediaTagList.Category>>

    suspend fun tagListWithAuth(
        request: MediaTagList.Request
    ): ResponseDto<List<MediaTagList.Category>> {
        return tagList(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            request
        )
    }

    /**
     * 获取通用配置
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Takes only the header map, so callers must supply the device and authorization entries
     * themselves; no helper builds them here.
     */
    @GET("config")
    suspend fun commonConfig(
        @HeaderMap headers: Map<String, String>,
    ): ResponseDto<CommonConfigDto.Response>

    /**
     * 获取配置首页
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The platform value is sent as the "platform" query parameter, despite the parameter being
     * named service.
     */
    @GET("config/index")
    suspend fun configIndex(
        @HeaderMap headers: Map<String, String>,
        @Query("platform") service: String
    ): ResponseDto<CommonConfigIndex.Response>

    /**
     * Pins the platform query value to "android" and adds the usual device and token headers. The
     * caller passes nothing.
     */
    suspend fun configIndexWithAuth(
    ): ResponseDto<CommonConfigIndex.Response> {
        return configIndex(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            "android"
        )
    }

    /**
     * 通用审核
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The type argument is substituted into the path segment. Retrofit URL-encodes it, so reserved
     * characters such as a slash do not create extra segments.
     */
    @POST("v1/common_check/{type}")
    suspend fun commonCheck(
        @HeaderMap headers: Map<String, String>,
        @Path("type") type: String,
        @Body request: CommonCheck.Request
    ): ResponseDto<CommonCheck.Response>

    /**
     * Forwards type unchanged into the path and wraps the request with the device and token
     * headers.
     */
    suspend fun commonCheckWithAuth(
        type: String,
        request: CommonCheck.Request
    ): ResponseDto<CommonCheck.Response> {
        return commonCheck(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            type,
            request
        )
    }

    /**
     * 人脸检测
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("common_tools/face_detect")
    suspend fun faceDetect(
        @HeaderMap headers: Map<String, String>,
        @Body request: CommonToolsFaceDelect.Request
    ): ResponseDto<CommonToolsFaceDelect.Response>

    suspend fun faceDetectWithAuth(
        request: CommonToolsFaceDelect.Request
    ): ResponseDto<CommonToolsFaceDelect.Response> {
        return faceDetect(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            request
        )
    }

    /**
     * 获取OSS签名
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * chunkCount and byteLen are nullable. Retrofit leaves a query parameter out of the URL
     * entirely when its value is null, so a call with both null sends only service, name and
     * biz_name.
     */
    @GET("common/v2/oss_sign")
    suspend fun getOssSign(
        @HeaderMap headers: Map<String, String>,
        @Query("service") service: String,
        @Query("name") name: String,
        @Query("chunk_count") chunkCount: Int?,
        @Query("byte_len") byteLen: Int?,
        @Query("biz_name") bizName: String,
    ): ResponseDto<OssSignDto.Response>

    /**
     * 获取OSS V3签名
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Unlike the v2 call, chunk is a non-null Int here, so it is always present in the query
     * string. The result is a raw OssV3SignPayload rather than the v2 response type.
     */
    @GET("common/v3/oss_sign")
    suspend fun getOssSignV3(
        @HeaderMap headers: Map<String, String>,
        @Query("service") service: String,
        @Query("name") name: String,
        @Query("chunk") chunk: Int,
        @Query("biz_name") bizName: String,
    ): ResponseDto<OssV3SignPayload>

    /**
     * 合并OSS分片上传
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Sends only the upload id as a query parameter. The server's reply is decoded as a plain
     * String inside the ResponseDto.
     */
    @GET("common/v1/merge_upload")
    suspend fun mergeOssUpload(
        @HeaderMap headers: Map<String, String>,
        @Query("upload_id") uploadId: String,
    ): ResponseDto<String>

    /** 获取资源详细信息 */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("common/video_info")
    suspend fun getFilesInfo(
        @HeaderMap headers: Map<String, String>,
        @Body request: CommonFilesInfo.Request
    ): ResponseDto<CommonFilesInfo.Response>

    /**
     * Same header assembly as the other ...WithAuth helpers. The request body is passed through
     * untouched.
     */
    suspend fun getFilesInfoWithAuth(
        request: CommonFilesInfo.Request
    ): ResponseDto<CommonFilesInfo.Response> {
        return getFilesInfo(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            request
        )
    }

    // ========== 声音接口 ==========

    /**
     * 声音详情
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * id is nullable. With null, Retrofit drops the "id" query parameter and the request goes to
     * audioman/detail with no id at all.
     */
    @GET("audioman/detail")
    suspend fun getAudiomanDetail(
        @HeaderMap headers: Map<String, String>,
        @Query("id") id: String?
    ): ResponseDto<AudiomanListDto.Response.AudiomanItem>

    /**
     * Passes itemId through as the id query value, so a null itemId reaches the server as a
     * missing parameter rather than an empty one.
     */
    suspend fun getAudiomanDetailWithAuth(
        itemId: String?
    ): ResponseDto<AudiomanListDto.Response.AudiomanItem> {
        return getAudiomanDetail(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            itemId
        )
    }

    /**
     * 声音列表
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("audioman/list")
    suspend fun audiomanList(
        @HeaderMap headers: Map<String, String>,
        @Body request: AudiomanListDto.Request
    ): ResponseDto<AudiomanListDto.Response>

    suspend fun audiomanListWithAuth(
        request: AudiomanListDto.Request
    ): ResponseDto<AudiomanListDto.Response> {
        return audiomanList(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            request
        )
    }

    /**
     * 声音收藏
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The response payload is typed as Any, so callers can only rely on the ResponseDto wrapper
     * fields, not on a structured body. No helper exists, so headers come from the caller.
     */
    @POST("audioman/fav")
    suspend fun audiomanFav(
        @HeaderMap headers: Map<String, String>,
        @Body request: AudiomanFavDto.Request
    ): ResponseDto<Any>

    /**
     * 自定义声音列表
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The response reuses the AudiomanListDto.Response type of the general voice list, so both
     * lists can be handled by the same parsing code.
     */
    @POST("audioman/custom_list")
    suspend fun customAudiomanList(
        @HeaderMap headers: Map<String, String>,
        @Body request: CustomAudiomanListDto.Request
    ): ResponseDto<AudiomanListDto.Response>

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("custom_dp/detail")
    suspend fun customDpDetail(
        @HeaderMap headers: Map<String, String>,
        @Body request: CustomDpDetail.Request
    ): ResponseDto<CustomDpDetail.Response>

    /**
     * Same device and token header map as the other helpers, wrapped around the custom_dp/detail
     * request.
     */
    suspend fun customDpDetailWithAuth(
        request: CustomDpDetail.Request
    ): ResponseDto<CustomDpDetail.Response> {
        return customDpDetail(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            request
        )
    }

    // ========== 数字人接口 ==========
    /**
     * 公共数字人列表
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * No helper builds headers for this listing, so whatever map the caller passes is all that is
     * added on top of the static headers.
     */
    @POST("dp_spu/list")
    suspend fun dpSpuList(
        @HeaderMap headers: Map<String, String>,
        @Body request: PubDHListDto.Request
    ): ResponseDto<PubDHListDto.Response>

    /**
     * 数字人收藏列表
     */
    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The Authorization header comes from the dedicated token parameter, not from the map. If the
     * map also held an Authorization entry, the request would carry that header twice.
     */
    @POST("dp_spu/collect_list")
    suspend fun dpSpuCollectList(
        @Header("Authorization") token: String,
        @HeaderMap headers: Map<String, String>,
        @Body request: PubDHCollectListDto.Request
    ): ResponseDto<PubDHCollectListDto.Response>

    /**
     * Only the device model goes into the map. The token is whatever the caller passes, not
     * UserManager.token, so a caller can query with a token other than the stored one.
     */
    suspend fun dpSpuCollectListWithDevice(
        token: String,
        request: PubDHCollectListDto.Request
    ): ResponseDto<PubDHCollectListDto.Response> {
        return dpSpuCollectList(
            token,
            mapOf("X-Device-Model" to DeviceUtils.getFullDeviceInfo()),
            request
        )
    }

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("dp_spu/editor_list")
    suspend fun dpSpuEditorList(
        @HeaderMap headers: Map<String, String>,
        @Body request: EditorPubDHListDto.Request
    ): ResponseDto<EditorPubDHListDto.Response>

    /**
     * Builds the usual device and token headers for the editor list call.
     */
    suspend fun dpSpuEditorListWithAuth(
        request: EditorPubDHListDto.Request
    ): ResponseDto<EditorPubDHListDto.Response> {
        return dpSpuEditorList(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            request
        )
    }

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("dp_spu/editor_detail")
    suspend fun dpSpuEditorDetail(
        @HeaderMap headers: Map<String, String>,
        @Body request: EditorPubDHDetailDto.Request
    ): ResponseDto<EditorPubDHDetailDto.Response>

    suspend fun dpSpuEditorDetailWithAuth(
        request: EditorPubDHDetailDto.Request
    ): ResponseDto<EditorPubDHDetailDto.Response> {
        return dpSpuEditorDetail(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            request
        )
    }

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("dp_spu/common_person_detail")
    suspend fun dpSpuCommonPersonDetail(
        @HeaderMap headers: Map<String, String>,
        @Body request: PubDHDetailDto.Request
    ): ResponseDto<PubDHDetailDto.Response>

    suspend fun dpSpuCommonPersonDetailWithAuth(
        request: PubDHDetailDto.Request
    ): ResponseDto<PubDHDetailDto.Response> {
        return dpSpuCommonPersonDetail(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            request
        )
    }

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("dp_spu/collect")
    suspend fun dpSpuCollect(
        @Header("Authorization") token: String,
        @HeaderMap headers: Map<String, String>,
        @Body request: PubDHCollectDto.Request
    ): ResponseDto<Any>

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("dp_spu/editor_collect")
    suspend fun dpSpuEditorCollect(
        @HeaderMap headers: Map<String, String>,
        @Body request: PubDHCollectDto.Request
    ): ResponseDto<Any>

    /**
     * Uses UserManager.token through the header map, unlike dpSpuCollect, which takes an explicit
     * token parameter.
     */
    suspend fun dpSpuEditorCollectWithAuth(
        request: PubDHCollectDto.Request
    ): ResponseDto<Any> {
        return dpSpuEditorCollect(
            mapOf(
                "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                "Authorization" to (UserManager.token ?: "")
            ),
            request
        )
    }

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * No helper exists here, so the caller provides the header map, including any authorization.
     */
    @POST("custom_dp/list")
    suspend fun customDpListV2(
        @HeaderMap headers: Map<String, String>,
        @Body request: CustomDHListDto.Request
    ): ResponseDto<CustomDHListDto.Response>

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The relative path keeps its trailing slash when resolved against the base URL. routeKey is
     * nullable and is omitted from the query when null, while activityId is always sent.
     */
    @GET("activity/config/")
    suspend fun commonActivityConfig(
        @HeaderMap headers: Map<String, String>,
        @Query("route_key") routeKey: String?,
        @Query("activity_id") activityId: String
    ): ResponseDto<CommonActivityConfigDto.Response>

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Posts to an enterprise teamspace path but returns TempDpList payloads. Headers are supplied
     * by the caller.
     */
    @POST("enterprise/teamspace/dp_list")
    suspend fun tempDpList(
        @HeaderMap headers: Map<String, String>,
        @Body request: TempDpList.Request
    ): ResponseDto<TempDpList.Response>

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Its request and response types come from the same ext.net package as the OSS and voice DTOs,
     * not from net.dto.
     */
    @POST("voice_clone/audio/check")
    suspend fun checkVoiceCloneAudio(
        @HeaderMap headers: Map<String, String>,
        @Body request: VoiceCloneAudioCheckDto.Request
    ): ResponseDto<VoiceCloneAudioCheckDto.Response>

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Posts a CommonAsr.Request to workspace/asr with caller-supplied headers, returning the
     * CommonAsr.Response payload.
     */
    @POST("workspace/asr")
    suspend fun commonAsr(
        @HeaderMap headers: Map<String, String>,
        @Body request: CommonAsr.Request
    ): ResponseDto<CommonAsr.Response>

    @Headers(
        "User-Agent:studio-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Posts to project/detect_text_duration with caller-supplied headers on top of the static
     * ones. The result is wrapped in ResponseDto like the other JSON endpoints.
     */
    @POST("project/detect_text_duration")
    suspend fun detectTextDuration(
        @HeaderMap headers: Map<String, String>,
        @Body request: TextDurationDetect.Request
    ): ResponseDto<TextDurationDetect.Response>

}
