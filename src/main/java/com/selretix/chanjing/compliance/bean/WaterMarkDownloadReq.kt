package com.selretix.chanjing.compliance.bean

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//去水印下载 download_type 默认传1
@JsonClass(generateAdapter = true)
data class WaterMarkDownloadReq(
    val url: String , //下载资源地址
    @Json(name = "download_type")
    val downloadType : Int = 1 //下载类型
)
