/*
 * Adapter used by CommittedSelectionFlow to narrow each SelectionState emission to its committed
 * selection.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp.SelectionState
import kotlinx.coroutines.flow.FlowCollector

/** 只转发 SelectionState 中已提交的选择。 */
internal class CommittedSelectionCollector(
    private val collector: FlowCollector<DigitalHumanSelection>,
) : FlowCollector<SelectionState> {
    override suspend fun emit(value: SelectionState) {
        // Consecutive states with an equal committed value are all re-emitted; nothing is
        // deduplicated here.
        collector.emit(value.committed)
    }
}
