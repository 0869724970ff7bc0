/*
 * Payload holding a list of strings; a missing list key decodes as an empty list.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationHotspotData(
    @Json(name = "list") val list: List<String> = emptyList(),
)
