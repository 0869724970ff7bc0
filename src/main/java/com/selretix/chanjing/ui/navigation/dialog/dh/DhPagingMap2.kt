/*
 * Wraps an untyped upstream flow so its collectors receive PagingData of DigitalHumanListItem,
 * converted by DhPagingMap2Collector.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.PagingData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * upstream.map { pagingData -> ... } 的展开形式：每个上游值经 DhPagingMap2Collector 变换后发给下游
 */
class DhPagingMap2(private val upstream: Flow<Any?>) : Flow<PagingData<DigitalHumanListItem>> {
    override suspend fun collect(collector: FlowCollector<PagingData<DigitalHumanListItem>>) {
        // Cold flow: every collect call subscribes to upstream again through a fresh collector.
        upstream.collect(DhPagingMap2Collector(collector))
    }
}
