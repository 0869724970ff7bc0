/*
 * Moshi request and response bodies for a tool call that takes an image URL and reports success, a
 * message, and optionally a task id, image URL and gender.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class CommonToolsFaceDelect {
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "image_url")
        val imageUrl: String,
    ) : CommonToolsFaceDelect()

    /**
     * success is non-null with no default, so decoding fails if it is missing.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "success")
        val success: Boolean,
        @Json(name = "message")
        val message: String?,
        @Json(name = "task_id")
        val taskId: Long? = null,
        @Json(name = "image_url")
        val imageUrl: String? = null,
        @Json(name = "gender")
        val gender: String? = null,
    ) : CommonToolsFaceDelect()
}
