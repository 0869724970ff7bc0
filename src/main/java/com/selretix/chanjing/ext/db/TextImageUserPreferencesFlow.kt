/*
 * Turns preference snapshots into TextImageUserPreferences for the current user through
 * TextImageUserPreferencesFlowCollector.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 读取图文成片相关的用户偏好设置。
 */
class TextImageUserPreferencesFlow(
    private val flow: Flow<Preferences>,
    private val store: UserPreferenceDataStore,
) : Flow<TextImageUserPreferences> {
    override suspend fun collect(collector: FlowCollector<TextImageUserPreferences>) {
        // The store is passed on because the wrapper needs its keys and adapters.
        flow.collect(TextImageUserPreferencesFlowCollector(collector, store))
    }
}
