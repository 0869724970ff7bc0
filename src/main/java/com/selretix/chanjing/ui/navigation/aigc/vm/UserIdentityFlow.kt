/*
 * Turns a nullable user-info flow into a flow of (userId, token) pairs; each collect subscribes to
 * the source again through UserIdentityMapCollector.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdentityFlow(
    private val source: Flow<UserInfoData?>,
) : Flow<Pair<Long?, String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Long?, String?>>) {
        source.collect(UserIdentityMapCollector(collector))
    }
}
