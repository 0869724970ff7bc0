/*
 * Cold flow of the VIP guide text list; each collect call creates a VipGuideTextCollector bound to
 * the caller's collector and the shared store.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class VipGuideTextFlow(
private val upstream: Flow<Preferences>, private val store: UserPreferenceDataStore
) : Flow<List<String>?> {
    override suspend fun collect(collector: FlowCollector<List<String>?>) {
        upstream.collect(VipGuideTextCollector(collector,store))
    }
}
