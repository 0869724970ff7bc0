package com.selretix.chanjing.compliance.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 音频水印
@JsonClass(generateAdapter = true)
data class AudioWaterRequest(
    val url: String, //下载资源地址
    @Json(name = "download_type")
    val downType: Int
)
