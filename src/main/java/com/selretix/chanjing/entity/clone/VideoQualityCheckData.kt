/*
 * Moshi-generated adapter reads one id, defaulting to an empty string when absent.
 */
package com.selretix.chanjing.entity.clone

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoQualityCheckData(
    val id: String = "",
)
