/*
 * Defines the JSON request and response shapes for a paged inspiration list call, each mapped by a
 * Moshi generated adapter.
 */
package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

sealed class InspirationList {
    /**
     * Every property has a default, so Request() asks for page 1 with 20 items, order "desc", time
     * "24h" and sort "digg_count"; empty-string filters are still serialized, not omitted.
     */
    @JsonClass(generateAdapter = true)
    data class Request(
        @Json(name = "page") val page: Int = 1,
        @Json(name = "size") val size: Int = 20,
        @Json(name = "order_by") val orderBy: String = "desc",
        @Json(name = "filter_delete") val filterDelete: Int = 1,
        @Json(name = "promotion_type") val promotionType: Int = 4,
        @Json(name = "keyword") val keyword: String = "",
        @Json(name = "industry_clue_category_first") val industryClueCategoryFirst: String = "",
        @Json(name = "industry_clue_category_second") val industryClueCategorySecond: String = "",
        @Json(name = "follower_counts") val followerCounts: String = "",
        @Json(name = "durations") val durations: String = "",
        @Json(name = "time") val time: String = "24h",
        @Json(name = "digg") val digg: String = "",
        @Json(name = "anchor_info_type") val anchorInfoType: String = "",
        @Json(name = "sort") val sort: String = "digg_count"
    ) : InspirationList()

    /**
     * All fields are nullable with null defaults, so missing keys decode to null rather than
     * failing.
     */
    @JsonClass(generateAdapter = true)
    data class Response(
        @Json(name = "list") val list: List<InspirationListItem>? = null,
        @Json(name = "page_info") val pageInfo: HotFollowPageInfo? = null,
        @Json(name = "limit") val limit: Boolean? = null
    ) : InspirationList()
}
