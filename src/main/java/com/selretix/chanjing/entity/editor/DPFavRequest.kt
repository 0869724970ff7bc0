/*
 * Request body holding an id; pageSize, lacking @Json, keeps its property name as key.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DPFavRequest(
    @Json(name = "id") val id: String,
    val pageSize: Int = 50
)
