/*
 * Describes one material slice of an activity: its image, stacking order, click behaviour and
 * text, mapped from snake_case JSON keys by a generated Moshi adapter.
 */
package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * isClickable is kept as the Int it arrives as, not a Boolean; missing keys fall back to 0 or an
 * empty string.
 */
@JsonClass(generateAdapter = true)
data class UserActivityMaterialSlice(
    val id: Int = 0,
    @Json(name = "scene_type")
    val sceneType: Int = 0,
    @Json(name = "slice_type")
    val sliceType: Int = 0,
    @Json(name = "slice_code")
    val sliceCode: String = "",
    @Json(name = "image_url")
    val imageUrl: String = "",
    @Json(name = "z_index")
    val zIndex: Int = 0,
    @Json(name = "is_clickable")
    val isClickable: Int = 0,
    @Json(name = "click_action")
    val clickAction: String = "",
    @Json(name = "action_url")
    val actionUrl: String = "",
    @Json(name = "text_content")
    val textContent: String = ""
)
