/*
 * Wraps an upstream task-list flow as a flow of status-1 task ids, filtering each emission through
 * AigcTaskIdsCollector.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import com.selretix.chanjing.db.pojo.aigc.AigcTask
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class AigcTaskIdsFlow(
    private val upstream: Flow<List<AigcTask>>,
) : Flow<List<String>> {
    override suspend fun collect(collector: FlowCollector<List<String>>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(AigcTaskIdsCollector(collector))
    }
}
