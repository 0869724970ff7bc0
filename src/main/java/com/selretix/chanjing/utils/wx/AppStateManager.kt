/*
 * Carries string tags asking bridge screens to close; each screen matches its own tag.
 */
package com.selretix.chanjing.utils.wx

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

// 通用App状态管理单例
object AppStateManager {
    // 关闭桥接页事件
    internal val closeChannel = Channel<String>(Channel.BUFFERED)

    /**
     * Because receiveAsFlow reads the shared channel, each sent tag reaches one collector only.
     */
    val closeFlow: Flow<String> = closeChannel.receiveAsFlow()
}
