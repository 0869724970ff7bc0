/*
 * Turns each preferences snapshot into a map of rank-filter records keyed by industry, using the
 * store's Moshi instance. The multi-record key wins whenever it is present. Otherwise a single
 * legacy record is converted in memory and never written back, so the conversion repeats on every
 * snapshot.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowRankFilterRecord
import kotlinx.coroutines.flow.FlowCollector

class HotFollowRankFilterCollector(
    private val collector: FlowCollector<Map<String, HotFollowRankFilterRecord>>,
    private val store: UserPreferenceDataStore,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val multiJson = value[UserPreferenceDataStore.HotFollowRankFilterRecordsKey]
        // A stored JSON null becomes an empty map. Malformed JSON makes Moshi throw, which ends
        // the collection.
        val map =
            if (multiJson != null) {
                store.moshi.adapter<Map<String, HotFollowRankFilterRecord>>(
                    store.hotFollowRankFilterRecordsType
                ).fromJson(multiJson) ?: emptyMap()
            } else {
                val legacyJson = value[UserPreferenceDataStore.HotFollowRankFilterRecordKey]
                if (legacyJson != null) {
                    val old = store.moshi.adapter(
                        HotFollowRankFilterRecord::class.java
                    ).fromJson(legacyJson) ?: HotFollowRankFilterRecord()
                    // A legacy record with industryFirst " food " yields the single key "food". A
                    // legacy value that parses to null falls back to a default record.
                    val industry = old.industryFirst.trim()
                    mapOf(industry to old.copyWithoutKeyword())
                } else {
                    emptyMap()
                }
            }
        collector.emit(map)
    }
}
