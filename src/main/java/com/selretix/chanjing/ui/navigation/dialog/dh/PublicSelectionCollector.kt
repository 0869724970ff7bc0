/*
 * Narrows each selection to its public value, forwarding it downstream.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class PublicSelectionCollector(
    private val downstream: FlowCollector<PublicSelection?>
) : FlowCollector<DigitalHumanSelection> {
    override suspend fun emit(value: DigitalHumanSelection) {
        // A selection that is not DigitalHumanSelection.Public is still emitted, as null, rather
        // than skipped.
        val selection = (value as? DigitalHumanSelection.Public)?.value
        downstream.emit(selection)
    }
}
