/*
 * Moshi-parsed category whose id and name both default to empty strings when absent.
 */
package com.selretix.component.dh.entity

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewAudioManCategory(
    @Json(name = "id") val id: String = "",
    @Json(name = "name") val name: String = ""
)
