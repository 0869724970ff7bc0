/*
 * Cold wrapper flow: each collect subscribes upstream and routes every list through
 * AppItemsMapCollector, which trims it before the caller's collector sees it.
 */
package com.selretix.chanjing.ui.fragment

import com.selretix.chanjing.net.dto.AppstoreListV2Dto.Response.AppItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AppItemsMapFlow(private val flow: Flow<List<AppItem>>) : Flow<List<AppItem>> {
    override suspend fun collect(collector: FlowCollector<List<AppItem>>) {
        flow.collect(AppItemsMapCollector(collector))
    }
}
