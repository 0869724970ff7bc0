/*
 * Keeps the home screen's generation tasks for the signed-in account in one process-wide object
 * whose state flow the UI observes, and drives project discovery, template discovery and task
 * refreshes from it. scheduleRefresh is the hub: it starts each of the three kinds of work as its
 * own lazily started job, and scheduleWork queues a delayed follow-up pass once they finish. Each
 * job captures the account, a generation counter and a local edit sequence. syncAccount and
 * resetJobs make in-flight work stale by bumping generation, and applyProject and applyTemplate
 * drop remote results older than a local edit. Template-id mappings are persisted per account
 * through a channel drained by one IO coroutine.
 */
package com.selretix.chanjing.ui.navigation.home.generation

import com.selretix.chanjing.common.app.RetrofitQualifier
import retrofit2.Retrofit
import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.project.VideoProject
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.dto.AigcHistoryList
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.java.KoinJavaComponent
import unnamed.Toasts

/**
 * A single process-wide instance whose init block runs on first access, starting the storage
 * consumer and the lifecycle and user observation.
 */
object HomeGenerationStore {
    // 状态聚合与任务执行停留在主线程。
    internal val scope = CoroutineScope(
        SupervisorJob() +
                Dispatchers.Main.immediate +
                KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)
    )
    // Built from the Retrofit under the API qualifier (no Koin definition holds the service itself).
    internal val api by lazy {
        // Because of lazy, the Retrofit lookup and service creation happen on first API use rather
        // than when the object initialises.
        KoinJavaComponent.get<Retrofit>(Retrofit::class.java, RetrofitQualifier.API.qualifier).create(HomeGenerationApi::class.java)
    }
    // 所有 SharedPreferences 读写按顺序经过此通道，在 IO 线程执行。
    private val storageOperations = Channel<StorageOperation>(Channel.UNLIMITED)
    /**
     * Every write replaces the whole HomeGenerationState through copy, so collectors of state see
     * each change as one new value.
     */
    internal val mutableState = MutableStateFlow(HomeGenerationState())
    val state: StateFlow<HomeGenerationState> = mutableState.asStateFlow()
    // 任务键 -> 本地最后一次改动时的序号；序号更旧的远端结果不会覆盖它。
    private val taskRevisions = mutableMapOf<String, Long>()
    /**
     * The account the current state belongs to. syncAccount compares it with a fresh
     * currentAccount() and resets everything when they differ.
     */
    internal var account = currentAccount()
    // 模板 uniqueId -> tplId，按账号持久化。
    internal var pendingTemplateIds: Map<String, String> = emptyMap()
    /**
     * Counter of local edits for the current account. It is reset to 0 on account change and
     * captured by each job when it is scheduled.
     */
    private var sequence = 0L
    /**
     * Both flags are cleared on account change; while one is false, scheduleRefresh starts the
     * matching discovery with allPages set.
     */
    internal var discovered = false
    internal var templatesDiscovered = false
    private var sourcesLoaded = false
    /**
     * Either flag makes refreshStateFlags report discoveryRefreshFailed. pendingDiscovery also
     * keeps project discovery eligible to rerun, and pendingRefresh does the same for template
     * discovery.
     */
    internal var pendingDiscovery = false
    internal var pendingRefresh = false
    internal var homeVisible = false
    internal var foreground = false
    /**
     * Starts true so the first scheduleRefresh runs both discoveries.
     */
    private var dirty = true
    internal var refreshPending = false
    /**
     * Collects force requests made while no refresh could start, for example while in the
     * background, until a refresh job is launched.
     */
    private var forceRefresh = false
    /**
     * Bumped by resetJobs; a job whose captured value differs fails isCurrent and ensureCurrent.
     */
    internal var generation = 0L
    internal var refreshJob: Job? = null
    internal var discoverJob: Job? = null
    internal var templateDiscoverJob: Job? = null
    internal var scheduleJob: Job? = null
    private var loadSourcesJob: Job? = null

    /**
     * A Read carries a deferred that the consumer completes, so the caller suspends until the data
     * is read in queue order after earlier writes.
     */
    private sealed interface StorageOperation {
        data class Write(val key: String, val sources: Map<String, String>) : StorageOperation
        data class Read(
            val key: String,
            val result: CompletableDeferred<Map<String, String>>
        ) : StorageOperation
    }

    init {
        // A single coroutine drains an unlimited channel, so operations run one at a time in send
        // order and a Read sees any Write queued before it.
        scope.launch(Dispatchers.IO) {
            val preferences = App.instance.getSharedPreferences(
                "home_generation_sources",
                Context.MODE_PRIVATE
            )
            for (operation in storageOperations) {
                when (operation) {
                    is StorageOperation.Write -> preferences.edit()
                        .putString(operation.key, JSONObject(operation.sources).toString())
                        .apply()
                    is StorageOperation.Read -> {
                        val stored = preferences.getString(operation.key, null)
                        // A missing key gives an empty map, and malformed JSON is swallowed by
                        // runCatching and also gives an empty map, so a bad entry never leaves a
                        // reader waiting.
                        val loaded = runCatching {
                            stored?.let {
                                val json = JSONObject(it)
                                json.keys().asSequence().associateWith(json::getString)
                            }.orEmpty()
                        }.getOrElse { emptyMap() }
                        // Completing the deferred resumes loadSources at its await.
                        operation.result.complete(loaded)
                    }
                }
            }
        }
        // Runs on the main dispatcher, where ProcessLifecycleOwner observers have to be
        // registered.
        scope.launch {
            ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    // The callbacks re-enter the scope so the flag and job fields change through
                    // the same main-thread scope as the rest of the state.
                    scope.launch {
                        foreground = true
                        if (hasActiveWork()) {
                            // Forced, so returning to the foreground queries right away instead of
                            // waiting for a delayed pass.
                            scheduleRefresh(true)
                        }
                    }
                }

                override fun onStop(owner: LifecycleOwner) {
                    scope.launch {
                        foreground = false
                        refreshJob?.cancel()
                        refreshJob = null
                        // With foreground already false, scheduleRefresh stops at hasActiveWork
                        // after setting dirty and forceRefresh, so the next onStart pass runs as a
                        // forced one.
                        refresh()
                    }
                }
            })
            // Initialises the flag from the process lifecycle's current state.
            foreground = ProcessLifecycleOwner.get().lifecycle.currentState
                .isAtLeast(Lifecycle.State.STARTED)
            loadSources()
            // distinctUntilChanged on the user id keeps emissions that change other user fields
            // from rescheduling. The first collected value also triggers scheduleRefresh, and its
            // syncAccount handles the sign-in, sign-out or switch.
            UserManager.userInfoState
                .map { it?.userId }
                .distinctUntilChanged()
                .collect { scheduleRefresh(false) }
        }
    }

    /**
     * Only records the flag; it takes effect at the next hasActiveWork check.
     */
    fun setHomeVisible(visible: Boolean) {
        scope.launch { homeVisible = visible }
    }

    fun setSheetVisible(visible: Boolean) {
        // The top-level setSheetVisible also refreshes on open and stops idle jobs on close.
        scope.launch { com.selretix.chanjing.ui.navigation.home.generation.setSheetVisible(visible) }
    }

    /**
     * Example: signed in and in the foreground with home hidden and the sheet closed, but one task
     * PROCESSING, gives true, so work continues off the home screen.
     */
    internal fun hasActiveWork(): Boolean =
        account.authenticated &&
            foreground &&
            (homeVisible || mutableState.value.sheetVisible || mutableState.value.tasks.any {
                it.phase == HomeGenerationTask.Phase.PROCESSING
            })

    internal fun currentAccount(): HomeGenerationAccount {
        val info = UserManager.userInfoState.value
        // A null user info maps to userId 0 with an empty epId and token.
        return HomeGenerationAccount(info?.userId ?: 0L, info?.epId.orEmpty(), info?.token.orEmpty())
    }

    /**
     * Throwing CancellationException lets a stale coroutine stop without the scope's exception
     * handler reporting it.
     */
    fun ensureCurrent(requestedAccount: HomeGenerationAccount, requestedGeneration: Long) {
        if (isCurrent(requestedAccount, requestedGeneration)) {
            return
        }
        throw CancellationException("生成任务账号或请求代次已变化")
    }

    /**
     * Comparing against both the stored account and a fresh read marks work stale even before
     * syncAccount notices a user change. The generation check catches resets within the same
     * account.
     */
    fun isCurrent(requestedAccount: HomeGenerationAccount, requestedGeneration: Long): Boolean =
        requestedAccount == account && requestedAccount == currentAccount() && requestedGeneration == generation

    /**
     * Success needs code 0 and non-null data; otherwise it shows the server message, or a fallback
     * text when that is blank, and returns null.
     */
    fun <T> unwrap(response: ResponseDto<T>): T? {
        val data = response.data
        if (response.code == 0 && data != null) {
            return data
        }
        val message = response.msg
        Toasts.show(if (message.isBlank()) "制作任务更新失败" else message)
        return null
    }

    fun dismissFloating() {
        scope.launch {
            val session = mutableState.value.session
            // Sets dismissedRevision to the session's current revision.
            updateSession(session.copy(dismissedRevision = session.revision))
        }
    }

    /**
     * Uses the account captured by the request rather than the live one, so a request keeps the
     * token it started with.
     */
    fun headers(requestAccount: HomeGenerationAccount): Map<String, String> =
        mapOf(
            "Authorization" to requestAccount.token,
            "X-Device-Model" to DeviceUtils.fullDeviceInfo
        )

    fun loadSources() {
        val currentAccount = account
        // A signed-out account has nothing to load, so sourcesLoaded is set at once and template
        // discovery is not held back.
        if (!currentAccount.authenticated) {
            sourcesLoaded = true
            return
        }
        loadSourcesJob = scope.launch {
            val result = CompletableDeferred<Map<String, String>>()
            storageOperations.send(StorageOperation.Read(currentAccount.storageKey, result))
            val persisted = result.await()
            // The account may change during the IO read; a result for the old account is
            // discarded.
            if (account != currentAccount) return@launch
            // On duplicate keys, map addition keeps the right-hand value, so ids recorded in
            // memory win. Example: persisted {a→1, b→2} plus in-memory {b→5} gives {a→1, b→5}.
            pendingTemplateIds = persisted + pendingTemplateIds
            sourcesLoaded = true
            // Template discovery waits for sourcesLoaded, so loading ends by scheduling work.
            scheduleWork()
        }
    }

    fun markViewed(id: String, viewedAccount: HomeGenerationAccount) {
        scope.launch {
            // Ignored if the account changed after the caller captured it.
            if (viewedAccount != account) return@launch
            val session = mutableState.value.session
            updateSession(session.copy(viewedIds = session.viewedIds + id))
        }
    }

    fun applyProject(project: VideoProject, requestedSequence: Long, replace: Boolean, updateName: Boolean) {
        val key = "project:${project.id}"
        // A key with no revision counts as 0, so remote data always applies to tasks never edited
        // locally.
        if ((taskRevisions[key] ?: 0L) > requestedSequence) {
            return
        }
        // 状态 999 的项目从会话中移除。
        if (project.status == 999) {
            val session = mutableState.value.session
            updateSession(
                session.copy(
                    tasks = session.tasks - key,
                    removedIds = session.removedIds + key
                )
            )
            return
        }
        val task = mutableState.value.session.tasks[key]
        // Without replace, an existing task keeps its local state and can only have its name
        // updated. A blank remote name never overwrites it.
        if (!replace && task != null) {
            if (updateName && !project.name.isBlank()) {
                val session = mutableState.value.session
                val name = project.name
                val taskProject = task.project
                updateSession(
                    session.withTask(
                        task.copy(
                            name = name,
                            project = taskProject?.copy(name = project.name)
                        ),
                        force = false
                    )
                )
            }
        } else {
            // With replace, or for a new key, the task is rebuilt from the project; if from
            // returns null, the session is left unchanged.
            val created = HomeGenerationTask.from(project)
            if (created != null) {
                updateSession(mutableState.value.session.withTask(created, force = false))
            }
        }
    }

    fun applyTemplate(item: AigcHistoryList.Response.Item, requestedSequence: Long, skipExisting: Boolean) {
        val key = "template:${item.uniqueId}"
        if ((taskRevisions[key] ?: 0L) > requestedSequence) {
            return
        }
        // With skipExisting, the remote item only adds tasks the session does not hold yet.
        if (skipExisting && mutableState.value.session.tasks.containsKey(key)) {
            return
        }
        // If the item has no tplId, it takes the pending id for its uniqueId, then the tplId
        // already on the session's task, and otherwise an empty string.
        val existingTplId = mutableState.value.session.tasks[key]?.template?.tplId ?: ""
        val resolved = if (item.tplId.isBlank()) {
            item.copy(tplId = pendingTemplateIds[item.uniqueId] ?: existingTplId)
        } else {
            item
        }
        val task = HomeGenerationTask.template(resolved, pendingTemplateIds) ?: return
        updateSession(mutableState.value.session.withTask(task, force = false))
        // Read back from the session after the update, so the phase and tplId checked are the ones
        // actually stored.
        val processingTplId = mutableState.value.session.tasks[key]
            ?.takeIf { it.phase == HomeGenerationTask.Phase.PROCESSING }
            ?.template
            ?.tplId
        // A processing template keeps its tplId pending so later items without one can recover it;
        // any other phase drops the entry. Example: u processing with tplId 7 gives {u→7}; once it
        // leaves PROCESSING, u is removed.
        pendingTemplateIds = if (!processingTplId.isNullOrBlank()) {
            pendingTemplateIds + (item.uniqueId to processingTplId)
        } else {
            pendingTemplateIds - item.uniqueId
        }
    }

    fun persistSources() {
        // Skipped until loading finishes, so a write cannot replace the stored map before the
        // persisted ids are merged in. trySend on an unlimited channel does not suspend.
        if (account.authenticated && sourcesLoaded) {
            storageOperations.trySend(StorageOperation.Write(account.storageKey, pendingTemplateIds.toMap()))
        }
    }

    internal fun refreshStateFlags() {
        // Called after each job field change so the spinner and failure flags follow the running
        // jobs.
        mutableState.value = mutableState.value.copy(
            isRefreshing = refreshJob != null || discoverJob != null || templateDiscoverJob != null,
            discoveryRefreshFailed = pendingDiscovery || pendingRefresh
        )
    }

    fun refresh() {
        scope.launch {
            scheduleRefresh(true)
        }
    }

    fun scheduleRefresh(force: Boolean) {
        // Runs first, so an account change resets jobs and state before any work is decided.
        syncAccount()
        // Flags are accumulated before the activity check, so requests made while inactive are not
        // lost.
        dirty = dirty || force
        forceRefresh = forceRefresh || force
        if (!hasActiveWork()) {
            return
        }
        // A waiting delayed pass is dropped, because this pass runs now.
        scheduleJob?.cancel()
        scheduleJob = null
        // dirty is consumed here. If a discovery is already running, it is set again below so the
        // change is handled by a later pass.
        val dirtySnapshot = dirty
        dirty = false
        if (discoverJob == null && (dirtySnapshot || !discovered || pendingDiscovery)) {
            val currentAccount = account
            val currentGeneration = generation
            // Every page is read until the first full discovery; later passes read the first page.
            val allPages = !discovered
            val currentSequence = sequence
            // Started lazily so that discoverJob holds this job before its body runs. With
            // Main.immediate an eager start could reach the finally block and null the field, and
            // the assignment would then store a finished job. discoverProjects' finally clears the
            // job (current generation only) and reschedules.
            discoverJob = scope.launch(start = CoroutineStart.LAZY) {
                discoverProjects(currentAccount, currentGeneration, allPages, currentSequence)
            }
            discoverJob?.start()
        } else if (discoverJob != null && dirtySnapshot) {
            dirty = true
        }
        // Also waits for sourcesLoaded, so persisted template ids are merged before template
        // results arrive.
        if (templateDiscoverJob == null && sourcesLoaded && (dirtySnapshot || !templatesDiscovered || pendingRefresh)) {
            val currentAccount = account
            val currentGeneration = generation
            val allPages = !templatesDiscovered
            val currentSequence = sequence
            templateDiscoverJob = scope.launch(start = CoroutineStart.LAZY) {
                discoverTemplates(currentAccount, currentGeneration, allPages, currentSequence)
            }
            templateDiscoverJob?.start()
        } else if (templateDiscoverJob != null && dirtySnapshot) {
            dirty = true
        }
        refreshStateFlags()
        // Only one refresh runs at a time. A request made during one is kept in refreshPending,
        // and forceRefresh stays set for it.
        if (refreshJob != null) {
            refreshPending = true
            return
        }
        mutableState.value = mutableState.value.copy(mediaRevision = mutableState.value.mediaRevision + 1L)
        val currentAccount = account
        val currentGeneration = generation
        val currentSequence = sequence
        // A forced request also re-queries completed projects that still lack a cover.
        val refreshCompletedCover = forceRefresh
        forceRefresh = false
        refreshPending = false
        // refreshNow queries the tasks; its finally clears the job and replays a pending request.
        refreshJob = scope.launch(start = CoroutineStart.LAZY) {
            // Reaches the state only after refreshJob is assigned, for the same reason as the
            // discovery jobs above.
            refreshNow(currentAccount, currentGeneration, currentSequence, refreshCompletedCover)
        }
        refreshJob?.start()
        refreshStateFlags()
    }

    fun addTask(task: HomeGenerationTask) {
        val key = task.id
        // Bumping sequence and tagging the key makes results from queries started earlier skip
        // this task.
        sequence += 1
        taskRevisions[key] = sequence
        updateSession(mutableState.value.session.withTask(task, force = false))
        scheduleRefresh(force = false)
    }

    /**
     * withContext lets callers on any dispatcher reach the main-thread state. runCatching turns
     * the account-change CancellationException into a failed Result instead of cancelling the
     * caller.
     */
    suspend fun registerProject(
        projectId: String,
        name: String,
        script: String,
        persona: String,
        registeredAccount: HomeGenerationAccount,
        audio: String
    ): Result<HomeGenerationTask> = withContext(Dispatchers.Main.immediate) {
        runCatching {
            syncAccount()
            val current = currentAccount()
            if (current != registeredAccount) throw CancellationException("生成任务账号已变化")
            val task = HomeGenerationTask.projectDraft(projectId, name, script, persona, audio)
            val key = task.id
            sequence += 1
            taskRevisions[key] = sequence
            updateSession(mutableState.value.session.withTask(task, force = false))
            scheduleRefresh(force = true)
            task
        }
    }

    suspend fun registerTemplate(
        id: String,
        payload: Map<String, String>,
        registeredAccount: HomeGenerationAccount
    ): Result<HomeGenerationTask> = withContext(Dispatchers.Main.immediate) {
        runCatching {
            syncAccount()
            val current = currentAccount()
            if (current != registeredAccount) throw CancellationException("生成任务账号已变化")
            val task = HomeGenerationTask.templateDraft(id, payload)
            val key = task.id
            sequence += 1
            taskRevisions[key] = sequence
            // A new draft drops any pending tplId for this id, so an old mapping is not reused.
            pendingTemplateIds = pendingTemplateIds - id
            updateSession(mutableState.value.session.withTask(task, force = false))
            scheduleRefresh(force = true)
            task
        }
    }

    /**
     * Bumping the revision first keeps an in-flight template discovery from adding the task back
     * through applyTemplate. The pending id is dropped and persisted at once.
     */
    fun removeTemplate(id: String, registeredAccount: HomeGenerationAccount) {
        scope.launch {
            if (registeredAccount != account) return@launch
            val key = "template:$id"
            sequence += 1
            taskRevisions[key] = sequence
            pendingTemplateIds = pendingTemplateIds - id
            persistSources()
            val session = mutableState.value.session
            updateSession(session.copy(tasks = session.tasks - key, removedIds = session.removedIds + key))
            scheduleRefresh(force = true)
        }
    }

    fun accountForTask(task: HomeGenerationTask): Pair<HomeGenerationAccount, HomeGenerationTask>? {
        syncAccount()
        // Yields a pair only when signed in and the session still holds this exact instance,
        // compared by reference, so an outdated copy gives null.
        return account.takeIf { it.authenticated && mutableState.value.session.tasks[task.id] === task }?.let { it to task }
    }

    fun scheduleWork() {
        // Returns when nothing is active or a pass is already queued, and below when both
        // discoveries are done, nothing failed, no task needs a query and no template ids are
        // pending.
        if (!hasActiveWork() || scheduleJob != null) return
        if (!dirty && discovered && templatesDiscovered && !mutableState.value.refreshFailed &&
            mutableState.value.tasks.none { it.needsQuery } &&
            pendingTemplateIds.isEmpty()
        ) {
            return
        }
        scheduleJob = scope.launch {
            // Joining every running job first makes the delay count from when the last one ends.
            discoverJob?.join()
            templateDiscoverJob?.join()
            refreshJob?.join()
            // The next pass starts 5 s after the running jobs end.
            scheduleDelayedRefresh()
        }
    }

    fun resetJobs() {
        // Incrementing generation makes isCurrent false for every job captured before the reset.
        generation += 1
        refreshJob?.cancel()
        refreshJob = null
        discoverJob?.cancel()
        discoverJob = null
        templateDiscoverJob?.cancel()
        templateDiscoverJob = null
        scheduleJob?.cancel()
        scheduleJob = null
        refreshPending = false
        forceRefresh = false
    }

    fun syncAccount() {
        // Clears all state tied to the previous account. The new state's accountEpoch is the
        // generation right after the reset, and then the new account's sources start loading.
        val latest = currentAccount()
        if (latest == account) return
        resetJobs()
        // Cancelled so an old read cannot finish; loadSources also rechecks the account after its
        // await.
        loadSourcesJob?.cancel()
        account = latest
        taskRevisions.clear()
        sequence = 0L
        pendingTemplateIds = emptyMap()
        discovered = false
        templatesDiscovered = false
        sourcesLoaded = false
        pendingDiscovery = false
        pendingRefresh = false
        dirty = true
        mutableState.value = HomeGenerationState(accountEpoch = generation)
        loadSources()
    }

    internal fun updateSession(session: HomeGenerationSession) {
        // Keeps every other state field, replacing only the session.
        mutableState.value = mutableState.value.copy(session = session)
    }
}
