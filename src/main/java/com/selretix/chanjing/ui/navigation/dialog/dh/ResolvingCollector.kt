/*
 * Flags each selection state as resolving or not: true only for the Resolving state, false for
 * every other state.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class ResolvingCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<DigitalHumanRp.SelectionState> {
    override suspend fun emit(value: DigitalHumanRp.SelectionState) {
        downstream.emit(value is DigitalHumanRp.SelectionState.Resolving)
    }
}
