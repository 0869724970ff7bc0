/*
 * Adapts a nullable user-info collector so that it emits session states downstream.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.FlowCollector

/**
 * 将用户信息映射为就绪会话；缺失的字段以默认值填充。
 */
class SessionStateMapCollector(
    val downstream: FlowCollector<DigitalHumanRp.DigitalHumanSessionState>,
) : FlowCollector<UserInfoData?> {
    override suspend fun emit(value: UserInfoData?) {
        // Every value, including null, becomes Ready. A null user or a missing field falls back to
        // 0L or an empty string.
        downstream.emit(
            DigitalHumanRp.DigitalHumanSessionState.Ready(
                DigitalHumanRp.DigitalHumanSession(
                    value?.userId ?: 0L,
                    value?.epId ?: "",
                    value?.token ?: "",
                ),
            ),
        )
    }
}
