/*
 * Shares a task's result media to a single target package, first reporting an analytics event. It
 * returns after a toast if that package is not installed. Otherwise it makes sure the files
 * directory exists and shares the file named by the URL's last path segment. If the file is
 * missing, onClickDownload is called first with that name. Any exception, including the
 * IOExceptions thrown here, ends in a failure toast.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.State

import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ext.创作工具结果页分享情况
import com.selretix.chanjing.ext.点击分享
import com.selretix.chanjing.ext.isAppInstalled
import com.selretix.chanjing.ext.onClickDownload
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.shareMedia
import com.selretix.chanjing.ext.toast

import java.io.File
import java.io.IOException

class ShareToTiktokAction(
    private val context: Context,
    private val mediaUrl: String,
    private val task: State<ComfyTask?>
) {
    suspend fun share() {
        // Sent before the install check, so it fires even when the target app is missing; a null
        // task or appId gives an empty optValue.
        创作工具结果页分享情况.copy(optLabel = "抖音", optValue = task.value?.appId?.toString() ?: "").reportEvent()
        try {
            if (!context.isAppInstalled("com.ss.android.ugc.aweme")) {
                toast("未安装抖音")
                return
            }
            val uri = Uri.parse(mediaUrl)
            val fileName = uri.lastPathSegment

            // A missing directory that cannot be created becomes an IOException, which the catch
            // below turns into the failure toast.
            val externalFilesDir = context.filesDir ?: throw IOException("External files dir unavailable")
            if (!externalFilesDir.exists() && !externalFilesDir.mkdirs()) {
                throw IOException("Cannot create dir: ${externalFilesDir.absolutePath}")
            }
            // Throws when the URL has no path segment; that also ends in the failure toast.
            val file = File(externalFilesDir, fileName!!)
            if (file.exists()) {
                // 本地有缓存，分享出去
                file.shareMedia(context, "com.ss.android.ugc.aweme") {
                    点击分享.copy(optValue = "抖音").reportEvent()
                }
            } else {
                // The empty callback ignores the download's result. The path below is rebuilt from
                // filesDir, the same directory checked above.
                context.onClickDownload(mediaUrl, fileName) { }
                val path = File(context.filesDir, fileName).absolutePath
                File(path).shareMedia(context, "com.ss.android.ugc.aweme") {
                    点击分享.copy(optValue = "抖音").reportEvent()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("分享到抖音失败")
        }
    }
}
