/*
 * Backs the team template screen. It turns the stored user into a session, and pages editor (type
 * 1) and AIGC (type 2) templates from database feeds that a mediator fills from the server. It
 * also runs at most one AIGC action at a time, such as opening a template or confirming the
 * disclaimer. Work is tied to the session object that started it: requireCurrentSession throws
 * CancellationException once sessionFlow holds another instance, writes check it inside their
 * transaction, and events bound to a stale session are dropped when delivered. Each session change
 * resets the screen state and cancels an action started under another session.
 */
@file:OptIn(androidx.paging.ExperimentalPagingApi::class)

package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.net.dto.TeamTemplateList
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.selretix.chanjing.db.pojo.aigc.cross.AigcTplAppCross
import com.selretix.chanjing.db.pojo.feed.Feed
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef
import com.selretix.chanjing.db.pojo.user.UserState
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import androidx.paging.cachedIn
import androidx.room3.withWriteTransaction
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.AppDatabase
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.toAigcApp
import com.selretix.chanjing.db.pojo.aigc.toModel2
import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamEditorTemplateItem
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.net.controller.createAuthHeaders
import com.selretix.chanjing.net.dto.AigcTagsList
import com.selretix.chanjing.ui.navigation.aigc.proto.toCreationDraft
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import timber.log.Timber
import kotlin.coroutines.cancellation.CancellationException

/**
 * Returns a session only for a logged-in user with a positive userId and a non-blank token, and
 * null otherwise. requireNotNull cannot throw here, because the blank check has already passed.
 */
internal fun UserInfoData?.toSession(): TeamTemplateSession? {
    val token = this?.token
    if (this == null || !isLogin || userId <= 0L || token.isNullOrBlank()) return null
    return TeamTemplateSession(userId = userId, epId = epId, token = requireNotNull(this.token))
}

/**
 * Only userId and epId are compared; the token is not.
 */
internal fun TeamAigcTemplateTarget.matchesSession(session: TeamTemplateSession): Boolean =
    userId == session.userId && epId == session.epId

/**
 * Checks a page's item count against the total and returns true when this page is the last one.
 * Example: total=45, pageSize=20; page 2 leaves remaining=25, so count must be 1..20 and the
 * result is false; page 3 leaves remaining=5, so count must be 1..5 and the result is true.
 */
internal fun validatePage(total: Int, page: Int, pageSize: Int, count: Int): Boolean {
    require(total >= 0 && page > 0 && pageSize > 0 && count >= 0)
    // Multiplying in Long keeps a large page times pageSize from overflowing Int.
    val remaining = total - (page - 1).toLong() * pageSize
    // Past the end, remaining is negative and clamps to 0, so only an empty page passes there.
    val maxCount = remaining.coerceIn(0, pageSize.toLong()).toInt()
    require(count <= maxCount) {
        "team template page $page returned $count items; max is $maxCount for total=$total"
    }
    // While items remain to be delivered, an empty page is rejected.
    require(remaining <= 0L || count > 0) {
        "team template page $page is empty before total=$total is exhausted"
    }
    return remaining <= pageSize
}

/**
 * Throws IllegalArgumentException if the requested type is not 1 or 2, or if any item has a
 * non-positive id, a different type, an id already in seenIds or an id repeated within this list.
 * It never adds to seenIds, so the caller has to collect ids across pages.
 */
internal fun validateItems(
    items: List<TeamTemplateList.Item>,
    seenIds: Set<Long>,
    requestedTemplateType: Int,
) {
    require(requestedTemplateType in setOf(1, 2)) {
        "unsupported team template type: $requestedTemplateType"
    }
    val newIds = HashSet<Long>(items.size)
    items.forEach { item ->
        require(item.id > 0) { "team template id must be a positive Long" }
        require(item.templateType == requestedTemplateType) {
            "team template type ${item.templateType} does not match request $requestedTemplateType"
        }
        require(item.id !in seenIds) { "duplicate team template id ${item.id} across pages" }
        // add returns false for an id that appeared earlier in this same list.
        require(newIds.add(item.id)) { "duplicate team template id ${item.id}" }
    }
}

/**
 * Internal members can be reached from package-level code, and the mediator receives this whole
 * instance.
 */
class TeamTemplateRp(
    internal val database: AppDatabase,
    internal val controller: TeamTemplateController,
    private val aigcController: AigcController,
    userPreferenceDataStore: UserPreferenceDataStore,
) : CommonVM() {
    @JvmField internal val teamTemplateDao = database.teamTemplateDao
    private val editorTplDao = database.editorTplDao
    internal val aigcDao = database.aigcDao

    /**
     * This class only ever sets it to null. DisclaimerConfirmed proceeds only while it is the same
     * object as the current session.
     */
    internal var currentSession: TeamTemplateSession? = null

    @Volatile
    private var actionJob: Job? = null

    /**
     * The session the running action started under. A session change cancels the action only when
     * this is a different instance.
     */
    @Volatile
    private var actionSession: TeamTemplateSession? = null

    /**
     * Added to every action's context, so exceptions an action throws, such as the error() calls
     * in resolveVideoTemplateApp, reach this handler. The CancellationException from
     * requireCurrentSession does not reach it.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)

    /**
     * Replaced with a fresh TeamTemplateState on every session change.
     */
    internal val mutableState = MutableStateFlow(TeamTemplateState())
    internal val state: StateFlow<TeamTemplateState> = mutableState.asStateFlow()

    /**
     * Collected eagerly from null, so value can be read at once. distinctUntilChanged drops an
     * equal session, so an unchanged user keeps the same instance, which matters because sessions
     * are compared with ===.
     */
    internal val sessionFlow: StateFlow<TeamTemplateSession?> =
        userPreferenceDataStore.userFlow.map { user ->
            user.toSession()
        }.distinctUntilChanged().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Buffered, so send suspends only once the buffer fills. Through receiveAsFlow, each event
     * reaches one collector only. The session check runs when an event is taken out, so an event
     * sent just before a session change is dropped.
     */
    private val intentChannel = Channel<BoundEvent>(Channel.BUFFERED)

    // Events bound to a session that is no longer current are dropped.
    val events: Flow<TeamTemplateEvent> = intentChannel.receiveAsFlow()
        .mapNotNull { bound -> bound.value.takeIf { bound.session === sessionFlow.value } }

    /**
     * pendingObjectKey is set only for ShowDisclaimer. The events flow delivers only value.
     */
    internal data class BoundEvent(
        val session: TeamTemplateSession,
        val value: TeamTemplateEvent,
        val pendingObjectKey: String? = null,
    )

    /** The stored AIGC user state (disclaimer agreement) of the session's user; null without a session. */
    internal val resolvedApp: StateFlow<UserState?> = sessionFlow
        .flatMapLatest { session -> userStateFlowFor(session) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Each list pages from the database feed of its template type (1 editor, 2 AIGC); the mediator
    // fetches pages from the server into that feed.
    val editorPaging: Flow<PagingData<TeamEditorTemplateItem>> = sessionFlow
        .flatMapLatest { session -> editorTemplatesFor(session) }
        .cachedIn(viewModelScope)
    /**
     * flatMapLatest drops the previous session's pager on a change, and cachedIn keeps the loaded
     * pages for new collectors while viewModelScope lives.
     */
    val aigcPaging: Flow<PagingData<TeamAigcTemplateItem>> = sessionFlow
        .flatMapLatest { session -> aigcTemplatesFor(session) }
        .cachedIn(viewModelScope)

    /** The mediator that fetches the session's templates of [templateType] into [feedKey]. */
    internal fun <T : Any> mediator(feedKey: String, session: TeamTemplateSession, templateType: Int) =
        TeamTemplateMediator<T>(this, feedKey, session, templateType)

    /**
     * The feed key is built from type, userId and epId, so each user and epId pages its own feed.
     * The query also filters by userId and epId.
     */
    internal fun editorTemplatePagingSource(session: TeamTemplateSession) =
        teamTemplateDao.editorPaging(session.userId, TeamTemplateRef.feedKey(1, session.userId, session.epId), session.epId)

    /**
     * The same as the editor source, but for the type 2 feed.
     */
    internal fun aigcTemplatePagingSource(session: TeamTemplateSession) =
        teamTemplateDao.aigcPaging(session.userId, TeamTemplateRef.feedKey(2, session.userId, session.epId), session.epId)

    /**
     * Runs for each distinct session, including the initial null.
     */
    init {
        sessionFlow
            .onEach {
                val session = it
                // An action keeps running only when it belongs to the session just emitted.
                if (actionSession !== session) actionJob?.cancel()
                // Clearing both, together with the state reset below, drops any pending disclaimer
                // or opening marker left by the old session.
                currentSession = null
                mutableState.value = TeamTemplateState()
            }
            .launchIn(viewModelScope)
    }

    /**
     * Both intents do nothing without a session. Both go through launchAigcAction, which drops
     * them while another action is active.
     */
    fun handleIntent(intent: TeamTemplateIntent) {
        when (intent) {
            is TeamTemplateIntent.UseAigcTemplate -> {
                val target = intent.target
                val session = sessionFlow.value ?: return
                // Ignored when the target belongs to another userId or epId, or while a template
                // is already being opened.
                if (!target.matchesSession(session) || mutableState.value.openingAigcObjectKey != null) return

                launchAigcAction(session, { currentSession = null }) {
                    useAigcTemplate(session, target)
                }
            }

            TeamTemplateIntent.DisclaimerConfirmed -> {
                val session = sessionFlow.value ?: return
                // Acts only on a pending template when currentSession is this exact session and
                // the template's userId and epId match it.
                val pending =
                    mutableState.value.pendingAigc?.takeIf { currentSession === session && it.userId == session.userId && it.epId == session.epId }
                        ?: return

                // pendingAigc is cleared before confirmDisclaimer runs, so a repeated confirm
                // finds nothing pending.
                launchAigcAction(session, { mutableState.update { it.copy(pendingAigc = null) } }) {
                    confirmDisclaimer(session, pending)
                }
            }
        }
    }

    /**
     * Compares by identity and throws CancellationException rather than an error, so a stale
     * action stops without reaching the exception handler.
     */
    internal fun requireCurrentSession(session: TeamTemplateSession) {
        if (sessionFlow.value !== session) throw CancellationException("team template session changed")
    }

    /**
     * The job is created lazily, so it is recorded and reset has run before block can execute. A
     * session change arriving in between therefore sees this job and can cancel it.
     */
    private fun launchAigcAction(
        session: TeamTemplateSession,
        reset: () -> Unit,
        block: suspend () -> Unit,
    ) {
        // A request made while an action runs is dropped, not queued.
        if (actionJob?.isActive == true) return
        lateinit var job: Job
        job = viewModelScope.launch(Dispatchers.IO + exceptionHandler, start = CoroutineStart.LAZY) {
            block()
        }
        synchronized(this@TeamTemplateRp) {
            actionSession = session
            actionJob = job
        }
        // Clears the slot only if no newer action has replaced this job.
        job.invokeOnCompletion {
            synchronized(this@TeamTemplateRp) {
                if (actionJob === job) {
                    actionJob = null
                    actionSession = null
                }
            }
        }
        // reset runs on the caller's thread, before the action starts.
        reset()
        job.start()
    }

    /**
     * Stores one fetched page of templates of [kind] (1 editor, 2 AIGC) under [feedKey]: page 1
     * first drops the user's stored templates of that kind, later pages replace the feed from their
     * page on. Refs, feed rows, the page state and the AIGC recipes are written in one
     * transaction, after checking the session is still current.
     */
    internal suspend fun persistPage(
        session: TeamTemplateSession,
        kind: Int,
        feedKey: String,
        page: Int,
        total: Int,
        endOfPaginationReached: Boolean,
        list: List<TeamTemplateList.Item>,
    ) {
        // Only AIGC pages (kind 2) carry recipes to cache. A recipe that fails to convert becomes
        // null, so drafts keep list's size and order; one bad item does not abort the page.
        val drafts = list.map { item ->
            if (kind != 2) null
            else runCatching { item.toCreationDraft() }
                .onFailure { Timber.e(it, "Failed to cache team AIGC recipe: %s", item.id) }
                .getOrNull()
        }
        // Object keys combine kind, userId, item id and epId, so the same template id stays
        // separate per user and epId. targetId is null for editor items and for recipes that
        // failed to convert.
        val refs = list.mapIndexed { index, item ->
            TeamTemplateRef(
                objectKey = TeamTemplateRef.buildObjectKey(kind, session.userId, item.id, session.epId),
                templateId = item.id,
                userId = session.userId,
                epId = session.epId,
                templateType = kind,
                targetId = drafts[index]?.tpl?.id,
                taskType = item.task?.type,
                name = item.name,
                previewImg = item.previewImg,
                videoUrl = item.videoUrl,
                direction = item.direction,
            )
        }
        database.withWriteTransaction {
            // The check comes before any write, so a page fetched for an old session stores
            // nothing.
            requireCurrentSession(session)
            if (page == 1) teamTemplateDao.clearScope(session.epId, kind, session.userId)
            teamTemplateDao.clearFeedTail(feedKey, page)
            teamTemplateDao.upsertRefs(refs.toTypedArray())
            // Each feed row gets the item's index within this page and the page number.
            teamTemplateDao.insertFeeds(
                refs.mapIndexed { index, ref -> Feed(feedKey, ref.objectKey, index, page) }.toTypedArray()
            )
            // refs.size is compared with total, not with a running count. For example, total=5
            // with 5 items on page 1 ends paging, while page 2 with 20 of total=45 gets
            // nextPage=3.
            teamTemplateDao.insertPageFeed(
                PageFeed(
                    feedKey = feedKey,
                    prevPage = if (page > 1) page - 1 else null,
                    nextPage = if (endOfPaginationReached || refs.size >= total) null else page + 1,
                    lastItemId = refs.lastOrNull()?.objectKey,
                )
            )
            // Failed conversions are skipped, and nothing is written when the page has no recipes.
            val recipes = drafts.mapNotNull { it?.tpl?.toModel2() }
            if (recipes.isNotEmpty()) aigcDao.upsertTplModels2(recipes.toTypedArray())
        }
    }

    /**
     * Marks target as opening, resolves the app and sends NavigateAigcDialog bound to session. The
     * finally block clears the marker on success, failure or cancellation.
     */
    internal suspend fun resolveAppAndNavigate(
        target: TeamAigcTemplateTarget,
        session: TeamTemplateSession,
    ) {
        requireCurrentSession(session)
        mutableState.update {
            // Re-checked inside update, because the session may change after the check above.
            if (sessionFlow.value === session) {
                it.copy(openingAigcObjectKey = target.objectKey)
            } else {
                it
            }
        }
        try {
            val app = resolveVideoTemplateApp(target, session)
            requireCurrentSession(session)
            emitBoundEvent(
                session = session,
                event = TeamTemplateEvent.NavigateAigcDialog(target, app),
            )
        } finally {
            mutableState.update {
                // Leaves the state alone after a session change, since it was already reset, and
                // also when a different key is marked.
                if (sessionFlow.value === session && it.openingAigcObjectKey == target.objectKey) {
                    it.copy(openingAigcObjectKey = null)
                } else {
                    it
                }
            }
        }
    }

    /**
     * Uses the cached app with tag code "ai_muban" if there is one. Otherwise it fetches every
     * tag, stores them as apps and picks that tag. Either way, the template's aigcTpl id is linked
     * to the app's id before returning.
     */
    private suspend fun resolveVideoTemplateApp(
        target: TeamAigcTemplateTarget,
        session: TeamTemplateSession,
    ): AigcApp {
        requireCurrentSession(session)
        val cachedAppId = aigcDao.findAppIdByTagCode("ai_muban")
        // The app found by id must still carry that tag code; otherwise the server is asked.
        val cached = cachedAppId?.let { aigcDao.findAppById(it) }?.takeIf { it.tagCode == "ai_muban" }
        if (cached != null) {
            database.withWriteTransaction {
                requireCurrentSession(session)
                aigcDao.upsertTplAppCross(AigcTplAppCross(target.aigcTpl.id, cached.id))
            }
            return cached
        }

        val response = aigcController.aigcTagsList(
            createAuthHeaders(session.token),
            AigcTagsList.Request(),
        )
        // Throws with the server message, or with a fixed fallback when that message is blank.
        if (!response.success) {
            error(response.msg.ifBlank { "刷新 AI 应用失败" })
        }
        val tags = response.data?.list.orEmpty()
        val apps = tags.map { it.toAigcApp() }
        val video = apps.firstOrNull { it.tagCode == "ai_muban" }
        // All fetched apps are stored even when none carries the tag; in that case the error is
        // thrown after the write.
        database.withWriteTransaction {
            requireCurrentSession(session)
            aigcDao.upsertAppList(apps)
            video?.let { aigcDao.upsertTplAppCross(AigcTplAppCross(target.aigcTpl.id, it.id)) }
        }
        return video ?: error("AI 视频模板应用不可用")
    }

    /**
     * Suspends while the buffer is full. The pending key is read from state at send time, so
     * pendingAigc must already be set when ShowDisclaimer is sent.
     */
    internal suspend fun emitBoundEvent(
        session: TeamTemplateSession,
        event: TeamTemplateEvent,
    ) {
        intentChannel.send(
            BoundEvent(
                value = event,
                session = session,
                pendingObjectKey = if (event == TeamTemplateEvent.ShowDisclaimer) mutableState.value.pendingAigc?.objectKey else null
            )
        )
    }
}

/** The stored AIGC user state of [session]'s user, its row created first when missing. */
internal fun TeamTemplateRp.userStateFlow(session: TeamTemplateSession): Flow<UserState?> =
    flow { emitUserState(this, session) }
