package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * HotTextV2 v2 behavior 响应实体
 */
@JsonClass(generateAdapter = true)
data class HotTextV2BehaviorData(
    @Json(name = "user_industry") val userIndustry: String = "",
    @Json(name = "tone") val tone: List<String> = emptyList(),
    @Json(name = "topics") val topics: List<String> = emptyList(),
    @Json(name = "template") val template: List<HotTextV2BehaviorTemplate> = emptyList()
)
