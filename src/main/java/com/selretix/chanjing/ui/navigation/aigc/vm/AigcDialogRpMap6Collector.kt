/*
 * Emits each user's userId downstream, one output per input.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户信息 → 用户 ID，无用户信息时为 null。
 */
internal class AigcDialogRpMap6Collector(private val downstream: FlowCollector<Long?>) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        // Null user info is passed on as null rather than dropped, so every upstream value still
        // produces an emission.
        downstream.emit(value?.userId)
    }
}
