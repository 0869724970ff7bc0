/*
 * Saves a project's new albumPath through the Koin-resolved VideoProjectDao, and only when its
 * templateId is non-empty.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.db.dao.VideoProjectDao
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import org.koin.java.KoinJavaComponent

internal suspend fun persistAlbumPath(project: VideoProjectPojo, dstPath: String) {
    if (project.templateId.isNotEmpty()) {
        val videoProjectDao = KoinJavaComponent.get<VideoProjectDao>(VideoProjectDao::class.java, null)
        videoProjectDao.upsertProject(project.copy(albumPath = dstPath))
    }
}
