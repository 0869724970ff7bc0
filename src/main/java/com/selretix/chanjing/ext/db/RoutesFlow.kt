/*
 * Cold flow of route modules: each collect wraps the downstream collector in a new
 * RoutesCollector, so every upstream preferences snapshot yields one decoded or default list.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.component.dh.entity.CfgModule
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class RoutesFlow(
    private val upstream: Flow<Preferences>,
    private val store: UserPreferenceDataStore
) : Flow<List<CfgModule>?> {
    override suspend fun collect(collector: FlowCollector<List<CfgModule>?>) {
        upstream.collect(RoutesCollector(collector, store))
    }
}
