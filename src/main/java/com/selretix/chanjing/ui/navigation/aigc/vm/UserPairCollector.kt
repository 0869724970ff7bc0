/*
 * Adapts a collector of userId and token pairs so it can collect UserInfoData values, forwarding
 * one pair for each value it receives.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

internal class UserPairCollector(
    private val downstream: FlowCollector<Pair<Long?, String?>>,
) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        // A null user is forwarded as a pair of two nulls rather than being skipped.
        downstream.emit(value?.userId to value?.token)
    }
}
