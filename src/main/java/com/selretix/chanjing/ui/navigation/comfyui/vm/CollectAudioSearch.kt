/*
 * Feeds the collector paged audio search results for a key, or empty PagingData for an empty key.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

@OptIn(ExperimentalPagingApi::class)
private suspend fun ComfyuiRp.collectAudioSearch(
    collector: FlowCollector<PagingData<AudioPojo>>,
    key: String
) {
    // An empty key builds no Pager, so neither audioSearchMediator nor audioSearchSource is
    // called; a key of only spaces is not empty and still builds one.
    val f = if (key.isEmpty()) {
        flowOf(PagingData.empty())
    } else {
        // Pages of 50 with placeholders; the mediator and the source factory both come from the
        // same key.
        Pager(
            config = PagingConfig(pageSize = 50, enablePlaceholders = true),
            remoteMediator = audioSearchMediator(key),
            pagingSourceFactory = audioSearchSource(key)
        ).flow
    }
    collector.emitAll(f)
}
