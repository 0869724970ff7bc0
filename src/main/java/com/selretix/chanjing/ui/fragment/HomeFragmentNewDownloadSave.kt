package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.db.dao.VideoProjectDao
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.user.UserInfoData
import org.koin.java.KoinJavaComponent

/**
 * 下载后缓存本地项目信息。
 *
 * @param video 当前项目元信息。
 * @param userInfo 用户信息。
 * @param url 视频地址。
 */
internal suspend fun saveDownloadedProject(
    video: VideoDraftProject,
    userInfo: UserInfoData,
    url: String,
) {
    // The DAO is fetched from Koin on every call rather than held in a field.
    val dao = KoinJavaComponent.get<VideoProjectDao>(VideoProjectDao::class.java, null)
    // Upsert means downloading the same project again overwrites its row; the fields not given
    // here are reset to their defaults each time.
    dao.upsertProject(
        VideoProjectPojo(
            projectId = video.id,
            projectName = video.getName(),
            videoPath = url,
            userId = userInfo.userId,
            epId = userInfo.epId
        )
    )
}
