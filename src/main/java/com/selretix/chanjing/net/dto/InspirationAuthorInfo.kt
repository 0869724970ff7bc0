package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 作者信息
 */
@JsonClass(generateAdapter = true)
data class InspirationAuthorInfo(
    @Json(name = "avatar")
    val avatar: String? = null, // string
    @Json(name = "nickname")
    val nickname: String? = null, // string
    @Json(name = "follower_count")
    val followerCount: Long? = null, // int64
)
