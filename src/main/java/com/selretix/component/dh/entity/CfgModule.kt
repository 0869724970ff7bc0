/*
 * Moshi-mapped module entry whose five string fields are all optional and default to null, so any
 * subset of keys decodes. Each @Json name matches its property name.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CfgModule(
    @Json(name = "name") val name: String? = null,
    @Json(name = "type") val type: String? = null,
    @Json(name = "route") val route: String? = null,
    @Json(name = "bubble") val bubble: String? = null,
    @Json(name = "icon") val icon: String? = null
)
