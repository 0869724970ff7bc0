package com.selretix.chanjing.ui.navigation.aicreative.components

/**
 * Ties one id and taskId to every output to be downloaded.
 */
data class CreativeDownloadRequest(
    val id: String,
    val taskId: String,
    val createdAt: Long,
    val outputs: List<CreativeDownloadOutput>,
)
