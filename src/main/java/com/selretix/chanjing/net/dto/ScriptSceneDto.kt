/*
 * Holds one scene parsed by Moshi from JSON; both the task detail and regenerate responses carry
 * lists of it.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScriptSceneDto(
    @Json(name = "index") val index: Int? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "script") val script: String? = null,
    @Json(name = "new_script") val newScript: String? = null,
    @Json(name = "original_script") val originalScript: String? = null,
    @Json(name = "segment_material_type") val segmentMaterialType: String? = null,
    @Json(name = "visual_description") val visualDescription: String? = null,
    @Json(name = "camera_movement") val cameraMovement: String? = null,
    @Json(name = "segment_material_reason") val segmentMaterialReason: String? = null,
    @Json(name = "char_count") val charCount: Int? = null
)
