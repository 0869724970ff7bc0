/*
 * Backs a digital-human picker: it pages person lists from the server per tab, resolves what the
 * user picks into a full model, and delivers a confirmed result. The account session comes from
 * UserManager. Each list page is fetched by a PagingSource keyed by page number. A tap becomes a
 * SelectionRequest. requestSelection turns it into a committed DigitalHumanSelection and caches
 * the resolved DigitalHumanDialogResult in resolvedResults. That cache, together with skusBySpu,
 * favoriteOverrides and favoriteRevision, feeds the selection card, the variant grid and
 * confirmSelection. The hot-follow preview, the public runtime resolution and the favorite queue
 * each run from an init-block collector, which reacts when its state flow is set to a request
 * state.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ui.navigation.dialog.syncMediaTagTree
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.DigitalHumanCatalogDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.common.MediaTag
import com.selretix.chanjing.db.pojo.common.ParentMediaTags
import com.selretix.chanjing.db.pojo.dh.DigitalHumanCardPresentation
import com.selretix.chanjing.db.pojo.dh.DigitalHumanFigurePojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanListItemModel
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.db.pojo.dh.EditorPublicAggregatePersonModel
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanFavoriteSkuListItemPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSkuPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuListItemPojo
import com.selretix.chanjing.db.pojo.dh.PublicDigitalHumanSpuPojo
import com.selretix.chanjing.entity.user.UserInfoData
import com.hjq.toast.Toaster
import com.selretix.chanjing.nav.DigitalHumanCheck
import com.selretix.chanjing.nav.DigitalHumanDetailCheck
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.CustomDHListDto
import com.selretix.chanjing.net.dto.CustomDpDetail
import com.selretix.chanjing.net.dto.EditorPubDHDetailDto
import com.selretix.chanjing.net.dto.MediaTagList
import com.selretix.chanjing.net.dto.PubDHCollectDto
import com.selretix.chanjing.net.dto.PubDHCollectListDto
import com.selretix.chanjing.net.dto.PubDHDetailDto
import com.selretix.chanjing.net.dto.PubDHListDto
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralRecentPerson
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Collections
import timber.log.Timber

/**
 * Null counts as "not TEAM", so the result is true when both or neither are TEAM. For example,
 * (MY, HOT) and (null, MY) give true, and (TEAM, MY) gives false.
 */
fun isSameTeamTab(tab: MediaTab?, other: MediaTab?): Boolean {
    return (tab == MediaTab.TEAM) == (other == MediaTab.TEAM)
}

/**
 * A fixed placeholder model that never touches the server; resolveSelection and buildBinding
 * return it for a SmartMatch selection.
 */
fun smartMatchModel(): DigitalHumanResolvedModel {
    return DigitalHumanResolvedModel(id = "SMART_MATCH_ID", name = "智能匹配")
}

/**
 * A blank name is replaced by a fixed default and a negative count is clamped; for example, count
 * -3 with name "A" gives "A · 0" followed by the unit word, as the variant grid titles show it.
 */
fun formatFigureSummary(count: Int, name: String): String {
    return "${name.ifBlank { "数字人" }} · ${count.coerceAtLeast(0)}个造型"
}

/**
 * Blank keys count as absent; the fallback key is only kept when neither
 * the primary nor the secondary key is present.
 */
fun publicDetailRouteIdentity(
    primaryKey: String?,
    secondaryKey: String?,
    fallbackKey: String?,
    scene: DigitalHumanRequestScene,
): PublicDetailRouteIdentity {
    // Whitespace-only keys become null here, so "  " is treated exactly like a missing key in the
    // checks below.
    val primary = primaryKey?.takeUnless(String::isBlank)
    val secondary = secondaryKey?.takeUnless(String::isBlank)
    // Example: primary null, secondary "  " and fallback "x" keep "x"; any non-blank primary or
    // secondary drops the fallback to null.
    val fallback = fallbackKey?.takeUnless(String::isBlank)
        ?.takeIf { primary == null && secondary == null }
    return PublicDetailRouteIdentity(primary, secondary, fallback, scene)
}

/**
 * Every catch block that produces a user-visible failure goes through here; a null or
 * whitespace-only exception message yields the caller's default text.
 */
fun errorMessageOr(defaultMessage: String, throwable: Throwable): String {
    return throwable.message?.takeIf(String::isNotBlank) ?: defaultMessage
}

/**
 * Returns a copy of a resolved recent result whose picture is the image of one chosen figure, or
 * null when the result no longer fits the stored recent entry.
 */
fun matchFigureResult(
    currentResult: DigitalHumanDialogResult,
    selectedPojoId: String,
    selectedFigureId: String,
    requestedTab: MediaTab?,
    requestedPublicSelection: PublicSelection?,
): DigitalHumanDialogResult? {
    // Any mismatch of person id, tab or public selection means the resolved person is not the
    // stored one, so nothing is shown. For a public result the pojo id is the runtime person id
    // that resolvePublicModel found.
    if (currentResult.pojo.id != selectedPojoId ||
        currentResult.sourceTab != requestedTab ||
        currentResult.publicSelection != requestedPublicSelection
    ) {
        return null
    }
    // singleOrNull yields null both when no figure fits and when more than one carries the id. A
    // figure must also have status 0, a positive width and height, and a non-blank final image
    // URL.
    val figure = currentResult.pojo.figures.singleOrNull {
        it.id == selectedFigureId &&
            it.status == 0 &&
            it.width > 0 &&
            it.height > 0 &&
            it.getFinalImageUrl().isNotBlank()
    } ?: return null
    // Only picUrl changes; the figure list, tab and public selection are carried over unchanged.
    return DigitalHumanDialogResult(
        pojo = currentResult.pojo.copy(
            picUrl = figure.getFinalImageUrl(),
        ),
        sourceTab = currentResult.sourceTab,
        publicSelection = currentResult.publicSelection,
    )
}

/**
 * View model of the digital-human picker (dialog, material tab, creative references, oral
 * creation and hot-follow previews). It keeps the account session, the tab and tag filters, the
 * staged selection with its confirmation, the public variant (SKU) picker, the editor aggregate
 * picker and the favorite toggles. Lists page straight from the server; a picked person is
 * resolved through its detail endpoint and kept in [mediaDao].
 */
class DigitalHumanRp(
    val catalogDao: DigitalHumanCatalogDao,
    val mediaDao: MediaDao,
    val commonController: CommonController,
) : CommonVM() {

    // ------------------------------------------------------------------ session

    data class DigitalHumanSession(
        val accountId: Long,
        val epId: String,
        val token: String,
    ) {
        /** Keys feeds per account and team space, e.g. "u42_epA". */
        val feedSuffix: String get() = "u${accountId}_ep$epId"

        companion object {
            val empty = DigitalHumanSession(0L, "", "")
        }
    }

    /**
     * Loading only lasts until UserManager emits once; afterwards the state is always Ready, even
     * for a signed-out user, whose session then has id 0 and blank strings.
     */
    sealed interface DigitalHumanSessionState {
        data object Loading : DigitalHumanSessionState
        data class Ready(val session: DigitalHumanSession) : DigitalHumanSessionState
    }

    /**
     * Started eagerly so the value is current from construction. Because the session is a data
     * class, distinctUntilChanged suppresses user updates that leave id, epId and token equal, so
     * the pagers built on sessionFlow are not restarted by them.
     */
    val sessionState: StateFlow<DigitalHumanSessionState> =
        UserManager.userInfoState
            .map<UserInfoData?, DigitalHumanSessionState> { user ->
                DigitalHumanSessionState.Ready(
                    DigitalHumanSession(user?.userId ?: 0L, user?.epId ?: "", user?.token ?: ""),
                )
            }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, DigitalHumanSessionState.Loading)

    /**
     * Skips the Loading state, so pagingFlow waits here until the first real session arrives.
     */
    val sessionFlow: Flow<DigitalHumanSession> =
        sessionState.mapNotNull { (it as? DigitalHumanSessionState.Ready)?.session }

    /**
     * Null only while still Loading; toggleFavorite and loadHotFollowPublicPreview then do
     * nothing.
     */
    fun currentSession(): DigitalHumanSession? =
        (sessionState.value as? DigitalHumanSessionState.Ready)?.session

    // ------------------------------------------------------------------ tabs and filters

    /** TEAM shows only for team accounts. */
    val visibleTabs: StateFlow<List<MediaTab>> =
        UserManager.userInfoState
            .map { user -> MediaTab.entries.filter { it != MediaTab.TEAM || user?.isTeamAccount == true } }
            .distinctUntilChanged()
            .stateIn(viewModelScope, SharingStarted.Eagerly, MediaTab.entries.filter { it != MediaTab.TEAM })

    /**
     * Starts on MY; prepareDialog may move it to the route's tab and clear() moves it back. Its
     * value at tap time becomes the source tab of each new request.
     */
    @JvmField
    val selectedTab = MutableStateFlow(MediaTab.MY)

    val selectedTabState: StateFlow<MediaTab> get() = selectedTab

    /**
     * Changing the tab does not touch any pager here; pagingFlow takes the tab as an argument, so
     * the caller builds a new flow for the new tab.
     */
    fun selectTab(tab: MediaTab) {
        selectedTab.value = tab
    }

    fun setSelectedTab(tab: MediaTab) = selectTab(tab)

    /**
     * Read on the IO dispatcher. WhileSubscribed(0) stops the DAO query as soon as the last
     * collector leaves, while the StateFlow keeps its last value for the next subscriber.
     */
    val filterParentTags: StateFlow<List<ParentMediaTags>> =
        mediaDao.observeMediaTagsByParent(DH_TAG_BUSINESS_TYPE)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), emptyList())

    /**
     * Same lifecycle as filterParentTags, but over the DAO's other query for the same tag business
     * type.
     */
    val filterTags: StateFlow<List<MediaTag>> =
        mediaDao.observeParentMediaTags(DH_TAG_BUSINESS_TYPE)
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(0), emptyList())

    /**
     * Tag ids as strings for the dialog's filter row; emptied by clear() and by
     * clearTransientDialogArtifacts when clearAnchorTitle is set.
     */
    private val _dialogFilterTags = MutableStateFlow<Set<String>>(emptySet())
    val dialogFilterTags: StateFlow<Set<String>> get() = _dialogFilterTags

    fun setDialogFilterTags(tags: Set<String>) {
        _dialogFilterTags.value = tags
    }

    /**
     * Kept apart from the dialog set, so the material tab's filter survives clear(), which only
     * empties the dialog tags.
     */
    private val _materialFilterTags = MutableStateFlow<Set<String>>(emptySet())
    val materialFilterTags: StateFlow<Set<String>> get() = _materialFilterTags

    fun updateMaterialFilterTags(tags: Set<String>) {
        _materialFilterTags.value = tags
    }

    fun setMaterialFilterTags(tags: Set<String>) = updateMaterialFilterTags(tags)

    /** Fetches the digital-human tag tree (tag/list) and stores it for [filterParentTags]. */
    fun loadPublicTags() {
        // Runs on IO and swallows failures after logging them. CancellationException is rethrown
        // because runCatching would otherwise absorb the cancellation of viewModelScope.
        viewModelScope.launch(Dispatchers.IO) {
            runCatching { syncMediaTags() }
                .onFailure { if (it is CancellationException) throw it else Timber.w(it, "digital-human tags failed") }
        }
    }

    /**
     * A suspending form of the same sync, for callers that need to await completion instead of
     * firing it off like loadPublicTags.
     */
    internal suspend fun syncMediaTags() =
        mediaDao.syncMediaTagTree(commonController, DH_TAG_BUSINESS_TYPE, "dhDialogFeed_")

    // ------------------------------------------------------------------ lists

    /**
     * One page source per call: MY pages custom_dp/list, FAVORITE pages dp_spu/collect_list and
     * the public tabs page dp_spu/list with the tag filter (tabs without filter support ignore
     * it). A new session starts a new pager.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun pagingFlow(
        tab: MediaTab,
        filterTags: Set<String>,
        scene: DigitalHumanRequestScene,
        surface: DigitalHumanPagingSurface,
        allowUnavailableEditorAggregates: Boolean,
    ): Flow<PagingData<DigitalHumanListItem>> {
        // Filter tags are string ids. Non-numeric ones are dropped and the rest sorted, for
        // example {"5","x","2"} gives [2, 5]. Tabs without filter support always send an empty
        // list, which the public request turns into null.
        val tagIds = if (tab.supportsFilter) filterTags.mapNotNull { it.toIntOrNull() }.sorted() else emptyList()
        // flatMapLatest cancels the old pager when the session changes and starts a new one from
        // page 1. cachedIn shares loaded pages between collectors of this returned flow only,
        // because every call builds a separate cached flow.
        return sessionFlow
            .distinctUntilChanged()
            .flatMapLatest { session ->
                Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false, initialLoadSize = PAGE_SIZE)) {
                    // The factory runs on every refresh, so an invalidation builds a fresh source
                    // with the same tab, tags and session.
                    DigitalHumanPagingSource(tab, tagIds, session)
                }.flow
            }
            .cachedIn(viewModelScope)
    }

    /**
     * Same flow as pagingFlow, exposed under the creative-reference name.
     */
    fun referencesFlow(
        tab: MediaTab,
        filterTags: Set<String>,
        scene: DigitalHumanRequestScene,
        surface: DigitalHumanPagingSurface,
        allowUnavailableEditorAggregates: Boolean,
    ): Flow<PagingData<DigitalHumanListItem>> =
        pagingFlow(tab, filterTags, scene, surface, allowUnavailableEditorAggregates)

    /**
     * Page keys are the server's 1-based page numbers.
     */
    private inner class DigitalHumanPagingSource(
        private val tab: MediaTab,
        private val tagIds: List<Int>,
        private val session: DigitalHumanSession,
    ) : PagingSource<Int, DigitalHumanListItem>() {
        // Returning null makes every refresh restart from page 1 instead of near the current
        // scroll position.
        override fun getRefreshKey(state: PagingState<Int, DigitalHumanListItem>): Int? = null

        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, DigitalHumanListItem> {
            // The initial load has no key, so it requests page 1.
            val page = params.key ?: 1
            return try {
                // initialLoadSize equals PAGE_SIZE, so every load asks for 20 items. The network
                // call runs on IO.
                val (items, lastPage) = withContext(Dispatchers.IO) { fetchPage(tab, tagIds, session, page, params.loadSize) }
                // Example: with page 3 of totalPage 3, nextKey is null. An empty page also ends
                // paging even if the server reports more pages, which prevents an endless chain of
                // empty loads.
                LoadResult.Page(
                    data = items,
                    prevKey = if (page > 1) page - 1 else null,
                    nextKey = if (lastPage || items.isEmpty()) null else page + 1,
                )
            } catch (e: CancellationException) {
                // Rethrown so that Paging treats a cancelled load as cancellation rather than
                // showing it as an error.
                throw e
            } catch (e: Exception) {
                // Any other failure, including a server response with success false, becomes an
                // error state the list UI can retry.
                LoadResult.Error(e)
            }
        }
    }

    /** One page of [tab]; the flag tells whether it was the last one. */
    private suspend fun fetchPage(
        tab: MediaTab,
        tagIds: List<Int>,
        session: DigitalHumanSession,
        page: Int,
        pageSize: Int,
    ): Pair<List<DigitalHumanListItem>, Boolean> = when (tab) {
        // MY and TEAM both read custom_dp/list with the same request shape and headers.
        MediaTab.MY, MediaTab.TEAM -> {
            val response = commonController.customDpListV2(
                authHeaders(session),
                CustomDHListDto.Request(page = page, pageSize = pageSize),
            )
            // An unsuccessful response throws with the server message, which load() turns into
            // LoadResult.Error.
            if (!response.success) throw IllegalStateException(response.msg)
            val data = response.data
            // The preview falls back from picUrl to webpUrl to url; when all three are blank the
            // preview is null.
            data.list.map { item ->
                DigitalHumanListItem.Runtime(
                    DigitalHumanListItemModel(
                        id = item.id,
                        name = item.name,
                        previewUrl = item.picUrl.ifBlank { item.webpUrl.ifBlank { item.url } }.ifBlank { null },
                        isCustom = true,
                    ),
                )
            } to (data.pageInfo.page >= data.pageInfo.totalPage)
        }

        // The favorite list sends the session token directly instead of the header map used by the
        // other tabs.
        MediaTab.FAVORITE -> {
            val response = commonController.dpSpuCollectListWithDevice(
                session.token,
                PubDHCollectListDto.Request(page = page, pageSize = pageSize),
            )
            if (!response.success) throw IllegalStateException(response.msg)
            val data = response.data
            // Every listed SKU is a favorite, so isFavorite defaults to true. A change made in
            // this session (favoriteOverrides) wins over that default.
            data.list.map { item ->
                DigitalHumanListItem.FavoriteSku(
                    PublicDigitalHumanFavoriteSkuListItemPojo(
                        skuId = item.id,
                        spuId = null,
                        personId = item.personId.ifBlank { null },
                        name = item.name,
                        previewUrl = item.picUrl.ifBlank { item.webpUrl.ifBlank { item.url } }.ifBlank { null },
                        skuCount = item.personSkuCount,
                        isFavorite = favoriteOverrides[item.id] ?: true,
                    ),
                )
            } to (data.pageInfo.page >= data.pageInfo.totalPage)
        }

        // The public tabs share dp_spu/list. An empty tag list is sent as null, so no tag filter
        // is applied.
        MediaTab.RECOMMEND, MediaTab.HOT, MediaTab.NEWEST -> {
            val response = commonController.dpSpuList(
                authHeaders(session),
                PubDHListDto.Request(page = page, pageSize = pageSize, tagIds = tagIds.ifEmpty { null }),
            )
            if (!response.success) throw IllegalStateException(response.msg)
            val data = response.data
            data.list.map { item ->
                val previewUrl = item.picUrl.ifBlank { item.webpUrl.ifBlank { item.url } }.ifBlank { null }
                // The default SKU is the first spuPerson SKU id, else the first cover id, skipping
                // blanks. When both are missing it is null, and onItemClick then opens the variant
                // grid instead of selecting directly.
                val defaultSkuId = item.spuPerson?.firstOrNull()?.skuId?.ifBlank { null }
                    ?: item.skuPersonCover?.firstOrNull()?.id?.ifBlank { null }
                // The card's heart uses the override stored for the default SKU when there is one,
                // otherwise the page's fav flag (1 means favorited).
                DigitalHumanListItem.Public(
                    PublicDigitalHumanSpuListItemPojo(
                        spu = PublicDigitalHumanSpuPojo(
                            spuId = item.id,
                            name = item.name,
                            url = item.url,
                            picUrl = item.picUrl,
                            webpUrl = item.webpUrl,
                            width = item.width,
                            height = item.height,
                            gender = item.gender,
                            grade = item.grade,
                            description = item.describe,
                            scene = item.scene,
                            originPrice = item.originPrice,
                            avoidanceRange = item.avoidanceRange,
                            agencyStatus = item.agencyStatus,
                            supportMaxResolution = item.supportMaxResolution,
                            defaultSkuId = defaultSkuId,
                            skuCount = item.personSkuCount,
                        ),
                        presentation = DigitalHumanCardPresentation(
                            stableId = item.id,
                            spuId = item.id,
                            displaySkuId = defaultSkuId,
                            displayPersonId = item.personId.ifBlank { null },
                            name = item.name,
                            previewUrl = previewUrl,
                            variantCount = item.personSkuCount,
                            favoriteState = defaultSkuId?.let { favoriteOverrides[it] } ?: (item.fav == 1),
                        ),
                    ),
                )
            } to (data.pageInfo.page >= data.pageInfo.totalPage)
        }
    }

    /**
     * A blank session token falls back to UserManager's token, and to an empty string when that is
     * null.
     */
    private fun authHeaders(session: DigitalHumanSession): Map<String, String> = mapOf(
        "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
        "Authorization" to session.token.ifBlank { UserManager.token.orEmpty() },
    )

    // ------------------------------------------------------------------ selection

    sealed interface SelectionRequest {
        // Requests are compared by value in requestSelection and its catch block. Two taps that
        // build equal requests are therefore treated as the same request.
        val sourceTab: MediaTab?
        val scene: DigitalHumanRequestScene

        // spuId can be null for a favorited SKU whose SPU is unknown. closeVariantsOnCommit closes
        // the variant grid only after the selection is committed.
        data class Public(
            val spuId: String?,
            val requestedSkuId: String,
            override val sourceTab: MediaTab,
            override val scene: DigitalHumanRequestScene,
            val requireDetail: Boolean = false,
            val closeVariantsOnCommit: Boolean = false,
        ) : SelectionRequest

        // A person resolved through a detail endpoint; resolveRuntime picks the endpoint from the
        // source tab.
        data class RuntimeDetail(
            val personId: String,
            override val sourceTab: MediaTab?,
            override val scene: DigitalHumanRequestScene,
            val requireDetail: Boolean,
        ) : SelectionRequest
    }

    /** Every state keeps the last committed selection. */
    sealed interface SelectionState {
        /**
         * A pending or failed request never replaces the committed selection. The card and
         * confirmSelection read only this field.
         */
        val committed: DigitalHumanSelection

        /**
         * The resting state; applySelection, dismissSelection and clearTransientDialogArtifacts
         * write it directly.
         */
        data class Ready(override val committed: DigitalHumanSelection) : SelectionState
        /**
         * The request being resolved, while committed still shows the previous pick.
         */
        data class Resolving(
            override val committed: DigitalHumanSelection,
            val request: SelectionRequest,
        ) : SelectionState
        /**
         * Keeps the failed request so that retrySelection and resumeOnStart can send it again.
         */
        data class Failed(
            override val committed: DigitalHumanSelection,
            val request: SelectionRequest,
            val message: String,
        ) : SelectionState
    }

    /**
     * Pairs a session with the request it was made under.
     */
    data class SelectionEffectTarget(val session: DigitalHumanSession, val request: SelectionRequest)

    /**
     * The outcome of resolving one Resolving state, as either a result or an error message.
     */
    sealed interface SelectionResolution {
        data class Resolved(val request: SelectionState.Resolving, val selected: DigitalHumanDialogResult) : SelectionResolution
        data class Failed(val request: SelectionState.Resolving, val message: String) : SelectionResolution
    }

    /**
     * Starts with nothing committed.
     */
    val selectionState = MutableStateFlow<SelectionState>(SelectionState.Ready(DigitalHumanSelection.Empty))
    val selectionStateFlow: MutableStateFlow<SelectionState> get() = selectionState

    /**
     * True exactly while a request is resolving. It is started eagerly so that its value is
     * current without a collector.
     */
    val detailLoading: StateFlow<Boolean> =
        selectionState.map { it is SelectionState.Resolving }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * The message of the failed request, or null in the other states.
     */
    val selectionError: StateFlow<String?> =
        selectionState.map { (it as? SelectionState.Failed)?.message }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Results resolved for a selection, so the card and the confirmation share one request. */
    private val resolvedResults = MutableStateFlow<Map<DigitalHumanSelection, DigitalHumanDialogResult>>(emptyMap())

    /**
     * Set by prepareDialog and reset by clear(). It is passed to every resolution started from the
     * dialog.
     */
    val requestScene = MutableStateFlow(DigitalHumanRequestScene.DEFAULT)

    /** The editor scene the dialog was opened for, if any. */
    var editorRequest: EditorDigitalHumanTarget? = null

    /**
     * Only one selection resolution runs at a time. Each new request, applySelection and the
     * dismiss paths cancel the previous one.
     */
    private var selectionJob: Job? = null

    /**
     * Same as applySelection.
     */
    fun setSelection(selection: DigitalHumanSelection) = applySelection(selection)

    /**
     * Commits without resolving. Cancelling first stops a late result of an earlier request from
     * being written afterwards. The card has no model for this selection until resolvedResults
     * holds one, which prepareDialog fetches.
     */
    fun applySelection(selection: DigitalHumanSelection) {
        selectionJob?.cancel()
        selectionState.value = SelectionState.Ready(selection)
    }

    /** Resolves [request] and commits it once its detail is known. */
    fun requestSelection(request: SelectionRequest) {
        // Captured before the state is overwritten, so that a failure can fall back to this
        // selection.
        val committed = selectionState.value.committed
        selectionState.value = SelectionState.Resolving(committed, request)
        // The cancelled job's result checks fail anyway, because the state now holds the new
        // request.
        selectionJob?.cancel()
        selectionJob = viewModelScope.launch {
            try {
                val selection = request.toSelection()
                val result = resolveSelection(selection, request.scene)
                // Cached before the staleness check, so a superseded result can still serve the
                // card or a later confirmSelection for the same selection.
                resolvedResults.update { it + (selection to result) }
                // Example: the user taps A, then B. A finishes first, caches its result, sees B in
                // the state and leaves the state alone.
                if ((selectionState.value as? SelectionState.Resolving)?.request == request) {
                    selectionState.value = SelectionState.Ready(selection)
                    // The grid closes only on success, so a failed SKU leaves it open with
                    // publicVariantSelectionError showing the message.
                    if (request is SelectionRequest.Public && request.closeVariantsOnCommit) closePublicVariants()
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The same staleness check applies to failures. The Failed state restores the
                // selection that was committed before this request.
                if ((selectionState.value as? SelectionState.Resolving)?.request == request) {
                    selectionState.value = SelectionState.Failed(committed, request, errorMessageOr("数字人详情加载失败", e))
                }
            }
        }
    }

    /**
     * Only acts in the Failed state, and sends the identical request again.
     */
    fun retrySelection() {
        val failed = selectionState.value as? SelectionState.Failed ?: return
        requestSelection(failed.request)
    }

    /**
     * Maps a request to the selection it commits. Public keeps both SKU and SPU, and Runtime keeps
     * the person id and tab.
     */
    private fun SelectionRequest.toSelection(): DigitalHumanSelection = when (this) {
        is SelectionRequest.Public -> DigitalHumanSelection.Public(PublicSelection(requestedSkuId, spuId), sourceTab)
        is SelectionRequest.RuntimeDetail -> DigitalHumanSelection.Runtime(personId, sourceTab)
    }

    /**
     * Resolves the request held by a pending state under the request's own scene.
     */
    suspend fun resolveSelection(pending: SelectionState.Resolving): DigitalHumanDialogResult =
        resolveSelection(pending.request.toSelection(), pending.request.scene)

    /** The detail of [selection] as a dialog result; an empty selection fails. */
    suspend fun resolveSelection(
        selection: DigitalHumanSelection,
        scene: DigitalHumanRequestScene,
    ): DigitalHumanDialogResult = withContext(Dispatchers.IO) {
        // Runs on IO. Empty throws, and SmartMatch needs no server call. A Runtime selection with
        // no tab is reported as MY. A Public result keeps its PublicSelection, which onSelect uses
        // to rebuild the same Public selection later.
        when (selection) {
            DigitalHumanSelection.Empty -> throw IllegalStateException("请选择数字人")
            is DigitalHumanSelection.SmartMatch -> DigitalHumanDialogResult(smartMatchModel(), selection.sourceTab)
            is DigitalHumanSelection.Runtime -> DigitalHumanDialogResult(
                resolveRuntime(selection.personId, selection.sourceTab, scene),
                selection.sourceTab ?: MediaTab.MY,
            )
            is DigitalHumanSelection.Public -> DigitalHumanDialogResult(
                resolvePublicModel(selection.value, scene),
                selection.sourceTab,
                selection.value,
            )
        }
    }

    /** Own and team persons come from custom_dp/detail, others from dp_spu/editor_detail. */
    private suspend fun resolveRuntime(
        personId: String,
        sourceTab: MediaTab?,
        scene: DigitalHumanRequestScene,
    ): DigitalHumanResolvedModel {
        // A null tab is treated like MY and TEAM, so the person is read from custom_dp/detail. Any
        // other tab, including RECOMMEND as resolvePublicModel passes, goes to editor_detail
        // below.
        if (sourceTab == MediaTab.MY || sourceTab == MediaTab.TEAM || sourceTab == null) {
            val response = commonController.customDpDetailWithAuth(CustomDpDetail.Request(personId))
            if (!response.success) throw IllegalStateException(response.msg)
            val detail = response.data
            // require throws IllegalArgumentException when the server answers for another person.
            // The callers catch it like any other Exception.
            require(detail.id == personId) { "人物详情身份不一致" }
            return DigitalHumanResolvedModel(
                id = detail.id,
                name = detail.name,
                url = detail.url,
                picUrl = detail.picUrl,
                webpUrl = detail.webpUrl,
                width = detail.width,
                height = detail.height,
                audioManId = detail.audioManId,
                defaultAudioManId = detail.defaultAudioManId,
                gender = detail.gender,
                personType = detail.personType,
                digitalPersonType = detail.digitalPersonType,
                type = detail.type,
                transparentStatus = detail.transparentStatus,
                transparentTaskId = detail.transparentTaskId.toString(),
                figures = detail.figures.map { figure ->
                    DigitalHumanFigurePojo(
                        personId = detail.id,
                        id = figure.id,
                        picPath = figure.picPath,
                        webpPath = figure.webpPath,
                        type = figure.type,
                        url = figure.url,
                        width = figure.width,
                        height = figure.height,
                        order = figure.order,
                        status = figure.status,
                        originVideoDuration = figure.originVideoDuration,
                        previewVideoUrl = figure.previewVideoUrl,
                        transparentVideoUrl = figure.transparentVideoUrl,
                        transparentCoverUrl = figure.transparentCoverUrl,
                        transparentPreviewUrl = figure.transparentPreviewVideoUrl,
                    )
                },
                isCustom = true,
            )
        }
        // The editor detail path. A blank picUrl falls back to the cover image, and a missing
        // figure list becomes empty.
        val response = commonController.dpSpuEditorDetailWithAuth(EditorPubDHDetailDto.Request(personId))
        if (!response.success) throw IllegalStateException(response.msg)
        val detail = response.data
        require(detail.id == personId) { "人物详情身份不一致" }
        return DigitalHumanResolvedModel(
            id = detail.id,
            name = detail.name,
            url = detail.url,
            picUrl = detail.picUrl.ifBlank { detail.cover },
            webpUrl = detail.webpUrl,
            width = detail.width,
            height = detail.height,
            audioManId = detail.audioManId,
            defaultAudioManId = detail.defaultAudioManId,
            gender = detail.gender,
            personType = detail.personType,
            grade = detail.grade,
            type = detail.type,
            transparentStatus = detail.transparentStatus,
            figures = detail.figures.orEmpty().map { figure ->
                DigitalHumanFigurePojo(
                    personId = detail.id,
                    id = figure.id,
                    picPath = figure.picPath,
                    webpPath = figure.webpPath,
                    type = figure.type,
                    url = figure.url,
                    width = figure.width,
                    height = figure.height,
                    order = figure.order,
                    status = figure.status,
                    originVideoDuration = figure.originVideoDuration,
                    previewVideoUrl = figure.previewVideoUrl,
                    previewLipUrl = figure.previewLipUrl,
                    transparentVideoUrl = figure.transparentVideoUrl,
                    transparentCoverUrl = figure.transparentCoverUrl,
                )
            },
        )
    }

    /** The runtime person behind a public SKU (dp_spu/common_person_detail). */
    private suspend fun resolvePublicModel(selection: PublicSelection, scene: DigitalHumanRequestScene): DigitalHumanResolvedModel {
        // Looks the public person up by SKU id with type "sku".
        val response = commonController.dpSpuCommonPersonDetailWithAuth(PubDHDetailDto.Request(selection.skuId, "sku"))
        if (!response.success) throw IllegalStateException(response.msg)
        val detail = response.data
        // Searches spuPerson first, then samSkuList. If no entry carries the SKU id, the first
        // entry stands in, and with no entries the SKU is null.
        val skus = detail.spuPerson.orEmpty() + detail.samSkuList.orEmpty()
        val sku = skus.firstOrNull { it.skuId == selection.skuId } ?: skus.firstOrNull()
        // Example: a blank detail personId and a matching SKU with personId "p9" give "p9". A
        // person id that stays blank fails the resolution.
        val personId = detail.personId.ifBlank { sku?.personId.orEmpty() }
        if (personId.isBlank()) throw IllegalStateException("数字人造型已失效")
        // Name and picture come from the SKU when non-blank, and from the detail otherwise. The
        // figures need a second request through resolveRuntime, and its failure fails the whole
        // resolution.
        return DigitalHumanResolvedModel(
            id = personId,
            name = sku?.name.orEmpty().ifBlank { detail.name },
            url = detail.url,
            picUrl = sku?.cover.orEmpty().ifBlank { detail.picUrl },
            webpUrl = detail.webpUrl,
            width = detail.width,
            height = detail.height,
            audioManId = detail.audioManId,
            defaultAudioManId = detail.defaultAudioManId,
            gender = detail.gender,
            personType = detail.personType,
            grade = detail.grade,
            digitalPersonType = detail.digitalPersonType,
            type = detail.type,
            agencyStatus = detail.agencyStatus,
            // The SKU lists its figures without their sizes and states; the runtime person has them.
            figures = resolveRuntime(personId, MediaTab.RECOMMEND, scene).figures,
        )
    }

    /** A public SKU resolved to the runtime person the editor uses. */
    internal suspend fun resolvePublicRuntime(request: PublicRuntimeResolutionRequest): DigitalHumanDialogResult =
        when (request) {
            is PublicRuntimeResolutionRequest.Exact -> resolveSelection(
                DigitalHumanSelection.Public(request.selection, MediaTab.RECOMMEND),
                request.scene,
            )
            is PublicRuntimeResolutionRequest.DefaultSpu -> {
                // Takes the first SKU as loadSpuVariants ordered it. An SPU without usable SKUs
                // fails. Both branches resolve under RECOMMEND.
                val skuId = loadSpuVariants(request.spuId).firstOrNull()?.skuId
                    ?: throw IllegalStateException("数字人没有可用造型")
                resolveSelection(
                    DigitalHumanSelection.Public(PublicSelection(skuId, request.spuId), MediaTab.RECOMMEND),
                    request.scene,
                )
            }
        }

    // ------------------------------------------------------------------ selection card

    private val _dialogPresentation = MutableStateFlow<DialogPresentationSessionState>(DialogPresentationSessionState.Active)

    /**
     * Closed is set by setDismissed(true), and Active by prepareDialog or refreshHistoryOnOpen.
     * The card state follows it directly.
     */
    sealed interface DialogPresentationSessionState {
        data object Closed : DialogPresentationSessionState
        data class Preparing(val target: DigitalHumanSelection) : DialogPresentationSessionState
        data object Active : DialogPresentationSessionState
    }

    /**
     * A public pick that is already resolved, together with the SKUs bound to it, for building a
     * card without reading the caches.
     */
    data class DialogPublicBindingSource(
        val selected: SelectedPublicDigitalHuman,
        val boundSkus: List<PublicDigitalHumanSkuPojo>,
    )

    /** Skus of a public selection, cached per SPU by the variant picker. */
    private val skusBySpu = MutableStateFlow<Map<String, List<PublicDigitalHumanSkuPojo>>>(emptyMap())

    /**
     * favoriteOverrides is a plain map that flows cannot observe. Bumping this counter makes the
     * card state recombine after each favorite change.
     */
    private val favoriteRevision = MutableStateFlow(0)

    /**
     * Combines five sources, so a resolved result, a loaded SKU list or a favorite change each
     * rebuild the card. The card shows the committed selection, never a request still resolving.
     * It starts as Closed only until the first combination runs.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    internal val dialogSelectionCardState: StateFlow<DialogSelectionCardState> =
        combine(_dialogPresentation, selectionState, resolvedResults, skusBySpu, favoriteRevision) { presentation, state, results, skus, _ ->
            when (presentation) {
                DialogPresentationSessionState.Closed -> DialogSelectionCardState.Closed
                is DialogPresentationSessionState.Preparing -> DialogSelectionCardState.Preparing(presentation.target)
                DialogPresentationSessionState.Active -> DialogSelectionCardState.Active(
                    buildBinding(state.committed, results[state.committed], skus),
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, DialogSelectionCardState.Closed)

    /**
     * The model is the cached result's pojo. SmartMatch gets the placeholder even without a cached
     * result. Empty and unresolved selections give a null model.
     */
    private fun buildBinding(
        selection: DigitalHumanSelection,
        result: DigitalHumanDialogResult?,
        skus: Map<String, List<PublicDigitalHumanSkuPojo>>,
    ): DialogSelectionCardBinding {
        val public = selection as? DigitalHumanSelection.Public
        val pojo = result?.pojo ?: if (selection is DigitalHumanSelection.SmartMatch) smartMatchModel() else null
        // Only a public pick gets a card presentation. The stable id prefers the SPU id over the
        // SKU id. The variant count is the number of cached SKUs, or 1 while they are not loaded.
        // The favorite state is null unless it changed in this session.
        val selectedPublic = public?.let { sel ->
            SelectedPublicDigitalHuman(
                selection = sel.value,
                runtime = pojo,
                presentation = DigitalHumanCardPresentation(
                    stableId = sel.value.spuId ?: sel.value.skuId,
                    spuId = sel.value.spuId,
                    displaySkuId = sel.value.skuId,
                    displayPersonId = pojo?.id,
                    name = pojo?.name.orEmpty(),
                    previewUrl = pojo?.let { DigitalHumanResolvedModel.getPreviewImageUrl(it) },
                    variantCount = sel.value.spuId?.let { skus[it]?.size } ?: 1,
                    favoriteState = favoriteOverrides[sel.value.skuId],
                ),
                isFavorite = favoriteOverrides[sel.value.skuId],
            )
        }
        // The editor aggregate slot is always empty on this path.
        return DialogSelectionCardBinding(
            selection = selection,
            selectedPojo = pojo,
            selectedPublic = selectedPublic,
            selectedPublicSkus = public?.value?.spuId?.let { skus[it] }.orEmpty(),
            selectedEditorAggregate = null,
        )
    }

    /** The card binding of [selection], following its resolved detail and its SPU's SKUs. */
    internal fun selectionCardBindingFlow(
        selection: DigitalHumanSelection,
        includeEditorAggregate: Boolean,
    ): Flow<DialogSelectionCardBinding> =
        combine(resolvedResults, skusBySpu) { results, skus -> buildBinding(selection, results[selection], skus) }
            .distinctUntilChanged()

    /**
     * Builds a binding from an already resolved source, with no lookup in resolvedResults or
     * skusBySpu.
     */
    internal fun buildDialogSelectionCardBinding(
        source: DialogPublicBindingSource,
        selection: DigitalHumanSelection.Public,
        editorAggregate: SelectedEditorAggregateCardBinding?,
    ): DialogSelectionCardBinding = DialogSelectionCardBinding(
        selection = selection,
        selectedPojo = source.selected.runtime,
        selectedPublic = source.selected,
        selectedPublicSkus = source.boundSkus,
        selectedEditorAggregate = editorAggregate,
    )

    /**
     * Takes the route's scene, editor target, first tab and preset person (a SKU wins over a
     * person id), then opens the card.
     */
    fun prepareDialog(check: DigitalHumanCheck) {
        // The scene is stored before any request is made, so that requests and later resolutions
        // use it.
        val scene = parseRequestScene(check)
        requestScene.value = scene
        val workspace = check.editorWorkspaceScope
        val sceneKey = check.editorSceneKey
        // An editor target exists only when both workspace scope and scene key are present.
        editorRequest = if (workspace != null && sceneKey != null) EditorDigitalHumanTarget(workspace, sceneKey) else null
        // initialTab must equal an enum name exactly; an unknown or missing name keeps the current
        // tab.
        MediaTab.entries.firstOrNull { it.name == check.initialTab }?.let { selectedTab.value = it }
        val tab = selectedTab.value
        val skuId = check.skuId
        val personId = check.digitalHumanId
        // A SKU wins over a person id. The public request uses the current tab if it supports
        // filters or is FAVORITE, otherwise RECOMMEND; for example, opening on MY with a SKU
        // records RECOMMEND.
        when {
            !skuId.isNullOrBlank() -> requestSelection(
                SelectionRequest.Public(
                    check.spuId,
                    skuId,
                    tab.takeIf { it.supportsFilter || it == MediaTab.FAVORITE } ?: MediaTab.RECOMMEND,
                    scene,
                ),
            )
            !personId.isNullOrBlank() -> requestSelection(SelectionRequest.RuntimeDetail(personId, tab, scene, true))
        }
        // Runs after the request is issued. The state is then Resolving, so the card still shows
        // the previously committed selection.
        prepareDialog()
    }

    /** Opens the card for the dialog: the committed selection is shown (and resolved) again. */
    fun prepareDialog() {
        // Reopens the card even if it was Closed.
        _dialogPresentation.value = DialogPresentationSessionState.Active
        val committed = selectionState.value.committed
        // Fetches only a real person or SKU with no cached result. Empty and SmartMatch never need
        // one.
        if (committed != DigitalHumanSelection.Empty && committed !is DigitalHumanSelection.SmartMatch &&
            resolvedResults.value[committed] == null
        ) {
            // A failure is dropped and the card simply stays without a model. Cancellation is
            // rethrown. The result is keyed by the selection, so a late result cannot attach to a
            // different pick.
            viewModelScope.launch {
                runCatching { resolveSelection(committed, requestScene.value) }
                    .onSuccess { result -> resolvedResults.update { it + (committed to result) } }
                    .onFailure { if (it is CancellationException) throw it }
            }
        }
    }

    // ------------------------------------------------------------------ item clicks

    /** Stages the tapped item; a public item stages its default SKU. */
    fun onItemClick(item: DigitalHumanListItem, onSubmit: (() -> Unit)? = null) {
        // Read once, so every branch tags its request with the tab shown at tap time.
        val tab = selectedTab.value
        when (item) {
            is DigitalHumanListItem.Runtime -> requestSelection(
                SelectionRequest.RuntimeDetail(item.pojo.id, tab, requestScene.value, true),
            )
            is DigitalHumanListItem.Public -> {
                val skuId = item.presentation.displaySkuId
                // A public card without a default SKU opens its SKU grid instead of being
                // selected.
                if (skuId == null) {
                    openVariantPicker(item, item.presentation)
                } else {
                    requestSelection(SelectionRequest.Public(item.spuId, skuId, tab, requestScene.value))
                }
            }
            is DigitalHumanListItem.FavoriteSku -> requestSelection(
                SelectionRequest.Public(item.spuId, item.skuId, tab, requestScene.value),
            )
            is DigitalHumanListItem.EditorAggregate -> selectEditorAggregate(item)
            is DigitalHumanListItem.EditorFavorite -> requestSelection(
                SelectionRequest.RuntimeDetail(item.value.personId, tab, requestScene.value, true),
            )
        }
        // Runs right after the request is staged, before its resolution finishes.
        onSubmit?.invoke()
    }

    /** A result picked from the recent row is committed as it is. */
    fun onSelect(result: DigitalHumanDialogResult) {
        // A result with a public selection is committed as Public, otherwise as Runtime under the
        // result's person id.
        val selection = result.publicSelection?.let { DigitalHumanSelection.Public(it, result.sourceTab) }
            ?: DigitalHumanSelection.Runtime(result.pojo.id, result.sourceTab)
        // Caching first lets the card show the model at once, with no request. applySelection then
        // commits it.
        resolvedResults.update { it + (selection to result) }
        applySelection(selection)
    }

    /**
     * Stages a person by id under the current tab and scene.
     */
    fun selectPerson(id: String) {
        requestSelection(SelectionRequest.RuntimeDetail(id, selectedTab.value, requestScene.value, true))
    }

    /**
     * A toggle: SmartMatch goes back to Empty, and any other selection becomes SmartMatch on the
     * current tab.
     */
    fun onSmartMatchTopAction() {
        val current = selectionState.value.committed
        applySelection(
            if (current is DigitalHumanSelection.SmartMatch) DigitalHumanSelection.Empty
            else DigitalHumanSelection.SmartMatch(selectedTab.value),
        )
    }

    /** Resolves an item for the creative reference picker without staging it. */
    suspend fun selectForDialog(item: DigitalHumanListItem, tab: MediaTab, skuId: String?): DigitalHumanDialogResult {
        // Builds a selection without touching selectionState. A public card uses the SKU in this
        // order: the given SKU, the card's default, the first loaded SKU, otherwise failure.
        val selection = when (item) {
            is DigitalHumanListItem.Runtime -> DigitalHumanSelection.Runtime(item.pojo.id, tab)
            is DigitalHumanListItem.EditorFavorite -> DigitalHumanSelection.Runtime(item.value.personId, tab)
            is DigitalHumanListItem.EditorAggregate -> DigitalHumanSelection.Runtime(item.defaultPersonId, tab)
            is DigitalHumanListItem.Public -> DigitalHumanSelection.Public(
                PublicSelection(
                    skuId ?: item.presentation.displaySkuId
                        ?: loadSpuVariants(item.spuId).firstOrNull()?.skuId
                        ?: throw IllegalStateException("数字人没有可用造型"),
                    item.spuId,
                ),
                tab,
            )
            is DigitalHumanListItem.FavoriteSku -> DigitalHumanSelection.Public(PublicSelection(skuId ?: item.skuId, item.spuId), tab)
        }
        // Always resolves under the DEFAULT scene, whatever scene the dialog was opened with.
        return resolveSelection(selection, DigitalHumanRequestScene.DEFAULT)
    }

    /** The card shown for an item in the creative reference grid. */
    fun presentationFor(item: DigitalHumanListItem): DigitalHumanCardPresentation {
        // A card without a display SKU is returned unchanged. Otherwise a session override
        // replaces its favorite state.
        val presentation = item.presentation
        val skuId = presentation.displaySkuId ?: return presentation
        return favoriteOverrides[skuId]?.let { presentation.copy(favoriteState = it) } ?: presentation
    }

    // ------------------------------------------------------------------ confirmation

    internal val dialogConfirmationState = MutableStateFlow<DialogConfirmationState>(DialogConfirmationState.Idle)
    /**
     * The same flow as dialogConfirmationState.
     */
    internal val confirmationState: MutableStateFlow<DialogConfirmationState> get() = dialogConfirmationState

    /**
     * One confirmation at a time. A new confirmSelection or resetConfirmation cancels the running
     * one.
     */
    private var confirmationJob: Job? = null
    private var dismissed = false

    /** Confirms the committed selection; an empty one is delivered as no change. */
    fun confirmSelection(restoreAfterSuccess: Boolean = false, notifyLegacyResult: Boolean = false) {
        val state = selectionState.value
        // Ignored while a selection resolves, so the older committed selection cannot be delivered
        // in the middle of a change.
        if (state is SelectionState.Resolving) return
        val selection = state.committed
        // Built before the empty check, so NoChange carries the same scene, editor target and
        // flags.
        val pending = DialogConfirmationState.Resolving(
            selection = selection,
            scene = requestScene.value,
            editorTarget = editorRequest,
            editorPreviousSelection = null,
            restoreAfterSuccess = restoreAfterSuccess,
            notifyLegacyResult = notifyLegacyResult,
        )
        // Nothing was picked, so the dialog gets NoChange without any request.
        if (selection == DigitalHumanSelection.Empty) {
            dialogConfirmationState.value = DialogConfirmationState.NoChange(pending)
            return
        }
        dialogConfirmationState.value = pending
        confirmationJob?.cancel()
        confirmationJob = viewModelScope.launch {
            val next = try {
                // The result is taken from the cache when present, otherwise resolved here and
                // cached for the card.
                val result = resolvedResults.value[selection] ?: resolveSelection(selection, pending.scene)
                resolvedResults.update { it + (selection to result) }
                DialogConfirmationState.Resolved(pending, result)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                DialogConfirmationState.Failed(pending, errorMessageOr("数字人详情加载失败", e))
            }
            // The identity check, not equality, lets only this job's own pending instance be
            // replaced. A reset or a newer confirmation with identical fields stays untouched.
            if (dialogConfirmationState.value === pending) dialogConfirmationState.value = next
        }
    }

    /** Hands out a decided confirmation once; later calls return null until the next one. */
    internal fun currentDelivery(): DialogConfirmationDelivery? =
        when (val state = dialogConfirmationState.value) {
            is DialogConfirmationState.Resolved -> if (state.delivered) null else {
                // Marked delivered before returning, so a second call for the same confirmation
                // returns null. Resolving, Failed and Idle never deliver.
                dialogConfirmationState.value = DialogConfirmationState.Resolved(state.source, state.result, delivered = true)
                DialogConfirmationDelivery.Resolved(state.result)
            }
            is DialogConfirmationState.NoChange -> if (state.delivered) null else {
                // NoChange is handed out once in the same way.
                dialogConfirmationState.value = DialogConfirmationState.NoChange(state.source, delivered = true)
                DialogConfirmationDelivery.NoChange
            }
            else -> null
        }

    /**
     * Same as currentDelivery.
     */
    internal fun dialogDelivery(): DialogConfirmationDelivery? = currentDelivery()

    /**
     * Cancelling alone would leave Resolving behind. Setting Idle also makes a late result of the
     * cancelled job fail its identity check.
     */
    fun resetConfirmation() {
        confirmationJob?.cancel()
        dialogConfirmationState.value = DialogConfirmationState.Idle
    }

    /**
     * Confirms only when listening has stopped and the upgrade is managed by the dialog.
     */
    fun updateDialogState(isListening: Boolean, isDialogManagedUpgrade: Boolean) {
        if (!isListening && isDialogManagedUpgrade) confirmSelection()
    }

    /**
     * Only true closes the card. Reopening goes through prepareDialog or refreshHistoryOnOpen.
     */
    fun setDismissed(value: Boolean) {
        dismissed = value
        if (value) _dialogPresentation.value = DialogPresentationSessionState.Closed
    }

    /** Leaves the dialog; with [restore] the staged selection goes back to empty. */
    fun dismissSelection(restore: Boolean) {
        // Stops both the pending selection and any confirmation.
        selectionJob?.cancel()
        resetConfirmation()
        // With restore the selection goes back to Empty. Otherwise a Resolving or Failed state
        // collapses to Ready with the last committed pick, and the pending request is dropped.
        if (restore) applySelection(DigitalHumanSelection.Empty)
        else if (selectionState.value !is SelectionState.Ready) selectionState.value = SelectionState.Ready(selectionState.value.committed)
    }

    // ------------------------------------------------------------------ public variants (SKUs)

    sealed interface PublicVariantTarget {
        /**
         * Name and count feed the grid title through formatFigureSummary.
         */
        val personName: String
        val variantCount: Int

        /**
         * Opened from a public card; all SKUs of the SPU are shown.
         */
        data class Spu(val spuId: String, override val personName: String, override val variantCount: Int) : PublicVariantTarget
        /**
         * Opened from a favorited SKU. spuId may be null, and the grid then shows no SKUs from
         * skusBySpu.
         */
        data class FocusedSku(
            val skuId: String,
            val spuId: String?,
            override val personName: String,
            override val variantCount: Int,
        ) : PublicVariantTarget
    }

    /**
     * The target is null only for Idle, which is how variantSkus and the header tell whether a
     * grid is open.
     */
    sealed interface VariantState {
        val publicVariantTarget: PublicVariantTarget?

        data object Idle : VariantState {
            override val publicVariantTarget: PublicVariantTarget? = null
        }
        /**
         * Set while loadSpuVariants runs. The loading flag maps to this state.
         */
        data class Resolving(val target: PublicVariantTarget) : VariantState {
            override val publicVariantTarget: PublicVariantTarget get() = target
        }
        /**
         * activeSkuId is where the grid starts. defaultVariantSkuId is the card's default SKU, or
         * the first SKU when that is missing.
         */
        data class Ready(
            val target: PublicVariantTarget,
            val activeSkuId: String,
            val defaultVariantSkuId: String?,
        ) : VariantState {
            override val publicVariantTarget: PublicVariantTarget get() = target
        }
        /**
         * A load failure, with a message from errorMessageOr.
         */
        data class Failed(val target: PublicVariantTarget, val message: String) : VariantState {
            override val publicVariantTarget: PublicVariantTarget get() = target
        }
    }

    /**
     * The outcome of resolving one Resolving grid state.
     */
    sealed interface VariantResolution {
        data class Resolved(
            val state: VariantState.Resolving,
            val activeSkuId: String,
            val defaultVariantSkuId: String?,
        ) : VariantResolution
        data class Failed(val state: VariantState.Resolving, val message: String) : VariantResolution
    }

    /** The draft the variant grid shows as picked; [dialogKey] names the target it belongs to. */
    data class VariantDraftState(
        val dialogKey: String,
        val draftId: String?,
        val defaultId: String?,
        val awaitingCommit: Boolean = false,
    )

    /**
     * A focused SKU paired with the SKU ids listed around it.
     */
    data class FocusedSkuVariantRoster(val skuId: String, val skuIds: List<String>)

    // ------------------------------------------------------------------ editor application

    /** Where applying a chosen digital human to the video editor stands; starts Idle. */
    val mutableApplicationState = MutableStateFlow<EditorDigitalHumanApplicationState>(EditorDigitalHumanApplicationState.Idle)
    /**
     * Read-only view of mutableApplicationState.
     */
    val editorDigitalHumanApplicationState: StateFlow<EditorDigitalHumanApplicationState> get() = mutableApplicationState

    /** Fails the application in progress for [target]; a state of another target, or none in progress, stays. */
    fun failApplication(target: EditorDigitalHumanTarget, message: String) {
        // Only Resolving, Ready, Applying and Committing yield a target. Idle, Completed and
        // Failed yield null, which never equals the given target, so they stay unchanged. This is
        // also why Failed's init check cannot throw here.
        mutableApplicationState.update { current ->
            val currentTarget = when (current) {
                is EditorDigitalHumanApplicationState.Resolving -> current.target
                is EditorDigitalHumanApplicationState.Ready -> current.target
                is EditorDigitalHumanApplicationState.Applying -> current.target
                is EditorDigitalHumanApplicationState.Committing -> current.target
                else -> null
            }
            // Example: a Ready state for scene "s1" fails for target s1, but a call for scene "s2"
            // leaves it as it is.
            if (currentTarget == target) EditorDigitalHumanApplicationState.Failed(current, message) else current
        }
    }

    /** Marks the application for [target] done once the editor has taken its result (Ready or Applying only). */
    fun completeApplication(target: EditorDigitalHumanTarget) {
        // Resolving and Committing are left as they are; only a Ready or Applying state of this
        // target completes.
        mutableApplicationState.update { current ->
            when {
                current is EditorDigitalHumanApplicationState.Ready && current.target == target ->
                    EditorDigitalHumanApplicationState.Completed(target, current.result)
                current is EditorDigitalHumanApplicationState.Applying && current.target == target ->
                    EditorDigitalHumanApplicationState.Completed(target, current.result)
                else -> current
            }
        }
    }

    /**
     * State of the public SKU grid, Idle when closed.
     */
    val variantState = MutableStateFlow<VariantState>(VariantState.Idle)
    /**
     * Shared by the public SKU grid and the editor member grid. Each one writes its own dialog key
     * into the draft.
     */
    val variantDraft = MutableStateFlow<VariantDraftState?>(null)

    /** Skus loaded per SKU id, for a SKU whose SPU is unknown. */
    val variantsBySku = mutableMapOf<String, List<String>>()

    /**
     * Cancelled whenever another grid opens or the grid closes. The staleness checks in the jobs
     * cover the rest.
     */
    private var variantJob: Job? = null

    /**
     * Derived from the draft so the grid can observe only the highlighted id.
     */
    val variantDraftId: StateFlow<String?> =
        variantDraft.map { it?.draftId }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val variantDefaultId: StateFlow<String?> =
        variantDraft.map { it?.defaultId }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * True only while SKUs load; a failure shows through variantDialogError.
     */
    val variantDialogLoading: StateFlow<Boolean> =
        variantState.map { it is VariantState.Resolving }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val variantDialogError: StateFlow<String?> =
        variantState.map { (it as? VariantState.Failed)?.message }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /** Selection progress while a picked variant resolves. */
    val publicVariantSelectionLoading: StateFlow<Boolean> =
        combine(variantState, selectionState) { variant, selection ->
            variant is VariantState.Ready && selection is SelectionState.Resolving
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)
    /**
     * A selection failure counts as the grid's error only while the grid is ready.
     */
    val publicVariantSelectionError: StateFlow<String?> =
        combine(variantState, selectionState) { variant, selection ->
            if (variant is VariantState.Ready) (selection as? SelectionState.Failed)?.message else null
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The key is "spu:<id>" or "sku:<id>", and the title comes from formatFigureSummary. A null
     * header means no public grid is open.
     */
    val publicVariantDialogHeader: StateFlow<DigitalHumanVariantDialogHeader?> =
        variantState.map { state -> toPublicTarget(state)?.let { DigitalHumanVariantDialogHeader(publicTargetDialogKey(it), publicTitleOf(it)) } }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Follows skusBySpu, so the grid fills as soon as loadSpuVariants stores the SKUs. A focused
     * SKU without an SPU always shows an empty list here.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val variantSkus: StateFlow<List<PublicDigitalHumanSkuPojo>> =
        combine(variantState, skusBySpu) { state, skus ->
            when (val target = state.publicVariantTarget) {
                null -> emptyList()
                is PublicVariantTarget.Spu -> skus[target.spuId].orEmpty()
                is PublicVariantTarget.FocusedSku -> target.spuId?.let { skus[it] }.orEmpty()
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Same as publicVariantTargetOf.
     */
    fun toPublicTarget(state: VariantState): PublicVariantTarget? = state.publicVariantTarget

    fun publicVariantTargetOf(state: VariantState): PublicVariantTarget? = state.publicVariantTarget

    fun publicTitleOf(target: PublicVariantTarget): String = formatFigureSummary(target.variantCount, target.personName)

    /**
     * Example: Spu("s1") gives "spu:s1" and FocusedSku("k7") gives "sku:k7". VariantDraftState
     * uses the key to tell which grid a draft belongs to.
     */
    fun publicTargetDialogKey(target: PublicVariantTarget): String = when (target) {
        is PublicVariantTarget.Spu -> "spu:${target.spuId}"
        is PublicVariantTarget.FocusedSku -> "sku:${target.skuId}"
    }

    /** Opens the SKU grid of a public person and loads its SKUs (dp_spu/common_person_detail). */
    fun openVariantPicker(item: DigitalHumanListItem.Public, presentation: DigitalHumanCardPresentation) {
        // The card's name and variant count feed the grid title.
        val target = PublicVariantTarget.Spu(item.spuId, presentation.name, presentation.variantCount)
        variantState.value = VariantState.Resolving(target)
        // Before loading, the draft starts on the card's default SKU, which may be null.
        variantDraft.value = VariantDraftState(publicTargetDialogKey(target), presentation.displaySkuId, presentation.displaySkuId)
        // A grid still loading for another target stops here.
        variantJob?.cancel()
        variantJob = viewModelScope.launch {
            try {
                val skus = loadSpuVariants(item.spuId)
                // An SPU with no usable SKU fails the grid instead of opening it empty.
                if (skus.isEmpty()) throw IllegalStateException("数字人造型数据不可用")
                val committed = (selectionState.value.committed as? DigitalHumanSelection.Public)?.value
                // The card's default counts only if the SPU still has it, otherwise the first SKU
                // is used.
                val default = presentation.displaySkuId?.takeIf { id -> skus.any { it.skuId == id } } ?: skus.first().skuId
                // Example: SKUs [a, b, c], card default "z" and committed "b" give default a and
                // active b. A committed SKU of another SPU is ignored.
                val active = committed?.skuId?.takeIf { id -> skus.any { it.skuId == id } } ?: default
                // Compared by value, so a newer opening of another target is not overwritten.
                // Reopening the same target while it loads counts as current.
                if (variantState.value == VariantState.Resolving(target)) {
                    variantState.value = VariantState.Ready(target, active, default)
                    variantDraft.value = VariantDraftState(publicTargetDialogKey(target), active, default)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // The same staleness check applies to failures.
                if (variantState.value == VariantState.Resolving(target)) {
                    variantState.value = VariantState.Failed(target, errorMessageOr("数字人详情加载失败", e))
                }
            }
        }
    }

    /** Opens the SKU grid of a favorited SKU, focused on it; the SKUs of its SPU are loaded. */
    fun openVariantPicker(item: DigitalHumanListItem.FavoriteSku, presentation: DigitalHumanCardPresentation) =
        openFocusedVariants(item.skuId, item.spuId, presentation, null)

    /** Opens the SKU grid of a favorited SKU whose SPU is unknown, over the variants already loaded for it. */
    fun openLocalVariantPicker(item: DigitalHumanListItem.FavoriteSku, variants: List<DigitalHumanListItem>) =
        openFocusedVariants(item.skuId, null, item.presentation, variants)

    /** Opens the SKU grid of the editor's favorited selection, over the variants already loaded for it. */
    fun openEditorFavoriteVariants(
        selection: PublicSelection,
        item: DigitalHumanListItem.EditorFavorite,
        variants: List<DigitalHumanListItem>,
    ) {
        // The editor selection's own SKU and SPU define the focus, and the card supplies the
        // title.
        openFocusedVariants(selection.skuId, selection.spuId, item.presentation, variants)
    }

    /** Opens the member grid of an editor aggregate with more than one account. */
    fun openAggregateMembers(items: LazyPagingItems<*>, aggregate: DigitalHumanListItem.EditorAggregate) {
        // An aggregate with one member opens nothing.
        if (aggregate.memberCount > 1) openEditor(aggregate)
    }

    /**
     * Opens the SKU grid focused on [skuId]: with a SPU its SKUs are loaded (and must hold the
     * SKU); without one the SKU ids of the given loaded [variants] are kept for it.
     */
    private fun openFocusedVariants(
        skuId: String,
        spuId: String?,
        presentation: DigitalHumanCardPresentation,
        variants: List<DigitalHumanListItem>?,
    ) {
        // The card's name and variant count feed the title.
        val target = PublicVariantTarget.FocusedSku(skuId, spuId, presentation.name, presentation.variantCount)
        // Records the display SKU ids of the given list under the focused SKU, skipping items
        // without one.
        variants?.let { list -> variantsBySku[skuId] = list.mapNotNull { it.presentation.displaySkuId } }
        variantState.value = VariantState.Resolving(target)
        // Both draft and default start on the focused SKU.
        variantDraft.value = VariantDraftState(publicTargetDialogKey(target), skuId, skuId)
        variantJob?.cancel()
        variantJob = viewModelScope.launch {
            try {
                // With an SPU, the SKUs load (or come from the cache) and must contain the focused
                // SKU. Without one there is nothing to fetch, and the grid becomes ready at once.
                if (spuId != null && loadSpuVariants(spuId).none { it.skuId == skuId }) {
                    throw IllegalStateException("数字人造型数据不可用")
                }
                if (variantState.value == VariantState.Resolving(target)) {
                    // Ready starts and defaults on the focused SKU.
                    variantState.value = VariantState.Ready(target, skuId, skuId)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                if (variantState.value == VariantState.Resolving(target)) {
                    variantState.value = VariantState.Failed(target, errorMessageOr("数字人详情加载失败", e))
                }
            }
        }
    }

    /** The SKUs of [spuId], fetched once and kept for the card and the grid. */
    suspend fun loadSpuVariants(spuId: String): List<PublicDigitalHumanSkuPojo> {
        // A cached SPU returns without a request. Only successful loads are cached, so a failed
        // SPU is fetched again on the next call.
        skusBySpu.value[spuId]?.let { return it }
        val response = withContext(Dispatchers.IO) {
            // The same endpoint as resolvePublicModel, queried by SPU id with type "spu".
            commonController.dpSpuCommonPersonDetailWithAuth(PubDHDetailDto.Request(spuId, "spu"))
        }
        if (!response.success) throw IllegalStateException(response.msg)
        val detail = response.data
        // A blank skuId falls back to the entry's id, and entries blank in both are dropped.
        // detailOrder is the index before filtering, so a dropped entry at index 1 leaves orders 0
        // and 2.
        val skus = detail.spuPerson.orEmpty().mapIndexed { index, sku ->
            PublicDigitalHumanSkuPojo(
                skuId = sku.skuId.ifBlank { sku.id },
                spuId = spuId,
                personId = sku.personId.ifBlank { null },
                detailOrder = index,
                name = sku.name,
                picUrl = sku.cover,
                bgId = sku.bgId,
                text = sku.text,
                originPrice = sku.originPrice,
                formatType = sku.formatType,
            )
        }.filter { it.skuId.isNotBlank() }
        // Storing the list updates variantSkus, and the card's variant count, at once.
        skusBySpu.update { it + (spuId to skus) }
        // Every SKU of the SPU maps to the full id list of its SPU. spuId is always set here, so
        // the let body runs for each SKU.
        skus.forEach { sku -> sku.spuId?.let { variantsBySku[sku.skuId] = skus.map { it.skuId } } }
        return skus
    }

    /**
     * A no-op when no grid draft exists.
     */
    fun selectVariantDraft(sku: PublicDigitalHumanSkuPojo) {
        variantDraft.update { it?.copy(draftId = sku.skuId) }
    }

    /** Commits the drafted SKU of the open grid and closes it once the selection is committed. */
    fun confirmPublicVariant() {
        // Needs a ready grid and a drafted SKU, otherwise nothing happens.
        val ready = variantState.value as? VariantState.Ready ?: return
        val draftId = variantDraft.value?.draftId ?: return
        // A focused SKU without an SPU sends a null spuId.
        val spuId = when (val target = ready.target) {
            is PublicVariantTarget.Spu -> target.spuId
            is PublicVariantTarget.FocusedSku -> target.spuId
        }
        // The tab follows the same rule as prepareDialog. The grid is closed by requestSelection
        // only after the commit succeeds.
        requestSelection(
            SelectionRequest.Public(
                spuId,
                draftId,
                selectedTab.value.takeIf { it.supportsFilter || it == MediaTab.FAVORITE } ?: MediaTab.RECOMMEND,
                requestScene.value,
                requireDetail = true,
                closeVariantsOnCommit = true,
            ),
        )
    }

    /**
     * Same as confirmPublicVariant.
     */
    fun commitVariantDraft() = confirmPublicVariant()

    fun dismissPublicVariants() = closePublicVariants()

    /**
     * Clears the shared draft unconditionally, including one the editor grid set.
     */
    fun closePublicVariants() {
        variantJob?.cancel()
        variantState.value = VariantState.Idle
        variantDraft.value = null
    }

    /**
     * Closes both grids and leaves the selection untouched.
     */
    fun clearVariantDialogArtifacts() {
        closePublicVariants()
        closeEditorVariants()
    }

    // ------------------------------------------------------------------ editor aggregates

    data class EditorVariantTarget(val aggregateKey: String, val personName: String, val variantCount: Int)

    /**
     * Non-null while the editor member grid is open; it drives the editor header.
     */
    val editorTargetState = MutableStateFlow<EditorVariantTarget?>(null)

    /**
     * Emptied by closeEditorVariants.
     */
    private val _editorVariantMembers = MutableStateFlow<List<EditorPublicAggregatePersonModel>>(emptyList())
    val editorVariantMembers: StateFlow<List<EditorPublicAggregatePersonModel>> get() = _editorVariantMembers

    private val _editorVariantLoading = MutableStateFlow(false)
    val editorVariantSelectionLoading: StateFlow<Boolean> get() = _editorVariantLoading

    /**
     * Cleared on opening and on closing the editor grid.
     */
    private val _editorVariantError = MutableStateFlow<String?>(null)
    val editorVariantSelectionError: StateFlow<String?> get() = _editorVariantError

    val editorVariantDialogHeader: StateFlow<DigitalHumanVariantDialogHeader?> =
        editorTargetState.map { target ->
            target?.let { DigitalHumanVariantDialogHeader(it.aggregateKey, formatFigureSummary(it.variantCount, it.personName)) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Example: aggregate key "g1" gives "editor:g1" as the draft's dialog key.
     */
    fun editorTargetDialogKey(target: EditorVariantTarget): String = "editor:${target.aggregateKey}"

    /** Stages the aggregate's default person. */
    fun selectEditorAggregate(aggregate: DigitalHumanListItem.EditorAggregate) {
        val personId = aggregate.defaultPersonId
        // An aggregate without a default person stages nothing.
        if (personId.isBlank()) return
        requestSelection(SelectionRequest.RuntimeDetail(personId, selectedTab.value, requestScene.value, true))
    }

    /** Opens the member grid of an aggregate, drafting its default person. */
    fun openEditor(aggregate: DigitalHumanListItem.EditorAggregate) {
        val target = EditorVariantTarget(aggregate.aggregate.aggregateKey, aggregate.name, aggregate.memberCount)
        editorTargetState.value = target
        _editorVariantError.value = null
        // The draft starts on the aggregate's default person.
        variantDraft.value = VariantDraftState(editorTargetDialogKey(target), aggregate.defaultPersonId, aggregate.defaultPersonId)
    }

    fun selectEditorVariantDraft(member: EditorPublicAggregatePersonModel) {
        // A no-op when no draft exists.
        variantDraft.update { it?.copy(draftId = member.personId) }
    }

    /** Stages the drafted member (or the expanded key's member) and closes the grid. */
    fun confirmEditorVariant(expandedKey: String?) {
        // The drafted member wins, then the expanded key. With neither, nothing is staged and the
        // grid stays open.
        val personId = variantDraft.value?.draftId ?: expandedKey ?: return
        requestSelection(SelectionRequest.RuntimeDetail(personId, selectedTab.value, requestScene.value, true))
        // Unlike the public grid, this grid closes at once, before the person resolves.
        closeEditorVariants()
    }

    fun dismissEditorVariants() = closeEditorVariants()

    /**
     * The draft is shared with the public grid, so it is kept while a public grid is open.
     */
    fun closeEditorVariants() {
        editorTargetState.value = null
        _editorVariantMembers.value = emptyList()
        _editorVariantLoading.value = false
        _editorVariantError.value = null
        if (variantState.value == VariantState.Idle) variantDraft.value = null
    }

    // ------------------------------------------------------------------ favorites

    data class FavoriteIntent(
        val session: DigitalHumanSession,
        val scope: DigitalHumanRequestScene,
        val skuId: String,
        val isFavorite: Boolean,
        val enableHttpRequest: Boolean,
    )

    /**
     * Favorite targets whose SKU id may still be unknown. resolveFavoriteIntent finds one from an
     * SPU.
     */
    sealed interface FavoriteTargetRequest {
        val session: DigitalHumanSession
        val isFavorite: Boolean
        val enableHttpRequest: Boolean

        /**
         * A public card; expectedDisplaySkuId skips the lookup when known.
         */
        data class Spu(
            override val session: DigitalHumanSession,
            val spuId: String,
            val expectedDisplaySkuId: String?,
            override val isFavorite: Boolean,
            override val enableHttpRequest: Boolean,
        ) : FavoriteTargetRequest

        /**
         * An editor aggregate. Its canonical SPU is searched for the SKU of the default person.
         */
        data class EditorAggregate(
            override val session: DigitalHumanSession,
            val aggregateKey: String,
            val expectedCanonicalPublicSpuId: String?,
            val defaultPersonId: String,
            val expectedDisplaySkuId: String?,
            override val isFavorite: Boolean,
            override val enableHttpRequest: Boolean,
        ) : FavoriteTargetRequest

        /**
         * An editor person. A SKU is found only through the expected public SPU.
         */
        data class EditorPerson(
            override val session: DigitalHumanSession,
            val personId: String,
            val expectedPublicSpuId: String?,
            override val isFavorite: Boolean,
            override val enableHttpRequest: Boolean,
        ) : FavoriteTargetRequest
    }

    /** Favorite states changed in this session, by SKU id; they win over what a page says. */
    private val favoriteOverrides: MutableMap<String, Boolean> = Collections.synchronizedMap(mutableMapOf<String, Boolean>())

    /** Favorite commands run one at a time per account: [active] runs, [queued] wait. */
    val favoriteAuthorityState = MutableStateFlow<FavoriteAuthorityState>(FavoriteAuthorityState.Idle)

    /**
     * Runs the active command of the favorite queue. Commands are compared by identity, so a new
     * command equal in value to the previous one still runs. collectLatest cancels the running
     * command flow when the active command changes.
     */
    init {
        viewModelScope.launch {
            favoriteAuthorityState
                .map { (it as? FavoriteAuthorityState.Session)?.active }
                .distinctUntilChanged { a, b -> a === b }
                .collectLatest { command ->
                    if (command != null) favoriteAuthorityFlow(command).collect { reduceFavoriteAuthorityCompletion(it) }
                }
        }
    }

    /**
     * Only this method adds commands to the queue.
     */
    private fun enqueueFavoriteCommand(command: FavoriteAuthorityCommand) {
        favoriteAuthorityState.update { state ->
            val current = state as? FavoriteAuthorityState.Session
            when {
                // No session yet, or another account: a fresh session starts with this command
                // active, drops the previous account's queue, and marks the snapshot Pending.
                current == null || current.session != command.session ->
                    FavoriteAuthorityState.Session(command.session, command, emptyList(), FavoriteSnapshotStatus.Pending)
                // An idle queue runs the command at once; otherwise it waits at the end of queued.
                current.active == null -> current.copy(active = command)
                else -> current.copy(queued = current.queued + command)
            }
        }
    }

    /** Queues the favorite change of one SKU. */
    fun submitFavorite(intent: FavoriteIntent) {
        // The intent's own session decides which account queue takes it.
        enqueueFavoriteCommand(FavoriteAuthorityCommand.MutateSku(intent.session, intent))
    }

    /** Finds the SKU behind a card without one, then queues the favorite. */
    fun submitFavoriteTarget(request: FavoriteTargetRequest) {
        // A target that cannot be resolved shows a toast and queues nothing.
        viewModelScope.launch {
            try {
                submitFavorite(resolveFavoriteIntent(request))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Toaster.show(errorMessageOr("收藏目标解析失败", e))
            }
        }
    }

    /**
     * Spu: the given SKU or the SPU's first. EditorAggregate: the given SKU, else the SKU of the
     * default person in the canonical SPU, else that SPU's first. EditorPerson: only the SKU of
     * that person in the expected SPU. A null result fails.
     */
    suspend fun resolveFavoriteIntent(request: FavoriteTargetRequest): FavoriteIntent {
        val skuId = when (request) {
            is FavoriteTargetRequest.Spu -> request.expectedDisplaySkuId
                ?: loadSpuVariants(request.spuId).firstOrNull()?.skuId
            is FavoriteTargetRequest.EditorAggregate -> request.expectedDisplaySkuId
                ?: request.expectedCanonicalPublicSpuId?.let { spuId ->
                    val skus = loadSpuVariants(spuId)
                    (skus.firstOrNull { it.personId == request.defaultPersonId } ?: skus.firstOrNull())?.skuId
                }
            is FavoriteTargetRequest.EditorPerson -> request.expectedPublicSpuId
                ?.let { spuId -> loadSpuVariants(spuId).firstOrNull { it.personId == request.personId }?.skuId }
        } ?: throw IllegalStateException("收藏目标解析失败")
        // Only Spu targets use the DEFAULT scope. The EDITOR scope makes mutateFavorite call the
        // editor collect endpoint.
        return FavoriteIntent(
            session = request.session,
            scope = if (request is FavoriteTargetRequest.Spu) DigitalHumanRequestScene.DEFAULT else DigitalHumanRequestScene.EDITOR,
            skuId = skuId,
            isFavorite = request.isFavorite,
            enableHttpRequest = request.enableHttpRequest,
        )
    }

    /** A command of an account that is no longer signed in is dropped. */
    suspend fun prepareFavoriteSession(session: DigitalHumanSession) {
        // Compares the whole session, token included, so a refreshed token also counts as a
        // switch.
        if (currentSession() != session) throw IllegalStateException("账号已切换")
    }

    /** Reads every page of dp_spu/collect_list and records those SKUs as favorites. */
    suspend fun syncFavoriteSnapshot(command: FavoriteAuthorityCommand.SyncSnapshot) {
        // Walks all favorite pages, 100 at a time, starting from page 1.
        var page = 1
        while (true) {
            val response = withContext(Dispatchers.IO) {
                commonController.dpSpuCollectListWithDevice(command.session.token, PubDHCollectListDto.Request(page = page, pageSize = 100))
            }
            if (!response.success) throw IllegalStateException(response.msg)
            val data = response.data
            // Only adds true overrides. An override already stored for an unlisted SKU stays as it
            // was.
            data.list.forEach { favoriteOverrides[it.id] = true }
            // Stops on an empty page or the last page.
            if (data.list.isEmpty() || data.pageInfo.page >= data.pageInfo.totalPage) break
            page++
        }
        // One revision bump after all pages, so cards recombine once.
        favoriteRevision.update { it + 1 }
    }

    /** Sends dp_spu/collect (editor_collect in the editor scene) and records the new state. */
    suspend fun mutateFavorite(intent: FavoriteIntent): FavoriteMutation {
        // With enableHttpRequest false only local state changes, and no request is sent.
        if (intent.enableHttpRequest) {
            val response = withContext(Dispatchers.IO) {
                if (intent.scope == DigitalHumanRequestScene.EDITOR) {
                    commonController.dpSpuEditorCollectWithAuth(PubDHCollectDto.Request(intent.skuId))
                } else {
                    commonController.dpSpuCollect(
                        intent.session.token.ifBlank { UserManager.token.orEmpty() },
                        mapOf("X-Device-Model" to DeviceUtils.getFullDeviceInfo()),
                        PubDHCollectDto.Request(intent.skuId),
                    )
                }
            }
            // A failure is returned rather than thrown, and local state stays unchanged. A blank
            // server message falls back to a fixed text.
            if (!response.success) return FavoriteMutation.Failed(response.msg.ifBlank { "收藏操作失败" })
        }
        // Local state changes before the database write, so cards update at once. A failed write
        // then throws after the override is already stored.
        favoriteOverrides[intent.skuId] = intent.isFavorite
        favoriteRevision.update { it + 1 }
        withContext(Dispatchers.IO) {
            catalogDao.updateSkuFavorite(intent.session.accountId, intent.skuId, intent.isFavorite)
        }
        return FavoriteMutation.Applied(intent.skuId, intent.isFavorite)
    }

    /** The heart on a dialog card. */
    fun toggleFavorite(item: DigitalHumanListItem, presentation: DigitalHumanCardPresentation) {
        // Ignored while the session is still Loading.
        val session = currentSession() ?: return
        // An unknown state (null) counts as not favorited, so the tap favorites.
        val favorite = presentation.favoriteState != true
        // Runtime cards have no favorite action. Public cards need a SKU, found through their SPU
        // when the card has none. Editor cards use the EDITOR scope.
        when (item) {
            is DigitalHumanListItem.Runtime -> Unit
            is DigitalHumanListItem.FavoriteSku ->
                submitFavorite(FavoriteIntent(session, DigitalHumanRequestScene.DEFAULT, item.skuId, favorite, true))
            is DigitalHumanListItem.Public -> presentation.displaySkuId
                ?.let { submitFavorite(FavoriteIntent(session, DigitalHumanRequestScene.DEFAULT, it, favorite, true)) }
                ?: submitFavoriteTarget(FavoriteTargetRequest.Spu(session, item.spuId, null, favorite, true))
            is DigitalHumanListItem.EditorAggregate -> presentation.displaySkuId
                ?.let { submitFavorite(FavoriteIntent(session, DigitalHumanRequestScene.EDITOR, it, favorite, true)) }
                ?: submitFavoriteTarget(
                    FavoriteTargetRequest.EditorAggregate(
                        session, item.aggregate.aggregateKey, item.aggregate.canonicalSpuId,
                        item.defaultPersonId, null, favorite, true,
                    ),
                )
            is DigitalHumanListItem.EditorFavorite -> presentation.displaySkuId
                ?.let { submitFavorite(FavoriteIntent(session, DigitalHumanRequestScene.EDITOR, it, favorite, true)) }
                ?: submitFavoriteTarget(
                    FavoriteTargetRequest.EditorPerson(session, item.value.personId, presentation.spuId, favorite, true),
                )
        }
    }

    /** The heart on a material card; a guest is asked to log in first. */
    fun toggleFavorite(activity: FragmentActivity, item: DigitalHumanListItem) {
        // A guest gets a toast and nothing is queued.
        if (!UserManager.isLogin()) {
            Toaster.show("请先登录")
            return
        }
        // presentationFor applies the session's overrides, so the toggle flips what the card
        // currently shows.
        toggleFavorite(item, presentationFor(item))
    }

    // ------------------------------------------------------------------ detail route

    /** Opens the public detail page of a material card. */
    fun openDetail(nav: Navigator, item: DigitalHumanListItem) {
        // Every route is marked as coming from "material". Public and favorite cards open on their
        // SKU, and runtime cards by person id.
        val route = when (item) {
            is DigitalHumanListItem.Public -> DigitalHumanDetailCheck(spuId = item.spuId, initialSkuId = item.presentation.displaySkuId, from = "material")
            is DigitalHumanListItem.FavoriteSku -> DigitalHumanDetailCheck(spuId = item.spuId, initialSkuId = item.skuId, personId = item.value.personId, from = "material")
            is DigitalHumanListItem.Runtime -> DigitalHumanDetailCheck(personId = item.pojo.id, from = "material")
            is DigitalHumanListItem.EditorAggregate -> DigitalHumanDetailCheck(
                spuId = item.aggregate.canonicalSpuId, initialSkuId = item.presentation.displaySkuId,
                personId = item.defaultPersonId, from = "material",
            )
            is DigitalHumanListItem.EditorFavorite -> DigitalHumanDetailCheck(personId = item.value.personId, from = "material")
        }
        // The route is handed to the navigator without further checks.
        nav.navigate(route)
    }

    /** SKUs of a public person for the creative reference picker. */
    suspend fun loadVariants(spuId: String): List<PublicDigitalHumanSkuPojo> = loadSpuVariants(spuId)

    /** Set once the style-extension entry of the detail page has been opened. */
    val styleExtensionEntryClicked = MutableStateFlow(false)

    /**
     * Stays true for the lifetime of the view model; nothing in this class resets it.
     */
    fun onExtensionEntryClick() {
        styleExtensionEntryClicked.value = true
    }

    /** A draft project that got its id keeps its editor target under that id. */
    fun promoteEditorWorkspace(projectId: String) {
        // Nothing to move without an editor target.
        val target = editorRequest ?: return
        // A blank id or an unchanged scope leaves the target as it is. copy keeps the scene key.
        if (projectId.isNotBlank() && target.workspaceScope != projectId) {
            editorRequest = target.copy(workspaceScope = projectId)
        }
    }

    // ------------------------------------------------------------------ dialog lifecycle

    private val _hadLongPressTip = MutableStateFlow(false)
    val hadLongPressFavoriteDigitalHumanTip: StateFlow<Boolean> get() = _hadLongPressTip

    private var callbackEnabled = false

    fun setCallbackEnabled(enabled: Boolean) {
        callbackEnabled = enabled
    }

    /** Reopening the dialog starts with a fresh confirmation. */
    fun refreshHistoryOnOpen() {
        // Only Closed is reopened; Active and Preparing stay.
        dismissed = false
        if (_dialogPresentation.value == DialogPresentationSessionState.Closed) {
            _dialogPresentation.value = DialogPresentationSessionState.Active
        }
    }

    /**
     * Same as refreshHistoryOnOpen.
     */
    fun onLifecycleStart() = refreshHistoryOnOpen()

    /**
     * Same as refreshHistoryOnOpen.
     */
    fun refreshOnStart() = refreshHistoryOnOpen()

    /**
     * Only a failed selection is retried; a resolving one keeps running.
     */
    fun resumeOnStart() {
        if (selectionState.value is SelectionState.Failed) retrySelection()
    }

    fun clearTransientDialogArtifacts(
        clearStagedSelection: Boolean,
        clearBootstrapTarget: Boolean,
        clearAnchorTitle: Boolean = false,
    ) {
        // Closes both grids and resets the confirmation whatever the flags say.
        clearVariantDialogArtifacts()
        resetConfirmation()
        // Drops a pending or failed request but keeps the committed pick. dismissSelection(true)
        // instead empties the pick.
        if (clearStagedSelection) {
            selectionJob?.cancel()
            selectionState.value = SelectionState.Ready(selectionState.value.committed)
        }
        // The editor target is dropped only on request.
        if (clearBootstrapTarget) editorRequest = null
        // Only the dialog's tag filter is cleared; the material filter stays.
        if (clearAnchorTitle) _dialogFilterTags.value = emptySet()
    }

    /** Back to an empty selection on the MY tab with no filters. */
    fun clear() {
        // Resets selection, grids, confirmation, dialog tags, tab, scene and editor target. Cached
        // results, cached SKUs and favorite overrides survive.
        selectionJob?.cancel()
        clearVariantDialogArtifacts()
        resetConfirmation()
        selectionState.value = SelectionState.Ready(DigitalHumanSelection.Empty)
        _dialogFilterTags.value = emptySet()
        selectedTab.value = MediaTab.MY
        requestScene.value = DigitalHumanRequestScene.DEFAULT
        editorRequest = null
    }

    /**
     * Same as clear().
     */
    fun reset() = clear()

    /**
     * Cached results are dropped, so the card and confirmSelection fetch again.
     */
    fun resetClipsVideoErrorReport() {
        resolvedResults.value = emptyMap()
    }

    // ------------------------------------------------------------------ oral creation

    private val _oralRecent = MutableStateFlow(RecentDigitalHumanState())
    /**
     * Read-only view of the recent-row state.
     */
    val oralRecent: StateFlow<RecentDigitalHumanState> get() = _oralRecent

    /** The recent person as an aggregate card is only known for editor aggregates. */
    val oralRecentAggregate: StateFlow<DigitalHumanListItem.EditorAggregate?> =
        MutableStateFlow<DigitalHumanListItem.EditorAggregate?>(null)

    /**
     * One recent resolution at a time; a new call cancels the previous one.
     */
    private var oralRecentJob: Job? = null

    /** Resolves the person last used in oral creation for the recent row. */
    internal fun loadOralRecent(person: OralRecentPerson?) {
        oralRecentJob?.cancel()
        // Without a stored person the row returns to its empty state.
        if (person == null) {
            _oralRecent.value = RecentDigitalHumanState()
            return
        }
        _oralRecent.value = RecentDigitalHumanState(loading = true)
        oralRecentJob = viewModelScope.launch {
            try {
                // valueOf throws for an unknown tab name, and the row then shows its error text.
                val tab = MediaTab.valueOf(person.sourceTab)
                // A stored SKU sends the person through the public path, otherwise through the
                // runtime path. Both use the EDITOR scene.
                val publicSelection = person.skuId?.let { PublicSelection(it, person.spuId) }
                val result = if (publicSelection != null) {
                    resolveSelection(DigitalHumanSelection.Public(publicSelection, tab), DigitalHumanRequestScene.EDITOR)
                } else {
                    resolveSelection(DigitalHumanSelection.Runtime(person.personId, tab), DigitalHumanRequestScene.EDITOR)
                }
                // For a public result the resolved runtime person id must equal the stored person
                // id, or no card is shown.
                val matched = matchFigureResult(result, person.personId, person.figureId, tab, publicSelection)
                // With no match the row stops loading, shows no result and no error, and drops the
                // figure id.
                _oralRecent.value = RecentDigitalHumanState(false, matched, person.figureId.takeIf { matched != null })
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                // Any failure leaves a fixed text, with no result.
                _oralRecent.value = RecentDigitalHumanState(false, errorText = "上次使用形象加载失败，点击重试")
            }
        }
    }

    // ------------------------------------------------------------------ hot-follow preview

    sealed interface HotFollowPreviewState {
        /**
         * No preview requested yet.
         */
        data object Idle : HotFollowPreviewState
        /**
         * Requesting page 1 of RECOMMEND by default.
         */
        data class Requested(
            val session: DigitalHumanSession,
            val tabName: String = MediaTab.RECOMMEND.name,
            val page: Int = 1,
        ) : HotFollowPreviewState
        /**
         * Keeps the session the items were loaded for.
         */
        data class Ready(val session: DigitalHumanSession, val items: List<DigitalHumanListItem>) : HotFollowPreviewState
        data class Failed(val session: DigitalHumanSession, val message: String) : HotFollowPreviewState
    }

    /**
     * The outcome of one preview request.
     */
    sealed interface HotFollowPreviewResolution {
        data class Resolved(val session: DigitalHumanSession, val items: List<DigitalHumanListItem>) : HotFollowPreviewResolution
        data class Failed(val tabName: String, val page: Int) : HotFollowPreviewResolution
    }

    /**
     * The collector below drives this state, and reads and writes it itself.
     */
    val previewFlow = MutableStateFlow<HotFollowPreviewState>(HotFollowPreviewState.Idle)

    /**
     * Empty unless the preview is Ready.
     */
    val hotFollowPublicPreview: StateFlow<List<DigitalHumanListItem>> =
        previewFlow.map { (it as? HotFollowPreviewState.Ready)?.items.orEmpty() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * True only while a request waits for its page.
     */
    val hotFollowPreviewLoading: StateFlow<Boolean> =
        previewFlow.map { it is HotFollowPreviewState.Requested }
            .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    val hotFollowPreviewError: StateFlow<String?> =
        previewFlow.map { (it as? HotFollowPreviewState.Failed)?.message }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only Requested triggers a fetch. Ready and Failed, which this collector writes itself,
     * return at once. A new Requested cancels the fetch in flight through collectLatest.
     */
    init {
        viewModelScope.launch {
            previewFlow.collectLatest { state ->
                val requested = state as? HotFollowPreviewState.Requested ?: return@collectLatest
                previewFlow.value = try {
                    // An unknown tab name falls back to RECOMMEND.
                    val tab = MediaTab.entries.firstOrNull { it.name == requested.tabName } ?: MediaTab.RECOMMEND
                    // Fetches one page with no tag filter and ignores the last-page flag.
                    val (items, _) = withContext(Dispatchers.IO) {
                        fetchPage(tab, emptyList(), requested.session, requested.page, PAGE_SIZE)
                    }
                    HotFollowPreviewState.Ready(requested.session, items)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    HotFollowPreviewState.Failed(requested.session, errorMessageOr("数字人加载失败", e))
                }
            }
        }
    }

    /** Loads the first public page shown beside a hot-follow script. */
    fun loadHotFollowPublicPreview() {
        // No session means no request.
        val session = currentSession() ?: return
        // A loaded preview is kept for the lifetime of the view model; only an idle, failed or
        // pending one requests again.
        if (previewFlow.value is HotFollowPreviewState.Ready) return
        // While an equal request is in flight, the StateFlow drops this equal value, so no second
        // fetch starts.
        previewFlow.value = HotFollowPreviewState.Requested(session)
    }

    /**
     * Setting Resolving here starts a resolution in the collector below;
     * consumePublicRuntimeResolution resets it.
     */
    internal val mutablePublicRuntimeResolutionState =
        MutableStateFlow<PublicRuntimeResolutionState>(PublicRuntimeResolutionState.Idle)
    internal val publicRuntimeResolutionState: StateFlow<PublicRuntimeResolutionState>
        get() = mutablePublicRuntimeResolutionState

    /**
     * Resolves each Resolving state. A newer state cancels the running resolution through
     * collectLatest.
     */
    init {
        viewModelScope.launch {
            mutablePublicRuntimeResolutionState.collectLatest { state ->
                val resolving = state as? PublicRuntimeResolutionState.Resolving ?: return@collectLatest
                val next = try {
                    PublicRuntimeResolutionState.Resolved(resolving.request, resolvePublicRuntime(resolving.request))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    PublicRuntimeResolutionState.Failed(resolving.request, errorMessageOr("数字人详情加载失败", e))
                }
                // Writes the outcome only if the state still equals this request; otherwise a
                // newer request or a consume has taken over.
                if (mutablePublicRuntimeResolutionState.value == resolving) mutablePublicRuntimeResolutionState.value = next
            }
        }
    }

    /** Drops a handled resolution of [request]; another request's state stays. */
    internal fun consumePublicRuntimeResolution(request: PublicRuntimeResolutionRequest) {
        // The request that owns the current state, or null for Idle.
        val current = mutablePublicRuntimeResolutionState.value
        val owner = when (current) {
            PublicRuntimeResolutionState.Idle -> null
            is PublicRuntimeResolutionState.Resolving -> current.request
            is PublicRuntimeResolutionState.Resolved -> current.request
            is PublicRuntimeResolutionState.Failed -> current.request
        }
        // Requests are compared by value; a state owned by another request stays.
        if (owner == request) mutablePublicRuntimeResolutionState.value = PublicRuntimeResolutionState.Idle
    }

    // ------------------------------------------------------------------ state shapes of the flow helpers

    data class EditorWorkspaceDigitalHumanSnapshot(
        val workspaceScope: String,
        val scenes: List<EditorSceneDigitalHumanIdentity>,
    )

    /**
     * Outcomes of one editor application step, each paired with the state it started from.
     */
    sealed interface EditorDigitalHumanApplicationResolution {
        data class Prepared(
            val state: EditorDigitalHumanApplicationState.Resolving,
            val result: DigitalHumanDialogResult,
            val catalogState: DigitalHumanSession,
        ) : EditorDigitalHumanApplicationResolution
        data class Persisted(val state: EditorDigitalHumanApplicationState.Committing) : EditorDigitalHumanApplicationResolution
        data class Failed(val state: EditorDigitalHumanApplicationState, val message: String) : EditorDigitalHumanApplicationResolution
    }

    /**
     * Whether an editor launch selection is waiting.
     */
    sealed interface EditorLaunchSelectionState {
        data object Idle : EditorLaunchSelectionState
        data object Pending : EditorLaunchSelectionState
    }

    data class EditorLaunchSelectionTarget(
        val pendingState: EditorLaunchSelectionState.Pending,
        val target: EditorDigitalHumanTarget,
        val personId: String?,
        val applicationState: EditorDigitalHumanApplicationState?,
    )

    /**
     * Closed, loading for a route identity, or shown with its title.
     */
    sealed interface PublicDetailPresentationSessionState {
        data object Closed : PublicDetailPresentationSessionState
        data class Preparing(val routeIdentity: PublicDetailRouteIdentity) : PublicDetailPresentationSessionState
        data class Active(val routeIdentity: PublicDetailRouteIdentity, val title: String) : PublicDetailPresentationSessionState
    }

    /**
     * The outcome of one public-detail create request.
     */
    internal sealed interface PublicDetailCreateResolution {
        data class Resolved(val pending: PublicDetailCreateState.Resolving, val result: DigitalHumanDialogResult) : PublicDetailCreateResolution
        data class Failed(val pending: PublicDetailCreateState.Resolving, val message: String) : PublicDetailCreateResolution
    }

    /**
     * The same outcome shape as the collector above writes into PublicRuntimeResolutionState.
     */
    internal sealed interface PublicRuntimeResolution {
        data class Resolved(val pending: PublicRuntimeResolutionState.Resolving, val result: DigitalHumanDialogResult) : PublicRuntimeResolution
        data class Failed(val pending: PublicRuntimeResolutionState.Resolving, val message: String) : PublicRuntimeResolution
    }

    /**
     * The confirmation outcome, paired with the session it was requested under.
     */
    internal sealed interface DialogConfirmationResolution {
        data class Resolved(
            val state: DialogConfirmationState.Resolving,
            val endpoint: DigitalHumanDialogResult,
            val requestSession: DigitalHumanSession,
        ) : DialogConfirmationResolution
        data class Failed(val pending: DialogConfirmationState.Resolving, val message: String) : DialogConfirmationResolution
    }

    /**
     * Whether a tag sync has been asked for.
     */
    sealed interface MediaTagSyncState {
        data object Idle : MediaTagSyncState
        data object Requested : MediaTagSyncState
    }

    sealed interface MediaTagSyncResolution {
        data object Completed : MediaTagSyncResolution
        data class Failed(val throwable: Throwable) : MediaTagSyncResolution
    }

    /**
     * Whether a favorite target is being resolved, and which one.
     */
    sealed interface FavoriteTargetResolutionState {
        data object Idle : FavoriteTargetResolutionState
        data class Resolving(val request: FavoriteTargetRequest) : FavoriteTargetResolutionState
    }

    sealed interface FavoriteTargetResolution {
        data class Resolved(val request: FavoriteTargetRequest, val intent: FavoriteIntent) : FavoriteTargetResolution
        data class Failed(val request: FavoriteTargetRequest, val message: String) : FavoriteTargetResolution
    }

    /**
     * The favorite queue runs two kinds of work: a full snapshot of favorites, or a change to one
     * SKU. Each is tied to the session that issued it.
     */
    sealed interface FavoriteAuthorityCommand {
        val session: DigitalHumanSession

        data class SyncSnapshot(override val session: DigitalHumanSession) : FavoriteAuthorityCommand
        data class MutateSku(override val session: DigitalHumanSession, val intent: FavoriteIntent) : FavoriteAuthorityCommand
    }

    /**
     * Progress of the favorite snapshot; a new account's queue starts at Pending.
     */
    sealed interface FavoriteSnapshotStatus {
        data object Pending : FavoriteSnapshotStatus
        data object Complete : FavoriteSnapshotStatus
        data class Failed(val message: String) : FavoriteSnapshotStatus
    }

    /**
     * Per account: one active command and the rest queued in arrival order. A command from another
     * account replaces the whole session.
     */
    sealed interface FavoriteAuthorityState {
        data object Idle : FavoriteAuthorityState
        data class Session(
            val session: DigitalHumanSession,
            val active: FavoriteAuthorityCommand?,
            val queued: List<FavoriteAuthorityCommand>,
            val snapshotStatus: FavoriteSnapshotStatus,
        ) : FavoriteAuthorityState
    }

    /**
     * Returned by mutateFavorite; a failure carries the server message or the fixed fallback.
     */
    sealed interface FavoriteMutation {
        data class Applied(val skuId: String, val isFavorite: Boolean) : FavoriteMutation
        data class Failed(val message: String) : FavoriteMutation
    }

    /**
     * Reports the end of one queued command, which the queue collector hands to
     * reduceFavoriteAuthorityCompletion.
     */
    sealed interface FavoriteAuthorityCompletion {
        val command: FavoriteAuthorityCommand

        data class SnapshotCompleted(override val command: FavoriteAuthorityCommand) : FavoriteAuthorityCompletion
        data class MutationCompleted(
            override val command: FavoriteAuthorityCommand,
            val mutation: FavoriteMutation,
        ) : FavoriteAuthorityCompletion
        data class Failed(override val command: FavoriteAuthorityCommand, val message: String) : FavoriteAuthorityCompletion
    }

    /**
     * Wraps a resolved runtime model.
     */
    data class RuntimeCacheResult(val model: DigitalHumanResolvedModel)

    companion object {
        /** tag/list business type of digital-human tags. */
        const val DH_TAG_BUSINESS_TYPE = 1L
        /**
         * Used for list pages, the initial load and the hot-follow preview. The favorite snapshot
         * uses 100 instead.
         */
        private const val PAGE_SIZE = 20

        /** Feed key of one tab, filter set, scene and account, e.g. "dhDialogFeed_HOT_2,5_DEFAULT_u1_ep". */
        fun pagingKey(
            tab: MediaTab,
            filterIds: Set<Long>,
            scene: DigitalHumanRequestScene,
            session: DigitalHumanSession,
            surface: DigitalHumanPagingSurface,
        ): String = "dhDialogFeed_${tab.name}_${filterIds.sorted().joinToString(",")}_${scene.name}_${surface.name}_${session.feedSuffix}"

        /**
         * The account part of the feed keys, for example "u42_epA".
         */
        fun sessionKey(session: DigitalHumanSession): String = session.feedSuffix
    }
}
