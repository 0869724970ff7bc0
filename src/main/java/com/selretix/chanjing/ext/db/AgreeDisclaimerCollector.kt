/*
 * Reads the agree-disclaimer flag from each preferences snapshot and forwards it downstream,
 * emitting false when the key is absent.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AgreeDisclaimerCollector(private val    collector:FlowCollector<Boolean>):
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(
            value[UserPreferenceDataStore.AgreeDisclaimer]?.toBoolean()?:false
        )
    }
}
