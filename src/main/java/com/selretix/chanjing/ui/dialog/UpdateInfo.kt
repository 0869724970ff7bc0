package com.selretix.chanjing.ui.dialog

import com.squareup.moshi.JsonClass

// 定义一个数据类来解析更新信息
@JsonClass(generateAdapter = true)
data class UpdateInfo(
    val latestVersion: String,
    val updateContent: String,
    val downloadUrl: String
)
