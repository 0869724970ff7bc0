package com.selretix.component.dh.vm

import android.util.Log
import com.selretix.lib_utils.share.wx.AppWXShareCallback

/**
 * Answer of sharing the recording mini program (ShareCodeCollector): a failed share is only
 * logged, since the collector waits for the recorded video either way and reports the share code
 * on timeout.
 */
class ShareMiniProgramCallback : AppWXShareCallback {
    override fun onError() {
        Log.e("ShareMiniProgram", "分享小程序失败")
    }
}
