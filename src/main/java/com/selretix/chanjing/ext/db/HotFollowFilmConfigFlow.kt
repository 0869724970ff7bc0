/*
 * Turns a stream of preference snapshots into HotFollowFilmConfig values, routing each collection
 * through a new HotFollowFilmConfigFlowCollector that decodes the stored JSON.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotFollowFilmConfigFlow(
    private val flow: Flow<Preferences>,
    private val store: UserPreferenceDataStore,
) : Flow<HotFollowFilmConfig> {
    override suspend fun collect(collector: FlowCollector<HotFollowFilmConfig>) {
        // Collection suspends here until the source flow completes.
        flow.collect(HotFollowFilmConfigFlowCollector(collector, store))
    }
}
