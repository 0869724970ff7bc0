/*
 * Keeps the music picker's state in flows that the dialog reads, and turns server data into
 * database-backed paging. Categories go from materialApi through mediaDao.syncMusicTags into tags.
 * Each category's tracks go from materialApi through MusicRemoteMediator into the dao, and the
 * pager reads them back by feed key. The picked track and its volume live in two state flows,
 * which currentSelection reads together. takeDialogSnapshot has to run before the dialog edits
 * them, and restoreDialogSnapshot rewinds to that snapshot once.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.LoadType
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingState
import androidx.paging.RemoteMediator
import androidx.paging.cachedIn
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.db.pojo.music.MusicTag
import com.selretix.chanjing.db.pojo.music.toMusicItemForSave
import com.selretix.chanjing.di.model.MusicRequestBody
import com.selretix.chanjing.ext.api.MaterialApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * View model of the background-music picker: the music categories (music/category), one paged
 * list per category (music/list, stored in [mediaDao]), the picked track with its volume, and the
 * snapshot that a dismissed dialog restores.
 */
class MusicRp(
    val mediaDao: MediaDao,
    val materialApi: MaterialApi,
) : CommonVM() {

    /**
     * Reads categories from the database and skips identical emissions. It stops collecting as
     * soon as the last subscriber leaves, and the value stays empty until the first emission
     * arrives.
     */
    val tags: StateFlow<List<MusicTag>> =
        mediaDao.musicTags()
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), emptyList())

    /** null shows every category. */
    val selectedTagId = MutableStateFlow<String?>(null)

    fun setSelectedTagId(tagId: String?) {
        selectedTagId.value = tagId
    }

    val selectedPojoState = MutableStateFlow<MusicPojo?>(null)
    val selectedPojo: StateFlow<MusicPojo?> get() = selectedPojoState

    /** Percent, 0..100. */
    private val selectedVolumeState = MutableStateFlow(DEFAULT_VOLUME)
    val selectedVolume: StateFlow<Int> get() = selectedVolumeState

    /**
     * Clamps the volume into 0..100, so 130 becomes 100 and -5 becomes 0.
     */
    fun updateVolume(volume: Int) {
        selectedVolumeState.value = volume.coerceIn(0, 100)
    }

    fun selectMusic(pojo: MusicPojo?) {
        selectedPojoState.value = pojo
    }

    /** Smart match is picked as a track with the fixed id "SMART_MATCH_ID". */
    fun setSmartMatch() {
        // Replaces any picked track with a pojo that carries SMART_MATCH_ID, so this choice can be
        // told apart from real tracks by its id.
        selectedPojoState.value = MusicPojo(id = SMART_MATCH_ID, name = "智能匹配")
    }

    /** Leaves the preview; the picked track stays. */
    fun stop() {
    }

    val selectionResultState = MutableStateFlow(MusicDialogSelectionResult())
    val dialogSelectionResult: StateFlow<MusicDialogSelectionResult> get() = selectionResultState

    fun currentSelection(): MusicDialogSelection =
        MusicDialogSelection(selectedPojoState.value, selectedVolumeState.value)

    /** Taken when the dialog opens, so a dismiss without confirming puts the old choice back. */
    var dialogSnapshot: MusicDialogSnapshot? = null

    /**
     * Alias of dialogSnapshot; reading or writing either one sees the same value.
     */
    var snapshot: MusicDialogSnapshot?
        get() = dialogSnapshot
        set(value) {
            dialogSnapshot = value
        }

    fun takeDialogSnapshot() {
        dialogSnapshot = MusicDialogSnapshot(selectedTagId.value, currentSelection())
    }

    /**
     * Does nothing when there is no snapshot. Otherwise it restores the tag, track and volume,
     * then clears the snapshot, so a second call changes nothing.
     */
    fun restoreDialogSnapshot() {
        val snap = dialogSnapshot ?: return
        selectedTagId.value = snap.selectedTagId
        selectedPojoState.value = snap.selection.pojo
        selectedVolumeState.value = snap.selection.volume
        dialogSnapshot = null
    }

    /** Fetches the music categories and stores them for [tags]. */
    fun loadTags() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val response = materialApi.getMusicCatList()
                // An unsuccessful response is thrown here, so the catch below only logs it and the
                // stored categories stay as they were.
                if (!response.success) throw IllegalStateException(response.msg)
                mediaDao.syncMusicTags(
                    response.data.list.map { category -> MusicTag(id = category.id, name = category.name) },
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown before the general Exception catch, which would
                // otherwise swallow it.
                throw e
            } catch (e: Exception) {
                Timber.w(e, "music categories failed")
            }
        }
    }

    /**
     * Maps each feed key to its pager flow; entries stay for the lifetime of the view model.
     */
    private val pagingCache = mutableMapOf<String, Flow<PagingData<MusicPojo>>>()

    /** One cached pager per category; each refreshes page 1 from the server when collected. */
    @OptIn(ExperimentalPagingApi::class)
    fun getPagingFlow(tagId: String?): Flow<PagingData<MusicPojo>> {
        // A null tag maps to musicDialogFeed_all and tag 7 maps to musicDialogFeed_7. The same key
        // names both the cache entry and the stored database rows.
        val feedKey = "musicDialogFeed_${tagId ?: "all"}"
        // getOrPut returns the existing flow for a tag that was already requested, and cachedIn
        // shares the loaded pages among collectors within viewModelScope.
        return pagingCache.getOrPut(feedKey) {
            Pager(
                config = PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = true, initialLoadSize = PAGE_SIZE),
                remoteMediator = MusicRemoteMediator(tagId, feedKey),
                pagingSourceFactory = { mediaDao.musicByFeedKey(feedKey) },
            ).flow.cachedIn(viewModelScope)
        }
    }

    fun musicPaging(tagId: String?): Flow<PagingData<MusicPojo>> = getPagingFlow(tagId)

    @OptIn(ExperimentalPagingApi::class)
    private inner class MusicRemoteMediator(
        private val tagId: String?,
        private val feedKey: String,
    ) : RemoteMediator<Int, MusicPojo>() {
        // Starts with a refresh, so page 1 is fetched from the server each time the pager starts,
        // even when rows are already stored.
        override suspend fun initialize(): InitializeAction = InitializeAction.LAUNCH_INITIAL_REFRESH

        override suspend fun load(loadType: LoadType, state: PagingState<Int, MusicPojo>): MediatorResult {
            return try {
                val page = when (loadType) {
                    LoadType.REFRESH -> 1
                    LoadType.PREPEND -> return MediatorResult.Success(endOfPaginationReached = true)
                    // The next page comes from the stored feed; null means an earlier load reached
                    // the end.
                    LoadType.APPEND -> mediaDao.nextPage(feedKey)
                        ?: return MediatorResult.Success(endOfPaginationReached = true)
                }
                // A null tag sends an empty category list.
                val response = materialApi.getMusicList(
                    musicRequestBody = MusicRequestBody(
                        categories = listOfNotNull(tagId),
                        page = page,
                        pageSize = state.config.pageSize,
                    ),
                )
                if (!response.success) throw IllegalStateException(response.msg)
                val data = response.data
                // Without page info, the current page counts as the last one.
                val totalPage = data.pageInfo?.totalPage ?: page
                // Example: page 2 of 5 with items is not the end, so it stores prevPage 1 and
                // nextPage 3. Page 5 of 5, or an empty list, ends paging and stores nextPage null.
                val end = data.list.isEmpty() || page >= totalPage
                mediaDao.upsertMusicWithFeedAndTags(
                    items = data.list.map { it.toMusicItemForSave() },
                    feedKey = feedKey,
                    page = page,
                    feed = PageFeed(
                        feedKey = feedKey,
                        prevPage = if (page > 1) page - 1 else null,
                        nextPage = if (end) null else page + 1,
                    ),
                )
                MediatorResult.Success(endOfPaginationReached = end)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Failures, including an unsuccessful response, become MediatorResult.Error, which
                // Paging reports through its load state.
                MediatorResult.Error(e)
            }
        }
    }

    companion object {
        const val SMART_MATCH_ID = "SMART_MATCH_ID"
        private const val DEFAULT_VOLUME = 100
        /**
         * Used as both the page size and the initial load size.
         */
        private const val PAGE_SIZE = 21
    }
}
