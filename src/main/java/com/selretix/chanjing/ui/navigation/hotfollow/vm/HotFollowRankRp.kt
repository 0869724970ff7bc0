/*
 * Builds a ranking feed of hot-follow videos, filtered per first-level industry, and keeps those
 * filters consistent with the industry and anchor options loaded from the server. Filters live in
 * a map keyed by first-level industry; intents change one entry, `normalizeFilter` trims values
 * the loaded options don't allow, and every change is written to the preference store. On
 * construction, `init` reads the stored records back into the same map. `createFeedFlow` turns one
 * filter into a cached `Pager` whose remote mediator fetches pages from the network into the
 * database, while the UI reads them back through the DAO paging source under a key built from the
 * filter.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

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
import com.selretix.chanjing.db.dao.HotFollowDao
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.db.pojo.hotfollow.HotFollowAweme
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.net.controller.HotFollowController
import com.selretix.chanjing.net.controller.inspirationListWithAuth
import com.selretix.chanjing.net.dto.IndustryClueCategoryItem
import com.selretix.chanjing.net.dto.InspirationList
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowMapper
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankAnchorOption
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankFilterState
import com.selretix.chanjing.ui.navigation.hotfollow.proto.RankIndustryOption
import com.selretix.chanjing.ui.navigation.hotfollow.proto.normalizeFilterState
import com.selretix.chanjing.ui.navigation.hotfollow.proto.normalizeId
import com.selretix.chanjing.ui.navigation.hotfollow.proto.toRecord
import com.selretix.chanjing.ui.navigation.hotfollow.proto.fromRecord
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Paging comes from the database, with the mediator filling it from the network, so the list the
 * UI sees always comes back through Room-style queries on `feedKey`.
 */
@OptIn(ExperimentalPagingApi::class)
class HotFollowRankRp(
    private val hotFollowDao: HotFollowDao,
    private val hotFollowController: HotFollowController,
    private val preferenceDataStore: UserPreferenceDataStore
) : CommonVM(){
    // Set once the industry / anchor options have been loaded
    private var validateIndustry: Boolean = false
    private var validateAnchor: Boolean = false

    // 状态流转控制
    private val _filtersByIndustryFlow = MutableStateFlow<Map<String, RankFilterState>>(emptyMap())
    /**
     * The key is the trimmed first-level industry, and each state's `industryFirst` normally
     * equals its key; `syncFilters` drops entries where they differ.
     */
    val filtersByIndustry: StateFlow<Map<String, RankFilterState>> = _filtersByIndustryFlow.asStateFlow()

    /**
     * Holds the trimmed search text on its own; the per-industry filters always keep `keyword`
     * blank.
     */
    private val _searchKeywordFlow = MutableStateFlow("")
    val searchKeyword: StateFlow<String> = _searchKeywordFlow.asStateFlow()

    private val _industriesFlow = MutableStateFlow<List<RankIndustryOption>>(emptyList())
    val industries: StateFlow<List<RankIndustryOption>> = _industriesFlow.asStateFlow()

    private val _anchorOptionsFlow = MutableStateFlow<List<RankAnchorOption>>(emptyList())
    val anchorOptions: StateFlow<List<RankAnchorOption>> = _anchorOptionsFlow.asStateFlow()

    // 状态映射
    val userStateFlow: StateFlow<Boolean> = UserManager.preferenceStore.userFlow
        .map { it != null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UserManager.hasToken())

    /**
     * True only when a user is present and `vipGroupId` is below 20. Before the first emission, a
     * token with no loaded user info falls back to 10, so the initial value is true.
     */
    val vipLimitedFlow: StateFlow<Boolean> = UserManager.preferenceStore.userFlow
        .map { it != null && it.vipGroupId < 20 }
        .stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(),
            UserManager.hasToken() && (UserManager.userInfoState.value?.vipGroupId ?: 10) < 20
        )

    // Paging 数据源构建
    fun createFeedFlow(filter: RankFilterState): Flow<PagingData<HotFollowAweme>> {
        // Every filter field goes into the key. For example, keyword "" and industry "x" start the
        // key as "kw=|first=x|second=|...", so equal filters share one pager.
        val inputKey = listOf(
            "kw" to filter.keyword, "first" to filter.industryFirst,
            "second" to filter.industrySecond, "time" to filter.time,
            "sort" to filter.sort, "fans" to filter.followerCountsParam,
            "duration" to filter.durationsParam, "digg" to filter.digg,
            "anchor" to filter.anchorInfoType
        ).joinToString("|") { (k, v) -> "$k=$v" }
        // Reusing the cached flow keeps one `cachedIn` pager per distinct filter for the life of
        // the view model, instead of a new one on each call.
        return feedCache.getOrPut(inputKey) {
            // The same key tags the rows written by the mediator and selects them in
            // `pagingSource`, so different filters never mix rows.
            val feedKey = "hotFollowRankFeedKey_$inputKey"
            Pager(
                config = PagingConfig(
                    pageSize = 20,
                    enablePlaceholders = true,
                    initialLoadSize = 20,
                ),
                remoteMediator = RankRemoteMediator(filter, feedKey),
                pagingSourceFactory = { hotFollowDao.pagingSource(feedKey) },
            ).flow.cachedIn(viewModelScope)
        }
    }

    @OptIn(ExperimentalPagingApi::class)
    inner class RankRemoteMediator(
        private val filter: RankFilterState,
        private val feedKey: String
    ) : RemoteMediator<Int, HotFollowAweme>() {
        /**
         * Always refreshes from page 1 when paging starts, even if rows for this key are already
         * stored.
         */
        override suspend fun initialize(): RemoteMediator.InitializeAction = RemoteMediator.InitializeAction.LAUNCH_INITIAL_REFRESH

        override suspend fun load(loadType: LoadType, state: PagingState<Int, HotFollowAweme>): RemoteMediator.MediatorResult =
            try {
                // Pages are 1-based. PREPEND never loads, because the first page is always the
                // starting point.
                val page = when (loadType) {
                    LoadType.REFRESH -> 1
                    LoadType.PREPEND -> return RemoteMediator.MediatorResult.Success(true)
                    // On APPEND, the page number is the value this DAO call returns for the feed
                    // key. A null result ends paging without a request.
                    LoadType.APPEND -> hotFollowDao.deleteFeedsByTag(feedKey)
                        ?: return RemoteMediator.MediatorResult.Success(true)
                }
                // An unsuccessful wrapper becomes an exception carrying its message, which the
                // catch below turns into `MediatorResult.Error`.
                val response = hotFollowController.inspirationListWithAuth(
                    InspirationList.Request(
                        page = page,
                        size = state.config.pageSize,
                        keyword = filter.keyword,
                        industryClueCategoryFirst = filter.industryFirst,
                        industryClueCategorySecond = filter.industrySecond,
                        followerCounts = filter.followerCountsParam,
                        durations = filter.durationsParam,
                        time = filter.time,
                        digg = filter.digg,
                        anchorInfoType = filter.anchorInfoType,
                        sort = filter.sort
                    )
                ).let { wrapper ->
                    if (!wrapper.success) throw IllegalStateException(wrapper.msg)
                    wrapper.data
                }

                // Drops items whose aweme id normalizes to null and keeps the first of each
                // duplicate id, before mapping to database rows. A failed mapping is skipped.
                val items = response?.list.orEmpty()
                    .filter { item -> item.awemeInfo?.awemeId?.let { normalizeId(it) } != null }
                    .distinctBy { item -> item.awemeInfo?.awemeId?.let { normalizeId(it) } }
                    .mapNotNull { HotFollowMapper.toAweme(it) }

                // Server page info wins when present: page 3 of totalPage 3 is the end. Without
                // it, a short page ends paging: 12 kept items against a page size of 20.
                val isEnd = response?.pageInfo?.let { it.page >= it.totalPage } ?: (items.size < state.config.pageSize)
                // The next page is stored only when more pages remain, so a null `nextPage` marks
                // the end for this key.
                val feed = PageFeed(
                    feedKey = feedKey,
                    prevPage = if (page > 1) page - 1 else null,
                    nextPage = if (isEnd) null else page + 1,
                )
                // Items and the page record are written together for this key and page, and the
                // paging source then picks up the change.
                hotFollowDao.upsertAwemeList(items, feedKey, page, feed)
                RemoteMediator.MediatorResult.Success(isEnd)
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops, instead of being reported as a
                // load error.
                throw e
            } catch (e: Throwable) {
                RemoteMediator.MediatorResult.Error(e)
            }
    }

    /**
     * Every filter intent goes through `updateFilter` for the industry it names, so normalization
     * and persistence happen in one place.
     */
    fun handleIntent(intent: HotFollowRankIntent) {
        when (intent) {
            is HotFollowRankIntent.Search -> _searchKeywordFlow.value = intent.keyword.trim()
            is HotFollowRankIntent.ApplyFilter -> updateFilter(intent.industryFirst) { cur, _ ->
                val applied = fromRecord(intent.record)
                // Applying a filter record replaces only these fields. The current sort, keyword
                // and first-level industry are kept.
                cur.copy(
                    industrySecond = applied.industrySecond,
                    time = applied.time,
                    followerCounts = applied.followerCounts,
                    durations = applied.durations,
                    digg = applied.digg,
                    anchorInfoType = applied.anchorInfoType
                )
            }
            is HotFollowRankIntent.ApplySort -> updateFilter(intent.industryFirst) { cur, _ -> cur.copy(sort = intent.sortPk) }
            is HotFollowRankIntent.SelectIndustrySecond -> updateFilter(intent.industryFirst) { cur, _ -> cur.copy(industrySecond = intent.pk) }
            is HotFollowRankIntent.ResetFilter -> updateFilter(intent.industryFirst) { cur, _ -> RankFilterState(industryFirst = cur.industryFirst) }
        }
    }

    /**
     * Each list loads only while it is still empty. After a failed load it stays empty, so the
     * next call tries again.
     */
    fun loadOptionsIfEmpty() {
        if (_industriesFlow.value.isEmpty()) viewModelScope.launch(Dispatchers.IO) { loadIndustries() }
        if (_anchorOptionsFlow.value.isEmpty()) viewModelScope.launch(Dispatchers.IO) { loadAnchorOptions() }
    }

    private suspend fun loadIndustries() {
        val response = runCatching {
            hotFollowController.industryClueCategory(
                mapOf("X-Device-Model" to DeviceUtils.instance.fullDeviceInfo, "Authorization" to (UserManager.token ?: ""))
            )
        }.getOrNull() ?: return
        // A failed or unsuccessful response leaves the options empty and `validateIndustry` false,
        // so industry values in filters stay unchecked.
        if (!response.success) return
        // Items with no usable value are dropped, and the first option wins for each repeated
        // value.
        _industriesFlow.value = response.data.orEmpty().mapNotNull { toIndustryOption(it) }.distinctBy { it.value }
        validateIndustry = true
        // Now that the options are known, stored filters are checked against them.
        syncFilters()
    }

    private suspend fun loadAnchorOptions() {
        val response = runCatching { hotFollowController.anchorInfoTypeOptions() }.getOrNull() ?: return
        if (!response.success) return
        // Setting `validateAnchor` only after the list is filled means `normalizeFilter` never
        // checks anchors against an empty list.
        _anchorOptionsFlow.value = response.data.orEmpty()
        validateAnchor = true
        syncFilters()
    }

    /**
     * The updater gets the current state, forced to a blank keyword and the trimmed key. Its
     * result is normalized before being compared and saved.
     */
    private fun updateFilter(industryFirst: String, updater: (RankFilterState, RankFilterState) -> RankFilterState) {
        val key = industryFirst.trim()
        val current = _filtersByIndustryFlow.value[key]?.copy(keyword = "", industryFirst = key)
            ?: RankFilterState(industryFirst = key)
        val updated = updater(current, current)
        val normalized = normalizeFilter(normalizeFilterState(updated.copy(keyword = "", industryFirst = key)))
        // When nothing changes, the flow is not updated and nothing is written.
        if (normalized == current) return
        val next = _filtersByIndustryFlow.value.toMutableMap().apply { put(key, normalized) }
        _filtersByIndustryFlow.value = next
        // The whole map is persisted, not just the changed entry.
        persistFilters(next)
    }

    /**
     * Runs after each options load; only entries that actually change are persisted.
     */
    fun syncFilters() {
        val currentMap = _filtersByIndustryFlow.value
        val synced = currentMap.mapNotNull { (key, f) ->
            val normalized = normalizeFilter(normalizeFilterState(f.copy(keyword = "", industryFirst = key)))
            // An entry is dropped when normalization cleared its industry. For example, with
            // loaded options lacking "abc", the key "abc" normalizes to industry "" and is
            // removed.
            if (normalized.industryFirst == key) key to normalized else null
        }.toMap()
        // Skipping equal maps avoids a store write, and with it another emission through the
        // `init` collector.
        if (synced == currentMap) return
        _filtersByIndustryFlow.value = synced
        persistFilters(synced)
    }

    /**
     * Each check runs only once its options have loaded; before that, the filter passes through
     * unchanged.
     */
    private fun normalizeFilter(filter: RankFilterState): RankFilterState {
        var next = filter
        if (validateIndustry) {
            val industryFirst = next.industryFirst
            val options = _industriesFlow.value
            val matched = options.firstOrNull { it.value == industryFirst }
            // A blank first level clears the second. An unknown first level clears both. A second
            // level not among the matched option's children is cleared.
            next = when {
                industryFirst.isBlank() -> next.copy(industrySecond = "")
                matched == null -> next.copy(industryFirst = "", industrySecond = "")
                else -> if (!next.industrySecond.isBlank()) {
                    if (matched.children.none { it.value == next.industrySecond }) next.copy(industrySecond = "") else next
                } else next
            }
        }
        if (validateAnchor) {
            val anchor = next.anchorInfoType
            // A blank anchor is always kept; a non-blank one must match a loaded anchor option.
            if (!anchor.isBlank() && _anchorOptionsFlow.value.none { it.value == anchor }) next = next.copy(anchorInfoType = "")
        }
        return next
    }

    private fun persistFilters(filters: Map<String, RankFilterState>) {
        // Records always carry the map key as the industry and a blank keyword, so search text is
        // never stored.
        val records = filters.mapValues { (industryFirst, state) ->
            toRecord(state.copy(keyword = "", industryFirst = industryFirst))
                .copy(keyword = "")
        }
        // The update lambda ignores the stored value and returns this map, so the whole map is
        // written from this snapshot.
        viewModelScope.launch(Dispatchers.IO) { preferenceDataStore.updateHotFollowRankFilterRecords { records } }
    }

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // Migration runs before the first read, so the collector only sees records in the
            // current format.
            preferenceDataStore.migrateHotFollowRankFilterRecordsIfNeeded()
            // Each emission rebuilds the map from the stored records and normalizes it against
            // whatever options have loaded so far, including writes made by `persistFilters`.
            preferenceDataStore.hotFollowRankFilterRecords
                .map { records ->
                    records
                        .mapValues { (industryFirst, record) ->
                            fromRecord(record)
                                .copy(keyword = "", industryFirst = industryFirst)
                        }
                        .mapValues { (_, state) -> normalizeFilter(normalizeFilterState(state)) }
                }
                .distinctUntilChanged()
                .collect { filters -> _filtersByIndustryFlow.value = filters }
        }
    }

    /**
     * Keyed by the filter string built in `createFeedFlow`. Entries are never removed.
     */
    private val feedCache = mutableMapOf<String, Flow<PagingData<HotFollowAweme>>>()

    companion object {
        const val placeholderCode = 0
        private fun toIndustryOption(item: IndustryClueCategoryItem): RankIndustryOption? {
            // The value prefers id, then name, then label, each trimmed and skipped if blank. For
            // example, id null and name " Food " give "Food". If all three are blank, the item is
            // dropped.
            val value = listOf(item.id, item.name, item.label).firstNotNullOfOrNull { it?.trim()?.takeIf(String::isNotBlank) } ?: return null
            val label = listOf(item.label, item.name, item.id).firstNotNullOfOrNull { it?.trim()?.takeIf(String::isNotBlank) } ?: return null
            // Children come from `sub`, or from `children` when `sub` is null. They are converted
            // by the same rules at every depth, keeping the first of each value.
            val children = (item.sub ?: item.children).orEmpty().mapNotNull(::toIndustryOption).distinctBy { it.value }
            return RankIndustryOption(value, label, children)
        }
    }
}
