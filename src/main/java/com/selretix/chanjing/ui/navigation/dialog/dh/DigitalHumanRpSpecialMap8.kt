/*
 * Turns a flow of selection states into a flow of failure messages, emitting null for every
 * non-failed state.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanRpSpecialMap8(
    private val source: Flow<DigitalHumanRp.SelectionState>,
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        return source.collect(DigitalHumanRpSpecialMap8Collector(collector))
    }
}
