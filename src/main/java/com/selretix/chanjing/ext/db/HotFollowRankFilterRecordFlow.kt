/*
 * Turns a stream of preference snapshots into HotFollowRankFilterRecord values by delegating each
 * snapshot to HotFollowRankFilterRecordFlowCollector.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowRankFilterRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotFollowRankFilterRecordFlow(
    private val flow: Flow<Preferences>,
    private val store: UserPreferenceDataStore,
) : Flow<HotFollowRankFilterRecord> {
    override suspend fun collect(collector: FlowCollector<HotFollowRankFilterRecord>) {
        // A new wrapper is made per collect call, so separate collectors share no wrapper.
        flow.collect(HotFollowRankFilterRecordFlowCollector(collector, store))
    }
}
