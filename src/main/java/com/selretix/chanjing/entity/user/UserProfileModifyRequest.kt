package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 *  用户信息修改请求
 */
@JsonClass(generateAdapter = true)
data class UserProfileModifyRequest(
    @Json(name = "nick_name")
    val nickName: String = "",

    @Json(name = "avatar")
    val avatar: String? = null,
)
