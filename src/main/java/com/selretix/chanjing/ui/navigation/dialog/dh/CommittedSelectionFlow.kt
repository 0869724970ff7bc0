/*
 * A cold flow that projects a SelectionState stream onto its committed DigitalHumanSelection. It
 * resubscribes to source on every collect and delegates each element to
 * CommittedSelectionCollector.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.SelectionState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class CommittedSelectionFlow(
    private val source: Flow<SelectionState>,
) : Flow<DigitalHumanSelection> {
    override suspend fun collect(collector: FlowCollector<DigitalHumanSelection>) {
        source.collect(CommittedSelectionCollector(collector))
    }
}
