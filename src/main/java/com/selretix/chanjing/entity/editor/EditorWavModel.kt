/*
 * Describes one audio item that Moshi maps to JSON keys named like its properties.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Missing keys fall back to empty strings and a zero duration.
 */
@JsonClass(generateAdapter = true)
data class EditorWavModel(
    @param:Json(name = "id")
    var id: String = "",
    @param:Json(name = "text")
    var text: String = "",
    @param:Json(name = "url")
    var url: String = "",
    @param:Json(name = "name")
    var name: String = "",
    @param:Json(name = "duration")
    var duration: Double = 0.0
)
