/*
 * Presents a selection-state flow as a flow of resolving flags, collecting the source through
 * ResolvingCollector on each collect call.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResolvingFlow(
    private val source: Flow<DigitalHumanRp.SelectionState>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            ResolvingCollector(collector)
        )
    }
}
