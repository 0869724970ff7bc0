/*
 * Moshi model for a status-only reply with a trace id.
 */
package com.selretix.chanjing.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseResponse(
    val code: Int,
    val msg: String,
    @Json(name = "trace_id") val traceId: String
) {
    /**
     * Codes 0 and 200 both count as success; every other code fails.
     */
    val isSuccess: Boolean get() = code == 0 || code == 200
}
