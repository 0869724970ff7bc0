/*
 * Turns a stream of possibly null user info into booleans that are true only for a non-blank token
 * with vipGroupId below 20.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LowVipTokenFlow(
    private val upstream: Flow<UserInfoData?>
) : Flow<Boolean> {

    override suspend fun collect(downstream: FlowCollector<Boolean>) {
        // For example, a token with vipGroupId 19 gives true, while 20 or a blank token gives
        // false.
        upstream.collect { value ->
            downstream.emit(
                value != null
                        && !value.token.isNullOrBlank()
                        && value.vipGroupId < 20
            )
        }
    }
}
