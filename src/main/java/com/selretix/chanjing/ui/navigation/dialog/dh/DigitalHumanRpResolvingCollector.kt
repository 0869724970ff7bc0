/*
 * Emits true for each Resolving variant state and false for any other, giving one Boolean per
 * upstream value.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpResolvingCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<DigitalHumanRp.VariantState> {
    override suspend fun emit(value: DigitalHumanRp.VariantState) {
        downstream.emit(value is DigitalHumanRp.VariantState.Resolving)
    }
}
