/*
 * Exposes a user-info flow as a flow of session states.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.entity.user.UserInfoData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SessionStateMapFlow(
    val upstream: Flow<UserInfoData?>,
) : Flow<DigitalHumanRp.DigitalHumanSessionState> {
    /**
     * The flow is cold: each collect subscribes to upstream again and wraps the caller's collector
     * in a new SessionStateMapCollector.
     */
    override suspend fun collect(collector: FlowCollector<DigitalHumanRp.DigitalHumanSessionState>) {
        upstream.collect(SessionStateMapCollector(collector))
    }
}
