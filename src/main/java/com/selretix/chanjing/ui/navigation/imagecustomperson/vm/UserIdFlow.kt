/*
 * Maps a user-info flow to user ids; each collection delegates to UserIdCollector, which emits
 * null for a missing user or a non-positive id.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class UserIdFlow(
    private val upstream: Flow<UserInfoData?>
) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        upstream.collect(UserIdCollector(collector))
    }
}
