package com.selretix.chanjing.entity.user

import com.squareup.moshi.JsonClass

/**
 * 用户投诉请求体。
 */
@JsonClass(generateAdapter = true)
data class UserComplaintRequest(
    val name: String = "",
    val email: String = "",
    val detail: String = "",
)
