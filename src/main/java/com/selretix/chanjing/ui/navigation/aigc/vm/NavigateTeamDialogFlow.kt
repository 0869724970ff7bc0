/*
 * Unwraps bound events, dropping any from a stale or detached session.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class NavigateTeamDialogFlow(
    private val source: Flow<BoundAigcTplVideoEvent>,
    private val rp: AigcTplVideoRp,
) : Flow<AigcTplVideoEvent> {
    override suspend fun collect(collector: FlowCollector<AigcTplVideoEvent>) {
        // Session checks run per event inside the wrapping collector.
        source.collect(NavigateTeamDialogCollector(collector, rp))
    }
}
