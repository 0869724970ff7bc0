/*
 * Each collect subscribes to the given preferences source and hands every snapshot to a new
 * HotFollowRankFilterCollector that shares this store's Moshi adapter setup.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowRankFilterRecord
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 先读多行业 JSON，兼容单行业 legacy。
 */
class HotFollowRankFilterFlow(
    private val source: Flow<Preferences>,
    private val store: UserPreferenceDataStore,
) : Flow<Map<String, HotFollowRankFilterRecord>> {
    override suspend fun collect(
        collector: FlowCollector<Map<String, HotFollowRankFilterRecord>>
    ) {
        source.collect(HotFollowRankFilterCollector(collector, store))
    }
}
