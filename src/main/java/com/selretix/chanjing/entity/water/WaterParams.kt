/*
 * Holds optional string request fields, each serialized under its snake_case JSON name.
 */
package com.selretix.chanjing.entity.water

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every field defaults to null, and Moshi leaves null fields out of the written JSON unless
 * serializeNulls is enabled.
 */
@JsonClass(generateAdapter = true)
data class WaterParams(
    @Json(name = "link_id")
    val linkId: String ?= null,
    @Json(name = "artifact_type")
    val artifactType: String ?= null,
    @Json(name = "l2_link_id")
    val l2LinkId: String? = null,
    @Json(name = "url")
    val url: String? = null
)
