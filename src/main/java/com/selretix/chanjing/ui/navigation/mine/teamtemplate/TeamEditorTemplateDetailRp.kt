/*
 * Loads one team editor template's detail for the signed-in user and exposes it as a state flow
 * plus one-off message events. The user flow is turned into sessions. The first emission completes
 * sessionReady, and refresh waits on it before pinning currentSession. A refresh shows a cached
 * Room item first and then asks the controller for the live detail. Each write only lands while
 * the pinned session is still the latest one and no switch is recorded. Once a different session
 * appears, accountSwitched is set, the running refresh is cancelled and a non-retryable error
 * replaces the state; the shown code never clears that flag.
 */
package com.selretix.chanjing.ui.navigation.mine.teamtemplate

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.AppDatabase
import com.selretix.chanjing.db.pojo.teamtemplate.TeamEditorTemplateItem
import com.selretix.chanjing.db.pojo.teamtemplate.TeamTemplateRef
import com.selretix.chanjing.entity.editor.selectWorkspace
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.net.controller.createAuthHeaders
import com.selretix.chanjing.net.dto.TeamTemplateInfo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import org.koin.java.KoinJavaComponent
import unnamed.ErrorReporter2

class TeamEditorTemplateDetailRp(
    private val controller: TeamTemplateController,
    database: AppDatabase,
    private val teamTemplateId: Long,
    userPreferenceDataStore: UserPreferenceDataStore,
) : CommonVM() {
    /**
     * Resolved from Koin and added to the refresh coroutine's context alongside Dispatchers.IO.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)
    private val teamTemplateDao = database.teamTemplateDao
    private val userFlow = userPreferenceDataStore.getUserFlow()
    /**
     * Latest session built from the user flow; it stays null until the first user emission.
     */
    private val sessionFlow = MutableStateFlow<TeamTemplateSession?>(null)
    /**
     * Completed by the first user emission; later complete calls have no effect. refresh awaits it
     * so it never reads the initial null before the data store has answered.
     */
    private val sessionReady = CompletableDeferred<Unit>()
    /**
     * Pinned by the first refresh that finds a session and never replaced. It is compared by
     * identity (===) in isCurrentSession.
     */
    private var currentSession: TeamTemplateSession? = null
    private var accountSwitched = false
    /**
     * Kept so refresh can skip while a job is active and so a detected switch can cancel it.
     */
    private var refreshJob: Job? = null

    private val stateFlow = MutableStateFlow(TeamEditorTemplateDetailState())
    val state: StateFlow<TeamEditorTemplateDetailState> = stateFlow.asStateFlow()

    private val eventChannel = Channel<BoundTeamEditorTemplateDetailEvent>(Channel.BUFFERED)
    /**
     * Events are filtered when read, not when sent. A message queued under session A is dropped if
     * the collector reads it after the user has moved to B.
     */
    val events: Flow<TeamEditorTemplateDetailEvent> = eventChannel.receiveAsFlow().mapNotNull { event ->
        val session = event.session
        event.event.takeIf {
            !accountSwitched && currentSession === session && sessionFlow.value == session
        }
    }

    init {
        userFlow
            .onEach { user ->
                val session = user.toSession()
                sessionFlow.value = session
                sessionReady.complete(Unit)
                val active = currentSession
                // Only counts as a switch after a refresh has pinned a session and the new one
                // differs by equality. Earlier changes just update sessionFlow.
                if (active != null && session != active) {
                    markAccountSwitched(cancelRefresh = true)
                }
            }
            .launchIn(viewModelScope)
        // Starts loading at construction. The job then suspends on sessionReady until the user
        // flow emits.
        refresh()
    }

    /**
     * Called after each suspension in refresh. It returns quietly while the session still matches;
     * otherwise it records the switch and hands off to ErrorReporter2.throwCancellation.
     */
    private fun onSessionChanged(session: TeamTemplateSession) {
        if (isCurrentSession(session)) return
        markAccountSwitched()
        ErrorReporter2.throwCancellation("team template session changed")
    }

    private fun markAccountSwitched(cancelRefresh: Boolean = false) {
        // Idempotent, so the init collector and the refresh failure path can both reach it.
        if (accountSwitched) return
        accountSwitched = true
        if (cancelRefresh) refreshJob?.cancel()
        // Replaces the whole state, dropping any cached item and detail.
        stateFlow.value = TeamEditorTemplateDetailState(error = "账号已切换，请重新进入团队模板", retryable = false)
    }

    private fun isCurrentSession(session: TeamTemplateSession): Boolean =
        !accountSwitched && currentSession === session && sessionFlow.value == session

    /**
     * Keys are built from template type 1, the session's user and ep ids and this template id. The
     * row from updateRef is returned only if every ref field matches those values and it has a
     * video URL or a preview image.
     */
    private suspend fun loadCachedItem(session: TeamTemplateSession): TeamEditorTemplateItem? {
        val currentObjectKey = TeamTemplateRef.uniqueKey(
            type = 1,
            userId = session.userId,
            templateId = teamTemplateId,
            epId = session.epId,
        )
        val feedKey = TeamTemplateRef.feedKey(
            type = 1,
            userId = session.userId,
            epId = session.epId,
        )
        val item = teamTemplateDao.updateRef(
            feedKey = feedKey,
            objectKey = currentObjectKey,
            userId = session.userId,
            epId = session.epId,
        ) ?: return null
        val targetId = "editorTpl:$teamTemplateId"
        return item.takeIf {
            it.ref.objectKey == currentObjectKey &&
                it.ref.templateId == teamTemplateId &&
                it.ref.userId == session.userId &&
                it.ref.epId == session.epId &&
                it.ref.templateType == 1 &&
                it.ref.targetId == targetId &&
                (it.ref.videoUrl.isNotBlank() || it.ref.previewImg.isNotBlank())
        }
    }

    fun refresh() {
        // Both checks are needed: loading is set inside the job, so a second call made before the
        // job runs is stopped by isActive.
        if (stateFlow.value.loading) return
        if (refreshJob?.isActive == true) return
        if (accountSwitched) {
            stateFlow.value = TeamEditorTemplateDetailState(error = "账号已切换，请重新进入团队模板", retryable = false)
            return
        }
        // Only positive ids are requested; the error is marked non-retryable since retrying cannot
        // change the id.
        if (teamTemplateId <= 0L) {
            stateFlow.value = TeamEditorTemplateDetailState(error = "团队模板参数无效", retryable = false)
            return
        }

        refreshJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Clears the detail and error but keeps any cachedItem from an earlier refresh.
            stateFlow.update { it.copy(loading = true, detail = null, error = null, retryable = true) }
            var requestSession: TeamTemplateSession? = null
            // runCatching also catches CancellationException, which onFailure rethrows below.
            runCatching {
                sessionReady.await()
                val session = sessionFlow.value
                if (session == null) {
                    stateFlow.value = TeamEditorTemplateDetailState(error = "请先登录后使用团队模板")
                    return@launch
                }
                // Recorded so the failure path can tell whether the error belongs to the session
                // that made the request.
                requestSession = session
                val activeSession = currentSession ?: session.also { currentSession = it }
                onSessionChanged(activeSession)

                val cachedItem = loadCachedItem(activeSession)
                onSessionChanged(activeSession)
                stateFlow.update {
                    if (isCurrentSession(activeSession)) it.copy(cachedItem = cachedItem) else it
                }

                val response = controller.editorInfo(
                    createAuthHeaders(activeSession.token),
                    TeamTemplateInfo.Request(teamTemplateId),
                )
                val detail = response.data
                if (response.success && detail != null) {
                    // A successful response with no selectable workspace is treated as a failure.
                    if (detail.selectWorkspace() == null) throw IllegalStateException("团队模板工作区数据为空")
                    onSessionChanged(activeSession)
                    stateFlow.update {
                        if (isCurrentSession(activeSession)) {
                            it.copy(loading = false, detail = detail, error = null, retryable = true)
                        } else {
                            it
                        }
                    }
                } else {
                    throw IllegalStateException(response.msg.ifBlank { "获取团队模板详情失败" })
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                val session = requestSession
                // This check compares currentSession with ==, while isCurrentSession uses ===.
                if (session != null &&
                    !accountSwitched &&
                    sessionFlow.value == session &&
                    currentSession == session
                ) {
                    val message = throwable.message ?: "获取团队模板详情失败"
                    stateFlow.update { state ->
                        if (!isCurrentSession(session)) {
                            state
                        } else if (state.cachedItem != null) {
                            state.copy(loading = false, detail = null, error = null, retryable = false)
                        } else {
                            state.copy(loading = false, detail = null, error = message, retryable = true)
                        }
                    }
                    if (isCurrentSession(session) && stateFlow.value.cachedItem != null) {
                        eventChannel.send(
                            BoundTeamEditorTemplateDetailEvent(
                                session = session,
                                event = TeamEditorTemplateDetailEvent.ShowMessage(message),
                            ),
                        )
                    }
                } else if (currentSession != null) {
                    // A failure that no longer matches the request's session is treated as an
                    // account switch, but only once a session has been pinned.
                    markAccountSwitched()
                }
            }
        }
    }
}
