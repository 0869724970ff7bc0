/*
 * Shares a media URL with the first installed package of three, reusing a copy in filesDir under a
 * digest-prefixed name or downloading it first. A missing app or any exception ends in a toast
 * instead of propagating.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import android.content.Context
import android.net.Uri
import com.selretix.chanjing.ext.isAppInstalled
import com.selretix.chanjing.ext.md5
import com.selretix.chanjing.ext.onClickDownload
import com.selretix.chanjing.ext.shareMedia
import com.selretix.chanjing.ext.toast
import java.io.File

suspend fun shareToKs(context: Context, mediaUrl: String) {
    try {
        // The packages are checked in this order and the first installed one wins; if none is
        // installed, the toast and return end the call before any file work.
        val packageName = when {
            context.isAppInstalled("com.smile.gifmaker") -> "com.smile.gifmaker"
            context.isAppInstalled("com.kwai.gifmaker") -> "com.kwai.gifmaker"
            context.isAppInstalled("com.kuaishou.nebula") -> "com.kuaishou.nebula"
            else -> {
                toast("未安装快手")
                return
            }
        }
        // The last path segment is prefixed with a digest of the full URL, so ".../a/clip.mp4" and
        // ".../b/clip.mp4" map to separate cached copies in filesDir.
        val fileName = Uri.parse(mediaUrl).lastPathSegment?.let { "${mediaUrl.md5()}_$it" }
        // A URL with no last path segment leaves fileName null, so this File constructor throws
        // and the catch shows the failure toast.
        val downloaded = File(context.filesDir, fileName)
        if (downloaded.exists()) {
            downloaded.shareMedia(
                context,
                packageName,
            ) {}
        } else {
            context.onClickDownload(mediaUrl, fileName!!) {}
            File(context.filesDir, fileName).absolutePath.let { File(it) }.shareMedia(
                context,
                packageName,
            ) {}
        }
    } catch (e: Exception) {
        e.printStackTrace()
        toast("分享到快手失败")
    }
}
