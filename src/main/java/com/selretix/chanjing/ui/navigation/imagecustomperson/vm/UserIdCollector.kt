package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits once for every upstream value, so repeated or null ids are not filtered out here.
 */
internal class UserIdCollector(
    private val downstreamCollector: FlowCollector<Long?>
) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        // A missing user or a non-positive id is passed on as null
        downstreamCollector.emit(value?.userId?.takeIf { it > 0L })
    }
}
