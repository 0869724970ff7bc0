/*
 * Holds an optional url, cover and route, each bound to its JSON key.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * generateAdapter asks Moshi codegen for a compile-time adapter, and every field defaults to null.
 */
@JsonClass(generateAdapter = true)
data class Elements(
    @Json(name = "url")
    val url: String? = null,
    @Json(name = "cover")
    val cover: String? = null,
    @Json(name = "route")
    val route: String? = null
)
