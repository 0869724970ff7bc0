/*
 * Pairs the request and reply of a QR-code call, keyed by activity, with task and app key
 * optional.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class Cny2026Qrcode {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "activity_id") val activityId: String,
        @Json(name = "task_id") val taskId: String = "",
        @Json(name = "app_key") val appKey: String = "",
    ) : Cny2026Qrcode()

    /**
     * Both fields are non-null with no defaults, so the generated adapter throws if either key is
     * absent or null.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "qrcode_url") val qrcodeUrl: String,
        @Json(name = "qrcode_base64") val qrcodeBase64: String,
    ) : Cny2026Qrcode()
}
