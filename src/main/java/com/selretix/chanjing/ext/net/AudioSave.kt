package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request has no defaults, so decoding JSON without id or name fails. Every Response field has a
 * default, and a missing key becomes "", 0 or null.
 */
@JsonClass(generateAdapter = true)
data class AudioSave(
    val request: Request,
    val response: Response
){

    /**
     *
     * @property id String 音色id
     * @property name String 音色名称
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        val id: String,
        val name: String
    )

    /**
     *
     * @property traceId String
     * @property code Int
     * @property msg String
     * @property data Any?
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "trace_id")
        val traceId: String = "",
        val code: Int = 0,
        val msg: String = "",
        val data: Any? = null
    )
}
