/*
 * Receives preference snapshots on behalf of HotFollowExampleVideosFlow, holding the downstream
 * list collector and the store it was created with.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem
import kotlinx.coroutines.flow.FlowCollector

class HotFollowExampleVideosFlowCollector(
    private val collector: FlowCollector<List<HotFollowExampleVideoItem>>,
    private val store: UserPreferenceDataStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
    }
}
