/*
 * Holds one reference resource decoded by Moshi from snake_case JSON keys, with every field
 * falling back to an empty string when its key is absent.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps each JSON name to its property, for example ref_digital_person_id to
 * refDigitalPersonId.
 */
@JsonClass(generateAdapter = true)
data class AigcRefResource(
    @Json(name = "file_name") val fileName: String = "",
    @Json(name = "file_type") val fileType: String = "",
    @Json(name = "person_type") val personType: String = "",
    @Json(name = "url") val url: String = "",
    @Json(name = "id") val id: String = "",
    @Json(name = "ref_digital_person_id") val refDigitalPersonId: String = "",
    @Json(name = "name") val name: String = "",
)
