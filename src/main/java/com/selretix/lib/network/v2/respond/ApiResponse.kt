package com.selretix.lib.network.v2.respond

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Standard API response wrapper
 *
 * Features:
 * - Success/error status indication
 * - Status code support
 * - Message support
 * - Data field for response payload
 */
@JsonClass(generateAdapter = true)
data class ApiResponse<T>(
    @Json(name = "trace_id") val traceId: String?,
    @Json(name = "code") val code: Int,
    @Json(name = "msg") val msg: String?,
    @Json(name = "data") val data: T?
) {
    /**
     * Only code 0 counts as success; msg and data may be null in either case.
     */
    val isSuccess: Boolean get() = code == 0
}
