package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.ext.defCatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * 观察网格中可见的任务，取状态为 1 的任务 id，去抖 1 秒后交给 vm 处理；
 * 上游在 IO 线程执行，并在 [scope] 中启动。
 */
internal class AigcTaskSyncLoop(
    private val gridState: LazyGridState,
    private val pagingItems: LazyPagingItems<AigcTask>,
    private val vm: MineAigcAssetRp,
) {
    fun start(scope: CoroutineScope) {
        // distinctUntilChanged comes before debounce, so scrolling that keeps the same id list
        // does not restart the 1000 ms wait. transformLatest cancels the previous inner flow once a
        // newer list arrives.
        AigcTaskIdsFlow(
            snapshotFlow {
                gridState.layoutInfo.visibleItemsInfo.mapNotNull {
                    // Visible indices beyond the loaded snapshot, and unloaded null placeholders,
                    // are dropped. Only tasks actually present are checked.
                    pagingItems.itemSnapshotList.getOrNull(it.index)
                }
            }
        )
            .distinctUntilChanged()
            .debounce(1000)
            .onEach(VisibleLoadingTasksCollector(vm))
            .transformLatest(FlatMapLatestCollector(vm))
            .flowOn(Dispatchers.IO)
            .defCatch()
            .launchIn(scope)
    }
}
