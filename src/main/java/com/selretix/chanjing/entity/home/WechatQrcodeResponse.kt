/*
 * Carries the three nullable strings of a WeChat QR code reply.
 */
package com.selretix.chanjing.entity.home

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keys are read exactly as written, including camel-case sessionKey.
 */
@JsonClass(generateAdapter = true)
data class WechatQrcodeResponse(
    @Json(name = "qrcode") val qrcode: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "sessionKey") val sessionKey: String?
)
