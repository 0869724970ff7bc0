/*
 * Turns each preferences snapshot into the stored gray-control DTO by parsing its JSON string with
 * the store's Moshi adapter, and passes exactly one value downstream per snapshot.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ext.net.UserCanaryListDto
import kotlinx.coroutines.flow.FlowCollector

class GrayControlCollector(
    private val collector: FlowCollector<UserCanaryListDto?>,
    private val store: UserPreferenceDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields null, with no default.
        val data = value[UserPreferenceDataStore.GrayControl]?.let { store.moshi.adapter(UserCanaryListDto::class.java).fromJson(it) }
        collector.emit(data)
    }
}
