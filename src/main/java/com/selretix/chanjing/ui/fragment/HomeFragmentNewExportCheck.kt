package com.selretix.chanjing.ui.fragment

import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ui.dialog.ExportWaterDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 预览页 / 导出入口：判断草稿类型，必要时弹"导出水印"选择窗。
 *
 * Loads the project detail; AI-template projects get the watermark choice
 * dialog, all others start downloading the video directly.
 */
internal suspend fun HomeFragmentNew.exportCheck(
    project: VideoProjectPojo,
    video: VideoDraftProject,
    userInfo: UserInfoData,
    hasAgencyStatus3: Boolean,
) {
    // The detail request runs on IO, and only its aiTemplateId picks the branch. Null data or an
    // empty id counts as no template.
    val result = withContext(Dispatchers.IO) { fetchProjectDetail(project) }
    val aiTemplateId = result.data?.aiTemplateId
    if (!aiTemplateId.isNullOrEmpty()) {
        // A new dialog replaces any earlier one held in exportWaterDialog. The listeners are set
        // after show, on this same instance.
        exportWaterDialog = ExportWaterDialog()
        exportWaterDialog?.show(childFragmentManager, "exportWaterDialog")
        //无水印
        exportWaterDialog?.setOnExportNoWaterClickListener {
            // 1 means export without watermark, 2 means with watermark.
            judgeVip(1, project, video, userInfo, this, hasAgencyStatus3)
        }
        //有水印
        exportWaterDialog?.setOnExportWaterClickListener {
            judgeVip(2, project, video, userInfo, this, hasAgencyStatus3)
        }
    } else {
        val videoUrl = video.getVideoUrl()
        // The download runs in lifecycleScope, so it is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            downloadProject(video, hasAgencyStatus3, project, userInfo, videoUrl)
        }
    }
}
