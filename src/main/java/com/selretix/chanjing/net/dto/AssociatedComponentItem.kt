/*
 * Holds one associated-component entry as three nullable strings, so any key missing from the JSON
 * stays null.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AssociatedComponentItem(
    @Json(name = "value") val value: String? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "label") val label: String? = null,
)
