/*
 * Runs albumSync on the project's videoPath and returns publicPath, throwing a Throwable with
 * errorMsg, or an empty message, on failure.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.ext.albumSync
import java.io.File

internal suspend fun resolveAlbumPath(
    project: VideoProjectPojo,
): String {
    val result = File(project.videoPath).albumSync()
    if (!result.success) throw Throwable(result.errorMsg ?: "")
    return result.publicPath
}
