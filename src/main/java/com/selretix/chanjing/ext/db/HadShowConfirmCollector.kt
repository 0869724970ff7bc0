/*
 * Forwards the had-show-confirm flag for each preferences snapshot, reporting false whenever the
 * key is missing.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class HadShowConfirmCollector(private val    collector:FlowCollector<Boolean>):
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferenceDataStore.HadShowConfirm]?.toBoolean()?:false)
    }
}
