/*
 * Carries one category id and name, each empty when the JSON omits it.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AudioManCategory(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = ""
)
