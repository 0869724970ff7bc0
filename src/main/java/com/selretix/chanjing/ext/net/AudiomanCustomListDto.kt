/*
 * Moshi request body for a paged list query with optional filters.
 */
package com.selretix.chanjing.ext.net

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class AudiomanCustomListDto {

    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "fav") val fav: Boolean? = null,
        @Json(name = "page") val page: Int? = null,
        @Json(name = "page_size") val pageSize: Int? = null,
        @Json(name = "name") val name: String? = null
    ) : AudiomanCustomListDto()
}
