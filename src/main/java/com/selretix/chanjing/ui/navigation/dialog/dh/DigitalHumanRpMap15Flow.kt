/*
 * Exposes an upstream preview-state flow as a Boolean flow.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpMap15Flow(
private val upstream: Flow<DigitalHumanRp.HotFollowPreviewState>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collect call subscribes to upstream again with a fresh collector, so the mapping
        // keeps no shared state.
        return upstream.collect(DigitalHumanRpMap15Collector(collector))
    }
}
