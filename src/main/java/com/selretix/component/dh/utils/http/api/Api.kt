/*
 * Retrofit service for the digital human features: voice timbre lists, OSS signing and compliance
 * checks for uploads, guide and history videos, making details, AI creation models, pricing,
 * submission and task pages, plus custom_dp, workspace and config calls. Each method is a suspend
 * function returning Response<ApiResponse<T>>, so a caller checks the HTTP status first and then
 * the ApiResponse envelope, whose payload is String where no model is declared. Relative paths
 * resolve against the Retrofit base URL, @QueryMap entries become query parameters, @Path fills
 * {type}, and obtainDetail and customDpDetail both post to custom_dp/detail, with and without a
 * body.
 */
package com.selretix.component.dh.utils.http.api

import com.selretix.component.dh.entity.AiCreationToVideoSubmit
import com.selretix.component.dh.entity.AigcHistoryList
import com.selretix.component.dh.entity.AigcModelsCalculatePrice
import com.selretix.component.dh.entity.AigcModelsList
import com.selretix.component.dh.entity.AuthTextEntity
import com.selretix.component.dh.entity.CheckAuthVideoParams
import com.selretix.component.dh.entity.CheckVideoCommonEntity
import com.selretix.component.dh.entity.CheckVideoStatusData
import com.selretix.component.dh.entity.ConfigEntity
import com.selretix.component.dh.entity.DigitalHumanDetailEntity
import com.selretix.component.dh.entity.GuideVideoEntity
import com.selretix.component.dh.entity.HistoryVideo
import com.selretix.component.dh.entity.NewAudioManListData
import com.selretix.component.dh.entity.NewOssTempSignData
import com.selretix.component.dh.entity.RecentlyVoiceEntity
import com.selretix.component.dh.entity.SubmitVideoInfoEntity
import com.selretix.component.dh.entity.UploadCommonCheck
import com.selretix.component.dh.entity.VoiceCategory
import com.selretix.component.dh.entity.VoiceListRequest
import com.selretix.lib.network.v2.respond.ApiResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * description：数字人业务网络请求
 */
interface Api {


    //<editor-fold desc="语音相关的网络请求">


    /**
     * 数字人业务，语音模型音色分类接口
     */
    @POST("audioman/category")
    suspend fun categoryVoiceList(): Response<ApiResponse<VoiceCategory>>


    /**
     * 数字人业务，语音模型默认音色列表接口
     */
    @POST("audioman/list")
    suspend fun voiceList(@Body body: VoiceListRequest): Response<ApiResponse<NewAudioManListData>>


    /**
     * 数字人业务，语音模型最近使用音色列表接口
     */
    @GET("audioman/recently")
    suspend fun recentlyVoiceList(@QueryMap params: Map<String, Int>): Response<ApiResponse<List<RecentlyVoiceEntity>>>


    /**
     * 数字人业务，获取C端我的数字人音色
     */
    @POST("audioman/custom_list")
    suspend fun mineDigitalVoiceList(@Body body: VoiceListRequest): Response<ApiResponse<NewAudioManListData>>



    //</editor-fold>


    //<editor-fold desc="上传相关的网络请求">


    /**
     * 图片/视频数字人业务，获取OSS临时签名
     */
    @GET("common/v2/oss_sign")
    suspend fun ossSign(@QueryMap params: Map<String, String>): Response<ApiResponse<NewOssTempSignData>>


    /**
     * 图片/视频数字人业务，获取合规性检测
     */
    @POST("v1/common_check/{type}")
    suspend fun checkCompliance(
        @Path("type") type: String,
        @Body request: UploadCommonCheck.Request
    ): Response<ApiResponse<UploadCommonCheck.Response>>


    //</editor-fold>


    //<editor-fold desc="作品模版 相关的业务">


    /**
     * 作品模版，获取拍摄引导视频接口
     */
    @GET("custom_dp/bootstrap_config")
    suspend fun bootstrapGuideVideoList(): Response<ApiResponse<GuideVideoEntity>>


    /**
     * 作品模版，最近拍摄视频接口
     */
    @GET("custom_dp/auth_files_history")
    suspend fun authHistoryVideo(): Response<ApiResponse<List<HistoryVideo>>>


    /**
     * 作品模版，创建拍摄引导视频
     */
    @POST("custom_dp")
    suspend fun submitLocalBeautyParams(@Body body: SubmitVideoInfoEntity): Response<ApiResponse<String>>



    /**
     * 作品模版，创建拍摄引导视频(传视频ID)
     */
    @POST("custom_dp/submit_custom_base_person")
    suspend fun submitCustomBasePerson(@Body body: SubmitVideoInfoEntity): Response<ApiResponse<String>>


    /**
     * 作品模版，获取背诵文字
     */
    @GET("custom_dp/auth_text")
    suspend fun obtainText(@QueryMap params: Map<String, String>): Response<ApiResponse<AuthTextEntity>>




    //</editor-fold>


    //<editor-fold desc="数字人制作相关的请求">


    /**
     * 数字人业务，获取数字人制作详情
     */
    @GET("custom_dp/make_detail")
    suspend fun makeDetail(@QueryMap params: Map<String, String>): Response<ApiResponse<DigitalHumanDetailEntity>>



    /**
     * 数字人业务，获取数字人详情
     */
    @POST("custom_dp/detail")
    suspend fun obtainDetail(@Body body:Map<String,String>): Response<ApiResponse<DigitalHumanDetailEntity>>


    //</editor-fold>





    //<editor-fold desc="AI创作 相关的接口">


    /**
     * ai创作文生视频图片模版库列表
     */
    @POST("aigc/models/list")
    suspend fun aigcModelsList(@Body body: AigcModelsList.Request): Response<ApiResponse<AigcModelsList.Response>>


    /**
     * ai创作文生视频模版库价格
     */
    @POST("aigc/models/calculate_price")
    suspend fun aigcModelsCalculatePrice(@Body body: AigcModelsCalculatePrice.Request): Response<ApiResponse<AigcModelsCalculatePrice.Response>>



    /**
     * ai创作文生视频提交
     */
    @POST("ai_creation/to_video/submit")
    suspend fun aiCreationToVideoSubmit(@Body body: AiCreationToVideoSubmit.Request): Response<ApiResponse<String>>

    /**
     * AI创作 任务列表 /ai_creation/task/page
     */
    @POST("ai_creation/task/page")
    suspend fun aiCreationTaskPage(@Body body: AigcHistoryList.Request): Response<ApiResponse<AigcHistoryList.Response>>



    //</editor-fold>



    //<editor-fold desc="其它接口">

    /**
     * 校验是否是用户授权的视频
     */
    @POST("custom_dp/check_auth_video")
    suspend fun checkAuthVideo(@Body body: CheckAuthVideoParams): Response<ApiResponse<String>>



    /**
     * 修改名称的接口
     */
    @POST("custom_dp/rename")
    suspend fun rename(@Body body: Map<String, String>): Response<ApiResponse<String>>


    /**
     * 获取数字人详情
     */
    @POST("custom_dp/detail")
    suspend fun customDpDetail(): Response<ApiResponse<String>>


    /**
     * 获取数字人列表
     */
    @POST("custom_dp/list")
    suspend fun customDpList(): Response<ApiResponse<String>>



    /**
     * 工作台制作列表
     */
    @GET("workspace/make_list")
    suspend fun noticeMakeList(@QueryMap params: Map<String, String>): Response<ApiResponse<String>>



    /**
     * Sends a GET to workspace/del_new with no parameters or body, and only the ApiResponse
     * envelope with its String payload comes back.
     */
    @GET("workspace/del_new")
    suspend fun workspaceDelNew(): Response<ApiResponse<String>>


    /**
     * 生成/更新分享码
     */
    @GET("custom_dp/share_code")
    suspend fun obtainShareCode(): Response<ApiResponse<String>>



    /**
     * 检测视频的清晰度等
     */
    @POST("custom_dp/check_video_quality")
    suspend fun checkVideoQuality(@Body body: Map<String, String>): Response<ApiResponse<CheckVideoCommonEntity>>



    /**
     * 轮询获取视频的清晰度检测结果
     */
    @GET("custom_dp/check_video_quality_status")
    suspend fun checkVideoQualityStatus(@QueryMap params: Map<String, String>): Response<ApiResponse<CheckVideoStatusData>>



    /**
     * 数字人次数
     */
    @GET("dp/count")
    suspend fun dPcCount(): Response<ApiResponse<String>>



    /**
     * 配置接口
     */
    @GET("config")
    suspend fun config(): Response<ApiResponse<ConfigEntity>>




    //</editor-fold>

}
