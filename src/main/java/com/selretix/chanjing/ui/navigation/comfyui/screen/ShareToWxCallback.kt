/*
 * A reusable WXShareCallback. A successful share reports the click-share event with the same
 * optValue ShareToPyqAction uses. Any error shows a generic toast and ignores its code and
 * message.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.ext.点击分享
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.manager.wx.WXShareCallback

class ShareToWxCallback:WXShareCallback {
    override fun onSuccess() {
        点击分享.copy(optValue = "微信").reportEvent()
    }

    override fun onError(errCode: Int, errMsg: String) {
        toast("分享失败")
    }
}
