/*
 * Moshi-generated JSON model with a required type; content becomes empty when absent.
 */
package com.selretix.chanjing.repo.script

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ThinkResponse(
    @Json val type: String,
    @Json val content: String = "",
)
