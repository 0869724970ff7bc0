/*
 * Shares a project once the WeChat app is confirmed available. Projects with an empty templateId
 * go out as a mini program card whose result ShareWechatCallback handles; all others go out as a
 * local video file via shareMedia. Any Throwable shows the failure toast.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.ext.点击分享
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.shareMedia
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.manager.wx.WXShareManager
import java.io.File

internal class ShareWechatTask(
    private val project: VideoProjectPojo,
    private val activity: PreviewEditVideoActivity,
) {
    suspend fun run() {
        try {
            if (!WXShareManager.getInstance().isWxAppAvailable()) {
                toast("未安装微信")
                return
            }

            // Projects without a template are shared as a mini program card
            if (project.templateId.isEmpty()) {
                // The cover falls back to an empty string when coverUrl is null, and this branch
                // returns without touching local files.
                WXShareManager.getInstance().shareVideoMiniProgram(
                    project.projectId,
                    project.projectName,
                    project.coverUrl ?: "",
                    "vertical",
                    0,
                    ShareWechatCallback(),
                )
                return
            }

            val path = activity.ensureLocalAlbumPath(project, true) ?: return
            // Unlike the mini program path, success here both reports the event and shows a toast.
            File(path).shareMedia(activity, "com.tencent.mm") { success ->
                if (success) {
                    点击分享.copy(optValue = "微信").reportEvent()
                    toast("视频已分享到微信")
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            toast("分享到微信失败")
        }
    }
}
