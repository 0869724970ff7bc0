/*
 * Response holding a result code and certify_id; neither has a default, so Moshi fails when either
 * is missing.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealNameAuthCertificationInfo(
    @Json
    val code: Int,
    @Json(name = "certify_id")
    val certifyId: String,
)
