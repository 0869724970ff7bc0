/*
 * Passes each user info on as its token, or null when the value itself is null.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

internal class UserTokenCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        downstream.emit(value?.token)
    }
}
