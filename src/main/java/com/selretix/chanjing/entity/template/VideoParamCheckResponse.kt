/*
 * Whole response envelope; data is Any?, so Moshi decodes it into plain maps, lists or primitives.
 */
package com.selretix.chanjing.entity.template

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoParamCheckResponse(
    val code: Int,
    val msg: String,
    @Json(name = "trace_id") val traceId: String?,
    val data: Any?
)
