/*
 * Presents favorite-target resolution states as a flow of the request being resolved, or null
 * otherwise.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpMap17Flow(
private val upstream: Flow<DigitalHumanRp.FavoriteTargetResolutionState>,
) : Flow<DigitalHumanRp.FavoriteTargetRequest?> {
    override suspend fun collect(collector: FlowCollector<DigitalHumanRp.FavoriteTargetRequest?>) {
        // Mapping happens per emission in the collecting coroutine; each collect call builds its
        // own collector.
        return upstream.collect(DigitalHumanRpMap17Collector(collector))
    }
}
