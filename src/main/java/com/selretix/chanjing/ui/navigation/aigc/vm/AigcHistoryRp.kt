package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.跟创列表历史记录点击数字人0
import com.selretix.chanjing.ext.跟创列表历史记录点击数字人1
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.ui.navigation.aigc.resolveReEditTarget
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The creation history: the signed-in user's tasks page by page (`ai_creation/task/page`, cursor
 * = the last unique id), polling of tasks still running, and the history row actions.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AigcHistoryRp(
    val savedStateHandle: SavedStateHandle,
    val dao: AigcDao,
    val api: AigcController,
    userPreferenceDataStore: UserPreferenceDataStore,
) : CommonVM() {

    private val userId: Flow<Long?> = userPreferenceDataStore.userFlow
        .map { it?.userId?.takeIf { id -> id != 0L } }
        .distinctUntilChanged()

    private var currentSource: PagingSource<String, AigcTask>? = null

    private val lastTaskState = MutableStateFlow<AigcTask?>(null)

    /** The newest stored task of the user, updated after each page load and poll. */
    val lastTask: StateFlow<AigcTask?> = lastTaskState.asStateFlow()

    /** The user's history, newest first; empty while nobody is signed in. */
    val taskList: Flow<PagingData<AigcTask>> = userId
        .flatMapLatest { uid ->
            if (uid == null) {
                lastTaskState.value = null
                flowOf(PagingData.empty())
            } else {
                Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) {
                    HistoryPagingSource(uid).also { currentSource = it }
                }.flow
            }
        }
        .cachedIn(viewModelScope)

    /** One page per request; the stored rows are read back so later polls show in the list. */
    private inner class HistoryPagingSource(private val uid: Long) : PagingSource<String, AigcTask>() {
        override fun getRefreshKey(state: PagingState<String, AigcTask>): String? = null

        override suspend fun load(params: LoadParams<String>): LoadResult<String, AigcTask> = try {
            withContext(Dispatchers.IO) {
                val lastId = params.key.orEmpty()
                val res = api.aiCreationTaskPageAuthed(
                    AigcHistoryList.Request(lastItemId = lastId, pageSize = PAGE_SIZE)
                )
                val data = res.data
                if (!res.success || data == null) throw Throwable(res.msg)
                val items = data.list.orEmpty()
                val tasks = items.map { it.toPojo(uid) }
                if (tasks.isNotEmpty()) dao.upsertTasks(tasks)
                lastTaskState.value = dao.getLastTask(uid)
                // A short page, a blank id or the id just sent ends the list.
                val next = items.lastOrNull()?.uniqueId
                    ?.takeIf { it.isNotBlank() && it != lastId && items.size >= PAGE_SIZE }
                LoadResult.Page(tasks, prevKey = null, nextKey = next)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            LoadResult.Error(e)
        }
    }

    /**
     * Fetches the tasks [ids] again and stores them; when one of them changed state, the list
     * reloads so the new state shows.
     */
    suspend fun refreshTasks(ids: List<String>) {
        if (ids.isEmpty()) return
        val uid = UserManager.userId?.takeIf { it != 0L } ?: return
        val res = api.aiCreationTaskPageAuthed(AigcHistoryList.Request(pageSize = ids.size, taskIds = ids))
        val data = res.data
        if (!res.success || data == null) throw Throwable(res.msg)
        val tasks = data.list.orEmpty().map { it.toPojo(uid) }
        if (tasks.isEmpty()) return
        val before = dao.getTextImageTasksByIds(uid, tasks.map { it.id }).associate { it.id to it.status }
        dao.upsertTasks(tasks)
        lastTaskState.value = dao.getLastTask(uid)
        if (tasks.any { before[it.id] != it.status }) currentSource?.invalidate()
    }

    /** The app (tag) a history task was made with, or null when no stored app has its tag. */
    suspend fun getAppByTask(task: AigcTask): AigcApp? = withContext(Dispatchers.IO) {
        if (task.tagCode.isBlank()) null
        else dao.findAppIdByTagCode(task.tagCode)?.let { dao.getAppById(it) }
    }

    /** Same lookup as [getAppByTask], for the re-edit action. */
    suspend fun findAigcApp(task: AigcTask): AigcApp? = getAppByTask(task)

    /** Reports the "make a digital human" click of a history row with its app and template. */
    suspend fun createCustomPerson(task: AigcTask) {
        // With no app for this task, neither event is reported.
        val app = getAppByTask(task) ?: return
        reportEvent(跟创列表历史记录点击数字人0.copy(optValue = app.name))
        reportEvent(跟创列表历史记录点击数字人1.copy(optValue = task.tplId.orEmpty()))
    }

    /** Reopens the dialog the task was made with, filled from the task, after the login check. */
    suspend fun regenerate(task: AigcTask, activity: FragmentActivity, navController: Navigator) {
        val app = findAigcApp(task)
        withContext(Dispatchers.Main) {
            if (app == null) {
                toast("检索tag失败")
                return@withContext
            }
            activity.checkLoginAndDo {
                navController.navigate(resolveReEditTarget(task, app, null).route)
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 10
    }
}
