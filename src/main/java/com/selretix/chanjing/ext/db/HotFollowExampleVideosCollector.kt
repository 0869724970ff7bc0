/*
 * Decodes the stored hot-follow example video list from each preferences snapshot with a Moshi
 * adapter for the parameterized List type, and always emits a non-null list.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.FlowCollector

class HotFollowExampleVideosCollector(
    private val collector: FlowCollector<List<HotFollowExampleVideoItem>>,
    private val store: UserPreferenceDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val data = value[UserPreferenceDataStore.HotFollowExampleVideos]?.let {
            // Types.newParameterizedType is needed because List<HotFollowExampleVideoItem> loses
            // its element type at runtime.
            store.moshi.adapter<List<HotFollowExampleVideoItem>>(
                Types.newParameterizedType(
                    List::class.java, HotFollowExampleVideoItem::class.java
                )
            ).fromJson(it)
        }
        // An absent key and a null parse result both become an empty list.
        collector.emit(data ?: emptyList())
    }
}
