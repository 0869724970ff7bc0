/*
 * Maps each user info to a (userId, token) pair and emits it downstream, passing repeats along
 * because UserIdentityCollector filters them.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdentityMapCollector(
    private val downstreamCollector: FlowCollector<Pair<Long?, String?>>,
) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        // A null user becomes Pair(null, null).
        val key = Pair(value?.userId, value?.token)
        downstreamCollector.emit(key)
    }
}
