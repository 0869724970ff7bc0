/*
 * Exposes the notification-permission timestamp as a cold Flow<Long>, routing each collect through
 * a new NotifyPermissionAskedAtCollector over the upstream preferences.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NotifyPermissionAskedAtFlow(
    private val upstream: Flow<Preferences>,
) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        upstream.collect(NotifyPermissionAskedAtCollector(collector))
    }
}
