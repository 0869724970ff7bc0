package com.selretix.component.dh.v.activity

import com.selretix.lib.network.v2.download.DownloadUtil
import java.io.File

suspend fun downloadSuccess(
    activity: CharacterSetupActivity,
    downLoadFile: File
): Boolean {
    DownloadUtil.downloadFile(
        activity.mediaSourceConfig.media,
        downLoadFile,
        { progress ->
            // Progress arrives as a 0..1 fraction; the bar is updated on the UI thread.
            activity.runOnUiThread { activity.viewBinding.progressBar.progress = (progress * 100.0f).toInt() }
        }
    )
    // Returns true whenever downloadFile returns without throwing.
    return true
}
