/*
 * Moshi-parsed estimate of a script's video length and total word count.
 */
package com.selretix.chanjing.ext.db.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Length arrives as a string, not a number; missing fields fall back to empty and zero.
 */
@JsonClass(generateAdapter = true)
data class VideoLength(
    @Json(name = "length")
    val length: String = "", // 估算时长
    @Json(name = "word_count")
    val wordCount: Int = 0, // 总字数
)
