/*
 * Maps each variant state to its message when it is Failed, and to null for every other state.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpFailedMessageCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<DigitalHumanRp.VariantState> {
    override suspend fun emit(value: DigitalHumanRp.VariantState) {
        downstream.emit((value as? DigitalHumanRp.VariantState.Failed)?.message)
    }
}
