/*
 * Login result decoded by a Moshi-generated adapter.
 */
package com.selretix.chanjing.entity.login

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Token, expire and login_type must all be present and non-null. Users may be absent or null, and
 * expire is read as a Long.
 */
@JsonClass(generateAdapter = true)
data class ChanjingLoginData(
    @Json(name = "token")
    val token: String,
    @Json(name = "expire")
    val expire: Long,
    @Json(name = "login_type")
    val loginType: String,
    @Json(name = "users")
    val users: List<SubAccount>?
)
