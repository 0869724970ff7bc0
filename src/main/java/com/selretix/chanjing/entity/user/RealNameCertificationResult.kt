/*
 * Outcome of a real-name check, a message plus a pass flag, both required when parsing.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RealNameCertificationResult(
    @Json
    val message: String,
    @Json
    val passed: Boolean,
)
