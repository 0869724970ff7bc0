package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A music entry of a project's resources, keyed by music id. */
@JsonClass(generateAdapter = true)
data class EditorMusicResourceModel(
    @Json(name = "id") val musicId: String = "",
    @Json(name = "name") val musicName: String = "",
    @Json(name = "url") val url: String = "",
)
