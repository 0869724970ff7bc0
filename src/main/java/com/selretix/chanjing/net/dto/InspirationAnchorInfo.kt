package com.selretix.chanjing.net.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 达人信息
 */
@JsonClass(generateAdapter = true)
data class InspirationAnchorInfo(
    @Json(name = "value")
    val value: String? = null, // string
)
