/*
 * Moshi-mapped wrapper that reads the opinion_type key into an Int named opinion.
 */
package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralAiOpinion(
    @Json(name = "opinion_type") val opinion: Int,
)
