/*
 * Maps a flow of optional user info to a flow of optional user IDs, collecting the upstream
 * through AigcDialogRpMap6Collector on each collect call.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 用户信息 → 用户 ID，无用户信息时为 null。
 */
internal class AigcDialogRpMap6(private val upstream: Flow<UserInfoData?>) : Flow<Long?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(AigcDialogRpMap6Collector(collector))
    }
}
