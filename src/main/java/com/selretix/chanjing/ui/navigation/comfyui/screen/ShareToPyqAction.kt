/*
 * Shares a task's media as a mini-program card through WXShareManager, after reporting an
 * analytics event tagged with the task's appId.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.State

import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ext.创作工具结果页分享情况
import com.selretix.chanjing.ext.点击分享
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.manager.wx.WXShareCallback
import com.selretix.chanjing.manager.wx.WXShareManager

class ShareToPyqAction(
    private val mediaUrl: String,
    private val mediaType: String,
    private val task: State<ComfyTask?>
) {

    suspend fun share() {
        // A null task or appId sends an empty optValue.
        创作工具结果页分享情况.copy(optLabel = "朋友圈", optValue = task.value?.appId?.toString() ?: "").reportEvent()
        WXShareManager.getInstance().shareAppTaskMiniProgram(
            mediaUrl,
            mediaType,
            1 /* 分享到朋友圈 */,
            object : WXShareCallback {
                // Reports the same click-share event as ShareToWxCallback.
                override fun onSuccess() {
                    点击分享.copy(optValue = "微信").reportEvent()
                }

                // The error code and message are ignored; the user only sees a generic toast.
                override fun onError(errCode: Int, errMsg: String) {
                    toast("分享失败")
                }
            }
        )
    }
}
