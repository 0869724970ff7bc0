/*
 * Decodes the rank filter record stored as JSON in each preference snapshot and forwards it to the
 * downstream collector.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowRankFilterRecord
import kotlinx.coroutines.flow.FlowCollector

class HotFollowRankFilterRecordFlowCollector(
    private val collector: FlowCollector<HotFollowRankFilterRecord>,
    private val store: UserPreferenceDataStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // Malformed JSON makes fromJson throw, and the exception ends the collection.
        val fromJson = value[UserPreferenceDataStore.HotFollowRankFilterRecordKey]?.let {
            store.moshi.adapter(HotFollowRankFilterRecord::class.java).fromJson(it)
        }
        // An absent record is replaced with HotFollowRankFilterRecord() rather than being emitted
        // as null.
        collector.emit(fromJson ?: HotFollowRankFilterRecord())
    }
}
