/*
 * Bundles the enter, leave and cycle animation settings into one Moshi model.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Each default builds a new AnimationInfoSubModel, so instances share none, and var allows later
 * replacement.
 */
@JsonClass(generateAdapter = true)
data class EditorAnimationInfoModel(
    @Json(name = "enter") var enter: AnimationInfoSubModel = AnimationInfoSubModel(),
    @Json(name = "leave") var leave: AnimationInfoSubModel = AnimationInfoSubModel(),
    @Json(name = "cycle") var cycle: AnimationInfoSubModel = AnimationInfoSubModel()
)
