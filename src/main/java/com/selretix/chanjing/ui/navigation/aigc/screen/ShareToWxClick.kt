/*
 * Hands a media URL and type to WXShareManager with scene 0; a successful share reports a share
 * event, and any error shows a toast.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.点击分享
import com.selretix.chanjing.manager.wx.WXShareCallback
import com.selretix.chanjing.manager.wx.WXShareManager

suspend fun shareToWxClick(mediaUrl: String, mediaType: String) {
    WXShareManager.instance.shareAppTaskMiniProgram(
        dpUrl = mediaUrl,
        type = mediaType,
        scene = 0,
        callback = object : WXShareCallback {
            override fun onSuccess() {
                点击分享.copy(optValue = "微信").reportEvent()
            }

            // errCode and errMsg are ignored, so every failure shows the same toast.
            override fun onError(errCode: Int, errMsg: String) {
                "分享失败".toast()
            }
        }
    )
}
