/*
 * Adds periodic refresh to a paging source: each successful load stores its page in a shared map
 * keyed by page index, and a page-1 load starts a background poll when needsUpdate() reports
 * pending work. The poll wakes every pollingInterval, calls fetchUpdates(), and swaps stored items
 * for the entries found under currentKey. Polling ends when needsUpdate() no longer holds, when
 * the flow fails, or when stopPolling() runs, which invalidation also triggers.
 */
package com.selretix.chanjing.lib

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

abstract class PollingPagingSource<T : Any> : BasePagingSource<T>() {

    /**
     * Milliseconds passed to delay; with 4000 the first fetch comes four seconds after polling
     * starts, then every four seconds.
     */
    open val pollingInterval: Long = 4000

    private var pollingJob: Job? = null

    /**
     * Gates the tick loop, which runs only while this is true, so clearing it ends ticking.
     */
    private val pollingActive = MutableStateFlow(false)

    /**
     * Latest data per page index, written by both load and the polling coroutine through update.
     */
    protected val pages = MutableStateFlow<Map<Int, List<T>>>(emptyMap())

    init {
        // Invalidation ends polling so a discarded source stops fetching.
        registerInvalidatedCallback { stopPolling() }
    }

    /**
     * 子类判断是否仍有数据需要轮询更新
     */
    protected abstract fun needsUpdate(): Boolean

    /**
     * 子类实现：拉取最新数据
     */
    abstract suspend fun fetchUpdates(): Flow<Map<Any, T>>

    /**
     * 用于在拉取结果中查找替换项的 key
     */
    protected abstract fun currentKey(item: T): Any

    /**
     * Ends the polling job; a later page-1 load that finds items needing updates starts a new one.
     */
    fun stopPolling() {
        // Clearing the gate ends the tick loop's condition; cancel then stops any pending delay or
        // fetch.
        pollingActive.value = false
        pollingJob?.cancel()
        pollingJob = null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val result = super.load(params)
        if (result is LoadResult.Page) {
            // A null key counts as page 1, so the initial load can start polling.
            val currentIndex = params.key ?: 1
            // Reloading an index replaces that page's list; other pages stay.
            pages.update { currentMap ->
                currentMap + (currentIndex to result.data)
            }
            // 只有加载第一页时才启动轮询
            if (currentIndex == 1 && result.data.any { needsUpdate() }) {
                // A running job is kept, so repeated page-1 loads don't stack pollers; a finished
                // one is replaced.
                if (pollingJob?.isActive == true) {
                    Timber.d("Polling already active, skipping")
                } else {
                    pollingActive.value = true
                    pollingJob?.cancel()
                    // The collector is launched into this job's scope, so cancelling pollingJob
                    // also cancels the collection.
                    pollingJob = CoroutineScope(Dispatchers.IO).launch {
                        pollingActive
                            .filter { it }
                            .transformLatest {
                                // Each true gate value starts a stream that waits, then emits,
                                // until the gate clears or the job is cancelled.
                                emitAll(flow {
                                    while (pollingActive.value && isActive) {
                                        delay(pollingInterval)
                                        emit(Unit)
                                    }
                                })
                            }
                            .transformLatest {
                                // Because of transformLatest, a new tick cancels a fetch still
                                // running from the previous tick.
                                val currentData = pages.value.values.flatten()
                                val needsUpdateItems = currentData.filter { needsUpdate() }

                                if (needsUpdateItems.isEmpty()) {
                                    // One empty map is emitted so the stop check below still runs.
                                    emitAll(flowOf(emptyMap()))
                                } else {
                                    Timber.d("Polling ${needsUpdateItems.size} items")
                                    emitAll(fetchUpdates()
                                        .onEach { taskMap ->
                                            if (taskMap.isNotEmpty()) {
                                                // Items are swapped for the entry found under
                                                // currentKey(item); anything not found stays as it was.
                                                pages.update { currentMap ->
                                                    currentMap.mapValues { (_, items) ->
                                                        items.map { item ->
                                                            taskMap[currentKey(item)] ?: item
                                                        }
                                                    }
                                                }
                                            }
                                        })
                                }
                            }
                            .catch { e ->
                                Timber.e("Polling flow error", e)
                                // The flow completes after an error, so the job finishes and the
                                // next qualifying page-1 load launches a new one.
                                pollingActive.value = false
                            }
                            .onEach {
                                // Runs after every emitted map, so a tick that leaves nothing
                                // needing updates ends polling.
                                val allItems = pages.value.values.flatten()
                                if (allItems.none { needsUpdate() }) {
                                    Timber.d("Polling stopped: no more items need update")
                                    pollingActive.value = false
                                    stopPolling()
                                }
                            }
                            .launchIn(this)
                    }

                }
            }
        }
        // The page is returned as loaded; polling changes only the copies held in pages.
        return result
    }

}
