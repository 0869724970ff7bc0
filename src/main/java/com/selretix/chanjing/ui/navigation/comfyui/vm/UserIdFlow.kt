/*
 * Exposes a user info flow as a flow of userId values, mapping every element through
 * UserIdCollector; each collect re-collects the source.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdFlow(private val source: Flow<UserInfoData?>) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        source.collect(UserIdCollector(collector))
    }
}
