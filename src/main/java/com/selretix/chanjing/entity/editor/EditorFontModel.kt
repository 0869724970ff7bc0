/*
 * Maps a font record from JSON through Moshi, using the key named in each @Json annotation. Absent
 * keys leave empty strings, or an empty languages list.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorFontModel(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "face") val face: String = "",
    @Json(name = "woff") val woff: String = "",
    @Json(name = "ttf") val ttf: String = "",
    @Json(name = "preview") val preview: String = "",
    @Json(name = "languages") val languages: List<String> = listOf(),
    @Json(name = "file_name") val fileName: String = "",
)
