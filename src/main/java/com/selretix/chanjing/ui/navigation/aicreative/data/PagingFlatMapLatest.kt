/*
 * Builds the paged history for a session. When signed in, a Pager reads rows from the DAO for the
 * user and for the feed key built from type and onlyCreative. A RemoteMediator runs
 * loadHistoryPage on the IO dispatcher for refresh and append. When signed out, one empty
 * PagingData is emitted.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

/** `paging` 的 flatMapLatest 分支：未登录时发出空分页，否则以 DAO 分页源和 RemoteMediator 构建 Pager 流。 */
@OptIn(ExperimentalPagingApi::class)
internal suspend fun AICreativeRepository.pagingFlatMapLatest(
    collector: FlowCollector<PagingData<AigcTask>>,
    session: CreativeSession,
    onlyCreative: Boolean,
    type: Int,
) {
    val flow = if (!session.authenticated) {
        flowOf(PagingData.empty<AigcTask>())
    } else {
        // The initial load equals the page size, so the first load asks for 20 rows instead of
        // Paging's default of three pages. Placeholders are off, so unloaded positions are not
        // counted.
        Pager(
            config = PagingConfig(
                pageSize = 20,
                enablePlaceholders = false,
                initialLoadSize = 20
            ),
            remoteMediator = object : RemoteMediator<Int, AigcTask>() {
                override suspend fun load(
                    loadType: LoadType,
                    state: PagingState<Int, AigcTask>
                ): MediatorResult {
                    return try {
                        when (loadType) {
                            // Prepend is reported as finished at once, so the mediator only loads
                            // forward from a refresh.
                            LoadType.PREPEND -> MediatorResult.Success(endOfPaginationReached = true)
                            LoadType.REFRESH -> {
                                val end = withContext(Dispatchers.IO) {
                                    // The repository is passed as this@pagingFlatMapLatest
                                    // because, inside the mediator object, a plain this would be
                                    // the mediator.
                                    loadHistoryPage(
                                        session,
                                        onlyCreative,
                                        type,
                                        this@pagingFlatMapLatest,
                                        isRefresh = true
                                    )
                                }
                                // The Boolean from loadHistoryPage becomes endOfPaginationReached;
                                // true stops further APPEND calls.
                                MediatorResult.Success(endOfPaginationReached = end)
                            }

                            LoadType.APPEND -> {
                                val end = withContext(Dispatchers.IO) {
                                    loadHistoryPage(
                                        session,
                                        onlyCreative,
                                        type,
                                        this@pagingFlatMapLatest,
                                        isRefresh = false
                                    )
                                }
                                MediatorResult.Success(endOfPaginationReached = end)
                            }
                        }
                    } catch (e: CancellationException) {
                        // Cancellation is rethrown so that a cancelled load ends the coroutine
                        // instead of being reported as a paging error.
                        throw e
                    } catch (e: Throwable) {
                        Timber.e(e, "AI创作历史加载失败")
                        // Other failures are logged and returned as Error, which Paging exposes as
                        // a load error state.
                        MediatorResult.Error(e)
                    }
                }
            },
            pagingSourceFactory = {
                val feedKey = session.buildHistoryKey(type, onlyCreative)
                aigcDao.pageFeedsByUser(session.userId, feedKey)
            }
        ).flow
    }
    collector.emitAll(flow)
}
