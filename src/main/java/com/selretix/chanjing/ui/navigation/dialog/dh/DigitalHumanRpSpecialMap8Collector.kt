/*
 * Maps each incoming selection state to its message when it is Failed; null or any other state
 * emits null.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpSpecialMap8Collector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<DigitalHumanRp.SelectionState?> {

    override suspend fun emit(value: DigitalHumanRp.SelectionState?) {
        downstream.emit((value as? DigitalHumanRp.SelectionState.Failed)?.message)
    }
}
