/*
 * Reads the top-level route modules from each preferences snapshot by decoding the stored JSON as
 * List<CfgModule>, and falls back to a fixed four-entry list when nothing usable is stored.
 */
package com.selretix.chanjing.ext.db

import androidx.datastore.preferences.core.Preferences
import com.selretix.component.dh.entity.CfgModule
import com.squareup.moshi.Types
import kotlinx.coroutines.flow.FlowCollector

class RoutesCollector(
    private val collector: FlowCollector<List<CfgModule>?>,
    private val store: UserPreferenceDataStore
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // The fallback applies when the key is absent or decoding returns null, so the emitted
        // list is never null; it holds index, selection, tools and mine, two with a bubble image
        // URL and two with an empty bubble.
        val data = value[UserPreferenceDataStore.topLevelRoutes]?.let { store.moshi.adapter<List<CfgModule>>(
            Types.newParameterizedType(
                List::class.java,
                CfgModule::class.java
            )
        ).fromJson(it) } ?: listOf(
            CfgModule("首页", "index", bubble = ""),
            CfgModule("精选", "selection", bubble = "https://assets.example/static/uploadfile/4bc61336f6bf4810a4dc3c9317ddf6bd.png"),
            CfgModule("创意", "tools", bubble = ""),
            CfgModule("我的", "mine", bubble = "https://assets.example/static/uploadfile/4bc61336f6bf4810a4dc3c9317ddf6bd.png"),
        )
        collector.emit(data)
    }
}
