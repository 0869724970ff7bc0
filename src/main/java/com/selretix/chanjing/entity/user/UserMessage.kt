package com.selretix.chanjing.entity.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 站内消息。
 */
@JsonClass(generateAdapter = true)
data class UserMessage(
    val id: Int = 0,
    @Json(name = "message_type")
    val messageType: Int = 0,
    val title: String = "",
    val content: String = "",
    @Json(name = "created_at")
    val createdAt: Long = 0L,
    @Json(name = "ext_config")
    val extConfig: UserMessageExtConfig? = null,
)
