/*
 * Moshi-generated status holder whose property names match snake_case JSON keys directly.
 */
package com.selretix.chanjing.entity.clone

import com.squareup.moshi.JsonClass

/**
 * Absent keys default to zero, false, or an empty reason list.
 */
@JsonClass(generateAdapter = true)
data class VideoQualityCheckStatusData(
    val total_progress: Int = 0,
    val progress: Int = 0,
    val status: Boolean = false,
    val ok: Boolean = false,
    val reason_list: List<String> = emptyList(),
)
