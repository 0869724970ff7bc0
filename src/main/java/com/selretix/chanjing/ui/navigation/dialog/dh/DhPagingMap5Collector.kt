/*
 * Turns each upstream value into PagingData of DigitalHumanListItem and forwards it, one output
 * per input, in order.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.PagingData
import androidx.paging.PagingDataTransforms
import kotlinx.coroutines.flow.FlowCollector

class DhPagingMap5Collector<T>(
        private val downstream: FlowCollector<PagingData<DigitalHumanListItem>>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // A value that is not PagingData throws ClassCastException here; dhPagingTransform10()
        // runs once for every value.
        val data: PagingData<DigitalHumanListItem> = PagingDataTransforms.a(
                value as PagingData<DigitalHumanListItem>,
                dhPagingTransform10()
        )
        // Suspends until downstream accepts, so upstream waits.
        downstream.emit(data)
    }
}
