/*
 * Passes each UserState's personVideoModelPrice downstream as an Int.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.db.pojo.user.UserState
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户状态中的数字人视频模型价格 → 整数，缺省为 0。
 */
internal class AigcDialogRpMap7Collector(private val downstream: FlowCollector<Int>) : FlowCollector<UserState> {
    override suspend fun emit(value: UserState) {
        // A null price becomes 0, so downstream never sees null. For example, a null price emits 0
        // and a price of 30 emits 30.
        downstream.emit(value.personVideoModelPrice ?: 0)
    }
}
