/*
 * Generic envelope for API replies: the payload sits in data, and code decides success.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 统一响应数据包装类
 */
@JsonClass(generateAdapter = true)
data class ResponseDto<out T>(
    @Json val data: T,
    @Json val code: Int = 0,
    @Json val msg: String = "",
    @Json(name = "trace_id") val traceId: String = ""
) {
    /**
     * Same check as isSuccess(), with codes 0 and 200 both counting as success.
     */
    val success: Boolean
        get() = code == 0 || code == 200

    fun isSuccess(): Boolean = code == 0 || code == 200
}
