/*
 * Holds app-wide streams for WeChat pay, share and login results, fed by the callback screens.
 */
package com.selretix.chanjing.utils.wx

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * 微信事件总线（单例对象，全局唯一入口）
 */
object WXEventBus {
    // 支付结果
    val payResultFlow = MutableSharedFlow<Int>()
    // 分享结果
    val shareResultFlow = MutableSharedFlow<Boolean>()

    /**
     * Buffered, so the callback screen's sends need not wait for a collector; null marks a failed
     * login.
     */
    val loginResultChannel = Channel<String?>(Channel.BUFFERED)


    val loginResultFlow: Flow<String?> = loginResultChannel.receiveAsFlow()

    val loginAuthActivityFinishChannel: Flow<Boolean> = Channel<Boolean>(Channel.BUFFERED).receiveAsFlow()

}
