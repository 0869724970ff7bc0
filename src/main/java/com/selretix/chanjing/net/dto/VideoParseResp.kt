package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 视频解析响应
 */
@JsonClass(generateAdapter = true)
data class VideoParseResp(
    @Json(name = "aweme_id") val awemeId: String? = null,
    @Json(name = "video_url") val videoUrl: String? = null,
    @Json(name = "douyin_url") val douyinUrl: String? = null,
    @Json(name = "audio_url") val audioUrl: String? = null,
    @Json(name = "video_cover") val videoCover: String? = null,
    @Json(name = "duration") val duration: Double? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "video_title") val videoTitle: String? = null
)
