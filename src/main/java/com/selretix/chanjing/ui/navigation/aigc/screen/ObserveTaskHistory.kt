/*
 * Keeps the visible in-progress tasks of a paged list refreshed and sets the shared player to
 * repeat one item. Visible rows become ids of status-1 tasks, which are de-duplicated and
 * debounced. Each new id list restarts a 3-second ticker that asks the view model to refresh those
 * tasks, on the IO dispatcher within the receiver scope.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcHistoryRp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.ObsoleteCoroutinesApi
import kotlinx.coroutines.channels.ticker
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.consumeAsFlow
import org.koin.java.KoinJavaComponent
import timber.log.Timber

@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class, ObsoleteCoroutinesApi::class)
private fun CoroutineScope.observeTaskHistory(
    listState: LazyListState,
    items: LazyPagingItems<AigcTask>,
    vm: AigcHistoryRp,
) {
    snapshotFlow {
        listState.layoutInfo.visibleItemsInfo.mapNotNull {
            // peek reads loaded items without triggering a page fetch; unloaded placeholders give
            // null and are dropped.
            items.peek(it.index)
        }
    }.map { tasks ->
        tasks.filter {
            it.status == 1
        }.map { it.id }
    }.filter {
        // An empty list is skipped, so polling for the last non-empty list continues after those
        // tasks scroll away.
        it.isNotEmpty()
    }.distinctUntilChanged().debounce(1000L).flatMapLatest { ids ->
        // Poll the visible in-progress tasks on every tick
        ticker(delayMillis = 3000L).consumeAsFlow().onEach {
            Timber.d("currentThread ids:$ids Thread:${Thread.currentThread()}")
            // The ticker's first tick also waits 3000 ms, so the first refresh comes about 4 s
            // after the visible list last changed.
            vm.refreshTasks(ids)
        }
    }.defCatch().flowOn(Dispatchers.IO).launchIn(this)
    KoinJavaComponent.get<ExoPlayer>(ExoPlayer::class.java).repeatMode = Player.REPEAT_MODE_ONE
}
