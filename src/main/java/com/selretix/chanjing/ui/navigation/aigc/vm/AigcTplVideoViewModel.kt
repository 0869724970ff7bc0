/*
 * Drives a video template screen in two modes, chosen by whether the route args carry a team
 * template id. In plain mode, the template and its app are observed from the Room DAO, and the
 * community detail is fetched once so it can later be shared. In team mode, the first user session
 * from preferences unblocks `retryTeamDetail`. That call captures the session, loads the scoped
 * cached item for it and builds a draft. After that, `openTeamTemplate` or `confirmTeamDisclaimer`
 * resolve an app and emit a navigation event. Each async step is bound to the captured session,
 * and a later session change detaches the view model for good.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.room3.withWriteTransaction
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.AppDatabase
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.toAigcApp
import com.selretix.chanjing.db.pojo.teamtemplate.TeamAigcTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.nav.AigcTplVideo
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.net.controller.createAuthHeaders
import com.selretix.chanjing.net.dto.AiCommunityDetail
import com.selretix.chanjing.net.dto.AiCommunityFollow
import com.selretix.chanjing.net.dto.AigcTagsList
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcCreationDraft
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.TeamTemplateSession
import com.selretix.chanjing.ui.navigation.mine.teamtemplate.toSession
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlin.coroutines.cancellation.CancellationException

/**
 * The mode is fixed by `args.teamTemplateId`. Every flow declared below picks its source once, at
 * construction.
 */
class AigcTplVideoRp(
    val savedStateHandle: SavedStateHandle,
    val dao: AigcDao,
    private val database: AppDatabase,
    private val api: AigcController,
    private val teamTemplateController: TeamTemplateController,
    userPreferenceDataStore: UserPreferenceDataStore,
    val args: AigcTplVideo,
) : CommonVM() {
    companion object {
        /**
         * `loadScopedTeamItem` accepts a cached item only when its task type is in this set.
         */
        val VIDEO_TASK_TYPES: Set<Int> = setOf(2, 4)
    }

    private val isTeamTemplate = args.teamTemplateId != null
    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)
    private val teamTemplateDao = database.teamTemplateDao
    private val draftState = MutableStateFlow<AigcCreationDraft?>(null)
    private val appState = MutableStateFlow<AigcApp?>(null)
    /**
     * Loading starts true only in team mode. It stays true until `retryTeamDetail` finishes,
     * fails, or rejects its args.
     */
    private val teamStateMutable = MutableStateFlow(AigcTplVideoTeamState(loading = isTeamTemplate))
    internal val teamState = teamStateMutable.asStateFlow()

    /**
     * Each event travels with the session that produced it. The buffer lets `emitEvent` send
     * without waiting for a collector in most cases.
     */
    private val eventChannel = Channel<BoundAigcTplVideoEvent>(Channel.BUFFERED)

    // Events bound to a session that is no longer current are dropped.
    val events: Flow<AigcTplVideoEvent> = eventChannel
        .receiveAsFlow()
        .mapNotNull { bound -> if (isCurrentSession(bound.session)) bound.event else null }
    /**
     * Holds the latest session from preferences. `currentSession` is the one captured by
     * `retryTeamDetail`, and `isCurrentSession` needs both of them to agree.
     */
    private val sessionState = MutableStateFlow<TeamTemplateSession?>(null)
    /**
     * Completes on the first preference emission. Later `complete` calls have no effect.
     */
    private val readySignal = CompletableDeferred<Unit>()
    @Volatile
    private var currentSession: TeamTemplateSession? = null
    @Volatile
    private var pendingTeamTemplate: TeamTemplatePending? = null
    @Volatile
    private var pendingSessionRef: TeamTemplateSession? = null
    /**
     * A one-way latch: it is set only by `invalidateSession` and never cleared here. After that,
     * retry and confirm return early and every session check fails.
     */
    @Volatile
    private var detached = false
    private var retryJob: Job? = null
    private var teamActionJob: Job? = null
    private val shareStateMutable = MutableStateFlow(AigcTplVideoShareState())
    internal val shareState = shareStateMutable.asStateFlow()
    private val shareChannel = Channel<String>(Channel.BUFFERED)
    val shareMessages = shareChannel.receiveAsFlow()

    /**
     * Does nothing unless a session was captured, the detail is ready and a draft exists. Any
     * pending disclaimer is dropped before the action starts.
     */
    fun openTeamTemplate() {
        if (!isTeamTemplate || teamActionJob?.isActive == true) {
            return
        }
        val session = currentSession ?: return
        val teamTemplateId = args.teamTemplateId ?: return
        if (!teamStateMutable.value.ready || draftState.value == null) {
            return
        }
        pendingTeamTemplate = null
        pendingSessionRef = null
        launchTeamAction(session) {
            // Reads the cache again, because the item may have left it since `retryTeamDetail`. A
            // null item raises an error, and since the job runs with `exceptionHandler`, that
            // handler receives it.
            loadScopedTeamItem(session, teamTemplateId) ?: error("团队模板详情已失效，请重试")
            assertSessionValid(session)
            resolveAppAndNavigate(session)
        }
    }

    /**
     * In team mode this follows `appState`, which only `resolveAppAndNavigate` fills. Otherwise it
     * follows the app for `tagId`, or for the template.
     */
    val tag: StateFlow<AigcApp?> = if (isTeamTemplate) {
        appState.asStateFlow()
    } else {
        val tagId = args.tagId
        if (tagId != null) {
            dao.observeApp(tagId)
        } else {
            // Only the template's first app is followed. With no app, `tag` stays null.
            dao.observeFirstAppIdByTpl(args.tplId).flatMapLatest { if (it == null) flowOf(null) else dao.observeApp(it) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Team mode shares eagerly from `draftState`. Plain mode stops upstream collection once the
     * last subscriber leaves.
     */
    val tpl = if (isTeamTemplate) {
        draftState.map { it?.tpl }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
    } else {
        dao.observeTpl(args.tplId).stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    val mediaUrl = if (isTeamTemplate) {
        // Combining with `teamState` re-emits on team state changes, but the value depends only on
        // the draft. A null draft, for example after invalidation, gives an empty string.
        combine(draftState, teamState) { draft, _ -> draft?.tpl?.video.orEmpty() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    } else {
        tpl.map { it?.video.orEmpty() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
    }

    val mediaCoverUrl = if (isTeamTemplate) {
        combine(draftState, teamState) { draft, _ -> draft?.tpl?.photo.orEmpty() }
            .stateIn(viewModelScope, SharingStarted.Eagerly, "")
    } else {
        tpl.map { it?.photo.orEmpty() }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), "")
    }

    /**
     * Before a session is captured, preference emissions only update `sessionState`. After
     * capture, a session that is not equal to the captured one invalidates and cancels the running
     * jobs.
     */
    init {
        if (isTeamTemplate) {
            userPreferenceDataStore.userFlow.onEach { data ->
                val session = data.toSession()
                sessionState.value = session
                readySignal.complete(Unit)
                val current = currentSession
                // This compares by equality, so a new but equal session object keeps the captured
                // session valid. `isCurrentSession` also compares `sessionState` by equality.
                if (current != null && session != current) {
                    invalidateSession(cancelJobs = true)
                }
            }.launchIn(viewModelScope)
            retryTeamDetail()
        } else {
            requestTplDetail(args.tplId)
        }
    }

    /**
     * A response without success or without data is ignored. `content` then stays null, and
     * `shareToWechat` does nothing.
     */
    private fun requestTplDetail(tplId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = api.aiCommunityDetailAuthed(AiCommunityDetail.Request(tplId))
            val content = response.data
            if (response.success && content != null) {
                shareStateMutable.update { it.copy(content = content) }
            }
        }
    }

    /**
     * The pending entry must be bound to this exact session object and match the route ids and the
     * session's user and ep ids. Otherwise the call returns silently.
     */
    fun confirmTeamDisclaimer() {
        if (!isTeamTemplate || teamActionJob?.isActive == true || detached) {
            return
        }
        val session = currentSession ?: return
        val pending = pendingTeamTemplate?.takeIf {
            pendingSessionRef === session &&
                it.teamTemplateId == args.teamTemplateId &&
                it.tplId == args.tplId &&
                it.userId == session.userId &&
                it.epId == session.epId
        } ?: return
        launchTeamAction(session) {
            // The identity check clears only the entry that was validated above, never one stored
            // after it.
            if (pendingTeamTemplate === pending) {
                pendingTeamTemplate = null
                pendingSessionRef = null
            }
            resolveAppAndNavigate(session)
        }
    }

    /**
     * Throwing `CancellationException` ends the coroutine as cancelled, so `exceptionHandler` is
     * not invoked for it.
     */
    private fun assertSessionValid(session: TeamTemplateSession) {
        if (!isCurrentSession(session)) {
            throw CancellationException("team template session changed")
        }
    }

    /**
     * Only the first call acts, because `detached` is set at once. The team state is replaced
     * outright, so any field not passed takes its default, and the `cachedItem` and loading flags
     * are dropped.
     */
    private fun invalidateSession(cancelJobs: Boolean) {
        if (detached) {
            return
        }
        detached = true
        if (cancelJobs) {
            retryJob?.cancel()
            teamActionJob?.cancel()
        }
        pendingTeamTemplate = null
        pendingSessionRef = null
        draftState.value = null
        appState.value = null
        teamStateMutable.value = AigcTplVideoTeamState(
            error = "账号已切换，请重新进入团队模板",
            ready = false,
            sessionInvalidated = true,
        )
    }

    /**
     * All three checks are needed: the view model is not detached, the session is the captured
     * instance, and the latest preference session still equals it.
     */
    private fun isCurrentSession(session: TeamTemplateSession): Boolean = !detached && currentSession === session && sessionState.value == session

    private suspend fun emitEvent(session: TeamTemplateSession, event: AigcTplVideoEvent) {
        assertSessionValid(session)
        eventChannel.send(BoundAigcTplVideoEvent(session, event))
    }

    /**
     * Only one action runs at a time, and a second call while one is active is ignored.
     * `actionLoading` is cleared only if the session is still current, so the invalidated state is
     * not overwritten.
     */
    private fun launchTeamAction(session: TeamTemplateSession, action: suspend () -> Unit) {
        if (teamActionJob?.isActive == true) {
            return
        }
        teamStateMutable.update { it.copy(actionLoading = true) }
        teamActionJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                action()
            } finally {
                if (isCurrentSession(session)) {
                    teamStateMutable.update { it.copy(actionLoading = false) }
                }
            }
        }
    }

    /**
     * The keys are built from the session's user and ep ids. The item is returned only if every
     * ref field matches the session and route, its task type is in `VIDEO_TASK_TYPES`, and it has
     * a video URL or a preview image.
     */
    private suspend fun loadScopedTeamItem(session: TeamTemplateSession, templateId: Long): TeamAigcTemplateItem? {
        val scopeKey = TeamTemplateRef.buildScopeKey(2, session.userId, session.epId)
        val objectKey = TeamTemplateRef.buildObjectKey(2, session.userId, templateId, session.epId)
        val item = teamTemplateDao.getScopedItem(scopeKey, objectKey, session.userId, session.epId) ?: return null
        val ref = item.ref
        if (ref.objectKey == objectKey && ref.templateId == templateId &&
            ref.userId == session.userId && ref.epId == session.epId &&
            ref.templateType == 2 && ref.targetId == args.tplId
        ) {
            if (ref.taskType in VIDEO_TASK_TYPES && (!ref.videoUrl.isBlank() || !ref.previewImg.isBlank())) {
                return item
            }
        }
        return null
    }

    /**
     * A failed response, or one without data, is turned into a `Throwable` carrying the server
     * message, which `shareToWechat` forwards as text.
     */
    private suspend fun requestAiCommunityFollow(id: String): AiCommunityFollow.Response {
        val dto = api.aiCommunityFollowAuthed(AiCommunityFollow.Request(id))
        val data = dto.data
        if (!dto.success || data == null) {
            throw Throwable(dto.msg)
        }
        return data
    }

    /**
     * The draft must exist, be ready, match `args.tplId` and have `motion` set. After the
     * suspending app lookup, the same draft instance must still be in place. If a retry replaced
     * it in the meantime, navigation is cancelled.
     */
    private suspend fun resolveAppAndNavigate(session: TeamTemplateSession) {
        assertSessionValid(session)
        assertSessionValid(session)
        val current = draftState.value ?: error("团队模板详情已失效，请重试")
        val draft = current.takeIf {
            teamStateMutable.value.ready && it.tpl.id == args.tplId && it.tpl.motion
        } ?: error("团队模板详情已失效，请重试")
        val app = resolveVideoTemplateApp(session)
        assertSessionValid(session)
        if (draftState.value !== draft || !teamStateMutable.value.ready) {
            throw CancellationException("team template detail changed")
        }
        appState.value = app
        emitEvent(session, AigcTplVideoEvent.NavigateTeamDialog(app, draft.tpl))
    }

    /**
     * Fails unless a creative cache entry exists for the template. A locally stored app with the
     * matching tag code is preferred and written back. Otherwise the full app list is fetched with
     * the session token, all of it is stored, and the matching app is returned.
     */
    private suspend fun resolveVideoTemplateApp(session: TeamTemplateSession): AigcApp {
        assertSessionValid(session)
        dao.getCreativeCache(args.tplId) ?: error("团队模板已失效，请返回列表刷新")
        val cachedId = dao.findAppIdByTagCode("ai_muban")
        val cachedApp = cachedId?.let { dao.getAppById(it) }?.takeIf { it.tagCode == "ai_muban" }
        if (cachedApp != null) {
            // The session is checked again inside the transaction, so the insert is skipped for a
            // session that changed while the transaction was pending.
            database.withWriteTransaction {
                assertSessionValid(session)
                dao.insertApps(listOf(cachedApp))
            }
            return cachedApp
        }
        val response = api.aigcTagsList(createAuthHeaders(session.token), AigcTagsList.Request())
        if (!response.success) {
            val msg = response.msg
            error(if (msg.isBlank()) "刷新 AI 应用失败" else msg)
        }
        // Null data gives an empty list. Nothing is then stored, and the call ends with the
        // unavailable-app error.
        val apps = (response.data?.list ?: emptyList()).map { it.toAigcApp() }
        val app = apps.firstOrNull { it.tagCode == "ai_muban" }
        assertSessionValid(session)
        database.withWriteTransaction {
            assertSessionValid(session)
            dao.insertApps(apps)
        }
        return app ?: error("AI 视频模板应用不可用")
    }

    /**
     * Rejects a null or non-positive team template id, or a blank `tplId`. For example, an id of 0
     * starts no job and sets the invalid-params error state.
     */
    fun retryTeamDetail() {
        if (!isTeamTemplate || retryJob?.isActive == true || detached) {
            return
        }
        val teamTemplateId = args.teamTemplateId
        if (teamTemplateId != null && teamTemplateId > 0L && !args.tplId.isBlank()) {
            retryJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                // Suspends until the first preference emission, so the session below is never read
                // before preferences have loaded.
                readySignal.await()
                val session = sessionState.value ?: return@launch
                // The only place `currentSession` is assigned, which makes this job the one that
                // binds the view model to a session.
                currentSession = session
                val item = loadScopedTeamItem(session, teamTemplateId)
                assertSessionValid(session)
                // The cached item carries the template only, so the draft holds it without
                // creation parameters.
                val tpl = item?.aigcTpl
                if (tpl != null) {
                    draftState.value = AigcCreationDraft(tpl, emptyMap(), emptyList(), emptyList(), null, null)
                }
                // `ready` reflects only whether the scoped item was found. `cachedItem` keeps that
                // item for the UI.
                teamStateMutable.update { it.copy(loading = false, ready = item != null, cachedItem = item) }
            }
            // A failure or cancellation ends loading with an error unless the view model is
            // detached. In that case the invalidation state set earlier is kept, and a normal
            // completion leaves the state unchanged.
            retryJob?.invokeOnCompletion { cause ->
                if (cause != null && !detached) {
                    teamStateMutable.update { it.copy(loading = false, error = "团队模板详情已失效，请重试") }
                }
            }
            return
        }
        teamStateMutable.value = AigcTplVideoTeamState(
            error = "团队模板参数无效",
            ready = false,
        )
    }

    fun shareToWechat() {
        val value = shareStateMutable.value
        val content = value.content
        // `compareAndSet` against the same snapshot means only one of two racing calls turns
        // `sharing` on.
        if (content != null && !value.sharing && shareStateMutable.compareAndSet(value, value.copy(sharing = true))) {
            viewModelScope.launch(exceptionHandler) {
                try {
                    requestAiCommunityFollow(content.id)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    shareChannel.send(e.message.orEmpty())
                } finally {
                    shareStateMutable.update { it.copy(sharing = false) }
                }
            }
        }
    }
}
