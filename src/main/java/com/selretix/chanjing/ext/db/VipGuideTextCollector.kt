/*
 * Decodes the stored VIP guide text, a JSON array of strings, from each preferences snapshot and
 * passes the list downstream once per snapshot.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.FlowCollector

class VipGuideTextCollector(
    private val collector: FlowCollector<List<String>?>,
    private val store: UserPreferenceDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Unlike the route and video collectors, this one has no fallback, so an absent key emits
        // null.
        val data = value[UserPreferenceDataStore.VipGuideText]?.let { store.moshi.adapter<List<String>>(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            )
        ).fromJson(it) }
        collector.emit(data)
    }
}
