package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** A background (picture or video) of the editor's background list. */
@JsonClass(generateAdapter = true)
data class EditorBgModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "type2") val type2: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "duration") val duration: Int = 0,
    @Json(name = "width") val width: Int = 0,
    @Json(name = "height") val height: Int = 0,
)
