/*
 * A Moshi-mapped category id and name, both read-only, that default to empty strings.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditorCategoryModel(
    @Json(name = "id") val id: String = "",

    @Json(name = "name") val name: String = ""
)
