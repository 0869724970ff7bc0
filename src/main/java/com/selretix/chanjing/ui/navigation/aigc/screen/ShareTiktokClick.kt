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
import java.io.IOException

/**
 * Sharing needs this package, so a missing app ends with a toast before any file work starts.
 */
private suspend fun shareTiktokClick(context: Context, mediaUrl: String) {
    try {
        if (context.isAppInstalled("com.ss.android.ugc.aweme").not()) {
            "未安装抖音".toast()
            return
        }
        // An id derived from the whole URL plus its last path segment names the local copy, so the
        // same URL keeps mapping to one file that later shares can reuse.
        val fileName = Uri.parse(mediaUrl).lastPathSegment
            ?.let { "${mediaUrl.md5()}_$it" }
        val filesDir = context.filesDir ?: throw IOException("External files dir unavailable")
        if (!filesDir.exists() && !filesDir.mkdirs()) {
            throw IOException("Cannot create dir: " + filesDir.absolutePath)
        }
        val cacheFile = File(filesDir, fileName)
        // A copy already on disk is shared without downloading again.
        if (cacheFile.exists()) {
            cacheFile.shareMedia(context, "com.ss.android.ugc.aweme") {
                if (it) 点击分享.copy(optValue = "抖音").reportEvent()
            }
        } else {
            // Download into the files dir first, then share the saved copy
            context.onClickDownload(mediaUrl, fileName!!) { }
            val absolutePath = File(context.filesDir, fileName).absolutePath
            File(absolutePath).shareMedia(context, "com.ss.android.ugc.aweme") {
                if (it) 点击分享.copy(optValue = "抖音").reportEvent()
            }
        }
    } catch (e: Exception) {
        // Failures in lookup, download or share all end in the same toast.
        e.printStackTrace()
        "分享到抖音失败".toast()
    }
}
