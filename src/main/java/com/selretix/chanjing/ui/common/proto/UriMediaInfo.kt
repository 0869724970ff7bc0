package com.selretix.chanjing.ui.common.proto

import android.net.Uri

/**
 * 上传媒体的封装
 * */
data class UriMediaInfo(
    val uri: Uri,// 网络Uri
    val mimeType: String,  // 媒体类型
    val fileSize: Long,// 媒体文件大小
    val fileType: String, // 媒体表现形式 image audio video text
    val fileName: String  // 媒体文件名
) {
}
