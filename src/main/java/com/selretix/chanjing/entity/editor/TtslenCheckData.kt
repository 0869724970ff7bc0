package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * TTS检查响应
 */
@JsonClass(generateAdapter = true)
data class TtslenCheckData(
    @Json(name = "is_use") val isUse: Boolean = false,
    @Json(name = "duration") val duration: Double = 0.0,
    @Json(name = "deduction_bean") val deductionBean: Int = 0,
    @Json(name = "need_bean") val needBean: Int = 0,
    @Json(name = "authors") val authors: List<String>? = null
)
