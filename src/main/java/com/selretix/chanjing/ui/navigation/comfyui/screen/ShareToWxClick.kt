/*
 * Logs a share event tagged with the task's app id, then starts a WeChat mini-program share of the
 * media with a callback object.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.State
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ext.创作工具结果页分享情况
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.manager.wx.WXShareManager

/**
 * 分享到微信
 */
private suspend fun shareToWxClick(
    mediaUrl: String,
    mediaType: String,
    task: State<ComfyTask?>
) {
    // The event value becomes an empty string when the task or its appId is null.
    reportEvent(
        创作工具结果页分享情况.copy(
            optLabel = "微信",
            optValue = task.value?.appId?.toString().orEmpty()
        )
    )
    WXShareManager.getInstance().shareAppTaskMiniProgram(
        mediaUrl, mediaType, 0,
        ShareToWxCallback()
    )
}
