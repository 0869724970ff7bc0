package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collector of UserPreferenceDataStore.whiteListResolution: emits the stored value, null when
 * it was never written.
 */
class StringPreferenceCollector(
    private val collector: FlowCollector<String?>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferenceDataStore.WhiteListResolution])
    }
}
