/*
 * Describes one text element's content and styling as a mutable data class that Moshi reads and
 * writes as JSON, with each property under a key that matches its own name. Every property has a
 * default, so JSON that lacks a key gets that default instead of failing.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only fontFileName accepts an explicit JSON null, while a null for any other property makes the
 * generated adapter throw. fontSize is the one Float here, and the other numbers are Double.
 */
@JsonClass(generateAdapter = true)
data class EditorTextInfoModel(
    @Json(name = "fontWeight")
    var fontWeight: String = "normal",
    @Json(name = "fontFamily")
    var fontFamily: String = "MiSans-Regular",
    @Json(name = "textAlign")
    var textAlign: String = "center",
    @Json(name = "writingMode")
    var writingMode: String = "horizontal-tb",
    @Json(name = "textOrientation")
    var textOrientation: String = "mixed",
    @Json(name = "content")
    var content: String = "默认文案",
    @Json(name = "fontSize")
    var fontSize: Float = 150f,
    @Json(name = "color")
    var color: String = "#000000",
    @Json(name = "strokeWidth")
    var strokeWidth: Double = 0.0,
    @Json(name = "strokeColor")
    var strokeColor: String = "",
    @Json(name = "fontStyle")
    var fontStyle: String = "normal",
    @Json(name = "opacity")
    var opacity: Double = 1.0,
    @Json(name = "backgroundColor")
    var backgroundColor: String = "transparent",
    @Json(name = "paddingLeft")
    var paddingLeft: Double = 0.0,
    @Json(name = "paddingRight")
    var paddingRight: Double = 0.0,
    @Json(name = "paddingTop")
    var paddingTop: Double = 0.0,
    @Json(name = "paddingBottom")
    var paddingBottom: Double = 0.0,
    @Json(name = "radius")
    var radius: Double = 0.0,
    @Json(name = "fontFileName")
    var fontFileName: String? = "pingfang.otf",
    @Json(name = "letterSpacing")
    var letterSpacing: Double = 0.0,
    @Json(name = "lineHeight")
    var lineHeight: Double = 0.0,
)
