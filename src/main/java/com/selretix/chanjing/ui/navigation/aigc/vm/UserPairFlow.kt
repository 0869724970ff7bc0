/*
 * Turns a flow of user info into a flow of userId and token pairs by collecting the source through
 * UserPairCollector. Each collect call starts a new collection of the source, and this class adds
 * no buffering or deduplication of its own.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class UserPairFlow(
    private val flow: Flow<UserInfoData?>,
) : Flow<Pair<Long?, String?>> {
    override suspend fun collect(collector: FlowCollector<Pair<Long?, String?>>) {
        flow.collect(UserPairCollector(collector))
    }
}
