/*
 * Holds the request body for deleting a user text, which carries only the text id and lets it be
 * null.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * User-text delete data model.
 */
sealed class UserTextRemoveDto {

    @JsonClass(generateAdapter = true)
    data class Request(
        /** Text ID */
        @Json(name = "id") val id: Long? = null
    ) : UserTextRemoveDto()

}
