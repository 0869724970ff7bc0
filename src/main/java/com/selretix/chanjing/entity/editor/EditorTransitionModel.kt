/*
 * Holds one transition entry that Moshi maps to and from JSON keys with the same names.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The property in needs backticks because in is a Kotlin keyword.
 */
@JsonClass(generateAdapter = true)
data class EditorTransitionModel(
    @param:Json(name = "start")
    var start: Double = 0.0,
    @param:Json(name = "end")
    var end: Double = 0.0,
    @param:Json(name = "in")
    var `in`: String = "",
    @param:Json(name = "out")
    var out: String = "",
    @param:Json(name = "duration")
    var duration: Double = 0.0
)
