package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 数字人“可扩展能力”布尔字段。
 */
@JsonClass(generateAdapter = true)
data class FigureExtensionAbility(
    @Json(name = "can_face_swap") val canFaceSwap: Boolean? = null,
    @Json(name = "can_change_action") val canChangeAction: Boolean? = null,
    @Json(name = "can_change_clothes") val canChangeClothes: Boolean? = null,
    @Json(name = "can_change_background") val canChangeBackground: Boolean? = null,
    @Json(name = "can_change_background_clothes") val canChangeBackgroundClothes: Boolean? = null,
    /** 键为能力名，值为不可用原因文案。 */
    @Json(name = "disable_reasons") val disableReasons: Map<String, String>? = null,
)
