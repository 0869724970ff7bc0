/*
 * Maps each preferences snapshot to the time the notification permission was last asked, which is
 * stored as a string and emitted as a Long.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NotifyPermissionAskedAtCollector(
    private val collector: FlowCollector<Long>,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Absent or non-numeric text such as "abc" becomes 0L, so downstream always receives a
        // number.
        val data =
            value[UserPreferenceDataStore.NotifyPermissionAskedAt]?.toLongOrNull() ?: 0L
        collector.emit(data)
    }
}
