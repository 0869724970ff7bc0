/*
 * Request body for adding a user text, with title, structure and text all optional.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class UserTextAddDto {

    /**
     * Each field defaults to null, and Moshi leaves null fields out of the JSON unless nulls are
     * serialized.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "title") val title: String? = null,
        @Json(name = "structure") val structure: String? = null,
        @Json(name = "text") val text: String? = null,
    ) : UserTextAddDto()
}
