/*
 * Forwards the draft id of each incoming variant draft state downstream, or null when the state
 * itself is null.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpSpecialMap9Collector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<DigitalHumanRp.VariantDraftState?> {

    override suspend fun emit(value: DigitalHumanRp.VariantDraftState?) {
        downstream.emit(value?.draftId)
    }
}
