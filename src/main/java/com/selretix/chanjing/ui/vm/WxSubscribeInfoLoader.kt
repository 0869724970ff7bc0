/*
 * Loads the WeChat QR code once and passes it to WxSubscribeInfoCollector. Upstream errors are
 * logged and end the flow without being rethrown.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.repo.HomeRepository
import com.selretix.chanjing.app.kit.LogPrinter
import kotlinx.coroutines.flow.catch

suspend fun HomeViewModel.loadWxSubscribeInfo() {
    HomeRepository
        .obtainWechatQrcode()
        .catch {
            LogPrinter.logThrowable("获取二维码失败", it)
        }
        .collect(WxSubscribeInfoCollector(this))
}
