/*
 * Declares the suspend Retrofit calls for the hot-follow feature, plus top-level wrappers that
 * fill in the per-call headers. Each request carries the fixed headers from its @Headers
 * annotation. Most calls also take a @HeaderMap, and the caller must supply device and
 * authorization headers through it. Every reply is wrapped in ResponseDto. The wrappers at the end
 * read UserManager.token and DeviceUtils when they are called, so a token set after login is used
 * on the next request. They leave callers only the business arguments to pass.
 */
package com.selretix.chanjing.net.controller

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.dto.AssociatedComponentResp
import com.selretix.chanjing.net.dto.FilmTaskSubmitResp
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem
import com.selretix.chanjing.net.dto.IndustryClueCategoryItem
import com.selretix.chanjing.net.dto.InspirationList
import com.selretix.chanjing.net.dto.ScriptTaskDetailResp
import com.selretix.chanjing.net.dto.ScriptTaskRegenerateResp
import com.selretix.chanjing.net.dto.ScriptTaskSubmit
import com.selretix.chanjing.net.dto.VideoBaseInfoResp
import com.selretix.chanjing.net.dto.VideoParseResp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankAnchorOption

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Describe:蝉看热点辅助请求
 */
interface HotFollowController {

    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @POST("ip_completed_film/task_submit")
    suspend fun taskSubmit(@HeaderMap headers: Map<String, String>, @Body request: Map<String, @JvmSuppressWildcards Any?>): ResponseDto<FilmTaskSubmitResp>



    /**
     * The typed request object is serialized by the configured converter. Call it through
     * inspirationListWithAuth to get the device and token headers.
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @POST("hot_text_v2/inspiration")
    suspend fun inspirationList(@HeaderMap headers: Map<String, String>, @Body request: InspirationList.Request): ResponseDto<InspirationList.Response>

    /**
     *获取可用的尝链接接口
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @GET("common_tools/try_links")
    suspend fun tryLinks(@HeaderMap headers: Map<String, String>): ResponseDto<List<String>>

    /**
     * 视频解析
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @GET("ip_completed_film/video_parse")
    suspend fun videoParse(
        @HeaderMap headers: Map<String, String>,
        @Query("keyword") keyword: String,
        @Query("video_type") videoType: String,
        @Query("list_title") listTitle: String?,
        @Query("douyin_url") douyinUrl: String?
    ): ResponseDto<VideoParseResp>

    /**
     * 关联组件
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @GET("ip_completed_film/associated_component")
    suspend fun associatedComponent(@HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>): ResponseDto<AssociatedComponentResp>

    /**
     * 爆款示例视频
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @POST("ip_completed_film/app/example_video")
    suspend fun exampleVideos(@HeaderMap headers: Map<String, String>, @Body params: Map<String, @JvmSuppressWildcards Any>): ResponseDto<List<HotFollowExampleVideoItem>>

    /**
     * 行业线索类别
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @GET("ip_completed_film/industry_clue_category")
    suspend fun industryClueCategory(@HeaderMap headers: Map<String, String>): ResponseDto<List<IndustryClueCategoryItem>>

    /**
     * 对标榜单达人类型选项
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @GET("ip_completed_film/anchor_info_type_options")
    suspend fun anchorInfoTypeOptions(): ResponseDto<List<RankAnchorOption>>

    /**
     * 用户历史话术配置
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @GET("ip_completed_film/user_history_script_config")
    suspend fun userHistoryScriptConfig(@HeaderMap headers: Map<String, String>, @QueryMap params: Map<String, String>): ResponseDto<Map<String, String>>

    /**
     * 获取视频基础信息
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @GET("ip_completed_film/video_base_info")
    suspend fun videoBaseInfo(@HeaderMap headers: Map<String, String>, @Query("aweme_id") awemeId: String): ResponseDto<VideoBaseInfoResp>

    /**
     * 默认标题
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @GET("ip_completed_film/get_default_title")
    suspend fun defaultTitle(@HeaderMap headers: Map<String, String>, @Query("aweme_id") awemeId: String): ResponseDto<Any>

    /**
     * 提交话术任务
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @POST("ip_completed_film/script_task_submit")
    suspend fun scriptTaskSubmit(@HeaderMap headers: Map<String, String>, @Body request: ScriptTaskSubmit.Request): ResponseDto<ScriptTaskSubmit.Response>

    /**
     * 话术重生
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @POST("ip_completed_film/script_task_regenerate")
    suspend fun scriptTaskRegenerate(@HeaderMap headers: Map<String, String>, @Body params: Map<String, @JvmSuppressWildcards String>): ResponseDto<ScriptTaskRegenerateResp>

    /**
     * 话术任务详情
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @GET("ip_completed_film/script_task_detail")
    suspend fun scriptTaskDetail(@HeaderMap headers: Map<String, String>, @Query("task_id") taskId: String): ResponseDto<ScriptTaskDetailResp>


}

suspend fun HotFollowController.videoParseWithAuth(keyword: String, videoType: String, douyinUrl: String? = null): ResponseDto<VideoParseResp> = videoParse(
    mapOf("X-Device-Model" to DeviceUtils.instance.fullDeviceInfo, "Authorization" to (UserManager.token ?: "")),
    keyword,
    videoType,
    null,
    douyinUrl
)

/**
 * Passes an empty QueryMap, so the request goes out with only the fixed and auth headers. The
 * return type is inferred as ResponseDto<AssociatedComponentResp>.
 */
suspend fun HotFollowController.associatedComponentWithAuth() = associatedComponent(
    mapOf("X-Device-Model" to DeviceUtils.instance.fullDeviceInfo, "Authorization" to (UserManager.token ?: "")), mapOf()
)

/**
 * Posts an empty map as the body, so the request carries no body fields. The value type is Any, so
 * null entries could not be added here.
 */
suspend fun HotFollowController.exampleVideosWithAuth() = exampleVideos(
    mapOf("X-Device-Model" to DeviceUtils.instance.fullDeviceInfo, "Authorization" to (UserManager.token ?: "")), mapOf()
)

/**
 * Sends the task id unchanged as the task_id query, with the same device and token headers as the
 * other wrappers.
 */
suspend fun HotFollowController.scriptTaskDetailWithAuth(taskId: String) = scriptTaskDetail(
    mapOf("X-Device-Model" to DeviceUtils.instance.fullDeviceInfo, "Authorization" to (UserManager.token ?: "")), taskId
)

/**
 * Passes the caller's request through unchanged, adding only the device and token headers.
 */
suspend fun HotFollowController.inspirationListWithAuth(request: InspirationList.Request) = inspirationList(
    mapOf("X-Device-Model" to DeviceUtils.instance.fullDeviceInfo, "Authorization" to (UserManager.token ?: "")), request
)
