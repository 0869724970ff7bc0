/*
 * Request body that names, by id, the project whose detail is fetched.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectDetailRequest(
    @Json(name = "id") val id: String = "",
)
