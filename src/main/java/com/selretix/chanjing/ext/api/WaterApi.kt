/*
 * Declares Retrofit suspend endpoints for watermark work: exporting an image, creating and
 * querying a video task, checking a project's watermark-free status, fetching audio and video
 * watermark data, and recording a log entry. exportWaterImg and createVideoTask post the same
 * WaterParams body. The image call returns a WaterResultEntity directly, while the video call
 * returns a WaterEntity and its WaterResultEntity comes from queryCreateVideoTaskResult. Every
 * method sends the same fixed headers, plus a header map whose default reads device info and the
 * token at call time.
 */
package com.selretix.chanjing.ext.api

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.compliance.bean.AudioWaterRecodeRequest
import com.selretix.chanjing.compliance.bean.AudioWaterRequest
import com.selretix.chanjing.compliance.bean.WaterMarkDownloadReq
import com.selretix.chanjing.compliance.bean.WaterMarkVideoResult
import com.selretix.chanjing.entity.water.WaterEntity
import com.selretix.chanjing.entity.water.WaterParams
import com.selretix.chanjing.entity.water.WaterResultEntity
import com.selretix.chanjing.entity.water.WithoutWatermarkEntity
import com.selretix.chanjing.ext.net.ResponseDto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The defaulted header map is the first parameter of every method, so Kotlin callers who keep the
 * default headers must pass body or query values by name.
 */
interface WaterApi {
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("artifact/output/pic")
    suspend fun exportWaterImg(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ), @Body body: WaterParams
    ): ResponseDto<WaterResultEntity?>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("artifact/output/task/create")
    suspend fun createVideoTask(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ), @Body body: WaterParams
    ): ResponseDto<WaterEntity?>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * task_id defaults to 0, so a call that omits it queries task 0 instead of failing; callers
     * must pass the id of the task they want explicitly.
     */
    @GET("artifact/output/task/query")
    suspend fun queryCreateVideoTaskResult(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ), @Query("task_id") taskId: Int = 0
    ): ResponseDto<WaterResultEntity?>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * projectId has no default, so unlike the task query it must always be supplied.
     */
    @GET("artifact/video/is_without_watermark")
    suspend fun isNoWithoutWatermark(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ), @Query("project_id") projectId: String
    ): ResponseDto<WithoutWatermarkEntity?>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The audio watermark call yields only a nullable String payload inside the wrapper.
     */
    @POST("watermark/audio/get")
    suspend fun watermarkAudioGet(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
        @Body request: AudioWaterRequest
    ): ResponseDto<String?>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * watermarkVideoGet and watermarkVideoTask take the same WaterMarkDownloadReq and return the
     * same WaterMarkVideoResult type, differing only in path. Swapping one for the other still
     * compiles, so check which path the caller needs.
     */
    @POST("watermark/video/get")
    suspend fun watermarkVideoGet(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
        @Body request: WaterMarkDownloadReq
    ): ResponseDto<WaterMarkVideoResult?>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    @POST("watermark/video/task")
    suspend fun watermarkVideoTask(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
        @Body request: WaterMarkDownloadReq
    ): ResponseDto<WaterMarkVideoResult?>


    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app"
    )
    /**
     * The log call posts an AudioWaterRecodeRequest and returns a nullable String, the same
     * payload type as watermarkAudioGet.
     */
    @POST("watermark/log/record")
    suspend fun watermarkLogRecord(
        @HeaderMap headers: Map<String, String> =
            mapOf(
                "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
                "Authorization" to (UserManager.token ?: "")
            ),
        @Body request: AudioWaterRecodeRequest
    ): ResponseDto<String?>
}
