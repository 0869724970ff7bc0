/*
 * Wraps a single id string for Moshi JSON, and a missing id becomes empty.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorVideoResourceModel(
    @param:Json(name = "id")
    var id: String = ""
)
