/*
 * Serializable navigation route carrying the details of one project's video.
 */
package com.selretix.chanjing.nav

import kotlinx.serialization.Serializable

@Serializable
data class MineVideoDownloadCheck(
    val projectId: String,
    val projectName: String,
    val videoPath: String,
    val templateId: String = "",
    val createTimeMillis: Long = 0L,
    val userId: Long = 0L,
    val epId: String = "",
    val videoSource: String = "",
) : NavGraphRoutes
