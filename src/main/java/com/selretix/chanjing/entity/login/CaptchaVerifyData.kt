package com.selretix.chanjing.entity.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Parsing fails unless the ticket string is present and non-null.
 */
@JsonClass(generateAdapter = true)
data class CaptchaVerifyData(
    @Json(name = "ticket")
    val ticket: String
)
