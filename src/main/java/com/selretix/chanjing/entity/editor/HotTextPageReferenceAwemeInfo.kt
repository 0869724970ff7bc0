/*
 * Moshi model for one referenced short-video entry. It holds the video's IDs, links, cover, title
 * and creation time, plus the author's profile fields, engagement counts, a preformatted
 * play-count text and a duration. Every property has an empty-string or zero default, so any key
 * missing from the JSON falls back to that value instead of failing decoding.
 */
package com.selretix.chanjing.entity.editor

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotTextPageReferenceAwemeInfo(
    @Json(name = "aweme_id") val awemeId: String = "",
    @Json(name = "aweme_url") val awemeUrl: String = "",
    @Json(name = "aweme_cover") val awemeCover: String = "",
    @Json(name = "aweme_title") val awemeTitle: String = "",
    @Json(name = "aweme_create_time") val awemeCreateTime: Int = 0,
    @Json(name = "author_id") val authorId: String = "",
    @Json(name = "short_id") val shortId: String = "",
    @Json(name = "unique_id") val uniqueId: String = "",
    @Json(name = "avatar") val avatar: String = "",
    @Json(name = "nickname") val nickname: String = "",
    @Json(name = "follower_count") val followerCount: Int = 0,
    @Json(name = "digg_count") val diggCount: Int = 0,
    @Json(name = "comment_count") val commentCount: Int = 0,
    @Json(name = "share_count") val shareCount: Int = 0,
    @Json(name = "play_count") val playCount: Int = 0,
    @Json(name = "play_count_text") val playCountText: String = "",
    @Json(name = "duration") val duration: Int = 0,
    @Json(name = "aweme_play_url") val awemePlayUrl: String = "",
)
