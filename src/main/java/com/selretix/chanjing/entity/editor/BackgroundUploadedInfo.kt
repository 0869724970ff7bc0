package com.selretix.chanjing.entity.editor

/**
 * 背景上传后的信息。
 */
data class BackgroundUploadedInfo(val id: String, val url: String, val isVideo: Boolean)
