package com.selretix.chanjing.ext.net

import com.squareup.moshi.JsonClass

// 自定义数字人详情请求
@JsonClass(generateAdapter = true)
data class CustomDigitalPersonDetailRequest(
    val id: String
)
