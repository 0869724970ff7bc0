/*
 * Declares the Retrofit endpoints for AI creation tasks, AIGC model listing and pricing, and the
 * AI community feed, each as a suspend call returning a ResponseDto. Every endpoint carries the
 * same fixed headers through @Headers and also takes a per-call @HeaderMap. The ...Authed default
 * methods fill that map with the device description from DeviceUtils and the token from
 * UserManager, then delegate to their annotated sibling. Callers of an endpoint without an Authed
 * wrapper must build that header map themselves. Several methods post to the same path (task
 * submit, calculate price) and differ only in how the body or response is typed.
 */
package com.selretix.chanjing.net.controller

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.net.dto.AICreativePlaybookConfig
import com.selretix.chanjing.net.dto.AICreativePrice
import com.selretix.chanjing.net.dto.AiCommunityDetail
import com.selretix.chanjing.net.dto.AiCommunityFollow
import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.net.dto.AiCreationPushCommunity
import com.selretix.chanjing.net.dto.AiCreationTaskAgain
import com.selretix.chanjing.net.dto.AiCreationTaskDel
import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.net.dto.AiCreationToVideoSubmit
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.net.dto.AigcModelsCalculatePrice
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.net.dto.AigcTagsList
import com.selretix.chanjing.net.dto.GetStyleExtensionPrompt
import com.selretix.chanjing.net.dto.SubmitPublicPersonStyleExtension

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * AI创作ing 业务控制器
 *
 */
interface AigcController {

    /**
     * AI创作·推送社区
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_creation/push_community")
    suspend fun aiCreationPushCommunity(@HeaderMap headers: Map<String, String>, @Body body: AiCreationPushCommunity.Request): ResponseDto<Any>

    /**
     * Builds a fresh header map on every call, so a token set or cleared after login is read at
     * request time; when UserManager.token is null the Authorization header is still sent, with an
     * empty value, rather than being left out.
     */
    suspend fun aiCreationPushCommunityAuthed(body: AiCreationPushCommunity.Request): ResponseDto<Any> = aiCreationPushCommunity(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    /**
     * AI创作·自定义人物添加
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_creation/add_custom_person")
    suspend fun aiCreationAddCustomPerson(@HeaderMap headers: Map<String, String>, @Body body: Map<String, @JvmSuppressWildcards Any>): ResponseDto<String>

    /**
     * 纯自身 重试任务
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_creation/task/again")
    suspend fun aiCreationTaskAgain(@HeaderMap headers: Map<String, String>, @Body body: AiCreationTaskAgain.Request): ResponseDto<Any>

    suspend fun aiCreationTaskAgainAuthed(body: AiCreationTaskAgain.Request): ResponseDto<Any> = aiCreationTaskAgain(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    /**
     *  纯自身 提交多模任务
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_creation/task/submit")
    suspend fun aiCreationTaskSubmit(@HeaderMap headers: Map<String, String>, @Body body: AiCreationTaskSubmit.Request): ResponseDto<String>

    /**
     * AI创作·多模任务创建
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_creation/task/submit")
    suspend fun aiCreationTaskSubmitDynamic(@HeaderMap headers: Map<String, String>, @Body body: Map<String, @JvmSuppressWildcards Any>): ResponseDto<String>

    /**
     * Posts the typed submit request to ai_creation/task/submit and returns the String payload of
     * the ResponseDto untouched; the map-based and style-extension submit methods also post to
     * this same path.
     */
    suspend fun aiCreationTaskSubmitAuthed(body: AiCreationTaskSubmit.Request): ResponseDto<String> = aiCreationTaskSubmit(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    suspend fun aiCreationTaskSubmitDynamicAuthed(body: Map<String, Any>): ResponseDto<String> = aiCreationTaskSubmitDynamic(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    /**
     * 文案转视频·提交AI创作生成任务
     *
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_creation/to_video/submit")
    suspend fun aiCreationToVideoSubmit(@HeaderMap headers: Map<String, String>, @Body body: AiCreationToVideoSubmit.Request): ResponseDto<Any>

    /**
     * 关注博主
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_community/follow")
    suspend fun aiCommunityFollow(@HeaderMap headers: Map<String, String>, @Body body: AiCommunityFollow.Request): ResponseDto<AiCommunityFollow.Response>

    /**
     * Wraps the follow call with device and token headers and returns the typed
     * AiCommunityFollow.Response inside the ResponseDto unchanged; this method neither inspects
     * nor stores the result.
     */
    suspend fun aiCommunityFollowAuthed(body: AiCommunityFollow.Request): ResponseDto<AiCommunityFollow.Response> = aiCommunityFollow(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    /**
     * 我分享的AI创作·详情
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_community/detail")
    suspend fun aiCommunityDetail(@HeaderMap headers: Map<String, String>, @Body body: AiCommunityDetail.Request): ResponseDto<AiCommunityDetail.Response>

    /**
     * With no token, the request still goes out carrying an empty Authorization header, so whether
     * a signed-out user gets the detail is left to the server.
     */
    suspend fun aiCommunityDetailAuthed(body: AiCommunityDetail.Request): ResponseDto<AiCommunityDetail.Response> = aiCommunityDetail(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    /**
     * AI模特多模任务列表
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_creation/task/page")
    suspend fun aiCreationTaskPage(@HeaderMap headers: Map<String, String>, @Body body: AigcHistoryList.Request): ResponseDto<AigcHistoryList.Response>

    /**
     * Paging fields travel inside AigcHistoryList.Request; this wrapper only adds headers, so each
     * page request reads DeviceUtils and UserManager afresh.
     */
    suspend fun aiCreationTaskPageAuthed(body: AigcHistoryList.Request): ResponseDto<AigcHistoryList.Response> = aiCreationTaskPage(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    /**
     * AIGC模特·计算价格公共接口
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("aigc/models/calculate_price")
    suspend fun aigcModelsCalculatePrice(@HeaderMap headers: Map<String, String>, @Body body: AigcModelsCalculatePrice.Request): ResponseDto<AigcModelsCalculatePrice.Response>

    /**
     * One of three methods posting to aigc/models/calculate_price: this one and the dynamic
     * variant parse into AigcModelsCalculatePrice.Response, while aiCreativeCalculatePrice parses
     * the same path into AICreativePrice and has no Authed wrapper.
     */
    suspend fun aigcModelsCalculatePriceAuthed(body: AigcModelsCalculatePrice.Request): ResponseDto<AigcModelsCalculatePrice.Response> = aigcModelsCalculatePrice(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    /**
     * AIGC模特·云端计算价格动态请求
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("aigc/models/calculate_price")
    suspend fun aigcModelsCalculatePriceDynamic(@HeaderMap headers: Map<String, String>, @Body body: Map<String, @JvmSuppressWildcards Any>): ResponseDto<AigcModelsCalculatePrice.Response>

    /**
     * Map-based counterpart of the pricing wrapper for bodies the typed request cannot express;
     * the map is forwarded unchanged, and its keys and values are not checked here.
     */
    suspend fun aigcModelsCalculatePriceDynamicAuthed(body: Map<String, Any>): ResponseDto<AigcModelsCalculatePrice.Response> = aigcModelsCalculatePriceDynamic(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    /**
     * 仅自身历史 删除任务
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_creation/task/del")
    suspend fun aiCreationTaskDel(@HeaderMap headers: Map<String, String>, @Body body: AiCreationTaskDel.Request): ResponseDto<Any>

    /**
     * Deletion is a POST with the task identified in the body; because the payload type is Any,
     * nothing beyond the ResponseDto itself is parsed into a specific type.
     */
    suspend fun aiCreationTaskDelAuthed(body: AiCreationTaskDel.Request): ResponseDto<Any> = aiCreationTaskDel(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    /**
     * AI创作，点击获取prompt Request
     *
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_creation/get_rand_prompt")
    suspend fun getStyleExtensionPrompt(
        @HeaderMap headers: Map<String, String>,
        @Body body: GetStyleExtensionPrompt.Request
    ): ResponseDto<String>

    /**
     * Passes named arguments to the target, which declares headers before body, and returns the
     * String payload from ai_creation/get_rand_prompt.
     */
    suspend fun getStyleExtensionPromptAuthed(
        body: GetStyleExtensionPrompt.Request
    ): ResponseDto<String> = getStyleExtensionPrompt(
        headers = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), body = body
    )

    /**
     * AI创作，提交风格拓展 Request
     *
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_creation/task/submit")
    suspend fun submitPublicPersonStyleExtension(
        @HeaderMap headers: Map<String, String>,
        @Body body: SubmitPublicPersonStyleExtension.Request
    ): ResponseDto<String>

    /**
     * Also posts to ai_creation/task/submit, so this request and the typed and dynamic submit
     * calls reach the same server path and differ only in the body class that is serialised.
     */
    suspend fun submitPublicPersonStyleExtensionAuthed(
        body: SubmitPublicPersonStyleExtension.Request
    ): ResponseDto<String> = submitPublicPersonStyleExtension(
        headers = mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), body = body
    )

    /**
     * AIGC，创作风格模版组  数据  请求
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("aigc/models/group_list")
    suspend fun aiCreativeModelGroups(
        @Body body: AICreativeModelGroups.Request,
        @HeaderMap headers: Map<String, String>
    ): ResponseDto<AICreativeModelGroups.Response>


    /**
     * 使用教程
     */
    @GET("ai_creation/playbook/config")
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    suspend fun aiCreativePlaybookConfig(
        @Query("version") version: String,
        @Query("platform") platform: String,
        @HeaderMap headers: Map<String, String>
    ): ResponseDto<AICreativePlaybookConfig>


    /**
     * AI创作  计算价格 请求
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("aigc/models/calculate_price")
    suspend fun aiCreativeCalculatePrice(
        @Body body: Map<String, @JvmSuppressWildcards Any>,
        @HeaderMap headers: Map<String, String>
    ): ResponseDto<AICreativePrice>

    /**
     * AIGC模特·标签列表
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("aigc/tags/list")
    suspend fun aigcTagsList(@HeaderMap headers: Map<String, String>, @Body body: AigcTagsList.Request): ResponseDto<AigcTagsList.Response>

    /**
     * Authed wrappers exist for this and the following list calls, but not for the custom-person,
     * to-video, model-group, playbook and creative-price calls above, whose callers pass their own
     * header map; aiCreativeModelGroups and aiCreativeCalculatePrice take the body before the
     * headers.
     */
    suspend fun aigcTagsListAuthed(body: AigcTagsList.Request): ResponseDto<AigcTagsList.Response> = aigcTagsList(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    /**
     * AIGC模特·模特列表
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("aigc/models/list")
    suspend fun aigcModelsList(@HeaderMap headers: Map<String, String>, @Body body: AigcModelsList.Request): ResponseDto<AigcModelsList.Response>

    /**
     * The header construction is repeated verbatim in every wrapper, so any change to the header
     * names or to the empty-token fallback has to be made in each one to keep requests consistent.
     */
    suspend fun aigcModelsListAuthed(body: AigcModelsList.Request): ResponseDto<AigcModelsList.Response> = aigcModelsList(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )

    /**
     * AI社区·列表
     */
    @Headers("User-Agent:videostudio-android/2.9.12", "client_id:YOUR_CLIENT_ID", "Content-Type:application/json", "device:app")
    @POST("ai_community/list")
    suspend fun aiCommunityList(@HeaderMap headers: Map<String, String>, @Body body: AiCommunityList.Request): ResponseDto<AiCommunityList.Response>

    /**
     * Like the other wrappers, it does not check for a missing token; it forwards an empty
     * Authorization value and leaves any rejection to the server.
     */
    suspend fun aiCommunityListAuthed(body: AiCommunityList.Request): ResponseDto<AiCommunityList.Response> = aiCommunityList(
        mapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        body
    )


}
