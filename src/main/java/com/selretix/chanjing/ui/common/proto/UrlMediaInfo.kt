package com.selretix.chanjing.ui.common.proto

/**
 * 网络媒体内容仓
 * */
data class UrlMediaInfo(
    val url: String,// 网络Url
    val mimeType: String,  // 媒体类型
    val fileName: String, // 媒体文件名
    val fileType: String, // 媒体表现形式 image audio video text

    ) {
}
