/*
 * Decodes each preference snapshot into a HotFollowCreateReqConfig and passes it downstream.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowCreateReqConfig
import kotlinx.coroutines.flow.FlowCollector

class HotFollowCreateReqConfigFlowCollector(
    private val collector: FlowCollector<HotFollowCreateReqConfig>,
    private val store: UserPreferenceDataStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key skips decoding and leaves fromJson null.
        val fromJson = value[UserPreferenceDataStore.HotFollowCreateReqConfigKey]?.let {
            store.moshi.adapter(HotFollowCreateReqConfig::class.java).fromJson(it)
        }
        // A missing key or a JSON null falls back to a default-constructed config, so downstream
        // gets a value even when nothing is stored.
        collector.emit(fromJson ?: HotFollowCreateReqConfig())
    }
}
