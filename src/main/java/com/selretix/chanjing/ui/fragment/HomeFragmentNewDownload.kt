package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.ui.PreviewEditVideoActivity
import com.selretix.chanjing.ui.activity.editor.VideoEditorLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 下载统一入口。
 *
 * @param video 当前准备下载的项目元信息。
 * @param hasAgencyStatus3 为 true 时以类型 3 打开预览页，否则为 -1。
 * @param project 当前项目数据库实体。
 * @param userInfo 当前用户信息。
 * @param url 待下载视频链接。
 */
internal suspend fun HomeFragmentNew.downloadProject(
    video: VideoDraftProject,
    hasAgencyStatus3: Boolean,
    project: VideoProjectPojo,
    userInfo: UserInfoData,
    url: String
) {
    // A failed response returns silently: nothing is saved and no screen opens.
    val response = fetchProjectDetail(project)
    if (response.isSuccess()) {
        // A successful response with null data is also treated as nothing to do.
        val projectDetailData = response.data ?: return
        // Projects with an AI template open in the editor, and no local record is written for
        // them.
        if (!projectDetailData.aiTemplateId.isNullOrEmpty()) {
            VideoEditorLauncher
                .create()
                .apply {
                    setProjectId(projectDetailData.id)
                    sourceMode = 2
                    copy = false
                }
                .start(App.instance.applicationContext)
        } else {
            // The local record is written before the preview is started, so it exists when the
            // preview opens.
            withContext(Dispatchers.IO) {
                saveDownloadedProject(video, userInfo, url)
            }
            // Code is 3 when hasAgencyStatus3, else -1; the video type prefers the local project's
            // type over the fetched detail.
            PreviewEditVideoActivity.start(
                requireContext(),
                video.id,
                isFirst = false,
                code = if (hasAgencyStatus3) 3 else -1,
                mode = 0,
                videoType = video.project?.type ?: projectDetailData.type
            )
        }
    }
}
