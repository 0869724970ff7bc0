/*
 * Repeatedly queries the WeChat bind state for sessionKey and logs each result through
 * WxBindStateCollector, until timeoutMillis has passed or the coroutine is cancelled.
 */
package com.selretix.chanjing.ui.vm

import com.selretix.chanjing.repo.HomeRepository
import com.selretix.chanjing.app.kit.LogPrinter
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * 轮询获取微信绑定状态
 *
 * @param sessionKey 二维码 sessionKey
 */
suspend fun HomeViewModel.pollWxBindState(
    sessionKey: String,
    timeoutMillis: Long,
    intervalMillis: Long,
) {
    val startTime = System.currentTimeMillis()
    while (currentCoroutineContext().isActive) {
        // Example: a timeout of 60000 with an interval of 2000 allows about 30 attempts, and fewer
        // when requests are slow.
        if (System.currentTimeMillis() - startTime > timeoutMillis) {
            // 超时，停止轮询
            LogPrinter.logWarningNoThrowable("超时，停止轮询获取微信绑定状态")
            return
        }
        try {
            HomeRepository
                .obtainBindWechatState(sessionKey)
                .collect(WxBindStateCollector)
        } catch (e: Exception) {
            // A failed request is logged, and the loop goes on after the delay.
            LogPrinter.logThrowable("获取二维码失败", e)
        }
        delay(intervalMillis)
    }
}
