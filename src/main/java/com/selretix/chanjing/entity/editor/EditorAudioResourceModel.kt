/*
 * Wraps a single mutable audio resource id, which Moshi maps to the JSON key "id".
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorAudioResourceModel(
    @Json(name = "id") var id: String = "",
)
