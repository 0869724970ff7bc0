package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [Preferences] snapshot to the stored
 * [UserPreferenceDataStore.HadAgreeAudioInstruction] flag; a missing value reads as `false`.
 */
class UserPreferenceDataStoreSpecialInlinedMap9(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        // The flag is stored as a string, so only a case-insensitive "true" gives true; null,
        // "false" or other text gives false.
        upstream.collect(
            collector = { value: Preferences ->
                collector.emit(
                    value[UserPreferenceDataStore.HadAgreeAudioInstruction].toBoolean()
                )
            }
        )
    }
}
