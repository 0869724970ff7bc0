/*
 * Declares the Retrofit suspend endpoints for the home template screen: a paged community list,
 * one community detail and the tag list. Each call POSTs a JSON body with the same fixed headers
 * plus the caller's per-request header map, and returns its payload wrapped in ResponseDto.
 */
package com.selretix.chanjing.ui.navigation.home.v2.data

import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.dto.AiCommunityDetail
import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.net.dto.AigcTagsList
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

interface HomeTemplateApi {
    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app",
    )
    /**
     * Sends the shared AiCommunityList request but decodes the reply as HomeTemplatePage from this
     * package.
     */
    @POST("ai_community/list")
    suspend fun page(
        @HeaderMap headers: Map<String, String>,
        @Body body: AiCommunityList.Request,
    ): ResponseDto<HomeTemplatePage>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app",
    )
    /**
     * The body is a plain string map, so its keys are not checked at compile time.
     */
    @POST("ai_community/detail")
    suspend fun detail(
        @HeaderMap headers: Map<String, String>,
        @Body body: Map<String, String>,
    ): ResponseDto<AiCommunityDetail.Response>

    @Headers(
        "User-Agent:chanjing-android/2.9.12",
        "client_id:CJANDROID",
        "Content-Type:application/json",
        "device:app",
    )
    @POST("aigc/tags/list")
    suspend fun tags(
        @HeaderMap headers: Map<String, String>,
        @Body body: AigcTagsList.Request,
    ): ResponseDto<HomeTemplateTags>
}
