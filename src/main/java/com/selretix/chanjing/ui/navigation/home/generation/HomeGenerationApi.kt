/*
 * Declares the Retrofit POST endpoints the home generation area calls for project progress, the
 * project list and template task pages. Each call sends fixed static headers plus the headers the
 * caller passes in, and each returns its payload inside a ResponseDto.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.dto.AigcHistoryList
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

/** 首页生成区直属接口。 */
interface HomeGenerationApi {

    @Headers(
        "User-Agent:example-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app",
    )
    /**
     * The body defaults to an empty map, so callers can omit it.
     */
    @POST("project/video/project_progress")
    suspend fun progress(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, String> = emptyMap(),
    ): ResponseDto<HomeProjectProgress>

    @Headers(
        "User-Agent:example-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app",
    )
    @POST("project/mobile/list")
    suspend fun projects(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): ResponseDto<HomeProjectPage>

    @Headers(
        "User-Agent:example-android/2.9.12",
        "client_id:YOUR_CLIENT_ID",
        "Content-Type:application/json",
        "device:app",
    )
    /**
     * Returns the same response type whose Item entries openTemplate in the view model receives.
     */
    @POST("ai_creation/task/page")
    suspend fun templates(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, @JvmSuppressWildcards Any>,
    ): ResponseDto<AigcHistoryList.Response>
}
