/*
 * Groups the settings of one editor element for Moshi JSON mapping under camelCase keys: base,
 * text, background and animation info, render scale and an optional shape.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each info section missing from the JSON gets a fresh default instance, except shapeInfo, which
 * stays null. renderScale defaults to 1.0.
 */
@JsonClass(generateAdapter = true)
data class EditorPropModel(
    @Json(name = "baseInfo") var baseInfo: EditorBaseInfoModel = EditorBaseInfoModel(),
    @Json(name = "textInfo") var textInfo: EditorTextInfoModel = EditorTextInfoModel(),
    @Json(name = "backgroundInfo") var backgroundInfo: EditorBackgroundInfoModel = EditorBackgroundInfoModel(),
    @Json(name = "animationInfo") var animationInfo: EditorAnimationInfoModel = EditorAnimationInfoModel(),
    @Json(name = "renderScale") var renderScale: Double = 1.0,
    @Json(name = "shapeInfo") var shapeInfo: EditorShapeInfoModel? = null
)
