/*
 * Decodes the film config JSON in each preference snapshot with the store's Moshi instance and
 * emits the result downstream.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowFilmConfig
import kotlinx.coroutines.flow.FlowCollector

class HotFollowFilmConfigFlowCollector(
    private val collector: FlowCollector<HotFollowFilmConfig>,
    private val store: UserPreferenceDataStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An absent key yields null without calling Moshi.
        val fromJson = value[UserPreferenceDataStore.HotFollowFilmConfigKey]?.let {
            store.moshi.adapter(HotFollowFilmConfig::class.java).fromJson(it)
        }
        // Null, from an absent key or a JSON null, falls back to HotFollowFilmConfig().
        collector.emit(fromJson ?: HotFollowFilmConfig())
    }
}
