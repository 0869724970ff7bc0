/*
 * Moshi reads a script task detail response into this: a numeric status, a title, a ScriptSceneDto
 * list, and fail_reason and err_info strings, each null when its key is absent.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScriptTaskDetailResp(
    @Json(name = "status") val status: Int? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "scenes") val scenes: List<ScriptSceneDto>? = null,
    @Json(name = "fail_reason") val failReason: String? = null,
    @Json(name = "err_info") val errInfo: String? = null
)
