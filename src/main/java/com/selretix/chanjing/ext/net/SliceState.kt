package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 切片
 */
@JsonClass(generateAdapter = true)
data class SliceState(
    @Json(name = "url")
    val url: String = "",
    @Json(name = "path")
    val path: String = "",
    @Json(name = "duration")
    val duration: Double = 0.0,
    @Json(name = "text")
    val text: String = "",
    @Json(name = "id")
    val id: String = "",
) : WorkspaceAudioTaskDto()
