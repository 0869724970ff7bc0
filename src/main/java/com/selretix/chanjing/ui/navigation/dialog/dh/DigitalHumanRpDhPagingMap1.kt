/*
 * Wraps a Pager flow so that every PagingData it emits passes through
 * DigitalHumanRpDhPagingMap1Collector before reaching the downstream collector; each collect
 * starts a new collection of the wrapped flow.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DigitalHumanRpDhPagingMap1(private val flow: Flow<PagingData<Any>>) :
    Flow<PagingData<DigitalHumanListItem>> {

    override suspend fun collect(collector: FlowCollector<PagingData<DigitalHumanListItem>>) {
        flow.collect(DigitalHumanRpDhPagingMap1Collector(collector))
    }
}
