package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A background entry of a project's resources, keyed by background id. */
@JsonClass(generateAdapter = true)
data class EditorBackgroundResourceModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "duration") val duration: Int = 0,
)
