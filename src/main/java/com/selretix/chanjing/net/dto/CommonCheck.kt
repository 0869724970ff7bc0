/*
 * Content-compliance check payloads: Request submits a URL and text, and Response reports the
 * verdict.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class CommonCheck {

    /**
     * 内容合规性校验 - 请求
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "url")
        val url: String = "",
        @Json(name = "text")
        val text: String = "",
    ) : CommonCheck()

    /**
     * Absent fields decode to isLegal false and an empty errInfo, so a reply missing is_legal
     * reads as not legal.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "is_legal")
        val  isLegal: Boolean = false,
        @Json(name = "err_info")
        val  errInfo:String?="",
        @Json(name = "forbidding_msg")
        val  forbiddingMsg: List<String>?=null
    ) : CommonCheck()

}
