package com.selretix.chanjing.ui.navigation.aigc.screen

import android.content.Context
import android.net.Uri
import com.selretix.chanjing.ext.isAppInstalled
import com.selretix.chanjing.ext.md5
import com.selretix.chanjing.ext.onClickDownload
import com.selretix.chanjing.ext.shareMedia
import com.selretix.chanjing.ext.toast
import java.io.File
import java.io.IOException

/**
 * Shares the file named by a digest of the URL plus its last path segment with the target
 * package. A copy already in filesDir is reused; otherwise it is downloaded first. Any exception
 * ends in a failure toast instead of propagating.
 */
suspend fun shareToTiktok(context: Context, mediaUrl: String) {
    try {
        if (!context.isAppInstalled("com.ss.android.ugc.aweme")) {
            toast("未安装抖音")
            return
        }
        val fileName = Uri.parse(mediaUrl).lastPathSegment?.let { "${mediaUrl.md5()}_$it" }
        val path = context.filesDir?.absolutePath ?: throw IOException("External files dir unavailable")
        // mkdirs runs only when the directory is missing, and failing to create it aborts the
        // share.
        val crDir = File(path).apply {
            if (!exists() && !mkdirs()) {
                throw IOException("Cannot create dir: $absolutePath")
            }
        }
        val downloaded = File(crDir, fileName)
        if (downloaded.exists()) {
            downloaded.shareMedia(
                context,
                "com.ss.android.ugc.aweme",
            ) {}
        } else {
            // Sharing follows the download call and expects the file under filesDir with the same
            // name.
            context.onClickDownload(mediaUrl, fileName!!) {}
            File(context.filesDir, fileName).absolutePath.let { File(it) }.shareMedia(
                context,
                "com.ss.android.ugc.aweme",
            ) {}
        }
    } catch (e: Exception) {
        e.printStackTrace()
        toast("分享到抖音失败")
    }
}
