/*
 * Maps tool lists to visibility values: each collect runs upstream through VisibilityMapCollector,
 * so the per-item events repeat for every collector.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisibilityMapFlow(private val flow: Flow<List<AppItem>>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect(VisibilityMapCollector(collector))
    }
}
