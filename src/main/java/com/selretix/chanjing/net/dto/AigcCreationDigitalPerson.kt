/*
 * Moshi-generated adapter reads a digital person object of four strings, and any absent key falls
 * back to an empty string.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AigcCreationDigitalPerson(
    @Json(name = "id") val id: String = "",
    @Json(name = "image") val image: String = "",
    @Json(name = "name") val name: String = "",
    @Json(name = "type") val type: String = ""
)
