/*
 * Declares the Retrofit endpoints the app calls for voices, digital persons, labels, user texts,
 * voice cloning, script generation, audio tasks, file upload, login and captcha. Retrofit turns
 * each annotated method into one HTTP request. Most methods are suspend functions that throw on a
 * transport failure or a non-2xx status. Three return RxJava Flowables that send nothing until
 * subscribed. The @HeaderMap default is a Kotlin default argument that is rebuilt at each call, so
 * a token stored in UserManager after login is picked up without rebuilding the service. Relative
 * paths resolve against the Retrofit base URL, while methods taking @Url aim at an absolute
 * address: either one built from EnvironmentManager or a signed URL the caller supplies.
 */
package com.selretix.chanjing.ext.net

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.AudiomanCategoryData
import com.selretix.chanjing.entity.editor.BGCategoryListData
import com.selretix.chanjing.entity.editor.DPFavRequest
import com.selretix.chanjing.entity.editor.DPListData
import com.selretix.chanjing.entity.editor.DPListRequest
import com.selretix.chanjing.entity.editor.GetUserDurationData
import com.selretix.chanjing.entity.login.CaptchaData
import com.selretix.chanjing.entity.login.CaptchaVerifyData
import com.selretix.chanjing.entity.login.ChanjingLoginData
import com.selretix.chanjing.entity.login.SendSmsResponse
import com.selretix.chanjing.entity.login.SmsVerifyData
import com.selretix.chanjing.entity.login.params.LoginRequestParams
import com.selretix.chanjing.entity.record.UnderageLimitEntity
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.repo.script.SubmitQuickModifyRequest
import com.selretix.chanjing.repo.script.SubmitScriptV4Request
import com.selretix.chanjing.ui.script.positioning.AccountPositioningData
import com.selretix.lib_base.environment.EnvironmentManager

import io.reactivex.rxjava3.core.Flowable

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * description http
 *
 * By default every call sends the device model and the current login token.
 */
interface HttpController {

    @GET("audioman/detail")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getAudiomanDetail(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Query("id") id: String,
    ): ResponseDto<AudiomanDetailDto.Response>

    @GET("common/v2/oss_sign")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getOssSign(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Query("service") service: String,
        @Query("name") name: String,
        @Query("chunk_count") chunkCount: Int? = null,
        @Query("byte_len") byteLen: Int? = null,
    ): ResponseDto<OssSignDto.Response>

    /**
     * Each call is a single request that returns one snapshot of the clone's progress, so
     * following it over time means calling again with the same id.
     */
    @GET("voice_clone/audio/progress")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getVoiceCloneAudioProgress(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Query("id") id: String,
    ): ResponseDto<VoiceCloneAudioProgressDto.Response>

    /**
     * With no arguments, the defaults ask for hot_spot/list?page=1&page_size=25. The default
     * therefore treats the first page as 1, and a caller paging onward must count up from there.
     */
    @GET("hot_spot/list")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getHotSpotList(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Query("page") page: Int = 1,
        @Query("page_size") size: Int = 25
    ): ResponseDto<List<HotSpotListDto.HotSpot>>

    /**
     * Shares its element type with getHotSpotList, so both results can be handled alike. This
     * call, however, sends no paging parameters at all.
     */
    @GET("hot_spot/exclusive_list")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getHotSpotExclusiveList(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<List<HotSpotListDto.HotSpot>>

    /**
     * This GET declares a form-urlencoded Content-Type while sending no body. Retrofit then passes
     * that value along as a plain request header. The payload is typed Any, so the caller gets
     * whatever the converter decodes and must check its type before use.
     */
    @GET("user_text/get_last_choose")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/x-www-form-urlencoded", "device:app")
    suspend fun getLastUserTextChoose(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<Any>

    @Deprecated("")
    @GET("labels/parent_label")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getParentLabels(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
    ): ResponseDto<Any>

    /**
     * Sends nothing but the default headers. The recommendations come back typed as
     * AICreateRecommendationScriptDto.Response, so no cast is needed.
     */
    @GET("ai_create/recommendation_script")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getRecommendationScript(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
    ): ResponseDto<AICreateRecommendationScriptDto.Response>

    /**
     * getAllLabels and getUserLabels decode into the same LabelsAllDto.Label list, so code showing
     * either list can treat the items alike. The two calls differ only in their path.
     */
    @GET("labels/all")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getAllLabels(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
    ): ResponseDto<List<LabelsAllDto.Label>>

    /**
     * Same result shape as getAllLabels. Nothing in the request names a user, so the only thing
     * that can separate the two results is the headers, the token among them.
     */
    @GET("labels/user_labels")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getUserLabels(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
    ): ResponseDto<List<LabelsAllDto.Label>>

    /**
     * A bodyless GET typed to UserTextBehaviorDto.Response. Like its neighbours, it depends on the
     * header default for the token.
     */
    @GET("user_text/behavior")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getUserTextBehavior(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
    ): ResponseDto<UserTextBehaviorDto.Response>

    /**
     * Returns UserDigitAssetDto.Response and takes no parameters. An empty token still produces a
     * request, which is sent with a blank Authorization header.
     */
    @GET("user/digit_asset")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getUserDigitAsset(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
    ): ResponseDto<UserDigitAssetDto.Response>

    /**
     * Unlike its neighbours, this call returns a nested UserCheckDto rather than a Response type.
     * The request carries only headers, so the current token is its sole input.
     */
    @GET("privilege/check")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getPrivilegeCheck(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
    ): ResponseDto<PrivilegeCheckDto.UserCheckDto>

    //region base
    @POST("labels/by_link")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun addLabelByLink(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: LabelsByLinkDto.Request,
    ): ResponseDto<LabelsByLinkDto.Response>

    @POST("labels/add")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun addOrEditLabel(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: LabelsAddDto.Request,
    ): ResponseDto<Any>

    /**
     * Adding is a POST here, while editUserText just below uses PUT on user_text/edit. Both return
     * ResponseDto<Any>, so success has to be judged from the ResponseDto itself rather than from a
     * typed payload.
     */
    @POST("user_text/add")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun addUserText(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: UserTextAddDto.Request,
    ): ResponseDto<Any>

    /**
     * The PUT carries a JSON body in the same way as the POST calls. Only the HTTP method and the
     * path differ from addUserText.
     */
    @PUT("user_text/edit")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun editUserText(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: UserTextEditDto.Request,
    ): ResponseDto<Any>

    // a DELETE that carries a body must be declared through @HTTP
    @HTTP(method = "DELETE", path = "user_text/remove", hasBody = true)
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun removeUserText(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: UserTextRemoveDto.Request,
    ): ResponseDto<Any>

    /**
     * A listing fetched with POST, so the paging request can travel as a JSON body instead of as
     * query parameters. The page comes back typed as Any, and the caller must cast it.
     */
    @POST("user_text/page")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getUserTextPage(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: UserTextPageDto.Request,
    ): ResponseDto<Any>

    @POST("hot_spot/creativeDirection")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @Deprecated("")
    suspend fun getHotSpotCreativeDirection(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: HotSpotCreativeDirectionDto.Request,
    ): ResponseDto<Any>


    //endregion

    @POST("audioman/custom_check_delete")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun checkCustomAudiomanDelete(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: AudiomanCustomCheckDeleteDto.Request
    ): ResponseDto<AudiomanCustomCheckDeleteDto.Response>

    /**
     * checkCustomAudiomanDelete above returns a typed answer, and this call performs the delete.
     * Nothing in this interface links the two, so whether the check runs first is up to the
     * caller.
     */
    @POST("audioman/custom_delete")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun deleteCustomAudioman(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: AudiomanCustomDeleteDto.Request
    ): ResponseDto<Any>

    /**
     * Uses the same CustomDigitalPersonRenameDto.Request as renameCustomDigitalPerson, but posts
     * to audioman/custom_update and returns Any, where that call returns String. Changing the
     * shared request type affects both calls.
     */
    @POST("audioman/custom_update")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun renameCustomAudioPerson(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: CustomDigitalPersonRenameDto.Request
    ): ResponseDto<Any>

    /**
     * audiomanList and customAudiomanList decode into the same AudiomanListDto.Response, so code
     * reading either result can handle them alike. Their request types differ.
     */
    @POST("audioman/list")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun audiomanList(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: AudiomanListDto.Request
    ): ResponseDto<AudiomanListDto.Response>

    /**
     * Sends an AudiomanFavDto.Request and returns Any. dpFav, by contrast, returns a typed
     * DPListData for the same kind of action on digital persons.
     */
    @POST("audioman/fav")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun audiomanFav(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: AudiomanFavDto.Request
    ): ResponseDto<Any>

    @POST("audioman/category")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun audiomanSceneList(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
    ): ResponseDto<AudiomanCategoryData>

    /**
     * Sends an AudiomanChangeAudioOfLinkedDpDto.Request. The reply is typed Any, so only the
     * ResponseDto wrapper fields are readable without a cast.
     */
    @POST("audioman/ChangeAudioOfLinkedDp")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun changeAudioOfLinkedDp(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: AudiomanChangeAudioOfLinkedDpDto.Request
    ): ResponseDto<Any>

    /**
     * Takes its own CustomAudiomanListDto.Request but shares its result type with audiomanList.
     */
    @POST("audioman/custom_list")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun customAudiomanList(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: CustomAudiomanListDto.Request
    ): ResponseDto<AudiomanListDto.Response>


    /**
     * The check result comes back typed, so the caller can inspect it before going on to
     * saveVoiceCloneAudio or submitVoiceCloneAudio. Those calls are separate requests and do not
     * depend on this one.
     */
    @POST("voice_clone/audio/check")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun checkVoiceCloneAudio(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: VoiceCloneAudioCheckDto.Request
    ): ResponseDto<VoiceCloneAudioCheckDto.Response>

    /**
     * The log page, save and delete calls each pair a Request with a Response from the same Dto.
     * Changing one endpoint's shape therefore means editing only its own Dto.
     */
    @POST("voice_clone/audio/logs/page")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun voiceCloneAudioLogs(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: VoiceCloneAudioLogsDto.Request
    ): ResponseDto<VoiceCloneAudioLogsDto.Response>

    /**
     * Saving a log returns VoiceCloneAudioLogsSaveDto.Response, kept apart from the type used by
     * the log page call.
     */
    @POST("voice_clone/audio/logs/save")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun saveVoiceCloneAudioLog(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: VoiceCloneAudioLogsSaveDto.Request
    ): ResponseDto<VoiceCloneAudioLogsSaveDto.Response>

    @POST("voice_clone/audio/logs/delete")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun deleteVoiceCloneAudioLogs(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: VoiceCloneAudioLogsDeleteDto.Request
    ): ResponseDto<VoiceCloneAudioLogsDeleteDto.Response>

    /**
     * saveVoiceCloneAudio returns Any, while submitVoiceCloneAudio below returns
     * AudioClone.Response. Only the clone call gives typed data back.
     */
    @POST("voice_clone/audio/save")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun saveVoiceCloneAudio(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: AudioSave.Request
    ): ResponseDto<Any>

    /**
     * Posts an AudioClone.Request to voice_clone/audio/clone. Its progress can be read afterwards
     * with getVoiceCloneAudioProgress, which takes an id.
     */
    @POST("voice_clone/audio/clone")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun submitVoiceCloneAudio(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: AudioClone.Request
    ): ResponseDto<AudioClone.Response>

    /**
     * Removes a clone with a POST and a VoiceCloneDto.Request body, and returns Any.
     */
    @POST("voice_clone/audio/del")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun deleteVoiceCloneAudio(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: VoiceCloneDto.Request
    ): ResponseDto<Any>

    /**
     * The request and result types here are imported from entity.editor, rather than being Dto
     * types resolved from this package as most of the others are.
     */
    @POST("dp/list")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun dpList(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: DPListRequest
    ): ResponseDto<DPListData>

    /**
     * Despite the dp/ path, this returns BGCategoryListData. Like audiomanSceneList, it is a POST
     * that sends an empty body.
     */
    @POST("dp/category")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun dpCategory(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
    ): ResponseDto<BGCategoryListData>

    /**
     * The favourite toggle decodes its reply into DPListData, the same type dpList uses, so the
     * handling for that type can be reused.
     */
    @POST("dp/fav")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun dpFav(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: DPFavRequest
    ): ResponseDto<DPListData>

    //custom Digital Person
    @POST("custom_dp/list")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun customDigitalPersonList(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: CustomDigitalPersonListDto.Request
    ): ResponseDto<CustomDigitalPersonListDto.Response>

    /**
     * CustomDigitalPersonDetailRequest and CustomDigitalPersonDetailResponse are not imported, so
     * Kotlin resolves them from this same package.
     */
    @POST("custom_dp/detail")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun customDigitalPersonDetail(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: CustomDigitalPersonDetailRequest
    ): ResponseDto<CustomDigitalPersonDetailResponse>

    /**
     * Returns ResponseDto<String>, where the audioman rename built from the same request type
     * returns Any. Callers of each must read the result accordingly.
     */
    @POST("custom_dp/rename")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun renameCustomDigitalPerson(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: CustomDigitalPersonRenameDto.Request
    ): ResponseDto<String>

    /**
     * The batch delete sends a CustomDpBatchDelete object in a POST body. The single delete just
     * below uses a GET with the id in the query string.
     */
    @POST("custom_dp/batch_delete")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun batchDeleteDigitalPersons(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: CustomDpBatchDelete,
    ): ResponseDto<Any>

    /**
     * Deletes through a GET, so the id travels in the URL: id "7" gives custom_dp/delete?id=7.
     * There is no body.
     */
    @GET("custom_dp/delete")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun deleteDigitalPerson(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Query("id") id: String,
    ): ResponseDto<Any>

    /**
     * This call is not suspend. The returned Flowable is cold, so no request goes out until
     * subscription, and each new subscription sends the request again. The Retrofit instance needs
     * the RxJava3 call adapter for this return type. The Flowable emits one ResponseDto and
     * completes, or signals an error.
     */
    @POST("ai_create/submit_v4")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    fun submitV4(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: SubmitScriptV4Request
    ): Flowable<ResponseDto<String>>

    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app", "X-Streaming:true")
    @POST("ai_create/submit_stream")
    @Streaming
    fun submitV4Think(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: SubmitScriptV4Request
    ): Flowable<ResponseBody>

    /**
     * Same streaming setup as submitV4Think, but for ai_create/contextV2 with a
     * SubmitQuickModifyRequest. A body that is never closed keeps its OkHttp connection in use.
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app", "X-Streaming:true")
    @POST("ai_create/contextV2")
    @Streaming
    fun submitQuickModify(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: SubmitQuickModifyRequest
    ): Flowable<ResponseBody>

    /**
     * Creating a task and reading its state are separate calls. Each getAudioTaskState call is one
     * POST, so following a task means calling it repeatedly with an AudioTaskState.StateRequest.
     */
    @POST("workspace/audio_task/create_v2")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun createAudioTask(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: WorkspaceAudioTaskDto.CreateRequest,
    ): ResponseDto<WorkspaceAudioTaskDto.Response>

    /**
     * Returns one AudioTaskState.StateResponse per call. The interface itself does no polling or
     * retrying.
     */
    @POST("workspace/audio_task/state")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun getAudioTaskState(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: AudioTaskState.StateRequest,
    ): ResponseDto<AudioTaskState.StateResponse>

    /**
     * Posts a TextDurationDto.Request and gets a TextDurationDto.Response back, using the same
     * default headers as the other JSON calls.
     */
    @POST("project/detect_text_duration")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun detectTextDuration(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body request: TextDurationDto.Request,
    ): ResponseDto<TextDurationDto.Response>

    @PUT
    suspend fun uploadFileToOss(
        @Url signUrl: String,
        @Body body: RequestBody
    ): ResponseBody

    /**
     * Calls the same user/duration GET as userDuration further down, but decodes the reply as
     * UnderageLimitEntity instead of GetUserDurationData. A change in that reply therefore affects
     * both types.
     */
    @GET("user/duration")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun obtainDurationCount(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        )
    ): ResponseDto<UnderageLimitEntity>

    //region ai_create
    @GET("ai_create/account_positioning")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "device:app")
    suspend fun readAccountPositioning(
        @HeaderMap headers: Map<String, String>
    ): DataResponse<AccountPositioningData>

    /**
     * Neither account-positioning call has a header default. The caller must pass the whole map,
     * token included, and an empty map sends only the fixed headers. Both calls return
     * DataResponse rather than ResponseDto, and the GET above declares no Content-Type at all.
     */
    @POST("ai_create/account_positioning")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun saveAccountPositioning(
        @HeaderMap headers: Map<String, String>,
        @Body request: AccountPositioningData
    ): DataResponse<AccountPositioningData>
    //endregion

    //region passport
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @POST
    suspend fun sendVerifyCode(
        @Url url: String = EnvironmentManager.passportBaseUrl.trimEnd('/')
            .plus("/").plus("v2/cas/sendcode".trimStart('/')),
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: LoginRequestParams.sendVerifyCodeParams
    ): ResponseDto<SendSmsResponse>


    /**
     * sms login request
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @POST
    suspend fun verifyCaptcha(
        @Url url: String = EnvironmentManager.passportBaseUrl.trimEnd('/')
            .plus("/").plus("v2/cas/authorize".trimStart('/')),
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: LoginRequestParams.verifyCaptchaParams
    ): ResponseDto<SmsVerifyData>


    /**
     * pwd login request
     */
    @POST("user/login")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun login(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: LoginRequestParams.loginParams
    ): ResponseDto<ChanjingLoginData>


    /**
     * Check if the user is registered
     */
    @GET("user/mobile_exist")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun phoneCaptcha(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Query("mobile") phone: String
    ): ResponseDto<Any>

    /**
     * user reset login pwd
     */
    @POST("user/reset_password")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun resetLoginPwd(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: LoginRequestParams.restPwdParams
    ): ResponseDto<String>

    /**
     * 微信登录授权登录
     */
    @POST("wechat/app_login")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun authLoginWx(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Query("code") code: String, @Body body: LoginRequestParams.WxAuthParams
    ): ResponseDto<LoginRequestParams.WxAuthRespond>

    /**
     * 微信解绑
     */
    @POST("user/unbind_auth")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun wxUnbind(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: LoginRequestParams.WxUnbindOrBindParams
    ): ResponseDto<String>

    /**
     * 微信换绑
     */
    @POST("user/change_bind")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun wxChangeBind(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: LoginRequestParams.WxUnbindOrBindParams
    ): ResponseDto<String>

    /**
     * 生成量
     */
    @GET("user/duration")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun userDuration(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
    ): ResponseDto<GetUserDurationData>

    /**
     * 获取用户信息
     */
    @GET("user/info")
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun userInfo(
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
    ): ResponseDto<UserInfoData>

    /**
     * 获取验证码
     */
    @GET
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    suspend fun antiSpamCaptcha(
        @Url url: String = EnvironmentManager.captchaBaseUrl.trimEnd('/')
            .plus("/").plus("api/captcha/get".trimStart('/')),
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @QueryMap(encoded = true) params: Map<String, String>
    ): ResponseDto<CaptchaData>

    /**
     * 验证验证码
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @POST
    suspend fun verifyAntiSpamCaptcha(
        @Url url: String = EnvironmentManager.captchaBaseUrl.trimEnd('/')
            .plus("/").plus("api/captcha/verify".trimStart('/')),
        @HeaderMap headers: Map<String, String> = mapOf(
            "X-Device-Model" to DeviceUtils.fullDeviceInfo,
            "Authorization" to (UserManager.token ?: "")
        ),
        @Body body: LoginRequestParams.verAntiSpamCaptchaParams
    ): ResponseDto<CaptchaVerifyData>
    //endregion

}
