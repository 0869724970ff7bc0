package com.selretix.chanjing.ui.navigation.aigc.screen

import android.content.Context
import android.net.Uri
import com.selretix.chanjing.ext.isAppInstalled
import com.selretix.chanjing.ext.md5
import com.selretix.chanjing.ext.onClickDownload
import com.selretix.chanjing.ext.shareMedia
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.点击分享
import java.io.File

private suspend fun shareToKsClick(context: Context, mediaUrl: String) {
    try {
        // The three package names are checked in this order and the first installed one is used.
        // If none is installed, a toast is shown and nothing else happens.
        val kuaishouPackage = when {
            context.isAppInstalled("com.smile.gifmaker") -> "com.smile.gifmaker"
            context.isAppInstalled("com.kwai.gifmaker") -> "com.kwai.gifmaker"
            context.isAppInstalled("com.kuaishou.nebula") -> "com.kuaishou.nebula"
            else -> {
                "未安装快手".toast()
                return
            }
        }
        // An id derived from the whole URL plus its last path segment names the file in filesDir, so
        // repeat shares of one URL reuse it.
        val fileName = Uri.parse(mediaUrl).lastPathSegment
            ?.let { "${mediaUrl.md5()}_$it" }
        val cacheFile = File(context.filesDir, fileName)
        if (cacheFile.exists()) {
            cacheFile.shareMedia(context, kuaishouPackage) {
                if (it) 点击分享.copy(optValue = "快手").reportEvent()
            }
        } else {
            // Download into the files dir first, then share the saved copy
            context.onClickDownload(mediaUrl, fileName!!) { }
            // The path is rebuilt from the same name the download was given.
            val absolutePath = File(context.filesDir, fileName).absolutePath
            File(absolutePath).shareMedia(context, kuaishouPackage) {
                if (it) 点击分享.copy(optValue = "快手").reportEvent()
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        "分享到快手失败".toast()
    }
}
