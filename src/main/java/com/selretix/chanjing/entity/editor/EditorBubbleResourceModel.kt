/*
 * A Moshi-mapped bubble resource reference holding only an id, which is empty when absent.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorBubbleResourceModel(
    @Json(name = "id") var id: String = ""
)
