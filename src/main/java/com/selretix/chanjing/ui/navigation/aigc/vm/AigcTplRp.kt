/*
 * Keeps the AIGC app list, the signed-in user and template pages for the UI. The app list and task
 * status are read from the local database. refreshAppList writes the app list from the network
 * into that database. The template pages are fetched from the network, stored through the dao and
 * read back from it. userInfo is the shared source: it drives both the saving of the user's state
 * in init and the user whose task status is watched. Each app's paging flow is built on first
 * request and kept in apiCache.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.aigc.toCommunityItemModel
import com.selretix.chanjing.db.pojo.aigc.toAigcApp
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.net.dto.AigcTagsList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

class AigcTplRp(
    val savedStateHandle: SavedStateHandle,
    val dao: AigcDao,
    val api: AigcController,
    userPreferenceDataStore: UserPreferenceDataStore
) : CommonVM() {

    /** 全部应用列表 */
    val appList: StateFlow<List<AigcApp>> = dao.observeAllApps()
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**  当前选中的应用 id */
    val activeAppId = MutableStateFlow<String?>(null)

    /**
     * Maps an app id to that app's cached paging flow; values are typed Any, so tplList casts them
     * back, and entries are only added, never removed.
     */
    private val apiCache = LinkedHashMap<String, Any>()

    /**
     * Emits only when the userId changes, so a new object for user 5 with other fields changed is
     * dropped; users with userId 0 are filtered out while null still passes; started eagerly so a
     * value is present soon after construction.
     */
    val userInfo: StateFlow<UserInfoData?> = userPreferenceDataStore.userFlow
        .distinctUntilChanged(
            areEquivalent = { u1, u2 ->
                u1?.userId == u2?.userId
            }
        )
        .filter { !(it != null && it.userId == 0L) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Follows the current user id: a new id cancels the previous user's status flow through
     * flatMapLatest, and no user gives null.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val lastTaskStatus: StateFlow<Int?> = userInfo
        .map { it?.userId }
        .distinctUntilChanged()
        .flatMapLatest { uid ->
            uid?.let { dao.observeLatestTaskStatus(it) } ?: flowOf(null)
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)


    init {
        // Writes a UserState once for each distinct positive user id, for as long as
        // viewModelScope lives.
        userInfo
            .filterNotNull()
            .filter { it.userId > 0 }
            .map { it.userId }
            .distinctUntilChanged()
            .onEach {
                dao.saveUserState(UserState(it))
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)

        // Logs whatever userInfo holds at construction, which may still be the initial null.
        Timber.d("${userInfo.value}看看看看AigcClt AigcTplRp.init:")
    }

    /**
     * The templates of one app, page by page. Each app's flow is made once and kept in apiCache,
     * so its loaded pages survive paging between apps.
     */
    @Suppress("UNCHECKED_CAST")
    fun tplList(appId: String): Flow<PagingData<AigcTpl>> = apiCache.getOrPut(appId) {
        // Keys are 1-based page numbers; the page size matches the pageSize sent in the request.
        Pager(PagingConfig(pageSize = 10)) {
            object : PagingSource<Int, AigcTpl>() {
                /**
                 * Returning null makes every refresh start again from page 1.
                 */
                override fun getRefreshKey(state: PagingState<Int, AigcTpl>): Int? = null

                override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AigcTpl> = try {
                    loadTplPage(params.key ?: 1, appId)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    LoadResult.Error(e)
                }
            }
        }.flow.cachedIn(viewModelScope)
    } as Flow<PagingData<AigcTpl>>

    /** Fetches one page of the app's templates, stores it as the app's page and reads it back. */
    private suspend fun loadTplPage(page: Int, appId: String): PagingSource.LoadResult.Page<Int, AigcTpl> {
        // Throws IllegalStateException when the app is not stored; load turns it into
        // LoadResult.Error.
        val app = dao.getAppById(appId) ?: error("应用不存在")
        val response = api.aiCommunityListAuthed(
            AiCommunityList.Request(
                page = page,
                pageSize = 10,
                contentType = app.contentType,
                tagIds = listOf(appId.toLong()),
            )
        )
        val data = response.data
        if (!response.success || data == null) throw Throwable(response.msg)
        val models = (data.list ?: emptyList()).map { it.toCommunityItemModel() }
        dao.upsertTplPage(models, appId, page, null)
        // Rows are reread after the upsert, and ids that come back missing are silently dropped
        // from the page.
        val tpls = models.mapNotNull { dao.getTplById(it.id) }
        // A missing (or 0) totalPage treats the current page as the last.
        val totalPage = data.pageInfo?.totalPage?.takeIf { it > 0 } ?: page
        // With totalPage 3, page 1 gives prevKey null and nextKey 2, and page 3 gives prevKey 2
        // and nextKey null.
        return PagingSource.LoadResult.Page(
            data = tpls,
            prevKey = (page - 1).takeIf { it > 0 },
            nextKey = if (page < totalPage) page + 1 else null,
        )
    }

    fun refreshAppList() {
        viewModelScope.launch(Dispatchers.IO) {
            // Any failure, including a response without success, ends in a toast of its message; a
            // null message shows nothing.
            runCatching {
                val rp = api.aigcTagsListAuthed(AigcTagsList.Request())
                if (!rp.success || rp.data == null) throw Throwable(rp.msg)

                val appEntities = rp.data!!.list?.map { dto ->
                    dto.toAigcApp()
                } ?: emptyList()

                // appList is never set directly; it changes only through the dao's observed flow.
                dao.upsertAppList(appEntities)
            }.onFailure {
                it.message?.let { it1 -> toast(it1) }
            }
        }
    }

}
