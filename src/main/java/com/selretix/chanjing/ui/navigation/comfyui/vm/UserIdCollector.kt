/*
 * Passes each user info on as its userId, or null when the value itself is null.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

internal class UserIdCollector(
    private val downstream: FlowCollector<Long?>
) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        downstream.emit(value?.userId)
    }
}
