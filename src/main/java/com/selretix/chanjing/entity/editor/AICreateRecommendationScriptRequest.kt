package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** 推荐文案请求 */
@JsonClass(generateAdapter = true)
data class AICreateRecommendationScriptRequest(
    @Json(name = "dummy") val dummy: String = ""
)
