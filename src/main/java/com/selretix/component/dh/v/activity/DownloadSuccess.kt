package com.selretix.component.dh.v.activity

import com.selretix.lib.network.v2.download.DownloadUtil
import java.io.File
import unnamed.CharacterSetupAction

suspend fun downloadSuccess(
    activity: CharacterSetupActivity,
    downLoadFile: File
): Boolean {
    DownloadUtil.downloadFile(
        activity.mediaSourceConfig.media,
        downLoadFile,
        { CharacterSetupAction(activity, 10).invoke(it) }
    )
    // Returns true whenever downloadFile returns without throwing. Action 10 is passed to
    // downloadFile.
    return true
}
