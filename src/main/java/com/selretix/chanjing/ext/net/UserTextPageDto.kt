package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * User-text page data model.
 */
sealed class UserTextPageDto {

    /**
     * Body param for the user-text page request.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        /** Current page number, default 1. */
        @Json(name = "page") val page: Int = 1,
        /** Page size, default Int.MAX_VALUE (fetch all at once). */
        @Json(name = "page_size") val pageSize: Int = Int.MAX_VALUE
    ) : UserTextPageDto()

}
