/*
 * Cold flow that filters each PagingData from source against the given selection.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.PagingData
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem.EditorAggregate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DigitalHumanFilteringFlow(
    private val source: Flow<PagingData<DigitalHumanListItem>>,
    private val result: DigitalHumanDialogResult?,
    private val aggregate: EditorAggregate?
) : Flow<PagingData<DigitalHumanListItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<DigitalHumanListItem>>) {
        // Each collect call builds a new filtering collector around the caller's collector, so
        // every subscriber gets its own filtered stream over the same source.
        val c = DigitalHumanFilteringCollector(collector, result, aggregate)
        source.collect(c)
    }

}
