/*
 * Wraps a string flow so that each collection pairs every emitted string with the same selection.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SelectionPairFlow(
    private val flow: Flow<String>,
    private val selection: PublicSelection
) : Flow<Pair<PublicSelection, String>> {
    override suspend fun collect(collector: FlowCollector<Pair<PublicSelection, String>>) {
        // Collects the source again on each call.
        flow.collect(SelectionPairCollector(collector, selection))
    }
}
