/*
 * Handles the mini program share result. Success reports the share event with the WeChat option,
 * and any error shows one toast, ignoring code and message.
 */
package com.selretix.chanjing.ext.ui

import com.selretix.chanjing.ext.点击分享
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.manager.wx.WXShareCallback

class ShareWechatCallback : WXShareCallback {
    override fun onSuccess() {
        点击分享.copy(optValue = "微信").reportEvent()
    }

    override fun onError(code: Int, message: String) {
        toast("分享失败")
    }
}
