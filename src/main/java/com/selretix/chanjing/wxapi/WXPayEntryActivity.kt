/*
 * Receives WeChat pay responses, forwards the error code to WXPayManager and closes. It sets no
 * content view of its own.
 */
package com.selretix.chanjing.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import com.selretix.chanjing.manager.wx.WXPayManager
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 微信需绑定接口
        WXPayManager.getInstance().api?.handleIntent(intent, this)
    }

    // 微信回调入口
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        // Passing the new intent lets a reused instance handle a later callback.
        WXPayManager.getInstance().api?.handleIntent(intent, this)
    }

    // 1. 微信向应用发送请求（如微信向App请求展示信息）
    override fun onReq(req: BaseReq?) {
        Log.d("WXPayEntryActivity","onReq: ${req?.type}")
    }

    // 2. 应用向微信发送请求的响应（核心回调方法）
    override fun onResp(resp: BaseResp?) {
        resp?.let {
            // Other response types are ignored, but the screen still finishes.
            if(it.type== ConstantsAPI.COMMAND_PAY_BY_WX){
                WXPayManager.getInstance().handlePayResult(it.errCode)
            }
        }
        // Runs even when resp is null, so every onResp call closes the screen.
        finish()
    }

}
