/*
 * Wraps the VideoProjectDao taken from Koin so that project reads and read-modify-write updates
 * run on the IO dispatcher.
 */
package com.selretix.chanjing.utils

import com.selretix.chanjing.db.dao.VideoProjectDao
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent

/**
 * 视频工程 数据库工具类
 */
object VideoProjectDaoUtils {

    suspend fun getVideoProjectPojo(projectId: String): VideoProjectPojo? {
        return withContext(Dispatchers.IO) {
            KoinJavaComponent.get<VideoProjectDao>(VideoProjectDao::class.java).loadProject(projectId)
        }
    }

    suspend fun updateVideoProjectPojo(
        projectId: String,
        handleVideoProjectPojo: (videoProjectPojo: VideoProjectPojo?) -> VideoProjectPojo?
    ) {
        withContext(Dispatchers.IO) {
            val projectDao = KoinJavaComponent.get<VideoProjectDao>(VideoProjectDao::class.java)
            val videoProjectPojo = projectDao.loadProject(projectId)
            // The handler receives null when loadProject finds no project. If the handler returns
            // null, nothing is written; otherwise its result is upserted.
            handleVideoProjectPojo(videoProjectPojo)?.let { projectDao.upsertProject(it) }
        }
    }
}
