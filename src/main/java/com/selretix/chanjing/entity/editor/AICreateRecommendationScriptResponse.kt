/*
 * Moshi model for the recommendation-script reply; an absent or null "data" field decodes to null.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AICreateRecommendationScriptResponse(
    @Json(name = "data") val data: AICreateRecommendationScriptData? = null
)
