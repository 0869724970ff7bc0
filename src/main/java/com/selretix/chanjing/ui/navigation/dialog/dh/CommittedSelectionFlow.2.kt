/*
 * Presents a selection-state flow as a flow of committed selections by collecting the source
 * through CommittedSelectionCollector.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommittedSelectionFlow(
    private val source: Flow<DigitalHumanRp.SelectionState>
) : Flow<DigitalHumanSelection> {
    override suspend fun collect(collector: FlowCollector<DigitalHumanSelection>) {
        // Every collect call wraps its own collector and collects the source again.
        source.collect(
            CommittedSelectionCollector(collector)
        )
    }
}
