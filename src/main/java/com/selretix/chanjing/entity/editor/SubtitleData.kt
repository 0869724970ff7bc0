/*
 * Moshi-mapped subtitle entry with a key, its text, and start and end times held as strings.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubtitleData(
    val key: String,
    val start_time: String,
    val end_time:String,
    val subtitle: String,
)
