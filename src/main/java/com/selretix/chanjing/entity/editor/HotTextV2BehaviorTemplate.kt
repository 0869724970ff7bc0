/*
 * One entry of the template list in HotTextV2BehaviorData, holding topic, tone and time strings
 * that each default to empty when missing.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextV2BehaviorTemplate(
    @Json(name = "topic") val topic: String = "",
    @Json(name = "tone") val tone: String = "",
    @Json(name = "time") val time: String = ""
)
