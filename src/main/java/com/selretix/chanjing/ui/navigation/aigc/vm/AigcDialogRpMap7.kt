/*
 * Maps a flow of UserState to a flow of non-null Ints, the personVideoModelPrice of each state,
 * collecting the upstream through AigcDialogRpMap7Collector on each collect call.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.user.UserState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户状态中的数字人视频模型价格 → 整数，缺省为 0。
 */
internal class AigcDialogRpMap7(private val upstream: Flow<UserState>) : Flow<Int> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Int>) {
        upstream.collect(AigcDialogRpMap7Collector(collector))
    }
}
