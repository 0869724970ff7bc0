/*
 * Turns an oral-video draft snapshot into a saved "prepared" project, reuses a stored project when
 * one matches, prices it, and rejects work whose draft has changed in the meantime. For each
 * snapshot the repository builds a generate request, and the store is searched for a prepared
 * record with the same revision and content. If none is found, the repository saves the request
 * and a new record is persisted. A Mutex serializes lookup and save, so concurrent callers with
 * the same content do not both save. refreshGeneration, current() and currentRefreshRevision feed
 * checkCurrent, and background queries run as one tracked job in the given scope.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionRecord
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoPrice
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoRepository
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import java.util.UUID
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class OralVideoController(
    private val scope: CoroutineScope,
    private val handler: CoroutineExceptionHandler,
    internal val repository: OralVideoRepository,
    internal val store: OralSubmissionStore,
    internal val current: () -> OralDraftSnapshot,
    internal val token: () -> String,
    private val persistDraft: suspend (OralDraftSnapshot) -> Unit,
    private val onAccepted: suspend (OralDraftSnapshot, OralSubmissionRecord) -> Unit = { _, _ -> },
    private val currentRefreshRevision: () -> Long = { current().revision },
    private val persistQuoteDraft: suspend (OralDraftSnapshot, Long?) -> Unit = { snapshot, revision ->
        if (revision == null) persistDraft(snapshot)
    },
) {
    internal val _state = MutableStateFlow(OralVideoState())
    val state: StateFlow<OralVideoState> = _state.asStateFlow()
    private val mutex = Mutex()
    private var job: Job? = null
    // Callers capture this counter when their work starts; reset increments it, so work begun
    // before a reset fails its next checkCurrent.
    internal var refreshGeneration = 0L
        private set

    // Throws IllegalStateException through error when anything differs: generation, owner, draft
    // id, or revision. With quoteRevision null, the draft revision is compared; otherwise
    // currentRefreshRevision() must equal quoteRevision. Example: revision 3 captured, then reset
    // makes refreshGeneration 4, so the call throws.
    internal fun checkCurrent(snapshot: OralDraftSnapshot, revision: Long, quoteRevision: Long?) {
        val now = current()
        val sameQuote = if (quoteRevision == null) {
            now.revision == snapshot.revision
        } else {
            currentRefreshRevision() == quoteRevision
        }
        if (
            revision != refreshGeneration ||
            now.owner != snapshot.owner ||
            now.draftId != snapshot.draftId ||
            !sameQuote
        ) error("内容已变化，请刷新当前费用")
    }

    internal suspend fun notifyAccepted(snapshot: OralDraftSnapshot, record: OralSubmissionRecord) {
        // Only accepted, running or succeeded records reach onAccepted; prepared, failed, rejected
        // and any other status are ignored.
        if (record.status in setOf("accepted", "running", "succeeded")) onAccepted(snapshot, record)
    }

    suspend fun preparePreviewProject(
        snapshot: OralDraftSnapshot,
        quoteRevision: Long?,
    ): String {
        // The generation is read before waiting for the mutex, so a reset during the wait is
        // caught by checkCurrent.
        val revision = refreshGeneration
        val saved = mutex.withLock {
            // Reuses a prepared project only when its revision and content match the snapshot.
            val request = repository.buildGenerateRequest(snapshot)
            preparedProjects(snapshot)
                .filter { record -> record.revision == snapshot.revision && record.content == request }
                .maxByOrNull(OralSubmissionRecord::revision)
                .also { checkCurrent(snapshot, revision, quoteRevision) }
        }
        // prepareProject is called only after the lock is released, because it takes the same
        // Mutex, which is not reentrant.
        return saved?.projectId ?: prepareProject(snapshot, revision, quoteRevision).projectId
    }

    // The persistDraft parameter shadows the constructor function of the same name, which is why
    // the qualified this@ reference is needed below. checkCurrent is repeated after each
    // suspending step because the draft can change while persisting or saving.
    suspend fun prepareProject(
        snapshot: OralDraftSnapshot,
        revision: Long,
        quoteRevision: Long? = null,
        persistDraft: Boolean = false,
    ): OralSubmissionRecord = mutex.withLock {
        val request = repository.buildGenerateRequest(snapshot)
        val saved = preparedProjects(snapshot)
            .firstOrNull { record -> record.revision == snapshot.revision && record.content == request }
        checkCurrent(snapshot, revision, quoteRevision)
        // A matching saved project is reused as is unless persisting the draft is forced.
        if (saved == null || persistDraft) {
            // By default persistQuoteDraft writes nothing when a quote revision is given, since
            // its default only persists for a null revision.
            if (quoteRevision == null) this@OralVideoController.persistDraft(snapshot)
            else persistQuoteDraft(snapshot, quoteRevision)
            checkCurrent(snapshot, revision, quoteRevision)
        }
        val record = saved ?: savePreparedProject(snapshot, request)
        checkCurrent(snapshot, revision, quoteRevision)
        record
    }

    // Only records for this draft with protocol project_id, status prepared and a non-blank
    // project id count as reusable.
    private suspend fun preparedProjects(
        snapshot: OralDraftSnapshot,
    ): List<OralSubmissionRecord> = store.list(snapshot.owner, null)
        .filter { record ->
            record.draftId == snapshot.draftId &&
                record.protocol == "project_id" &&
                record.status == "prepared" &&
                record.projectId.isNotBlank()
        }

    // Freshness here is judged by the caller's isCurrent, checked inside the lock and again just
    // before the price request, which runs outside the lock.
    suspend fun priceTemplateCandidate(
        snapshot: OralDraftSnapshot,
        isCurrent: () -> Boolean,
    ): OralVideoPrice {
        val project = mutex.withLock {
            val request = repository.buildGenerateRequest(snapshot)
            val saved = preparedProjects(snapshot)
                .firstOrNull { record -> record.revision == snapshot.revision && record.content == request }
            check(isCurrent()) { "内容已变化" }
            saved ?: savePreparedProject(snapshot, request)
        }
        check(isCurrent()) { "内容已变化" }
        return repository.price(token(), project.content, project.projectId)
    }

    fun queryCurrentSubmission() {
        // While busy, the call is ignored instead of starting a second query.
        if (_state.value.busy) return
        val snapshot = current()
        // The snapshot and generation are captured now, so the launched query works with the
        // values from the moment of the call.
        val revision = refreshGeneration
        job = scope.launch(handler) { querySubmission(snapshot, revision) }
    }

    private suspend fun savePreparedProject(
        snapshot: OralDraftSnapshot,
        request: String,
    ): OralSubmissionRecord {
        val projectId = repository.save(token(), request)
        // The save call above can be cancelled, but once a project id exists, building and
        // persisting the record cannot, so a saved project is not left without a stored record.
        return withContext(NonCancellable) {
            OralSubmissionRecord(
                owner = snapshot.owner,
                draftId = snapshot.draftId,
                revision = snapshot.revision,
                // The store files each record under its requestId, which must be a UUID.
                requestId = UUID.randomUUID().toString(),
                status = "prepared",
                protocol = "project_id",
                projectId = projectId,
                content = request,
                message = "工程已保存，尚未提交生成",
            ).also { record -> store.persist(record) }
        }
    }

    /** Queries back the result of the request in progress. */
    fun recover() = queryCurrentSubmission()

    /** Stops the running work when the screen goes away; the state is kept. */
    fun release() {
        // Unlike reset, the generation is left unchanged, so work started earlier still passes
        // checkCurrent.
        job?.cancel()
        job = null
    }

    fun reset() {
        // Incrementing before cancelling invalidates any operation that has already captured the
        // old generation.
        refreshGeneration += 1
        job?.cancel()
        job = null
        _state.update { it.copy(false, "", null, null, null) }
    }

    companion object {
        /**
         * Any status not listed, such as accepted or running, falls to the in-progress text;
         * failed appends the record's message.
         */
        fun statusText(record: OralSubmissionRecord): String = when (record.status) {
            "succeeded" -> "成片已完成，可在作品中查看"
            "failed" -> "生成失败，本机草稿已保留。${record.message}"
            "prepared" -> "工程已保存，尚未提交生成"
            "rejected" -> record.message.ifBlank { "本次未受理，草稿可编辑重试" }
            "unknown" -> record.message.ifBlank { "受理结果未确认，请继续查询，勿重复生成" }
            else -> "已受理，正在后台生成"
        }
    }

}
