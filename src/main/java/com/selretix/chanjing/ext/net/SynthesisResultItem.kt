/*
 * One synthesized audio entry decoded by Moshi: every field is required and non-null, so a missing
 * or null key makes the whole item fail to decode.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SynthesisResultItem(
    @Json(name = "id") val id: String,
    @Json(name = "file_name") val fileName: String,
    @Json(name = "text_preview") val textPreview: String,
    @Json(name = "audio_url") val audioUrl: String,
    @Json(name = "duration") val duration: Int,
    @Json(name = "create_time") val createTime: Long,
)
