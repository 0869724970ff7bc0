package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 视频基础信息响应
 */
@JsonClass(generateAdapter = true)
data class VideoBaseInfoResp(
    @Json(name = "title") val title: String? = null,
    @Json(name = "video_title") val videoTitle: String? = null,
    @Json(name = "video_url") val videoUrl: String? = null,
    @Json(name = "douyin_url") val douyinUrl: String? = null,
    @Json(name = "video_cover") val videoCover: String? = null
)
