/*
 * Moshi-mapped request with an opus id and an opinion; opus_type defaults to 2, matching
 * OralAiOpinionQuery.
 */
package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralAiOpinionRequest(
    @Json(name = "opus_id") val id: String,
    @Json(name = "opinion_type") val opinion: Int,
    @Json(name = "opus_type") val type: Int = 2,
)
