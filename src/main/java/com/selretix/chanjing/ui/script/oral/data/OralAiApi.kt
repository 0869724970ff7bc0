/*
 * Declares the oral AI endpoints for Retrofit: each call is a suspend function that takes the
 * token as its Authorization header and returns the DataResponse envelope around a typed payload,
 * except deep, whose raw body is streamed instead of read whole. Reads are GETs with query
 * parameters, and writes and submissions POST a request object as the body.
 */
package com.selretix.chanjing.ui.script.oral.data

import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.ui.script.oral.proto.OralAiConfig
import com.selretix.chanjing.ui.script.oral.proto.OralAiOpinion
import com.selretix.chanjing.ui.script.oral.proto.OralAiOpinionQuery
import com.selretix.chanjing.ui.script.oral.proto.OralAiOpinionRequest
import com.selretix.chanjing.ui.script.oral.proto.OralAiPage
import com.selretix.chanjing.ui.script.oral.proto.OralAiRequest
import com.selretix.chanjing.ui.script.oral.proto.OralAiResultSaveRequest
import com.selretix.chanjing.ui.script.oral.proto.OralAiResultSaveResponse
import com.selretix.chanjing.ui.script.oral.proto.OralAiSubmission
import com.selretix.chanjing.ui.script.oral.proto.OralAiTask
import com.selretix.chanjing.ui.script.oral.proto.OralAiTopics
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * The oral AI script service, as OralAiRepository calls it; every call carries the user's token.
 * The submit, stream, detail, topic and opinion paths are the app's ai_create and opinion
 * endpoints; config, history, submission lookup and result saving sit beside them.
 */
interface OralAiApi {
    /**
     * The view model checks its balance against its cost before a submit, and copies its roleId,
     * tone and purpose into every request.
     */
    @GET("ai_create/oral_config")
    suspend fun config(@Header("Authorization") token: String): DataResponse<OralAiConfig>

    @GET("ai_create/recommendation_topic")
    suspend fun inspiration(@Header("Authorization") token: String): DataResponse<OralAiTopics>

    /**
     * The view model starts at page 1 and stops loading more once the returned page reaches total.
     */
    @GET("ai_create/list")
    suspend fun history(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("page_size") size: Int,
        @Query("entrance") entrance: String,
    ): DataResponse<OralAiPage>

    /**
     * Polled every 3 seconds while a task's status is 1, and read back after a save to settle its
     * outcome.
     */
    @GET("ai_create/detail")
    suspend fun detail(@Header("Authorization") token: String, @Query("id") taskId: String): DataResponse<OralAiTask>

    /**
     * The request carries the text the edit started from, so the server can refuse a stale save
     * (48022 conflict, 48021 not editable).
     */
    @POST("ai_create/save_result")
    suspend fun saveResult(
        @Header("Authorization") token: String,
        @Body request: OralAiResultSaveRequest,
    ): DataResponse<OralAiResultSaveResponse>

    /**
     * Matches a submit whose reply was lost by its client request id; accepted, running,
     * succeeded, failed and not_found are the states handled.
     */
    @GET("ai_create/submission")
    suspend fun submission(
        @Header("Authorization") token: String,
        @Query("client_request_id") requestId: String,
    ): DataResponse<OralAiSubmission>

    /**
     * Only 0 or 1 is sent, and the value is read back through readOpinion afterward, since a
     * failed write may still have landed.
     */
    @POST("opinion/like")
    suspend fun opinion(@Header("Authorization") token: String, @Body request: OralAiOpinionRequest): DataResponse<Any?>

    @POST("opinion/by_project")
    suspend fun readOpinion(@Header("Authorization") token: String, @Body query: OralAiOpinionQuery): DataResponse<OralAiOpinion>

    /** Returns the accepted task id. */
    @POST("ai_create/submit_v4")
    suspend fun submit(@Header("Authorization") token: String, @Body request: OralAiRequest): DataResponse<String>

    /** The deep-thinking submit answers as an event stream of "data:" lines. */
    @Streaming
    @POST("ai_create/submit_stream")
    suspend fun deep(@Header("Authorization") token: String, @Body request: OralAiRequest): ResponseBody
}
