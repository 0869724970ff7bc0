/*
 * Declares the team template endpoints and a helper that builds their headers. Callers pass
 * createAuthHeaders(token) as the @HeaderMap together with a request object.
 */
package com.selretix.chanjing.net.controller

import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.entity.editor.ProjectDetailData
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.dto.TeamTemplateInfo
import com.selretix.chanjing.net.dto.TeamTemplateList

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 团队空间模板相关接口
 */
interface TeamTemplateController {

    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @POST("ai_creation/team_template/list")
    suspend fun list(@HeaderMap headers: Map<String, String>, @Body req: TeamTemplateList.Request): ResponseDto<TeamTemplateList.Response>

    /**
     * Uses the same path and request type as aigcInfo, but decodes the reply as ProjectDetailData.
     * Callers choose the method by the shape they need.
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @POST("enterprise/teamspace/template/info")
    suspend fun editorInfo(@HeaderMap headers: Map<String, String>, @Body req: TeamTemplateInfo.Request): ResponseDto<ProjectDetailData>

    /**
     * Same endpoint as editorInfo, with the reply decoded as a template list item.
     */
    @Headers("User-Agent:chanjing-android/2.9.12", "client_id:CJANDROID", "Content-Type:application/json", "device:app")
    @POST("enterprise/teamspace/template/info")
    suspend fun aigcInfo(@HeaderMap headers: Map<String, String>, @Body req: TeamTemplateInfo.Request): ResponseDto<TeamTemplateList.Item>

}

/**
 * Unlike the hot-follow wrappers, this helper takes the token as a non-null argument instead of
 * reading UserManager.
 */
fun createAuthHeaders(token: String): Map<String, String> = mapOf(
    "X-Device-Model" to DeviceUtils.instance.fullDeviceInfo,
    "Authorization" to token
)
