/*
 * Holds the screen state for a user's list of generated tasks and supplies a paging remote
 * mediator that copies task pages from the server into the local database. Login status is derived
 * from the user preference flow and merged into a state flow, while intents change the selected
 * tab and the ids of visible loading tasks. For each tab, the mediator stores a page record (next
 * page and last item id) alongside the rows, so APPEND resumes from where the previous load
 * stopped. Separate suspend calls refresh chosen tasks by id and resolve a task's tag code to an
 * app, checking the database before the network.
 */
package com.selretix.chanjing.ui.navigation.mine.aigcasset

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.aigc.toAigcApp
import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.net.dto.AigcTagsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

class MineAigcAssetRp(
    val dao: AigcDao,
    val api: AigcController,
    userPreferenceDataStore: UserPreferenceDataStore,
) : CommonVM() {

    private val mutableState = MutableStateFlow(MineAigcAssetState())
    val state: StateFlow<MineAigcAssetState> = mutableState

    /**
     * Emits only when userId or token changes, so other profile edits do not reach the login
     * check. Eager sharing keeps value readable synchronously in updateLoadingTasks.
     */
    val userInfo = userPreferenceDataStore.userFlow
        .distinctUntilChanged { old, new -> old?.userId == new?.userId && old?.token == new?.token }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val pendingTasks = mutableMapOf<String, AigcTask>()

    init {
        // Logged in means a non-empty token, and a null user counts as logged out.
        // distinctUntilChanged skips repeated state updates.
        userInfo.map { it?.token?.isNotEmpty() == true }
            .distinctUntilChanged()
            .onEach { isLoggedIn ->
                mutableState.update { it.copy(isLoggedIn = isLoggedIn) }
            }
            .flowOn(Dispatchers.IO)
            .defCatch()
            .launchIn(viewModelScope)
    }

    @OptIn(ExperimentalPagingApi::class)
    inner class MineAigcAssetRemoteMediator(
        private val tab: MineAigcAssetTab,
        private val userId: Long
    ) : RemoteMediator<Int, AigcTask>() {

        override suspend fun load(
            loadType: LoadType,
            state: PagingState<Int, AigcTask>
        ): MediatorResult {
            return try {
                val feed: PageFeed
                when (loadType) {
                    LoadType.REFRESH -> {
                        // REFRESH always restarts at page 1 with no cursor and ignores any stored
                        // record.
                        feed = PageFeed(tab.feedKey, prevPage = null, nextPage = 1)
                    }

                    // PREPEND reports the end at once, so earlier pages are never requested.
                    LoadType.PREPEND -> return MediatorResult.Success(true)

                    // Continue from the stored page record of this feed
                    LoadType.APPEND -> {
                        // If this tab has no stored record, APPEND stops instead of fetching.
                        feed = dao.getPageFeed(tab.feedKey)
                            ?: return MediatorResult.Success(true)
                    }
                }
                // A null nextPage means an earlier load already marked the end.
                val page = feed.nextPage ?: return MediatorResult.Success(true)
                // The request sends the cursor and page size but not the page number. The page
                // number only drives end detection and the prev/next bookkeeping.
                val lastItemId = feed.lastItemId.orEmpty()

                val res = api.aiCreationTaskPageAuthed(
                    AigcHistoryList.Request(tab.requestType, lastItemId, state.config.pageSize)
                )
                if (res.success) {
                    val data = res.data ?: throw Throwable(res.msg)
                    val pageInfo = data.pageInfo ?: throw Throwable(res.msg)
                    val list = data.list?.map { it.toPojo(userId) }.orEmpty()
                    // For example, page 3 of totalPage 3 ends the feed. So does receiving 12 items
                    // when pageSize is 20, even if totalPage is larger.
                    val isEndOfPagination = page >= pageInfo.totalPage || list.size < state.config.pageSize
                    val prevPage = if (page > 1) page - 1 else null
                    val nextPage = if (isEndOfPagination) null else page + 1
                    // The id of the last converted item becomes the cursor for the next APPEND. It
                    // is null when the page came back empty.
                    val nextFeed = PageFeed(
                        feedKey = tab.feedKey,
                        prevPage = prevPage,
                        nextPage = nextPage,
                        lastItemId = list.lastOrNull()?.id
                    )
                    // The page number, page record and tasks are passed in one call, so the cursor
                    // and the rows are stored together.
                    dao.upsertTaskWithFeed(page, nextFeed, tab.feedKey, list)
                    MediatorResult.Success(endOfPaginationReached = isEndOfPagination)
                } else {
                    throw Throwable(res.msg)
                }
            } catch (throwable: Throwable) {
                throwable.printStackTrace()
                // The toast is posted on the main dispatcher because load runs off the main
                // thread.
                withContext(Dispatchers.Main) {
                    throwable.message?.let { toast(it) }
                }
                // Returning Error lets Paging show the failure and allow a retry.
                MediatorResult.Error(throwable)
            }
        }
    }

    fun handleIntent(intent: MineAigcAssetIntent) {
        when (intent) {
            is MineAigcAssetIntent.SelectTab -> {
                mutableState.update { it.copy(selectedTab = intent.tab) }
            }

            is MineAigcAssetIntent.VisibleLoadingTasksChanged -> {
                mutableState.update { it.copy(visibleLoadingTaskIds = intent.ids) }
            }
        }
    }

    /**
     * Returns silently when there is no user, when userId is 0 or when the token is empty. The
     * token is read only as this guard. A failed response throws to the caller.
     */
    suspend fun updateLoadingTasks(list: List<String>) {
        val userId = userInfo.value?.userId ?: return
        if (userId == 0L) return
        val token = userInfo.value?.token?.takeIf { it.isNotEmpty() } ?: return

        val res = api.aiCreationTaskPageAuthed(AigcHistoryList.Request(taskIds = list))
        val data = res.data
        if (res.success && data != null && data.pageInfo != null) {
            val all = data.list?.map { it.toPojo(userId) }.orEmpty()
            if (all.isNotEmpty()) {
                // An empty result leaves the database unchanged.
                dao.upsertTaskArray(*all.toTypedArray())
            }
        } else {
            throw Throwable(res.msg)
        }
    }

    suspend fun checkTag(task: AigcTask): AigcApp? {
        // A blank tag code has no app to resolve.
        if (task.tagCode.isBlank()) return null
        return try {
            // Looks up locally first, from tag code to app id to app. The network is used only if
            // either step gives null. A network match needs an exact tagCode, is cached, and
            // yields null without throwing when nothing matches.
            val app =
                dao.findAppIdByTagCode(task.tagCode)?.let { dao.getAppById(it) }
                    ?: let {
                        val res = api.aigcTagsListAuthed(AigcTagsList.Request())
                        val list = res.data?.list
                        if (res.success && !list.isNullOrEmpty()) {
                            list.find { it.tagCode == task.tagCode }
                                ?.toAigcApp()?.also { dao.upsertAppsIncrementally(listOf(it)) }
                        } else {
                            // A failed response or an empty tag list both throw and end up in the
                            // catch below.
                            throw Throwable(res.msg)
                        }
                    }
            app?.let {
                // When supportedType is set, the content type is forced to "video"; otherwise the
                // app's own type is kept. The model code always comes from the task.
                AigcApp.copyWithContentAndModel(
                    it,
                    if (task.supportedType) "video" else it.contentType,
                    task.modelCode
                )
            }
        } catch (e: Throwable) {
            // Any failure shows its message, if there is one, and returns null.
            e.message?.let { toast(it) }
            null
        }
    }
}
