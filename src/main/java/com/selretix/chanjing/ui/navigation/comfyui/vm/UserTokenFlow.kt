/*
 * Exposes a user info flow as a flow of tokens, mapping every element through UserTokenCollector;
 * each collect re-collects the source.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class UserTokenFlow(private val source: Flow<UserInfoData?>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(UserTokenCollector(collector))
    }
}
