/*
 * Holds one hot-text page item decoded from JSON by Moshi, mapping each snake_case key to a
 * camelCase property that falls back to an empty string, zero or false when the key is missing.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's code generation builds this class's adapter at compile time, so decoding needs no
 * reflection. A key absent from the JSON takes the Kotlin default. An explicit null for any
 * non-nullable property makes the generated adapter throw, and only referenceAwemeInfo accepts
 * null. Counts and times are read as Int, so a number outside Int range also fails to parse.
 */
@JsonClass(generateAdapter = true)
data class HotTextPageItem(
    @Json(name = "aweme_url") val awemeUrl: String = "",
    @Json(name = "aweme_cover") val awemeCover: String = "",
    @Json(name = "aweme_id") val awemeId: String = "",
    @Json(name = "aweme_title") val awemeTitle: String = "",
    @Json(name = "aweme_create_time") val awemeCreateTime: Int = 0,
    @Json(name = "aweme_type") val awemeType: Int = 0,
    @Json(name = "digg_count") val diggCount: Int = 0,
    @Json(name = "comment_count") val commentCount: Int = 0,
    @Json(name = "share_count") val shareCount: Int = 0,
    @Json(name = "author_id") val authorId: String = "",
    @Json(name = "short_id") val shortId: String = "",
    @Json(name = "unique_id") val uniqueId: String = "",
    @Json(name = "avatar") val avatar: String = "",
    @Json(name = "nickname") val nickname: String = "",
    @Json(name = "follower_count") val followerCount: Int = 0,
    @Json(name = "promotion_id") val promotionId: String = "",
    @Json(name = "product_image") val productImage: String = "",
    @Json(name = "product_title") val productTitle: String = "",
    @Json(name = "platform") val platform: String = "",
    @Json(name = "is_edit") val isEdit: Boolean = false,
    @Json(name = "edit_time") val editTime: Int = 0,
    @Json(name = "content") val content: String = "",
    @Json(name = "transfer_status") val transferStatus: Int = 0,
    @Json(name = "estimated_duration") val estimatedDuration: Int = 0,
    @Json(name = "transfer_time") val transferTime: Int = 0,
    @Json(name = "is_not_in_repo") val isNotInRepo: Boolean = false,
    @Json(name = "duration") val duration: Int = 0,
    @Json(name = "aweme_play_url") val awemePlayUrl: String = "",
    @Json(name = "play_count") val playCount: Int = 0,
    @Json(name = "play_count_text") val playCountText: String = "",
    @Json(name = "reference_aweme_info") val referenceAwemeInfo: HotTextPageReferenceAwemeInfo? = null
)
