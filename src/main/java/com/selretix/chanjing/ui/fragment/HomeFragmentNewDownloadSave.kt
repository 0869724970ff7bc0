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
    // Upsert means downloading the same project again overwrites its row, and shareTitle and
    // isArchive are reset each time.
    dao.upsertProject(
        VideoProjectPojo(
            id = video.id,
            name = video.name,
            path = url,
            shareTitle = "",
            isArchive = false,
            uid = userInfo.userId,
            zone = userInfo.epId
        )
    )
}
