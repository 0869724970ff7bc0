/*
 * Shares a task's result media to the first installed of three checked packages, reporting an
 * analytics event before trying and a click-share event from the share callback. The local copy is
 * looked up in the app's files directory by the URL's last path segment. If it is absent,
 * onClickDownload is called with that name and the same path is then shared. Any exception shows a
 * failure toast instead of propagating.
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

class ShareToKsAction(
    private val context: Context,
    private val mediaUrl: String,
    private val task: State<ComfyTask?>
) {

    suspend fun share() {
        // Reported before the install check, so it fires even when sharing stops early; a null
        // task or appId sends an empty optValue.
        创作工具结果页分享情况.copy(optLabel = "快手", optValue = task.value?.appId?.toString() ?: "").reportEvent()
        try {
            // Checked in order, so the first installed package is the one used.
            val packageName = when {
                context.isAppInstalled("com.smile.gifmaker") -> "com.smile.gifmaker"
                context.isAppInstalled("com.kwai.gifmaker") -> "com.kwai.gifmaker"
                context.isAppInstalled("com.kuaishou.nebula") -> "com.kuaishou.nebula"
                else -> {
                    toast("未安装快手")
                    return
                }
            }

            val uri = Uri.parse(mediaUrl)
            val fileName = uri.lastPathSegment
            // A URL with no path segment throws here, which lands in the catch and its failure
            // toast.
            val file = File(context.filesDir, fileName!!)

            if (file.exists()) {
                file.shareMedia(context, packageName) {
                    点击分享.copy(optValue = "快手").reportEvent()
                }
            } else {
                context.onClickDownload(mediaUrl, fileName) { }
                val path = File(context.filesDir, fileName).absolutePath
                File(path).shareMedia(context, packageName){
                    点击分享.copy(optValue = "快手").reportEvent()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            toast("分享到快手失败")
        }
    }
}
