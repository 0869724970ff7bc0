/*
 * Moshi-serialized request body with two string fields, id and type, each empty when unset.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectVideoCreateByIdV2Request(
    @Json(name = "id") val id: String = "",
    @Json(name = "type") val type: String = "",
)
