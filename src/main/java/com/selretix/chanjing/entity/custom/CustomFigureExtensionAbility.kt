/*
 * Holds which extension edits a custom figure allows, read by Moshi from the snake_case JSON keys.
 */
package com.selretix.chanjing.entity.custom

import com.squareup.moshi.Json

data class CustomFigureExtensionAbility(
    @Json(name = "can_face_swap") val canFaceSwap: Boolean? = null,
    @Json(name = "can_change_action") val canChangeAction: Boolean? = null,
    @Json(name = "can_change_clothes") val canChangeClothes: Boolean? = null,
    @Json(name = "can_change_background") val canChangeBackground: Boolean? = null,
    @Json(name = "can_change_background_clothes") val canChangeBackgroundClothes: Boolean? = null,
    @Json(name = "disable_reasons") val disableReasons: Map<String, String>? = null,
)
