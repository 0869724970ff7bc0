package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.db.dao.VideoProjectDao
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.user.UserInfoData
import org.koin.java.KoinJavaComponent

/**
 * Resolve the [VideoProjectPojo] for a draft from the local DB, or (if it
 * doesn't exist) a synthesized one.
 */
internal suspend fun resolveProject(
    video: VideoDraftProject,
    userInfo: UserInfoData,
): VideoProjectPojo {
    val dao: VideoProjectDao = KoinJavaComponent.get(VideoProjectDao::class.java, null)
    // If no row exists for video.id, a new pojo is built from the draft's id and name plus the
    // user's ids. This function does not store it.
    return dao.loadProject(video.id) ?: VideoProjectPojo(
        video.id, video.getName(),
        userId = userInfo.userId, epId = userInfo.epId,
    )
}
