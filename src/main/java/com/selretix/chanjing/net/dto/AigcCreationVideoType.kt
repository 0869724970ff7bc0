/*
 * Moshi-parsed video type entry in which every field has a default, so a missing key gives 0 or an
 * empty string rather than a parse failure.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AigcCreationVideoType(
    @Json(name = "id") val id: Long = 0L,
    @Json(name = "cover_url") val coverUrl: String = "",
    @Json(name = "sort_order") val sortOrder: Int = 0,
    @Json(name = "type_desc") val typeDesc: String = "",
    @Json(name = "type_name") val typeName: String = ""
)
