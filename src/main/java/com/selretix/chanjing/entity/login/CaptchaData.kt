/*
 * Captcha payload parsed by a Moshi-generated adapter.
 */
package com.selretix.chanjing.entity.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The JSON key "backgroud" fills background, and all three fields must be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class CaptchaData(
    @Json(name = "backgroud")
    val background: String,
    @Json(name = "card")
    val card: String,
    @Json(name = "sessid")
    val sessid: String
)
