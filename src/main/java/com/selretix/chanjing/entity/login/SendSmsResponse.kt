/*
 * Reply to a send-SMS request.
 */
package com.selretix.chanjing.entity.login

import com.squareup.moshi.JsonClass

/**
 * Property names serve as the JSON keys; only rid may be null.
 */
@JsonClass(generateAdapter = true)
data class SendSmsResponse(
    val code: Int,
    val msg: String,
    val rid: String?
)
