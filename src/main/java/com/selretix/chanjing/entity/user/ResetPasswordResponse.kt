/*
 * Moshi model of a password-reset reply: status code, message and a nullable rid.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResetPasswordResponse(
    val code: Int,
    val msg: String,
    val rid: String?
)
