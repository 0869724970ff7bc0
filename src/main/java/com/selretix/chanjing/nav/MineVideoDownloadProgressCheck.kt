package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

/**
 * 视频下载页参数。
 */
@Serializable
data class MineVideoDownloadProgressCheck(
    val projectId: String,
    val projectName: String,
    val videoPath: String,
    val templateId: String = "",
    val createTimeMillis: Long = 0L,
    val userId: Long = 0L,
    val epId: String = "",
    val videoSource: String = "",
    val removeAiLabel: Boolean = true,
) : NavGraphRoutes
