package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The paging block of the hot-follow lists (inspiration list): the page just returned and the page
 * count, as the server gives them.
 */
@JsonClass(generateAdapter = true)
data class HotFollowPageInfo(
    @Json(name = "page") val page: Int = 0,
    @Json(name = "size") val size: Int = 0,
    @Json(name = "total_count") val totalCount: Int = 0,
    @Json(name = "total_page") val totalPage: Int = 0,
)
