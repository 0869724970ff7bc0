/*
 * Presents a selection flow as a flow of public selections or nulls, collecting the source through
 * PublicSelectionCollector once per collect call.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PublicSelectionFlow(
    private val source: Flow<DigitalHumanSelection>
) : Flow<PublicSelection?> {
    override suspend fun collect(collector: FlowCollector<PublicSelection?>) {
        source.collect(
            PublicSelectionCollector(collector)
        )
    }
}
