/*
 * Moshi DTOs to create a project video: Request is sent, and Response is decoded.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class ProjectVideoMobileCreate{
    /**
     * The defaults let Request() be built with an empty id and type make.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id") val id: String = "",
        @Json(name = "type") val type: String = "make"
    ) : ProjectVideoMobileCreate()

    /**
     * Every field defaults to null, so any subset of keys decodes; forbidding_msg can appear here
     * or nested in sensitiveErr.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "sensitive_err") val sensitiveErr: SensitiveErr? = null,
        @Json(name = "task_id") val taskId: String? = null,
        @Json(name = "forbidding_msg") val forbiddingMsg: List<String>? = null,
    ) : ProjectVideoMobileCreate(){
        @JsonClass(generateAdapter = true)
        data class SensitiveErr(
            @Json(name = "forbidding_msg") val forbiddingMsg: List<String>? = null
        )
    }

}
