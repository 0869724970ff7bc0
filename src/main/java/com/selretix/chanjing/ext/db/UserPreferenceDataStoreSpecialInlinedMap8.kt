package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [Preferences] snapshot to the stored
 * [UserPreferenceDataStore.HadAgreeAvatarInstruction] flag; a missing value reads as `false`.
 */
class UserPreferenceDataStoreSpecialInlinedMap8(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        // Nothing is deduplicated, so every upstream snapshot emits a value, even one where only
        // other keys changed.
        upstream.collect(
            collector = { value: Preferences ->
                collector.emit(
                    value[UserPreferenceDataStore.HadAgreeAvatarInstruction].toBoolean()
                )
            }
        )
    }
}
