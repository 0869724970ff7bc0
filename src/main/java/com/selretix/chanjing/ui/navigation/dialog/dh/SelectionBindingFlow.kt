/*
 * Wraps a resolved-model stream so that each resolved model becomes a selection card binding for
 * one fixed selection, with the other binding fields left null or empty.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SelectionBindingFlow(
    private val flow: Flow<DigitalHumanResolvedModel>,
    private val selection: DigitalHumanSelection,
) : Flow<DialogSelectionCardBinding> {
    override suspend fun collect(collector: FlowCollector<DialogSelectionCardBinding>) {
        flow.collect { dh ->
            collector.emit(DialogSelectionCardBinding(selection, dh, null, emptyList(), null))
        }
    }
}
