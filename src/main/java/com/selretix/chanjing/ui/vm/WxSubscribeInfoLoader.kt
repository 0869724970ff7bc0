package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.app.kit.LogPrinter
import kotlinx.coroutines.flow.catch

suspend fun HomeViewModel.loadWxSubscribeInfo() {
    homeRepository
        .obtainWechatQrcode()
        .catch {
            LogPrinter.logThrowable("获取二维码失败", it)
        }
        .collect(WxSubscribeInfoCollector(this))
}
