/*
 * Maps each incoming PagingData item by item with DigitalHumanRpDhPaging21 and re-emits the
 * result, so upstream items reach the collector as DigitalHumanListItem values.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.PagingData
import androidx.paging.map
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpDhPagingMap1Collector(private val collector: FlowCollector<PagingData<DigitalHumanListItem>>) :
    FlowCollector<PagingData<Any>> {

    override suspend fun emit(value: PagingData<Any>) {
        collector.emit(value.map(DigitalHumanRpDhPaging21()))
    }
}
