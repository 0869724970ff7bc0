/*
 * Response wrapper whose data key holds the hotspot list; data is null when the key is absent.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationHotspotResponse(
    @Json(name = "data") val data: RecommendationHotspotData? = null,
)
