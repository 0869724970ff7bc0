/*
 * Backs an audio picker dialog: it exposes the visible tabs, the selected audio, filter tags and a
 * search feed as flows scoped to the ViewModel. Each tab's list is a Pager that reads rows from
 * MediaDao under a feed key. MediaTabRemoteMediator fetches matching pages from the server through
 * fetchPage and upserts them under that same key, so the database is the single source the UI
 * pages from. Filter tags reach the UI from the database after requestMediaTags syncs them, and
 * search reads only the local database.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import com.selretix.chanjing.ui.navigation.dialog.syncMediaTagTree
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber
import com.selretix.chanjing.net.dto.MediaTagList
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.cachedIn
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.comfy.AudioItemWithTags
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.toAudioItemForSave
import com.selretix.chanjing.db.pojo.comfy.toAudioPojo
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.CustomAudiomanListDto
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.repo.teamspace.TeamSpaceRepository
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AudioRp(
    val mediaDao: MediaDao,
    val commonController: CommonController,
) : CommonVM() {
    /**
     * Pending selection that applyDialogSnapshot copies into selectedPojo once, then clears.
     */
    var dialogSnapshot: AudioDialogSnapshot? = null

    /**
     * Shared eagerly with initial false, so the TEAM tab stays hidden until user info reports a
     * team account; a null user also maps to false.
     */
    private val teamEnabled: StateFlow<Boolean> =
        UserManager.preferenceStore.userFlow
            .map { userInfo -> userInfo?.isTeamAccount == true }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * A team account gets every MediaTab entry; any other account gets the entries without TEAM.
     * The initial value matches the non-team case.
     */
    val visibleTabs: StateFlow<List<MediaTab>> =
        teamEnabled
            .map { enabled -> if (enabled) MediaTab.entries else MediaTab.entries.filter { it != MediaTab.TEAM } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, MediaTab.entries.filter { it != MediaTab.TEAM })
    val selectedTab = MutableStateFlow(MediaTab.MY)
    /**
     * Filter tag ids are read via .value only when feedFlow or audioPagingFlow is called, so
     * changing this set takes effect only on the next call to those methods.
     */
    val selectedFilterTags = MutableStateFlow<Set<String>>(emptySet())

    val selectedPojo = MutableStateFlow<AudioPojo?>(null)

    /**
     * WhileSubscribed(0) stops the database query as soon as the last collector leaves; the last
     * list stays as the StateFlow value.
     */
    val filterParentTags: StateFlow<List<ParentMediaTags>> =
        mediaDao.observeMediaTagsByParent(2L)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), emptyList())

    val filterTags: StateFlow<List<MediaTag>> =
        mediaDao.observeParentMediaTags(2L)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), emptyList())
    val inSearch = MutableStateFlow(false)
    val audioSearchKey = MutableStateFlow("")

    /**
     * Trimmed keys are debounced by 300 ms and deduplicated, so typing "abc " and then "abc" gives
     * one search. flatMapLatest drops the previous pager when the key changes.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val audioSearch: Flow<PagingData<AudioPojo>> = audioSearchKey
        .map { it.trim() }
        .debounce(300)
        .distinctUntilChanged()
        .flatMapLatest { key ->
            Pager(
                config = PagingConfig(pageSize = 20),
            ) {
                // Search has no remote mediator and pages only rows already stored locally.
                mediaDao.searchAudioPaging(key)
            }.flow
        }.cachedIn(viewModelScope)

    @OptIn(ExperimentalPagingApi::class)
    private val dialogCache = mutableMapOf<String, Flow<PagingData<AudioPojo>>>()

    @OptIn(ExperimentalPagingApi::class)
    inner class MediaTabRemoteMediator<T : Any>(
        private val tab: MediaTab,
        private val feedKey: String,
        private val filterTagIds: Set<String>,
    ) : RemoteMediator<Int, T>() {
        // Every newly collected pager starts with a network refresh of page 1, even when rows for
        // the feed key are already stored.
        override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

        override suspend fun load(loadType: LoadType, state: PagingState<Int, T>): MediatorResult {
            return try {
                val nextPage = when (loadType) {
                    // A refresh always restarts from page 1.
                    LoadType.REFRESH -> 1
                    // Loading always starts at page 1, so there is nothing earlier to prepend.
                    LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    LoadType.APPEND -> {
                        // APPEND takes its page number from this MediaDao call for the feed key; a
                        // null result ends pagination without a network request.
                        mediaDao.deleteDigitalHumanById(id = feedKey)
                            ?: return MediatorResult.Success(endOfPaginationReached = true)
                    }
                }

                val dto = fetchPage(
                    page = nextPage,
                    pageSize = state.config.pageSize,
                    tab = tab,
                    filterTagIds = filterTagIds,
                )
                val data = dto.data
                // A failed response or missing data is thrown and turned into MediatorResult.Error
                // by the catch below, carrying dto.msg.
                if (!dto.success || data == null) throw IllegalStateException(dto.msg)

                // A null list is stored as an empty page.
                val apiList = data.list ?: emptyList()
                val entityList = apiList.map(::toAudioItemForSave)
                val pageInfo = data.pageInfo
                // Page 3 with totalPage 3 ends pagination. If pageInfo is missing, both sides are
                // null, so they compare equal and pagination also ends.
                val endOfPagination = pageInfo?.page == data.pageInfo?.totalPage

                // For page 1 the previous cursor is null. For page 2 of 5 the cursors are prev 1
                // and next 3.
                val prevPageCursor = if (nextPage > 1) nextPage - 1 else null
                val nextPageCursor = if (endOfPagination) {
                    null
                } else {
                    nextPage + 1
                }
                // Items and the PageFeed cursor row are written in one DAO call under the same
                // feedKey and page.
                mediaDao.upsertAudioItems(
                    audioItems = entityList,
                    feedKey = feedKey,
                    feedPage = nextPage,
                    pageKey = PageFeed(
                        feedKey = feedKey,
                        nextPage = nextPageCursor,
                        prevPage = prevPageCursor,
                    ),
                )
                MediatorResult.Success(endOfPaginationReached = endOfPagination)
            } catch (e: Exception) {
                MediatorResult.Error(e)
            }
        }
    }

    /**
     * Each branch returns the same ResponseDto shape, so load checks all tabs the same way.
     */
    suspend fun fetchPage(
        page: Int,
        pageSize: Int,
        tab: MediaTab,
        filterTagIds: Set<String>,
    ): ResponseDto<AudiomanListDto.Response?> {
        return when (tab) {
            MediaTab.MY -> {
                // MY uses its own endpoint with device and token headers, and ignores
                // filterTagIds.
                commonController.customAudiomanList(
                    headers = mapOf(
                        "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                        "Authorization" to UserManager.token.orEmpty(),
                    ),
                    request = CustomAudiomanListDto.Request(page = page, pageSize = pageSize),
                )
            }

            MediaTab.RECOMMEND,
            MediaTab.HOT,
            MediaTab.NEWEST,
            -> {
                // Non-numeric tag ids are dropped: {"3","x"} sends [3]. An empty result sends an
                // empty list. tab.orderType selects the ordering for these three tabs.
                commonController.audiomanListWithAuth(
                    AudiomanListDto.Request(
                        tagIds = filterTagIds
                            .mapNotNull { it.toIntOrNull() }
                            .takeIf { it.isNotEmpty() }
                            .orEmpty(),
                        pageSize = pageSize,
                        page = page,
                        orderType = tab.orderType,
                    ),
                )
            }

            MediaTab.FAVORITE -> {
                // Favorites ignore the filter tags.
                commonController.audiomanListWithAuth(AudiomanListDto.Request(fav = true, pageSize = pageSize, page = page))
            }

            MediaTab.TEAM -> {
                // Only the first emission of the repository flow is used. It is wrapped into a
                // ResponseDto with code 0, or with code -1 and a fallback message when the
                // response is null or unsuccessful.
                val dataResponse = TeamSpaceRepository.getAudioList(page = page, pageSize = pageSize).first()
                if (dataResponse?.isSuccess == true) {
                    ResponseDto(data = dataResponse.data, code = 0, msg = "success")
                } else {
                    ResponseDto<AudiomanListDto.Response?>(data = null, code = -1, msg = dataResponse?.msg ?: "team audio failed")
                }
            }
        }
    }

    fun requestMediaTags() {
        // Fire-and-forget on the IO dispatcher. Results arrive through filterParentTags and
        // filterTags, not through a return value.
        viewModelScope.launch(Dispatchers.IO) {
            requestMediaTagsTask(commonController)
        }
    }

    /**
     * Fetches the audio tag tree (business type 2) and stores it, so filterParentTags and
     * filterTags pick it up from the database; a failure is only logged.
     */
    internal suspend fun requestMediaTagsTask(controller: CommonController) {
        // CancellationException is rethrown so that cancelling viewModelScope still stops the
        // coroutine instead of only being logged.
        runCatching { mediaDao.syncMediaTagTree(controller, AUDIO_TAG_BUSINESS_TYPE, "audioDialogFeed_") }
            .onFailure { if (it is CancellationException) throw it else Timber.w(it, "audio tags failed") }
    }

    /** Loads the audio with the given id, stores and selects it; on failure shows a toast and returns null. */
    suspend fun resetDialogAudioById(audioId: String): AudioPojo? = kotlin.runCatching {
        val controller = commonController
        // Asks the server for exactly this id, one item on page 1.
        val request = AudiomanListDto.Request(id = listOf(audioId), pageSize = 1, page = 1)
        val response = controller.audiomanListWithAuth(request)
        if (!response.success || response.data == null) {
            throw IllegalArgumentException(response.msg)
        }
        // The list is searched for the exact id, and a missing match throws so the message reaches
        // the toast.
        val pojo = response.data.list?.firstOrNull { it.id == audioId }?.let(::toAudioPojo)
            ?: throw IllegalArgumentException("未找到重置声音")
        // The audio is stored before it is selected, so the selection refers to a saved row.
        mediaDao.saveAudioPojos(pojo)
        selectedPojo.value = pojo
        pojo
    }.onFailure { t ->
        t.message?.let(::toast)
    }.getOrNull()

    fun applyDialogSnapshot() {
        // Does nothing when there is no snapshot. Clearing it afterwards means a snapshot is
        // applied at most once.
        val snap = dialogSnapshot ?: return
        selectedPojo.value = snap.pojo
        dialogSnapshot = null
    }

    fun setSelectedPojo(pojo: AudioPojo) {
        selectedPojo.value = pojo
    }

    @OptIn(ExperimentalPagingApi::class)
    private val feedFlowCache = mutableMapOf<String, Flow<PagingData<AudioPojo>>>()

    @OptIn(ExperimentalPagingApi::class)
    fun feedFlow(tab: MediaTab): Flow<PagingData<AudioPojo>> {
        // Tabs without supportsFilter ignore the selected tags, so they keep one cache entry. HOT
        // with {"5","2"} gives the key "HOT_2,5", and MY gives "MY_".
        val filterTagIds = if (tab.supportsFilter) selectedFilterTags.value else emptySet()
        // One cached pager per tab and sorted filter set
        val key = "${tab.name}_${filterTagIds.sorted().joinToString(",")}"
        // The pager is built once per key and reused for the ViewModel's lifetime. cachedIn keeps
        // loaded pages across recollection.
        return feedFlowCache.getOrPut(key) {
            // Example: HOT with {"2","5"} gives "audioDialogFeed_HOT_2,5", and MY gives
            // "audioDialogFeed_MY".
            val feedKey = buildFeedKey(tab, filterTagIds)
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                    enablePlaceholders = true,
                    initialLoadSize = 20,
                ),
                remoteMediator = MediaTabRemoteMediator<AudioPojo>(
                    tab = tab,
                    feedKey = feedKey,
                    filterTagIds = filterTagIds,
                ),
                pagingSourceFactory = {
                    mediaDao.audioItemsPaging(feedKey = feedKey)
                },
            ).flow.cachedIn(viewModelScope)
        }
    }

    /**
     * A separate cache is needed because the element type differs, while both caches page the same
     * stored rows for a given feed key.
     */
    private val audioPagingCache = mutableMapOf<String, Flow<PagingData<AudioItemWithTags>>>()

    /** feedFlow's pager for the material voice list: the same feed, read with each voice's tags. */
    @OptIn(ExperimentalPagingApi::class)
    fun audioPagingFlow(tab: MediaTab): Flow<PagingData<AudioItemWithTags>> {
        val filterTagIds = if (tab.supportsFilter) selectedFilterTags.value else emptySet()
        val key = "${tab.name}_${filterTagIds.sorted().joinToString(",")}"
        // Keys, feed keys and pager settings match feedFlow, so only the DAO query differs.
        return audioPagingCache.getOrPut(key) {
            val feedKey = buildFeedKey(tab, filterTagIds)
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                    enablePlaceholders = true,
                    initialLoadSize = 20,
                ),
                remoteMediator = MediaTabRemoteMediator<AudioItemWithTags>(
                    tab = tab,
                    feedKey = feedKey,
                    filterTagIds = filterTagIds,
                ),
                pagingSourceFactory = {
                    mediaDao.audioWithTagsByFeedKey(feedKey = feedKey)
                },
            ).flow.cachedIn(viewModelScope)
        }
    }

    fun toggleFav(pojo: AudioPojo) {
        // Runs on the IO dispatcher in viewModelScope; the caller gets no result.
        viewModelScope.launch(Dispatchers.IO) {
            toggleFav1(pojo)
        }
    }

    /** Updates speed, pitch and volume of the selected audio, if any. */
    fun updateSelectedPojoBounds(speed: Float, pitch: Float, volume: Int) {
        // With no selection the value stays null. The Float arguments are stored as Double.
        selectedPojo.value = selectedPojo.value?.copy(
            speed = speed.toDouble(),
            pitch = pitch.toDouble(),
            volume = volume,
        )
    }

    companion object {
        /** Business type of the audio tags, the same 2 that filterParentTags and filterTags read. */
        const val AUDIO_TAG_BUSINESS_TYPE = 2L

        /**
         * The ids are sorted, so {"5","2"} and {"2","5"} give the same feed key. An empty set, or
         * a tab without filter support, gets no suffix.
         */
        private fun buildFeedKey(tab: MediaTab, filterTagIds: Set<String>): String {
            val filterKey = if (filterTagIds.isNotEmpty() && tab.supportsFilter) "_${filterTagIds.sorted().joinToString(",")}" else ""
            return "audioDialogFeed_${tab.name}$filterKey"
        }
    }
}
