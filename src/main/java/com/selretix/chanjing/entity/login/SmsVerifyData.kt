package com.selretix.chanjing.entity.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 短信登录返回的data
 * @param token 登录后的认证token
 * @param version 版本号
 * @param expireTime 过期时间
 */
@JsonClass(generateAdapter = true)
data class SmsVerifyData(
    @Json(name = "token")
    val token: String,
    @Json(name = "version")
    val version: String,
    @Json(name = "expire_time")
    val expireTime: Long
)
