package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * User-text edit data model.
 */
sealed class UserTextEditDto {

    /**
     * Body param for the user-text edit request.
     * All fields are nullable.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        /** Text ID */
        @Json(name = "id") val id: Long? = null,
        /** Text title */
        @Json(name = "title") val title: String? = null,
        /** Text structure */
        @Json(name = "structure") val structure: String? = null,
        /** Text body */
        @Json(name = "text") val text: String? = null
    ) : UserTextEditDto()

}
