package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps each [Preferences] snapshot to the stored
 * [UserPreferenceDataStore.HadLongPressFavoriteDigitalHumanTip] flag; a missing value reads as `false`.
 */
class UserPreferenceDataStoreSpecialInlinedMap7(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(
        collector: FlowCollector<Boolean>
    ) {
        // Emits once per upstream snapshot, even when the flag is unchanged; any text other than
        // "true", ignoring case, also reads as false.
        upstream.collect(
            collector = { value: Preferences ->
                collector.emit(
                    value[UserPreferenceDataStore.HadLongPressFavoriteDigitalHumanTip].toBoolean()
                )
            }
        )
    }
}
