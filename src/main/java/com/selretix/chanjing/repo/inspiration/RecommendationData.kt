/*
 * JSON payload, read through Moshi's generated adapter, pairing a user type with a list of
 * strings.
 */
package com.selretix.chanjing.repo.inspiration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationData(
    @Json(name = "user_type") val user_type: String = "",
    @Json(name = "list") val list: List<String> = emptyList()
)
