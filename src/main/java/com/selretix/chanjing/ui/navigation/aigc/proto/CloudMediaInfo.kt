package com.selretix.chanjing.ui.navigation.aigc.proto

/**
 * Equality and hashing cover all six fields, including defaulted name and desc.
 */
data class CloudMediaInfo(
    /** 唯一标识 */
    val key: String,

    /** 媒体 URI */
    val uri: String,

    /** MIME 类型，如 "video/mp4"、"image/jpeg" */
    val mimeType: String,

    /** 文件类型 */
    val fileType: String,

    /** 显示名 */
    val name: String = "",

    /** 附加描述 */
    val desc: String = "",
)
