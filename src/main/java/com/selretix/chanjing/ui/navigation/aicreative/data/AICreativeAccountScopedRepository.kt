/*
 * Ties AI creative work to the CreativeSession that CreativeSessionBoundary reports. Most network
 * and database steps call requireSameSession before and after their work, so a result that arrives
 * after the account or environment changed ends in a CancellationException and is not stored.
 * Preparation items, task identities and the config error live in StateFlows that the boundary's
 * reset lambda clears; updatePreparing writes the list only while the given session is still
 * current. History is paged through a Pager rebuilt for each session, configs and model lists come
 * from the server with an account-scoped key-value cache as fallback, and submit runs through
 * CreativeSubmissionRunner. Server replies are unwrapped by requireData.
 */
package com.selretix.chanjing.ui.navigation.aicreative.data

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import kotlinx.coroutines.flow.flowOf
import java.util.UUID
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.app.AppContext
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.RoomKeyValueDao
import com.selretix.chanjing.db.pojo.RoomKeyValueEntity
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.net.dto.AiCreationTaskDel
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.ext.net.ResponseDto
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.AICreativeModelGroups
import com.selretix.chanjing.net.dto.AICreativePlaybookConfig
import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.net.dto.CommonFilesInfo
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot
import com.selretix.chanjing.ui.navigation.aicreative.vm.CreativeGenerateAttemptAction
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import timber.log.Timber
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap

/**
 * AI 创作仓库。
 *
 * 草稿、准备项和请求均按创作账号隔离；账号或环境变化后，进行中的请求不再落账。
 */
class AICreativeRepository(
    internal val aigcController: AigcController,
    internal val commonController: CommonController,
    internal val aigcDao: AigcDao,
    internal val keyValueDao: RoomKeyValueDao,
    internal val ossUploader: OssUploader,
    internal val moshi: Moshi,
    handler: CoroutineExceptionHandler
) {
    /**
     * SupervisorJob keeps one failed launch, such as a snapshot delete, from cancelling the
     * others, and handler receives their uncaught exceptions.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO + handler)
    private var job: Job? = null
    /**
     * Shares this scope; the session reset calls cancelGeneration on it to end an in-flight
     * submit.
     */
    private val submissionRunner = CreativeSubmissionRunner(scope)
    /**
     * Keyed by preparation id; an entry's checks are paused whenever the entry leaves the map, by
     * dismissal or by session reset.
     */
    internal val submissions = ConcurrentHashMap<String, CreativeImageSubmission>()
    internal val pendingRequests = ConcurrentHashMap<String, Job>()
    /**
     * Serializes snapshots for saveSnapshot and reads them back in restore, both under
     * snapshotKey.
     */
    internal val snapshotAdapter: JsonAdapter<CreativeSnapshot> = moshi.adapter(CreativeSnapshot::class.java)
    /**
     * Changed only through updatePreparing or the session reset, so no transform from a stale
     * session lands here.
     */
    private val preparingState = MutableStateFlow<List<CreativePreparation>>(emptyList())
    val preparing: StateFlow<List<CreativePreparation>> = preparingState.asStateFlow()
    private val taskIdentityState = MutableStateFlow<Map<String, String>>(emptyMap())
    val taskIdentities: StateFlow<Map<String, String>> = taskIdentityState.asStateFlow()
    /** 配置加载失败原因 */
    private val configErrorState = MutableStateFlow<String?>(null)
    /**
     * loadCached sets the failure message when both the remote fetch and the cache miss, and
     * clears it after any successful remote load.
     */
    val configError: StateFlow<String?> = configErrorState.asStateFlow()

    /** 会话边界；账号变化时清理旧账号的准备项并结束进行中的生成。 */
    internal val sessionBoundary = CreativeSessionBoundary(
        { readIdentity() },
        {
            // Checks are paused before the map is cleared, because once cleared nothing else can
            // reach them.
            submissions.values.forEach { it.checks?.pause() }
            submissions.clear()
            preparingState.value = emptyList()
            taskIdentityState.value = emptyMap()
            configErrorState.value = null
            submissionRunner.cancelGeneration()
        }
    )

    /**
     * Each emission is one session; paging and observeOwnedTask switch to the newest one with
     * flatMapLatest.
     */
    internal val sessions: StateFlow<CreativeSession>
        get() = sessionBoundary.state

    /** 当前创作账号标识。 */
    val sessionIdentity: Flow<String> = sessionBoundary.state
        .map { it.cachePrefix }
        .distinctUntilChanged()

    /**
     * Calls sessionBoundary.current() each time the user id changes, including to or from null;
     * repeated emissions of the same id are dropped by distinctUntilChanged.
     */
    init {
        // 用户信息变化时重新确认当前会话
        scope.launch {
            UserManager.userInfoState
                .map { info -> info?.userId }
                .distinctUntilChanged()
                .collect { sessionBoundary.current() }
        }
    }

    /** 仅在会话未变化时更新准备项列表。 */
    fun updatePreparing(
        session: CreativeSession,
        transform: (List<CreativePreparation>) -> List<CreativePreparation>
    ) {
        // Holding sessionBoundary.lock makes the session check and the write one step for anyone
        // else holding that lock; a transform from an old session is dropped without error.
        synchronized(sessionBoundary.lock) {
            if (sessionBoundary.current() == session) {
                preparingState.value = transform(preparingState.value)
            }
        }
    }

    /**
     * True only when the item is pending (no task id, not dismissed), awaits authorization, and
     * has a submission whose checks allow automatic authorization; a missing submission gives
     * false.
     */
    fun canAuthorizeAutomatically(preparationId: String): Boolean {
        val preparation = pendingPreparation(preparationId)
        if (preparation != null && preparation.awaitingAuthorization) {
            val checks = submissions[preparationId]?.checks
            if (checks != null && checks.allowsAutomaticAuthorization) {
                return true
            }
        }
        return false
    }

    /**
     * The preparation waits on a permission that can be asked now: it awaits authorization and
     * its image checks allow asking for it automatically.
     */
    fun isAwaitingPermission(preparationId: String): Boolean = canAuthorizeAutomatically(preparationId)

    /**
     * The account's task history page by page, newest first; with [onlyCreative] only the tasks
     * made in the AI creative workbench. A new account session starts a new pager, and without a
     * login the history is empty.
     */
    fun paging(onlyCreative: Boolean): Flow<PagingData<AigcTask>> = paging(onlyCreative, 0)

    /** The history of one task [type] (the page request's `type`; 0 is every type). */
    fun paging(onlyCreative: Boolean, type: Int): Flow<PagingData<AigcTask>> = sessions.flatMapLatest { session ->
        if (!session.authenticated) {
            // Signed out: an empty page stream, and no request is made.
            flowOf(PagingData.empty<AigcTask>())
        } else {
            // A fresh Pager for each authenticated session; flatMapLatest cancels the previous
            // session's pager.
            Pager(PagingConfig(pageSize = HISTORY_PAGE_SIZE, enablePlaceholders = false)) {
                CreativeHistoryPagingSource(session, onlyCreative, type)
            }.flow
        }
    }

    /** One page per request, keyed by the last unique id the previous page returned. */
    private inner class CreativeHistoryPagingSource(
        private val session: CreativeSession,
        private val onlyCreative: Boolean,
        private val type: Int = 0,
    ) : PagingSource<String, AigcTask>() {
        /**
         * With no refresh key, a refresh starts again from the first page.
         */
        override fun getRefreshKey(state: PagingState<String, AigcTask>): String? = null

        /**
         * Session changes surface as CancellationException from requireSameSession and are
         * rethrown below rather than turned into LoadResult.Error.
         */
        override suspend fun load(params: LoadParams<String>): LoadResult<String, AigcTask> = try {
            withContext(Dispatchers.IO) {
                requireSameSession(session)
                // The first load has a null key, which is sent as an empty lastItemId.
                val lastId = params.key.orEmpty()
                val page = requireData(
                    aigcController.aiCreationTaskPage(
                        headers(session),
                        AigcHistoryList.Request(type = type, lastItemId = lastId, pageSize = HISTORY_PAGE_SIZE),
                    ),
                    "历史记录加载失败",
                )
                // Checked again after the network call, so a page fetched for an old account is
                // never returned.
                requireSameSession(session)
                val items = page.list.orEmpty()
                // An empty or short page, a blank id or the id just sent means nothing more comes.
                val next = items.lastOrNull()?.uniqueId
                    ?.takeIf { it.isNotBlank() && it != lastId && items.size >= HISTORY_PAGE_SIZE }
                // Filtering comes after the cursor, so a page with no creative task still pages on.
                val tasks = items.map { it.toPojo(session.userId) }.filter { task ->
                    !onlyCreative ||
                        task.creationMetadata?.sourcePage?.trim() == "AI创作" ||
                        task.tagCode.trim().contains("ai_creative")
                }
                // Only forward loading: prevKey is always null. Example: 20 items whose last
                // uniqueId is "x", with "x" not the key just sent, give nextKey "x"; 19 items give
                // null and the list ends.
                LoadResult.Page(tasks, prevKey = null, nextKey = next)
            }
        } catch (e: CancellationException) {
            // Rethrown so Paging can cancel the load normally.
            throw e
        } catch (e: Throwable) {
            // Any other failure becomes LoadResult.Error, which Paging shows as a load error
            // state.
            Timber.e(e, "AI创作历史加载失败")
            LoadResult.Error(e)
        }
    }

    /** 客户端价格仅用于提示。 */
    suspend fun calculatePrice(snapshot: CreativeSnapshot, session: CreativeSession) =
        withContext(Dispatchers.IO) {
            // Runs on IO and passes this repository to calculatePriceSnapshot together with the
            // session.
            calculatePriceSnapshot(this@AICreativeRepository, session, snapshot)
        }

    /**
     * Passes only when the reply is successful, has data, and the data is legal. An illegal
     * verdict throws with errInfo or a default message; a failed reply or missing data throws with
     * msg or a default. Unlike requireData, this tests response.success rather than code 0.
     */
    suspend fun checkContent(session: CreativeSession, type: String, request: CommonCheck.Request) {
        requireSameSession(session)
        val response = commonController.commonCheck(headers(session), type, request)
        requireSameSession(session)
        val data = response.data
        if (response.success && data != null) {
            if (!data.isLegal) {
                val errInfo = data.errInfo ?: ""
                throw CreativeRequestException(
                    response.code,
                    if (errInfo.isBlank()) "存在违规内容" else errInfo,
                    response.traceId
                )
            }
            return
        }
        throw CreativeRequestException(
            response.code,
            if (response.msg.isBlank()) "内容审核失败" else response.msg,
            response.traceId
        )
    }

    /**
     * Deletes one id per request, in order; a failed id adds its message to errors and does not
     * stop the loop. Example: three ids with two successes give CreativeDeleteResult(3, 2, [one
     * message]).
     */
    suspend fun deleteCreatives(session: CreativeSession, taskIds: List<String>): CreativeDeleteResult =
        withContext(Dispatchers.IO) {
            val deleted = ArrayList<String>()
            val errors = ArrayList<String>()
            taskIds.forEach { taskId ->
                requireSameSession(session)
                val response = aigcController.aiCreationTaskDel(headers(session), AiCreationTaskDel.Request(aiCreationId = taskId))
                if (response.success) deleted.add(taskId) else errors.add(response.msg.ifBlank { "删除失败" })
            }
            requireSameSession(session)
            // Local rows are removed only for the tasks the server deleted, and only while the
            // session is unchanged.
            if (deleted.isNotEmpty()) aigcDao.deleteTasks(deleted)
            CreativeDeleteResult(taskIds.size, deleted.size, errors)
        }

    /**
     * The session is captured first so the list update and the snapshot delete both target the
     * account that was current at the call.
     */
    fun dismissPreparation(preparationId: String) {
        val session = sessionBoundary.current()
        // Returns early when no undismissed item has this id, so a repeat call does nothing.
        if (preparingState.value.none { it.id == preparationId && !it.dismissed }) return
        submissions.remove(preparationId)?.checks?.pause()
        updatePreparing(session) { list -> list.filterNot { it.id == preparationId } }
        scope.launch {
            // The key is built from the preparation id, not a task id.
            keyValueDao.delete(snapshotKey(session, preparationId))
        }
    }

    /** 会话已变化时中止当前流程。 */
    /** 记录该账号已同意免责声明；账号已变化则不写入。 */
    suspend fun acceptDisclaimer(session: CreativeSession) =
        withContext(Dispatchers.IO) {
            // If the session changed, the disclaimer is not written.
            requireSameSession(session)
            aigcDao.updateAgreeDisclaimer(session.userId)
            // The second check makes the caller see a cancellation when the session changed during
            // the write.
            requireSameSession(session)
        }

    /**
     * Compares whole sessions with ==, so a change to any compared field counts as a different
     * session.
     */
    fun requireSameSession(session: CreativeSession) {
        if (sessionBoundary.current() == session) {
            return
        }
        // A CancellationException lets every catch block here that rethrows cancellation pass it
        // through unchanged.
        throw CancellationException("创作账号或环境已变化")
    }

    /** 远程素材补全元数据，本地素材读取媒体信息；远程补全超时则沿用已有信息。 */
    suspend fun resolveReferences(
        session: CreativeSession,
        references: List<CreativeReference>
    ): List<CreativeReference> {
        // Non-blank urls are deduplicated and fetched in one batch. Example: urls "a", "a" and ""
        // produce one request for ["a"].
        try {
            val urls = references
                .mapNotNull { reference -> reference.url?.takeUnless { it.isBlank() } }
                .distinct()
            val remoteInfo = LinkedHashMap<String, CommonFilesInfo.Item>()
            if (urls.isNotEmpty()) {
                // Only this block's own timeout becomes null. A CancellationException from
                // requireSameSession still propagates out of withTimeoutOrNull.
                val completed = withTimeoutOrNull(30000L) {
                    val response = commonController.getFilesInfo(headers(session), CommonFilesInfo.Request(urls))
                    requireSameSession(session)
                    requireData(response, "素材信息读取失败").list?.forEach { item ->
                        item.url?.let { remoteInfo[it] = item }
                    }
                    Unit
                }
                // On timeout remoteInfo keeps whatever was filled before the timeout, so
                // references can go on without remote metadata.
                if (completed == null) {
                    Timber.w("AI创作远程素材元数据补全超时，沿用已有信息")
                }
            }
            val resolved = references.map { reference ->
                requireSameSession(session)
                val url = reference.url
                if (url != null && !url.isBlank()) {
                    // remoteInfo has no entry when the server omitted this url or the request
                    // timed out, and null is then passed to mergeRemoteMetadata.
                    mergeRemoteMetadata(reference, remoteInfo[reference.url])
                } else {
                    // References without a url are treated as local media and read through the
                    // app's ContentResolver.
                    inspectCreativeLocalMedia(reference, AppContext.context.contentResolver)
                }
            }
            requireSameSession(session)
            return resolved
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Timber.e(e, "AI创作素材信息读取失败")
            // Every other failure, including a failed batch reply, is wrapped into a user-facing
            // exception with the reference-load message.
            throw CreativeUserFacingException(creativeUserMessage(e, CreativeLoadFailure.REFERENCE), e)
        }
    }

    suspend fun inspectReferences(references: List<CreativeReference>): List<CreativeReference> =
        withContext(Dispatchers.IO) {
            // Uses whichever session is current at the time of the call.
            resolveReferences(sessionBoundary.current(), references)
        }

    suspend fun inspectReferences(
        session: CreativeSession,
        references: List<CreativeReference>
    ): List<CreativeReference> =
        withContext(Dispatchers.IO) {
            resolveReferences(session, references)
        }

    suspend fun loadConfig(session: CreativeSession): AICreativePlaybookConfig {
        // The cache key repeats this version string, so a different version reads and writes a
        // different cache entry.
        val version = "2.9.12"
        return loadCached(session, "playbook:2.9.12", AICreativePlaybookConfig::class.java) { current ->
            requireData(aigcController.aiCreativePlaybookConfig(version, "android", headers(current)), "创作配置加载失败")
        }
    }

    suspend fun loadModels(type: CreativeGenerationType, session: CreativeSession): AICreativeModelGroups.Response {
        // One cache entry per generation type, keyed by its wireName.
        val key = "models:2.9.12:" + type.wireName
        return loadCached(session, key, AICreativeModelGroups.Response::class.java) { current ->
            requireData(
                aigcController.aiCreativeModelGroups(AICreativeModelGroups.Request(modelType = type.wireName), headers(current)),
                "模型列表加载失败"
            )
        }
    }

    /** 优先使用远程结果并写入缓存；远程失败时回退到本账号的缓存。 */
    private suspend fun <T : Any> loadCached(
        session: CreativeSession,
        key: String,
        type: Class<T>,
        fetch: suspend (CreativeSession) -> T
    ): T = withContext(Dispatchers.IO) {
        // Example: with cachePrefix P, the config is cached under "P:playbook:2.9.12", so each
        // account reads only its own entries.
        requireSameSession(session)
        val adapter = moshi.adapter(type)
        val cacheKey = session.cachePrefix + ":" + key
        try {
            val remote = fetch(session)
            requireSameSession(session)
            // The cache is written only after the second session check, so a late reply is not
            // stored under the new account.
            keyValueDao.insert(RoomKeyValueEntity(cacheKey, adapter.toJson(remote)))
            configErrorState.value = null
            remote
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Any non-cancellation failure falls back to the cached JSON. The fallback rethrows
            // the original error only when no cached value exists.
            val cached = keyValueDao.get(cacheKey)?.value?.let { adapter.fromJson(it) }
            if (cached == null) {
                configErrorState.value = e.message
                throw e
            }
            cached
        }
    }

    suspend fun findOwnedTask(taskId: String, session: CreativeSession): AigcTask? =
        withContext(Dispatchers.IO) {
            requireSameSession(session)
            // The query is scoped by user id and historyFeedPrefix, so another account's task
            // comes back as null.
            aigcDao.queryTasksByIds(session.userId, session.historyFeedPrefix, listOf(taskId)).firstOrNull()
        }

    /** The session's own copy of task [taskId]; null while signed out. */
    fun observeOwnedTask(taskId: String): Flow<AigcTask?> =
        sessions.flatMapLatest { session -> flow { observeOwnedTaskFlatMapLatest(this, session, taskId) } }

    suspend fun pollTasks(taskIds: List<String>) {
        withContext(Dispatchers.IO) {
            // The session is captured without a check before the request; the check after it keeps
            // rows of a changed session from being upserted.
            val session = sessionBoundary.current()
            val page = requireData(
                aigcController.aiCreationTaskPage(headers(session), AigcHistoryList.Request(taskIds = taskIds)),
                "查询任务列表失败"
            )
            requireSameSession(session)
            aigcDao.upsertTasks(page.list.orEmpty().map { it.toPojo(session.userId) })
        }
    }

    /** 尚未拿到任务 ID 的准备项。 */
    fun pendingPreparation(preparationId: String): CreativePreparation? {
        sessionBoundary.current()
        // Returns the first match in list order, skipping items that already have a task id or
        // were dismissed.
        return preparingState.value.firstOrNull {
            it.id == preparationId && it.taskId == null && !it.dismissed
        }
    }

    /** 来源任务最近一次尚未拿到任务 ID 的准备项。 */
    fun latestPendingPreparation(sourceTaskId: String): CreativePreparation? {
        sessionBoundary.current()
        // Returns the last match in list order, using the same filter as pendingPreparation.
        return preparingState.value.lastOrNull {
            it.sourceTaskId == sourceTaskId && it.taskId == null && !it.dismissed
        }
    }

    /**
     * Uses the shared HttpManager controller rather than aigcController.
     */
    suspend fun refreshBalance(session: CreativeSession) {
        withContext(Dispatchers.IO) {
            requireSameSession(session)
            // The balance is the duration endpoint's resiTotalBean; none leaves user info as it is.
            val balance = requireData(HttpManager.getController().obtainDurationCount(headers(session)), "余额刷新失败")
                .resiTotalBean ?: return@withContext
            requireSameSession(session)
            UserManager.updateBalance(balance)
        }
    }

    /**
     * Signed out gives a CreativeRequestException with code 401.
     */
    fun requireSession(): CreativeSession {
        val session = sessionBoundary.current()
        if (!session.authenticated) throw CreativeRequestException(401, "请先登录")
        return session
    }

    suspend fun restore(task: AigcTask, session: CreativeSession): CreativeSnapshot? =
        withContext(Dispatchers.IO) {
            requireSameSession(session)
            // Reads the snapshot that submit saved under the task id; returns null when none is
            // stored.
            keyValueDao.get(snapshotKey(session, task.id))?.value?.let { snapshotAdapter.fromJson(it) }
        }

    /**
     * Reopens a history task in the editor as a new preparation item linked to the task: its stored
     * snapshot, and with [editImage] the task's generated image added as a reference, so that
     * picture is edited further.
     */
    suspend fun restore(task: AigcTask, editImage: Boolean): CreativePreparation {
        // The new item has a fresh UUID, no task id and isPreparing false, so pendingPreparation
        // finds it once it is added to the list.
        val session = requireSession()
        val stored = restore(task, session)
            ?: throw CreativeUserFacingException("该任务的创作参数已失效，请重新创作")
        val snapshot = if (editImage) {
            // Takes the first image output with a non-blank urlPic; for task "t1" the added
            // reference id is "task-image-t1".
            val image = task.outItems.firstOrNull { it.type == "image" && !it.urlPic.isNullOrBlank() }
                ?: throw CreativeUserFacingException("该任务没有可编辑的图片")
            stored.copy(
                references = stored.references + CreativeReference(
                    id = "task-image-${task.id}",
                    kind = CreativeReferenceKind.IMAGE,
                    name = "作品图片",
                    url = image.urlPic,
                ),
            )
        } else {
            stored
        }
        return CreativePreparation(
            id = UUID.randomUUID().toString(),
            snapshot = snapshot,
            createdAt = System.currentTimeMillis(),
            isPreparing = false,
            sourceTaskId = task.id,
        )
    }

    suspend fun saveSnapshot(session: CreativeSession, id: String, snapshot: CreativeSnapshot) {
        requireSameSession(session)
        val entity = RoomKeyValueEntity(snapshotKey(session, id), snapshotAdapter.toJson(snapshot))
        // The dao receives a check that is true only while this session is current.
        aigcDao.saveKeyValue(entity) { sessionBoundary.current() == session }
    }

    /**
     * The prompt is checked on the sanitized snapshot before the runner starts, so a blank prompt
     * makes no request.
     */
    suspend fun submit(
        snapshot: CreativeSnapshot,
        session: CreativeSession,
        preparationId: String,
        clientTaskId: String,
        attemptAction: CreativeGenerateAttemptAction
    ): String {
        requireSameSession(session)
        val safeSnapshot = sanitizeSnapshot(snapshot)
        if (safeSnapshot.prompt.text.isBlank()) throw CreativeUserFacingException("请输入创作提示词")
        return submissionRunner.run {
            requireSameSession(session)
            val taskId = requireData(
                aigcController.aiCreationTaskSubmitDynamic(headers(session), submitBody(safeSnapshot, session)),
                "创作任务提交失败"
            )
            requireSameSession(session)
            // The snapshot is saved under the new task id before the preparation is dropped, so
            // restore can read it for that task.
            saveSnapshot(session, taskId, safeSnapshot)
            updatePreparing(session) { list -> list.filterNot { it.id == preparationId } }
            // onAccepted runs only after the task id is stored and the list is updated.
            attemptAction.onAccepted(taskId)
            taskId
        }
    }

    suspend fun taskDraft(taskId: String, session: CreativeSession): CreativeSnapshot? =
        withContext(Dispatchers.IO) {
            // Null when the task belongs to another account or is not stored locally, or when no
            // snapshot exists for it.
            val task = findOwnedTask(taskId, session) ?: return@withContext null
            restore(task, session)
        }

    suspend fun templateDraft(templateId: String, session: CreativeSession): CreativeSnapshot =
        withContext(Dispatchers.IO) {
            requireSameSession(session)
            TemplateDraftLoader(this@AICreativeRepository, session, templateId)()
        }

    /** The task body: the snapshot's generation params, keys with no value left out. */
    private fun submitBody(snapshot: CreativeSnapshot, session: CreativeSession): Map<String, Any> =
        buildGenerationParams(snapshot, session.epId).entries
            .mapNotNull { (key, value) -> value?.let { key to it } }
            .toMap()

    companion object {
        // Drives both the requested pageSize and the short-page end test in load.
        private const val HISTORY_PAGE_SIZE = 20

        // Example: cachePrefix P gives "P:deleted:".
        fun deletedKey(session: CreativeSession): String = session.cachePrefix + ":deleted:"

        // The session token is sent as the Authorization value as it stands, with the device info
        // string.
        fun headers(session: CreativeSession): Map<String, String> = mapOf(
            "Authorization" to session.token,
            "X-Device-Model" to DeviceUtils.fullDeviceInfo
        )

        fun buildHeaders(session: CreativeSession): Map<String, String> = headers(session)

        fun <T> unwrapResponse(response: ResponseDto<T>, fallbackMessage: String): T =
            requireData(response, fallbackMessage)

        // Accepts only code 0 with non-null data. Code 0 with null data still throws, keeping code
        // 0, with msg or fallbackMessage.
        fun <T> requireData(response: ResponseDto<T>, fallbackMessage: String): T {
            val data = response.data
            if (response.code == 0 && data != null) {
                return data
            }
            val msg = response.msg
            throw CreativeRequestException(
                response.code,
                if (!msg.isBlank()) msg else fallbackMessage,
                response.traceId
            )
        }

        // Example: prefix P and id "abc" give "P:snapshot:abc". Preparation ids and task ids share
        // this key space.
        fun snapshotKey(session: CreativeSession, id: String): String =
            session.cachePrefix + ":snapshot:" + id
    }
}
