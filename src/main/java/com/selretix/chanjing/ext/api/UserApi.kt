/*
 * Declares the Retrofit contract for the signed-in user's account calls: guide-task events, a
 * popup flag, complaints, profile edits, messages, face certification, activity rewards and survey
 * collection. Every method is a suspend function, so Retrofit hands back the decoded ResponseDto
 * directly and throws when the transport fails or the status is not 2xx. Each request joins the
 * same four fixed @Headers with a @HeaderMap whose default Kotlin rebuilds on each call that omits
 * it, so the device description and UserManager.token are read at call time, not when the service
 * object is made.
 */
package com.selretix.chanjing.ext.api

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.user.MessageAckRequestBody
import com.selretix.chanjing.entity.user.NotifySignTaskCompleteRequestBody
import com.selretix.chanjing.entity.user.NotifyTaskCompleteRequestBody
import com.selretix.chanjing.entity.user.NoviceGuideTaskCompleteBody
import com.selretix.chanjing.entity.user.NoviceGuideTaskStatus
import com.selretix.chanjing.entity.user.RealNameAuthCertificationInfo
import com.selretix.chanjing.entity.user.RealNameCertificationRequestBody
import com.selretix.chanjing.entity.user.RealNameCertificationResult
import com.selretix.chanjing.entity.user.ShowPopupResponse
import com.selretix.chanjing.entity.user.SignTaskCompleteResponse
import com.selretix.chanjing.entity.user.UserActivityItem
import com.selretix.chanjing.entity.user.UserActivityRequestBody
import com.selretix.chanjing.entity.user.UserComplaintRequest
import com.selretix.chanjing.entity.user.UserMessage
import com.selretix.chanjing.entity.user.UserProfileModifyRequest
import com.selretix.chanjing.ext.net.ResponseDto

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit supplies the implementation as a proxy; each path here is relative and is resolved
 * against the base URL of the Retrofit instance that creates it.
 */
interface UserApi {

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Returns a list of statuses for the event given. headers comes before the required event, so
     * a caller that wants the default map must pass event by name. A null token yields an empty
     * Authorization value, not a missing header.
     */
    @GET("event/status")
    suspend fun getNoviceGuideTaskStatus(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: ""),
        ),
        @Query("event") event: String
    ): ResponseDto<List<NoviceGuideTaskStatus>>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Shares NoviceGuideTaskCompleteBody with postNoviceGuideTaskComplete; only the path differs,
     * and the reply payload is left untyped as Any.
     */
    @POST("event/status/mark_notified")
    suspend fun postNoviceGuideTaskNotified(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), @Body body: NoviceGuideTaskCompleteBody
    ): ResponseDto<Any>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Reports an event as completed using the same body type as the notified call above; the reply
     * payload is ignored by type.
     */
    @POST("event/complete")
    suspend fun postNoviceGuideTaskComplete(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), @Body body: NoviceGuideTaskCompleteBody
    ): ResponseDto<Any>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Takes no body or query, so a caller can omit every argument and rely entirely on the default
     * headers.
     */
    @GET("activity/user/vip_popup_flag")
    suspend fun checkVipPopupFlag(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<ShowPopupResponse>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The complaint object is serialized as the JSON body; nothing typed comes back beyond the
     * ResponseDto wrapper.
     */
    @POST("complaint/addV2")
    suspend fun uploadUserComplaint(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), @Body userComplaintRequest: UserComplaintRequest
    ): ResponseDto<Any>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Sends the profile edit as JSON; a caller that needs the new profile must read it through
     * another call, since the payload is typed as Any.
     */
    @POST("user/modify_info")
    suspend fun updateUserProfile(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), @Body userProfileModifyRequest: UserProfileModifyRequest
    ): ResponseDto<Any>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Fetches the whole message list in one call, with no paging parameters.
     */
    @GET("message/list")
    suspend fun getUserMessageList(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<List<UserMessage>>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Acknowledges messages using the body built by the caller; it pairs with getUserMessageList.
     */
    @POST("message/ack")
    suspend fun handleUserMessage(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), @Body messageAckRequestBody: MessageAckRequestBody
    ): ResponseDto<Any>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Starts face certification and returns its info; the follow-up status query lives on the same
     * voice_clone/face path.
     */
    @POST("voice_clone/face/init")
    suspend fun initRealNameCertification(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), @Body body: RealNameCertificationRequestBody
    ): ResponseDto<RealNameAuthCertificationInfo>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * certifyId is sent as the certify_id query parameter; the result is read by polling this GET
     * rather than being pushed.
     */
    @GET("voice_clone/face/status")
    suspend fun getRealNameCertificationResult(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), @Query("certify_id") certifyId: String
    ): ResponseDto<RealNameCertificationResult>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("activity/user/register_gift")
    suspend fun notifyRegisterGiftComplete(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<Any>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Returns SignTaskCompleteResponse, the same reply type that notifyOtherTaskComplete uses for
     * its event reports.
     */
    @POST("activity/user/sign_task_complete")
    suspend fun notifySignTaskComplete(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), @Body notifySignTaskCompleteRequestBody: NotifySignTaskCompleteRequestBody
    ): ResponseDto<SignTaskCompleteResponse>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Uses POST so the filter in UserActivityRequestBody can travel as JSON; the result is a list
     * of the same item type that getUserActivityDetail returns singly.
     */
    @POST("activity/user/activity_list")
    suspend fun getUserActivityList(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), @Body body: UserActivityRequestBody
    ): ResponseDto<List<UserActivityItem>>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * activityId goes out as the activity_id query parameter and yields one UserActivityItem.
     */
    @GET("activity/user/detail")
    suspend fun getUserActivityDetail(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ), @Query("activity_id") activityId: String
    ): ResponseDto<UserActivityItem>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Reports a non-sign task event; the reply shares the sign task's response type, so callers
     * can handle both with the same code.
     */
    @POST("activity/user/event_report")
    suspend fun notifyOtherTaskComplete(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body notifyTaskCompleteRequestBody: NotifyTaskCompleteRequestBody
    ): ResponseDto<SignTaskCompleteResponse>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * Takes a prebuilt okhttp RequestBody, which Retrofit sends without running a converter; its
     * bytes still go out labelled JSON because of the fixed Content-Type above.
     */
    @POST("user_survey/collect_v2")
    suspend fun postUserCollectInfo(
        @HeaderMap headers: MutableMap<String, String> = mutableMapOf(
            "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: RequestBody
    ): ResponseDto<Any>
}
