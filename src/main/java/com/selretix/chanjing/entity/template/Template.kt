package com.selretix.chanjing.entity.template

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** An editor template of the template list. */
@JsonClass(generateAdapter = true)
data class Template(
    @Json(name = "id") val id: String = "",
    @Json(name = "code") val code: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "cover") val cover: String = "",
    @Json(name = "preview_video") val previewVideo: String = "",
    @Json(name = "width") val width: Int = 0,
    @Json(name = "height") val height: Int = 0,
)
