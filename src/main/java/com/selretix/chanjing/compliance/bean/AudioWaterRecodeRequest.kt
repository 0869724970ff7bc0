package com.selretix.chanjing.compliance.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//水印查询记录
@JsonClass(generateAdapter = true)
data class AudioWaterRecodeRequest(
    val url: String, //下载资源地址
    @Json(name = "file_type")
    val fileType: Int
)
