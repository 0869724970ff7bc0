/*
 * Names a video project to download and whether to remove its AI label.
 */
package com.selretix.chanjing.domain.download

import com.selretix.chanjing.db.pojo.VideoProjectPojo

data class ProjectVideoDownloadRequest(
    val project: VideoProjectPojo,
    val removeAiLabel: Boolean,
)
