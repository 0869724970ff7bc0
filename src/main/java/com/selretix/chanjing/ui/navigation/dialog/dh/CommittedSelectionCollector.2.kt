/*
 * Maps each selection state to its committed selection, forwarding every value downstream one for
 * one, with nothing dropped.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class CommittedSelectionCollector(
    private val downstream: FlowCollector<DigitalHumanSelection>
) : FlowCollector<DigitalHumanRp.SelectionState> {
    override suspend fun emit(value: DigitalHumanRp.SelectionState) {
        downstream.emit(value.committed)
    }
}
