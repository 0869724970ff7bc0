/*
 * Shares the project's local video to the first installed app among three candidate packages, then
 * reports the share event when shareMedia's callback gets success. A null path from
 * ensureLocalAlbumPath stops the run silently, and any Throwable shows the failure toast.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.db.pojo.VideoProjectPojo
import com.selretix.chanjing.ext.点击分享
import com.selretix.chanjing.ext.isAppInstalled
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.shareMedia
import com.selretix.chanjing.ext.toast
import java.io.File

internal class ShareKuaishouTask(
    private val activity: PreviewEditVideoActivity,
    private val project: VideoProjectPojo,
) {
    suspend fun run() {
        try {
            val pkg = "com.smile.gifmaker"
            // Candidates are tried in the order pkg, kwai, nebula. For example, with only nebula
            // installed the share targets nebula; with none installed a toast is shown and the run
            // ends.
            val shareToPackageName = when {
                activity.isAppInstalled(pkg) -> pkg
                else -> {
                    val kwai = "com.kwai.gifmaker"
                    val nebula = "com.kuaishou.nebula"
                    when {
                        activity.isAppInstalled(kwai) -> kwai
                        activity.isAppInstalled(nebula) -> nebula
                        else -> {
                            toast("未安装快手")
                            return
                        }
                    }
                }
            }

            val path = activity.ensureLocalAlbumPath(project) ?: return
            File(path).shareMedia(activity, shareToPackageName) { success ->
                if (success) {
                    点击分享.copy(optValue = "快手").reportEvent()
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            toast("分享到快手失败")
        }
    }
}
