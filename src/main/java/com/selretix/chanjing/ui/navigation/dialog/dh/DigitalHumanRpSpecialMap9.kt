/*
 * Turns a flow of variant draft states into a flow of their draft ids, one emission per upstream
 * state.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpSpecialMap9(
    private val source: Flow<DigitalHumanRp.VariantDraftState>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        return source.collect(DigitalHumanRpSpecialMap9Collector(collector))
    }
}
