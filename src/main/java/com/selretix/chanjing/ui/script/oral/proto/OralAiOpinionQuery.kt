/*
 * Moshi-mapped query keyed by opus_id; opus_type falls back to 2 when omitted.
 */
package com.selretix.chanjing.ui.script.oral.proto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OralAiOpinionQuery(
    @Json(name = "opus_id") val id: String,
    @Json(name = "opus_type") val type: Int = 2,
)
