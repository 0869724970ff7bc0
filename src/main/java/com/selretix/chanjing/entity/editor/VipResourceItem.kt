/*
 * Moshi model for a VIP resource entry. The type, cover and name fields have no defaults, so each
 * must be present and non-null to parse.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipResourceItem(
    @Json(name = "type")
    val type: Int,
    @Json(name = "cover")
    val cover: String,
    @Json(name = "name")
    val name: String
)
