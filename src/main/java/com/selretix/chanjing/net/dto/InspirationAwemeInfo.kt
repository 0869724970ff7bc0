package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 视频信息
 */
@JsonClass(generateAdapter = true)
data class InspirationAwemeInfo(
    @Json(name = "author_id")
    val authorId: String? = null, // string
    @Json(name = "aweme_cover")
    val awemeCover: String? = null, // string
    @Json(name = "aweme_create_time")
    val awemeCreateTime: String? = null, // string
    @Json(name = "aweme_create_time_format")
    val awemeCreateTimeFormat: String? = null, // string
    @Json(name = "aweme_id")
    val awemeId: String = "", // string
    @Json(name = "aweme_title")
    val awemeTitle: String? = null, // string
    @Json(name = "aweme_url")
    val awemeUrl: String? = null, // string
    @Json(name = "category")
    val category: String? = null, // string
    @Json(name = "comment_count")
    val commentCount: Long? = null, // int64
    @Json(name = "digg_count")
    val diggCount: Long? = null, // int64
    @Json(name = "duration")
    val duration: Double? = null, // double
    @Json(name = "hot_words")
    val hotWords: List<String>? = null, // []string
    @Json(name = "play_count")
    val playCount: Long? = null, // int64
    @Json(name = "play_url")
    val playUrl: String? = null, // string
    @Json(name = "share_count")
    val shareCount: Long? = null, // int64
)
