/*
 * Reduces each favorite authority state to the active command of a Session state and forwards it
 * downstream.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpMap18Collector(
private val downstream: FlowCollector<DigitalHumanRp.FavoriteAuthorityCommand?>,
) : FlowCollector<DigitalHumanRp.FavoriteAuthorityState> {
    override suspend fun emit(value: DigitalHumanRp.FavoriteAuthorityState) {
        // Any state other than Session emits null.
        return downstream.emit((value as? DigitalHumanRp.FavoriteAuthorityState.Session)?.active)
    }
}
