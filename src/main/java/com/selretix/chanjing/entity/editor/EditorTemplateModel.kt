/*
 * Moshi model that pairs a template id with its original_tts string; both default to empty.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorTemplateModel(
    @Json(name = "id")
    var id: String = "",
    @Json(name = "original_tts")
    var originalTts: String = ""
)
