/*
 * Request is the only subtype, and Moshi writes it as an object with id and name keys.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class CustomDigitalPersonRenameDto {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "id")
        val id: String,
        @Json(name = "name")
        val name: String,
    ) : CustomDigitalPersonRenameDto()
}
