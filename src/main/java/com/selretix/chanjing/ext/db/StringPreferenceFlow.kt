/*
 * Adapts a preferences flow into a flow of nullable strings by collecting the upstream through a
 * StringPreferenceCollector built around each downstream collector.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StringPreferenceFlow(private val upstream: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        upstream.collect(StringPreferenceCollector(collector))
    }
}
