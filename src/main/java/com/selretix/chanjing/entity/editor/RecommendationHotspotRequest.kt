/*
 * JSON body with a topic string and a nullable integer random that stays null unless set.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendationHotspotRequest(
    @Json(name = "topic") val topic: String = "", //主题
    @Json(name = "random") val random: Int? = null, //是否随机输出
)
