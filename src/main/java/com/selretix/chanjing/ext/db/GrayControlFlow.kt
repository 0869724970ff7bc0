/*
 * Cold flow that adapts a preferences flow into gray-control DTOs: every collect call wraps the
 * caller's collector in a new GrayControlCollector and collects the upstream through it.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ext.net.UserCanaryListDto
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class GrayControlFlow(
    private val upstream: Flow<Preferences>,
    private val store: UserPreferenceDataStore
) : Flow<UserCanaryListDto?> {
    override suspend fun collect(collector: FlowCollector<UserCanaryListDto?>) {
        upstream.collect(GrayControlCollector(collector, store))
    }
}
