/*
 * Shares the project's local video to the app whose package is checked below, and shows a toast
 * when that app isn't installed. A null path from ensureLocalAlbumPath ends the run with no
 * message. The share event is reported only when shareMedia's callback gets success.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.ext.点击分享
import com.selretix.chanjing.ext.isAppInstalled
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.shareMedia
import com.selretix.chanjing.ext.toast
import java.io.File

internal class ShareDouyinTask(
    private val activity: PreviewEditVideoActivity,
    private val project: VideoProjectPojo,
) {
    suspend fun run() {
        try {
            val pkg = "com.ss.android.ugc.aweme"
            if (!activity.isAppInstalled(pkg)) {
                toast("未安装抖音")
                return
            }
            val path = activity.ensureLocalAlbumPath(project) ?: return
            File(path).shareMedia(activity, pkg) { success ->
                if (success) {
                    点击分享.copy(optValue = "抖音").reportEvent()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            toast("分享到抖音失败")
        }
    }
}
