package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.entity.home.WechatQrcodeResponse
import com.selretix.chanjing.manager.wx.WxMiniProgramHelper
import kotlinx.coroutines.flow.FlowCollector

/**
 * 首页微信小程序订阅数据收集器。
 *
 * 收到二维码信息后打开小程序，并把 sessionKey 交给 viewModel 等待订阅结果。
 */
internal class HomeWxSubscribeCollector(private val fragment: HomeFragmentNew) : FlowCollector<WechatQrcodeResponse> {
    override suspend fun emit(wechatQrcode: WechatQrcodeResponse) {
        // The mini program is opened first, then this response's sessionKey is handed over. That
        // gives one wait per emission.
        WxMiniProgramHelper.launchMiniProgram(wechatQrcode.url)
        // Without a sessionKey there is no bind state to wait for.
        fragment.viewModel.loadWxBindStateWithTimeout(wechatQrcode.sessionKey ?: return)
    }
}
