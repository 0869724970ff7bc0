/*
 * Moshi model for one role list entry; every field has a default, so missing JSON keys decode as
 * zero, false or an empty string.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextV2AiRoleListItem(
    @Json(name = "id") val id: Int = 0,
    @Json(name = "name") val name: String = "",
    @Json(name = "desc") val desc: String = "",
    @Json(name = "editable") val editable: Boolean = false,
    @Json(name = "type") val type: Int = 0,
    @Json(name = "item_url") val itemUrl: String = ""
)
