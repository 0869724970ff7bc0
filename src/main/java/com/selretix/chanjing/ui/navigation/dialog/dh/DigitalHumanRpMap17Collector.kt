/*
 * Extracts the favorite-target request from each resolution state and forwards it downstream.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpMap17Collector(
private val downstream: FlowCollector<DigitalHumanRp.FavoriteTargetRequest?>,
) : FlowCollector<DigitalHumanRp.FavoriteTargetResolutionState> {
    override suspend fun emit(value: DigitalHumanRp.FavoriteTargetResolutionState) {
        // Only Resolving carries a request; every other state emits null, so downstream can treat
        // null as not resolving.
        return downstream.emit((value as? DigitalHumanRp.FavoriteTargetResolutionState.Resolving)?.request)
    }
}
