package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 动画模型
 */
@JsonClass(generateAdapter = true)
data class AnimationInfoSubModel(
    @Json(name = "effectType")
    var effectType: String = "none",

    @Json(name = "duration")
    var duration: Double = 1.0
)
