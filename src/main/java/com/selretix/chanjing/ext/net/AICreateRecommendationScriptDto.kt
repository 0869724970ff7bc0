package com.selretix.chanjing.ext.net

import com.squareup.moshi.JsonClass

/**
 * ai_create/recommendation_script: one random script to start from.
 */
sealed class AICreateRecommendationScriptDto {

    /** A missing "script" reads as empty. */
    @JsonClass(generateAdapter = true)
    data class Response(
        val script: String = "",
    ) : AICreateRecommendationScriptDto()
}
