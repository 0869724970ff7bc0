/*
 * Turns a stream of preference snapshots into lists of HotFollowExampleVideoItem by collecting the
 * source through HotFollowExampleVideosFlowCollector.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 读取精品案例数据
 */
class HotFollowExampleVideosFlow(
    private val flow: Flow<Preferences>,
    private val store: UserPreferenceDataStore,
) : Flow<List<HotFollowExampleVideoItem>> {
    override suspend fun collect(collector: FlowCollector<List<HotFollowExampleVideoItem>>) {
        // The wrapper receives every snapshot, and what reaches the downstream collector depends
        // entirely on its emit.
        flow.collect(HotFollowExampleVideosFlowCollector(collector, store))
    }
}
