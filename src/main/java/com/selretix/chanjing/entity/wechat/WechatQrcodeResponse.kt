/*
 * Holds the WeChat QR code fields decoded by Moshi's generated adapter; each field is null when
 * absent.
 */
package com.selretix.chanjing.entity.wechat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WechatQrcodeResponse(
    @Json(name = "qrcode") val qrcode: String?,
    @Json(name = "url") val url: String?,
    @Json(name = "sessionKey") val sessionKey: String?
)
