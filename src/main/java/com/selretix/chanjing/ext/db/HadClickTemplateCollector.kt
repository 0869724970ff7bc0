/*
 * Maps each preferences snapshot to the had-click-template flag and forwards it, treating a
 * missing key as false.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class HadClickTemplateCollector(private val    collector:FlowCollector<Boolean>):
    FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        collector.emit(value[UserPreferenceDataStore.HadClickTemplate]?.toBoolean()?:false )
    }
}
