/*
 * Runs an AI oral-script screen as a state machine held in one MutableStateFlow. It covers topic
 * input, submission, recovery of unconfirmed submissions, polling a running task, editing and
 * saving the result, and handing the final text to a session coordinator. Every background step
 * goes through action, which stamps it with a requestCounter generation; only work from the newest
 * cancelling action may report errors or clear busy and loading. A request is written to the
 * pending store before it is sent, so a timeout or a restart is resolved by its requestId rather
 * than by submitting again. Each network reply is followed by ensureOwner, and historyToken and
 * opinionToken discard stale detail and opinion replies.
 */
package com.selretix.chanjing.ui.script.oral.vm

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.nav.OralAi
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralAnalytics
import com.selretix.chanjing.ui.navigation.oralcreation.proto.limitText
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralSessionCoordinator
import com.selretix.chanjing.ui.script.oral.data.OralAiPendingStore
import com.selretix.chanjing.ui.script.oral.data.OralAiRepository
import com.selretix.chanjing.ui.script.oral.data.OralAiServiceException
import com.selretix.chanjing.ui.script.oral.proto.OralAiApplication
import com.selretix.chanjing.ui.script.oral.proto.OralAiBinding
import com.selretix.chanjing.ui.script.oral.proto.OralAiPhase
import com.selretix.chanjing.ui.script.oral.proto.OralAiRequest
import com.selretix.chanjing.ui.script.oral.proto.OralAiSaveStatus
import com.selretix.chanjing.ui.script.oral.proto.OralAiState
import com.selretix.chanjing.ui.script.oral.proto.OralAiTask
import com.selretix.chanjing.ui.script.positioning.countCharacters
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong

/**
 * The coordinator may be null. In that case readyApplication never asks for replacement, and
 * applyCandidate only marks the result as applied and tracks the event.
 */
class OralAiRp internal constructor(
    val args: OralAi,
    private val repository: OralAiRepository,
    private val pending: OralAiPendingStore,
    private val handler: CoroutineExceptionHandler,
    private val coordinator: OralSessionCoordinator? = null,
) : ViewModel() {

    /**
     * Bound to the draft id of this screen's binding. applyTask and accepted send each task's
     * events only when adding its id to trackedIds or loggedIds returns true, so repeated polls do
     * not repeat events.
     */
    val analytics = OralAnalytics(args.binding.draftId, "oral_script")

    internal val mutableState = MutableStateFlow(OralAiState())
    val state: StateFlow<OralAiState> = mutableState.asStateFlow()

    /**
     * The token and identity generation are captured once at construction. Every repository call
     * uses initialToken. isOwnerValid compares the live values against these, so any reply that
     * arrives after a login or identity change is rejected by ensureOwner.
     */
    private val initialToken = UserManager.token.orEmpty()
    private val initialIdentityGeneration = UserManager.identityGeneration.value

    // 账号定位状态，仅用于埋点
    @Volatile
    private var hasAccountPositioning: Boolean? = null

    /** Set by the screen from the saved account positioning; null while nothing is saved. */
    var hasPositioning: Boolean?
        get() = hasAccountPositioning
        set(value) {
            // Only analytics payloads read this value. It is volatile because track runs inside
            // actions on the IO dispatcher.
            hasAccountPositioning = value
        }

    /**
     * pollJob is the delayed re-fetch of a waiting task. actionJob is the latest user-started
     * action. clearOwner cancels both, and most navigation calls cancel pollJob.
     */
    private var pollJob: Job? = null
    private var actionJob: Job? = null

    /** The running poll of a task still in progress; the screen cancels it when it leaves. */
    val pollingJob: Job? get() = pollJob

    /** False once the screen has stopped: no new poll is scheduled after that. */
    var active = true
    /**
     * Generation counter for action. Starting a cancelling action only increments it and does not
     * cancel the older job. The older job keeps running, but its error and finish handling become
     * no-ops.
     */
    private val requestCounter = AtomicLong()
    /**
     * history, openTask and resetToInput increment this value. openTaskNow and history capture it
     * before fetching and drop the reply if it has changed in the meantime.
     */
    private var historyToken = 0L
    @Volatile
    private var opinionToken = 0L
    /**
     * Holds the last request built by submit or regenerate, together with the deep flag; that flag
     * is false wherever it is set here. retrySameRequest resends it with the same requestId.
     * handleRejection sets it to null so the request cannot be resent.
     */
    private var retryPair: Pair<OralAiRequest, Boolean>? = null

    // 提交结果曾进入待确认状态的请求
    private val acceptedIds = mutableSetOf<String>()

    /**
     * expected is the originalText at the moment the save began, and it is sent along with the new
     * text. conflicted marks an attempt that already got code 48022. For such an attempt,
     * reconcileSave never treats server text equal to expected as "still unchanged, retry
     * allowed".
     */
    data class SaveAttempt(
        val taskId: String,
        val resultId: String,
        val text: String,
        val expected: String,
        val conflicted: Boolean = false,
    )

    /**
     * Kept across calls so recoverResultSave and keepLocalDraft can act on the last save.
     * markSaved and keepLocalDraft set it to null.
     */
    private var saveAttempt: SaveAttempt? = null

    init {
        // Worked example: requestCounter goes from 0 to 1 here. loadConfig on the next line reads
        // 1 without incrementing, so both startup actions share generation 1 until another
        // cancelling action begins.
        actionJob = action({ restorePending() }, true)
        action({ loadConfig() }, false)
        // Both sources are StateFlows, so combine emits as soon as collection starts. The owner
        // check therefore also runs once at startup, not only on later changes.
        viewModelScope.launch(handler) {
            combine(UserManager.userInfoState, UserManager.identityGeneration) { _, _ ->
                isOwnerValid()
            }.collect { valid ->
                if (!valid) {
                    // Wipes the whole state and cancels running jobs. Replies that are still in
                    // flight then fail ensureOwner.
                    clearOwner()
                }
            }
        }
    }

    // 以新代次启动的动作会使旧动作的收尾与报错失效
    fun action(block: suspend () -> Unit, cancelPrevious: Boolean): Job {
        // cancelPrevious=true starts a new generation. false joins the current one, so the job can
        // still report errors and finish as long as no newer cancelling action begins.
        val generation = if (cancelPrevious) requestCounter.incrementAndGet() else requestCounter.get()
        return viewModelScope.launch(Dispatchers.IO + handler) {
            try {
                block()
            } catch (error: CancellationException) {
                // Cancellation is rethrown so the coroutine actually stops instead of showing up
                // as an error message.
                throw error
            } catch (error: Exception) {
                // Failures from ensureOwner also arrive here. onActionError drops them because the
                // owner is invalid, which leaves the cleared state from clearOwner in place.
                onActionError(error, generation)
            } finally {
                // Runs on success, on error and on cancellation. A superseded generation makes it
                // a no-op, so an old job cannot clear the busy flag of a newer one.
                finishAction(generation, cancelPrevious)
            }
        }
    }

    fun onActionError(error: Exception, generation: Long) {
        // Errors are shown only for the current generation and only while the owner is still
        // valid.
        if (!isOwnerValid() || generation != requestCounter.get()) return
        mutableState.update { current ->
            val recoveryError = if (current.phase == OralAiPhase.UNKNOWN) {
                "暂时无法获取生成状态，请稍后重试。"
            } else {
                current.recoveryError
            }
            // If an unconfirmed submission already has a service message, that message is kept and
            // a note that the lookup failed is appended. Otherwise the message comes from the
            // service exception's userMessage, then the exception message, then a generic retry
            // text.
            val message = if (current.phase == OralAiPhase.UNKNOWN && current.submissionError != null) {
                "${current.submissionError}。查回失败，请稍后继续查回原请求。"
            } else {
                (error as? OralAiServiceException)?.userMessage ?: error.message ?: "请求失败，请重试"
            }
            current.copy(error = message, recoveryError = recoveryError)
        }
    }

    /**
     * clearBusy is the action's cancelPrevious flag, so cancelling actions always clear both busy
     * and loading. For non-cancelling actions, busy is kept and loading is cleared only when
     * nothing is busy and the phase is INPUT. Example: busy=false with phase RESULT keeps loading
     * unchanged; busy=false with phase INPUT sets it to false.
     */
    fun finishAction(generation: Long, clearBusy: Boolean) {
        if (!isOwnerValid() || generation != requestCounter.get()) return
        mutableState.update { current ->
            val busy = if (clearBusy) false else current.busy
            val loading = if (!clearBusy && (current.busy || current.phase != OralAiPhase.INPUT)) {
                current.loading
            } else {
                false
            }
            current.copy(loading = loading, busy = busy)
        }
    }

    fun ensureOwner() {
        // Throws IllegalStateException. Inside an action this is caught as an ordinary Exception
        // and handed to onActionError.
        check(isOwnerValid()) { "账号或空间已变化，请退出后重新进入" }
    }

    /**
     * All five conditions must hold: logged in, the same identity generation, the same token, the
     * user id equal to the binding's user id, and the space id equal to the binding's space id.
     */
    fun isOwnerValid(): Boolean {
        if (UserManager.isLoggedIn() &&
            UserManager.identityGeneration.value == initialIdentityGeneration &&
            UserManager.token == initialToken
        ) {
            val userId = UserManager.userId?.toString()
            if (userId == args.binding.userId) {
                val spaceId = UserManager.userInfoState.value?.epId
                // A missing epId is compared as an empty string.
                if (spaceId.orEmpty() == args.binding.spaceId) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * A save that is SAVING or whose outcome is UNKNOWN blocks navigation and new actions in the
     * same way busy does.
     */
    fun isSavingOrBusy(): Boolean =
        state.value.busy ||
            setOf(OralAiSaveStatus.SAVING, OralAiSaveStatus.UNKNOWN).contains(state.value.saveStatus)

    fun setSeconds(value: Int) {
        // Values outside 1..300, or any change outside INPUT, are ignored silently. An accepted
        // value also closes the custom-duration dialog.
        if (state.value.phase != OralAiPhase.INPUT || value !in 1..300) return
        mutableState.update { it.copy(seconds = value, customOpen = false, customSeconds = "") }
    }

    fun closeSecondsDialog() {
        mutableState.update { it.copy(customOpen = false, customSeconds = "") }
    }

    fun setTopic(value: TextFieldValue) {
        if (state.value.phase != OralAiPhase.INPUT) return
        // limitText returns the possibly shortened value and a truncated flag.
        val edit = limitText(value)
        // On each edit the error is either replaced by the truncation notice or cleared, so any
        // earlier message disappears while the user types.
        mutableState.update {
            it.copy(
                topic = edit.value,
                error = if (edit.truncated) "主题已保留前2000个字符" else null
            )
        }
    }

    fun openInspiration() {
        val current = state.value
        if (current.busy || current.phase != OralAiPhase.INPUT) return
        // The dialog opens at once while the list loads. busy is cleared by finishAction, because
        // this is a cancelling action.
        mutableState.update { it.copy(busy = true, inspirationOpen = true) }
        actionJob = action({
            val inspirations = repository.fetchInspiration(initialToken)
            ensureOwner()
            mutableState.update { it.copy(inspiration = inspirations) }
        }, true)
    }

    fun closeInspiration() {
        mutableState.update { it.copy(inspirationOpen = false) }
    }

    /**
     * Back within the screen: EDIT returns to RESULT, a task opened from history returns to the
     * history list, and the history list returns to INPUT. Returns false when the screen itself
     * should close (the input page, or a fresh task's page).
     */
    fun navigateBack(phase: OralAiPhase): Boolean {
        // Returning false after the owner becomes invalid lets the screen close.
        if (!state.value.ownerValid) return false
        return when {
            phase == OralAiPhase.EDIT -> {
                // While a save or an action is running, back stays in EDIT but is still consumed.
                if (!isSavingOrBusy()) mutableState.update { it.copy(phase = OralAiPhase.RESULT) }
                true
            }
            phase == OralAiPhase.HISTORY -> {
                resetToInput()
                true
            }
            phase != OralAiPhase.INPUT && state.value.fromHistory -> {
                history(false)
                true
            }
            else -> false
        }
    }

    fun showError(value: String) {
        mutableState.update { it.copy(error = value) }
    }

    /**
     * The poll joins the current generation without cancelling it, so it never clears busy.
     * fromHistory and resultBinding are read now, so the next fetch reuses them. openTaskNow calls
     * this again while the status is still 1, which repeats the 3-second cycle.
     */
    fun startPolling(taskId: String) {
        pollJob?.cancel()
        // Once the screen has stopped, the old poll is cancelled and no new one is scheduled.
        if (!active) return
        val current = state.value
        pollJob = action({
            delay(3_000L)
            openTaskNow(taskId, current.fromHistory, current.resultBinding)
        }, false)
    }

    fun clearOwner() {
        pollJob?.cancel()
        actionJob?.cancel()
        // Topic, edits, task and requestId are all discarded. ownerValid=false makes submit,
        // retrySameRequest and navigateBack refuse to act.
        mutableState.value = OralAiState(
            loading = false,
            error = "账号或空间已变化，请退出",
            ownerValid = false
        )
    }

    fun resetToInput() {
        if (isSavingOrBusy()) return
        // Invalidates history and detail fetches that are still in flight, so they cannot move the
        // screen away from INPUT. task and requestId are left in state.
        historyToken++
        pollJob?.cancel()
        mutableState.update {
            it.copy(
                phase = OralAiPhase.INPUT,
                fromHistory = false,
                error = null,
                applyCandidate = null
            )
        }
        // refreshConfig returns without doing anything while busy is set.
        refreshConfig()
    }

    fun resetTopic() {
        if (isSavingOrBusy()) return
        val task = state.value.task
        // Parameters from a task without a target duration cannot be restored into the input page.
        if (task != null && task.seconds == null) {
            showError("原记录缺少目标时长，请返回输入页重新设置")
            return
        }
        if (task != null) {
            mutableState.update {
                // seconds was already checked as non-null above. Restoring topic and seconds lets
                // the input page start from the task's original parameters.
                it.copy(topic = TextFieldValue(task.topic), seconds = requireNotNull(task.seconds))
            }
        }
        resetToInput()
    }

    fun history(loadMore: Boolean) {
        if (isSavingOrBusy()) return
        val current = state.value
        // Loading more is refused once the last reply reported no further pages.
        if (loadMore && !current.more) return
        pollJob?.cancel()
        val token = ++historyToken
        // Example: loadMore on page 2 fetches page 3. A fresh open always fetches page 1 and
        // replaces the list.
        val page = if (loadMore) current.page + 1 else 1
        mutableState.update { it.copy(phase = OralAiPhase.HISTORY, busy = true, error = null) }
        actionJob = action({
            val historyState = repository.fetchHistory(initialToken, page)
            ensureOwner()
            // The check comes after ensureOwner, so a stale reply is dropped only while the owner
            // is still valid.
            if (token != historyToken) return@action
            mutableState.update { old ->
                old.copy(
                    history = if (!loadMore) {
                        // When appending, distinctBy keeps the first occurrence of each id, so
                        // entries already shown win over duplicates from the new page.
                        historyState.list.orEmpty()
                    } else {
                        (old.history + historyState.list.orEmpty()).distinctBy { it.id }
                    },
                    page = historyState.info.page,
                    more = historyState.info.page < historyState.info.total
                )
            }
        }, true)
    }

    fun openTask(taskId: String) {
        if (isSavingOrBusy()) return
        pollJob?.cancel()
        // Opening a task invalidates any history page still loading, so that page cannot switch
        // the phase back to HISTORY.
        historyToken++
        mutableState.update { it.copy(busy = true, error = null) }
        actionJob = action({
            // A task opened from history carries fromHistory=true and no binding. applyTask
            // therefore sends no result event, and releaseTerminal leaves the pending request
            // untouched.
            openTaskNow(taskId, fromHistory = true, binding = null)
        }, true)
    }

    fun feedback(opinion: Int) {
        val current = state.value
        // While the current opinion is unknown, a click reloads it instead of writing, so a write
        // never overrides a server state that has not been read.
        if (!current.opinionKnown) {
            refreshOpinion()
            return
        }
        val task = current.task ?: return
        val resultId = task.tasks?.firstOrNull()?.id ?: return
        // Only 0 and 1 are accepted, and only one opinion operation runs at a time.
        if (current.opinionBusy || opinion !in 0..1) return
        mutableState.update { it.copy(opinionKnown = false, opinionBusy = true) }
        // This is a non-cancelling action, so feedback never supersedes the running user action.
        // The finally block clears opinionBusy even if the write or the read fails.
        action({
            try {
                writeOpinionThenRead(resultId, opinion, task)
            } finally {
                mutableState.update { it.copy(opinionBusy = false) }
            }
        }, false)
    }

    fun prepareApplication() {
        if (state.value.busy) return
        val current = state.value
        val candidate = current.applyCandidate
        // A prepared candidate for this binding whose text still matches the editor is confirmed
        // directly, without being built or saved again. Once applied is set, this shortcut is
        // skipped.
        if (candidate != null &&
            !current.applied &&
            !current.replacementRequired &&
            candidate.binding == args.binding &&
            candidate.text == current.edited.text
        ) {
            confirmApplication()
            return
        }
        // A save that is in CONFLICT, UNAVAILABLE, SAVING or UNKNOWN must be resolved first.
        // Otherwise an unsaved edit could be applied.
        if (state.value.saveStatus != OralAiSaveStatus.IDLE) {
            showError("请先解决保存状态后再应用")
            return
        }
        val application = buildApplication() ?: return
        track("apply_click", current)
        mutableState.update { it.copy(busy = true, saveError = null) }
        actionJob = action({
            // Edited text is saved to the history result first, and readyApplication runs after
            // the save succeeds. Unchanged text is readied at once.
            if (application.text != state.value.originalText) {
                saveEditedResult(application)
            } else {
                readyApplication(application)
            }
        }, true)
    }

    fun confirmApplication() {
        val candidate = state.value.applyCandidate
        if (candidate == null || state.value.busy) return
        mutableState.update { it.copy(busy = true) }
        // The candidate is applied as stored. The coordinator is not inspected again.
        actionJob = action({
            applyCandidate(candidate)
        }, true)
    }

    fun cancelApplication() {
        if (state.value.busy) return
        mutableState.update { it.copy(applyCandidate = null, replacementRequired = false) }
    }

    fun retrySameRequest() {
        val current = state.value
        // A retry is offered only while the outcome of a submission is UNKNOWN.
        if (current.phase != OralAiPhase.UNKNOWN || current.busy || !current.ownerValid) return
        val retry = retryPair
        if (retry == null) {
            showError("请继续查回，或稍后在历史记录核对；本页不会自动创建新付费任务。")
            return
        }
        mutableState.update { it.copy(phase = OralAiPhase.SUBMITTING, busy = true, error = null) }
        actionJob = action({
            // The same requestId is reused, so a retry never creates a second request id.
            send(retry.first, retry.second)
        }, true)
    }

    fun recover() {
        if (state.value.busy) return
        val requestId = state.value.requestId ?: return
        mutableState.update { it.copy(busy = true, recoveryError = null) }
        actionJob = action({
            // Looks the request up by its id. Nothing is resubmitted here.
            resolveSubmission(requestId)
        }, true)
    }

    fun recoverResultSave() {
        val attempt = saveAttempt
        if (attempt == null || state.value.busy) return
        mutableState.update { it.copy(busy = true) }
        actionJob = action({
            // Re-reads the task and classifies the last save attempt again.
            reconcileSave(attempt)
        }, true)
    }

    fun refreshConfig() {
        if (state.value.busy) return
        actionJob = action({
            loadConfig()
        }, true)
    }

    fun refreshOpinion() {
        val task = state.value.task
        if (task == null || state.value.opinionBusy) return
        mutableState.update { it.copy(opinionBusy = true) }
        action({
            try {
                loadOpinion(task)
            } finally {
                mutableState.update { it.copy(opinionBusy = false) }
            }
        }, false)
    }

    fun refreshTask() {
        val current = state.value
        val taskId = current.task?.id ?: return
        if (isSavingOrBusy()) return
        pollJob?.cancel()
        mutableState.update { it.copy(busy = true, error = null) }
        actionJob = action({
            // current was read before busy was set, so the refresh keeps the task's history origin
            // and binding.
            openTaskNow(taskId, current.fromHistory, current.resultBinding)
        }, true)
    }

    fun regenerate() {
        val current = state.value
        // Regeneration requires the previous request to be released, which releaseTerminal does
        // once the task reaches status 2 or 3.
        if (isSavingOrBusy() || current.requestId != null) {
            showError("请先确认原生成请求的状态")
            return
        }
        val task = current.task ?: return
        val seconds = task.seconds ?: run {
            showError("原记录缺少目标时长，请修改主题并设置时长后生成")
            return
        }
        if (task.topic.isBlank() || seconds !in 1..300) {
            showError("原记录参数不完整，请修改主题")
            return
        }
        mutableState.update { it.copy(busy = true) }
        actionJob = action({
            // A missing config throws inside the action. onActionError then shows the error and
            // phase is left unchanged.
            val config = checkNotNull(current.config)
            val request = OralAiRequest(
                task.topic,
                seconds,
                UUID.randomUUID().toString(),
                config.roleId,
                config.tone,
                config.purpose
            )
            retryPair = Pair(request, false)
            mutableState.update {
                it.copy(
                    phase = OralAiPhase.SUBMITTING,
                    requestId = request.requestId,
                    canRetrySubmission = true
                )
            }
            // phase and requestId are set before persistAndSend, so if the write fails it can roll
            // both back.
            persistAndSend(request)
        }, true)
    }

    fun submit() {
        val current = state.value
        if (current.busy ||
            current.phase != OralAiPhase.INPUT ||
            !current.ownerValid
        ) return
        if (current.requestId != null) {
            showError("还有原请求尚未确认，请先查回；不会新建请求")
            return
        }
        val config = current.config ?: run {
            showError("请先重新加载创作配置")
            return
        }
        // A non-null composition means an IME composition is still in progress.
        if (current.topic.composition != null) {
            showError("请先完成主题输入")
            return
        }
        if (current.topic.text.isBlank()) {
            showError("请输入想要分享的主题")
            return
        }
        // The click is tracked before the balance check, so attempts with too little balance are
        // still counted. task is removed from the snapshot so the event carries no stale task id.
        track("generate_click", current.copy(task = null))
        // Example: cost 10 with balance 8 shows the shortage message, keeps the topic and sends
        // nothing.
        if (config.balance < config.cost) {
            showError("蝉豆不足，需要" + config.cost + "，当前余额" + config.balance + "。内容已保留。")
            return
        }
        val request = OralAiRequest(
            current.topic.text,
            current.seconds,
            UUID.randomUUID().toString(),
            config.roleId,
            config.tone,
            config.purpose
        )
        retryPair = Pair(request, false)
        mutableState.update {
            it.copy(
                phase = OralAiPhase.SUBMITTING,
                deep = false,
                busy = true,
                error = null,
                requestId = request.requestId,
                canRetrySubmission = true,
                submissionError = null
            )
        }
        actionJob = action({
            persistAndSend(request)
        }, true)
    }

    fun keepLocalDraft() {
        val current = state.value
        // Only possible while a conflict reported a newer server text for the saved result.
        val latestText = current.conflictLatestText ?: return
        val attempt = saveAttempt
        if (attempt == null || !isOwnerValid() || current.busy ||
            current.saveStatus != OralAiSaveStatus.CONFLICT
        ) return
        val task = current.task
        if (task == null || task.id != attempt.taskId) return
        val results = task.tasks ?: return
        // Adopting the server text as originalText means the next apply sees edited differing from
        // original. It then saves with expected set to that latest text.
        if (results.any { it.id == attempt.resultId }) {
            mutableState.update {
                it.copy(
                    originalText = latestText,
                    saveStatus = OralAiSaveStatus.IDLE,
                    saveError = "已保留本地稿；下次应用会更新该历史结果",
                    conflictLatestText = null,
                    applyCandidate = null
                )
            }
            saveAttempt = null
        }
    }

    fun track(event: String, snapshot: OralAiState) {
        if (!isOwnerValid()) return
        val config = snapshot.config
        // The last argument is null without a config. Otherwise it records whether the balance
        // covers the cost.
        analytics.trackAiTask(
            event,
            snapshot.fromHistory,
            hasAccountPositioning,
            snapshot.task?.id,
            snapshot.requestId,
            config?.cost,
            snapshot.config?.let { it.balance >= it.cost }
        )
    }

    fun buildApplication(): OralAiApplication? {
        val current = state.value
        if (!isOwnerValid()) {
            clearOwner()
            return null
        }
        val task = current.task
        // Only a task with status 2, shown in RESULT or EDIT, can be applied.
        if (task == null || task.status != 2 ||
            current.phase !in setOf(OralAiPhase.RESULT, OralAiPhase.EDIT)
        ) return null
        // The result must come from a task bound to this screen's binding. A task opened from
        // history carries no binding and fails this check.
        if (current.resultBinding != args.binding) {
            showError("原生成任务不属于当前草稿，请在历史选择结果后再应用")
            return null
        }
        val result = task.tasks?.firstOrNull() ?: return null
        val text = current.edited.text
        if (current.edited.composition != null) {
            showError("请先完成脚本输入")
            return null
        }
        if (text.isBlank()) {
            showError("脚本不能为空")
            return null
        }
        // An over-long text switches to EDIT, when nothing is saving, so the user can shorten it.
        // The full text stays in the editor.
        if (countCharacters(text) > 2000) {
            if (!isSavingOrBusy()) {
                mutableState.update { it.copy(phase = OralAiPhase.EDIT) }
            }
            showError("完整结果已保留，请先编辑到2000字以内再应用")
            return null
        }
        return OralAiApplication(args.binding, requireNotNull(current.task).id, result.id, text)
    }

    fun applyTask(task: OralAiTask, fromHistory: Boolean, binding: OralAiBinding?) {
        // Result events are sent only for fresh tasks of this binding, and only once per task id
        // for status 2 or 3.
        if (!fromHistory && binding == args.binding) {
            val taskId = task.id
            val status = task.status
            if (setOf(2, 3).contains(status) && analytics.trackedIds.add(taskId)) {
                analytics.trackEvent(
                    "oral_ai_result",
                    "ai_task_id" to taskId,
                    "result" to (if (status == 2) "success" else "failed"),
                    "has_account_positioning" to hasAccountPositioning
                )
            }
        }
        val phase = when (task.status) {
            1 -> OralAiPhase.WAITING
            2 -> OralAiPhase.RESULT
            3 -> OralAiPhase.FAILED
            else -> OralAiPhase.UNRECOGNIZED
        }
        val text = task.tasks.orEmpty().firstOrNull()?.text ?: ""
        mutableState.update { current ->
            val sameTask = current.task?.id == task.id
            // Unsaved edits on the same task survive polls and refreshes. Their save state is kept
            // with them.
            val keepEdit = sameTask && current.edited.text != current.originalText
            val conflictLatestText = if (keepEdit &&
                current.saveStatus == OralAiSaveStatus.CONFLICT &&
                task.status == 2
            ) {
                // During a conflict, the server's current text for the saved result is exposed so
                // keepLocalDraft can adopt it.
                task.tasks?.singleOrNull { it.id == saveAttempt?.resultId }?.text
            } else {
                null
            }
            current.copy(
                phase = phase,
                task = task,
                resultBinding = binding,
                fromHistory = fromHistory,
                error = null,
                edited = if (keepEdit) current.edited else TextFieldValue(text),
                opinion = if (sameTask) current.opinion else null,
                opinionKnown = sameTask && current.opinionKnown,
                originalText = if (keepEdit) current.originalText else text,
                saveStatus = if (keepEdit) current.saveStatus else OralAiSaveStatus.IDLE,
                saveError = if (keepEdit) current.saveError else null,
                conflictLatestText = conflictLatestText,
                applyCandidate = null,
                applied = false,
                submissionError = null,
                recoveryError = null
            )
        }
    }

    fun markSaved(attempt: SaveAttempt) {
        mutableState.update { current ->
            val currentTask = current.task
            // The saved text is written into the matching result. The history entry with the same
            // task id is replaced by the updated task.
            val task = if (currentTask != null) {
                currentTask.copy(
                    tasks = currentTask.tasks?.map { result ->
                        if (result.id == attempt.resultId) result.copy(text = attempt.text) else result
                    }
                )
            } else {
                null
            }
            current.copy(
                task = task,
                history = current.history.map { old ->
                    if (old.id == task?.id) task else old
                },
                originalText = attempt.text,
                saveStatus = OralAiSaveStatus.IDLE,
                saveError = null,
                conflictLatestText = null
            )
        }
        saveAttempt = null
    }

    suspend fun restorePending() {
        // Runs at startup. A stored request for this binding means an earlier submission's outcome
        // was never confirmed.
        val record = pending.read(args.binding) ?: return
        ensureOwner()
        // Recording the id means a later 48010 rejection for it is handled as unconfirmed rather
        // than as a clean rejection.
        acceptedIds.add(record.requestId)
        mutableState.update {
            it.copy(
                phase = OralAiPhase.UNKNOWN,
                deep = record.mode == "deep",
                busy = true,
                requestId = record.requestId
            )
        }
        resolveSubmission(record.requestId)
    }

    suspend fun loadConfig() {
        // The generation is read before the fetch. A cancelling action started during the fetch
        // causes this config to be dropped.
        val generation = requestCounter.get()
        val config = repository.fetchConfig(initialToken)
        ensureOwner()
        if (generation != requestCounter.get()) return
        mutableState.update { current ->
            current.copy(
                config = config,
                loading = if (!current.busy && current.phase == OralAiPhase.INPUT) false else current.loading,
                error = if (current.phase == OralAiPhase.INPUT) null else current.error
            )
        }
    }

    suspend fun persistAndSend(request: OralAiRequest) {
        try {
            // The record is written before sending, so a crash or timeout leaves something
            // restorePending and resolveSubmission can find.
            pending.write(args.binding, request.requestId, "normal")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            mutableState.update {
                // If the write fails, nothing has been sent. The request is dropped and the error
                // is rethrown to onActionError.
                it.copy(phase = OralAiPhase.INPUT, requestId = null, canRetrySubmission = false)
            }
            throw error
        }
        send(request, false)
    }

    suspend fun send(request: OralAiRequest, deep: Boolean) {
        try {
            val taskId = repository.submitWithTimeout(initialToken, request, deep)
            ensureOwner()
            accepted(request.requestId, taskId, args.binding, true)
        } catch (error: CancellationException) {
            // TimeoutCancellationException is a CancellationException, so it must be told apart
            // here. A timeout means the outcome is unknown, while any other cancellation stops the
            // coroutine.
            if (error !is TimeoutCancellationException) throw error
            markUnconfirmed(request.requestId, null)
        } catch (error: OralAiServiceException) {
            handleRejection(request.requestId, error)
        } catch (error: Exception) {
            // Any other failure could have happened after the server accepted the request, so it
            // is treated as unconfirmed rather than as rejected.
            markUnconfirmed(request.requestId, null)
        }
    }

    suspend fun handleRejection(requestId: String, error: OralAiServiceException) {
        ensureOwner()
        // Only code 48010 on a request never marked unconfirmed is a definite rejection. Every
        // other code, or 48010 after the outcome was already unconfirmed, keeps the request and
        // looks it up.
        if (error.code != 48010 || acceptedIds.contains(requestId)) {
            // Code 48011 additionally removes the retry request, so retrySameRequest stops
            // offering a resend.
            if (error.code == 48011) {
                retryPair = null
            }
            markUnconfirmed(requestId, error.userMessage)
            return
        }
        // The pending record is cleared before the state returns to INPUT, so a restart does not
        // restore a request the service refused.
        pending.clear(args.binding, requestId)
        ensureOwner()
        retryPair = null
        mutableState.update {
            it.copy(
                phase = OralAiPhase.INPUT,
                error = error.userMessage,
                requestId = null,
                canRetrySubmission = false,
                submissionError = null
            )
        }
    }

    suspend fun markUnconfirmed(requestId: String, message: String?) {
        ensureOwner()
        // The phase stays UNKNOWN and busy stays true while the lookup runs. The cancelling
        // action's finishAction clears busy afterwards.
        acceptedIds.add(requestId)
        mutableState.update {
            it.copy(
                phase = OralAiPhase.UNKNOWN,
                busy = true,
                error = message ?: "提交结果尚未确认，正在查回，请勿重复新建",
                canRetrySubmission = retryPair != null,
                submissionError = message,
                recoveryError = null
            )
        }
        resolveSubmission(requestId)
    }

    suspend fun resolveSubmission(requestId: String) {
        // Only a record with the same requestId counts. A stored taskId means acceptance was
        // already confirmed, so no network lookup is needed.
        val record = pending.read(args.binding)?.takeIf { it.requestId == requestId }
        val pendingTaskId = record?.taskId
        if (record != null && pendingTaskId != null) {
            accepted(requestId, pendingTaskId, record.binding, false)
            return
        }
        val submission = repository.fetchSubmission(initialToken, requestId)
        ensureOwner()
        check(submission.requestId == requestId) { "请求身份不匹配" }
        // Any of the four known states carries a task and falls through to acceptance. not_found
        // and unrecognised states keep the request unresolved.
        when (submission.state) {
            "accepted", "running", "succeeded", "failed" -> Unit
            "not_found" -> {
                // Example: with submissionError "X" the error becomes "X。" followed by the
                // not-found note. With no submissionError only the note is shown.
                mutableState.update { current ->
                    current.copy(
                        phase = OralAiPhase.UNKNOWN,
                        error = arrayOf(
                            current.submissionError,
                            "暂未查询到原任务，原请求可能仍在途中。可返回创作或继续查回。"
                        ).filterNotNull().joinToString("。"),
                        recoveryError = null
                    )
                }
                return
            }
            else -> {
                mutableState.update {
                    it.copy(
                        phase = OralAiPhase.UNKNOWN,
                        error = "服务返回未知状态，原请求已保留，请继续查询"
                    )
                }
                return
            }
        }
        // A blank task id is treated as missing. requireNotNull then throws, and onActionError
        // shows its message.
        val taskId = submission.taskId?.takeUnless { it.isBlank() }
        requireNotNull(taskId) { "任务身份缺失，请继续查询" }
        // The binding comes from the pending record and is null if none matched. openTaskNow then
        // opens the task with no binding, so buildApplication rejects it.
        accepted(requestId, taskId, record?.binding, false)
    }

    suspend fun accepted(requestId: String, taskId: String, binding: OralAiBinding?, fresh: Boolean) {
        ensureOwner()
        // Storing the task id lets a later resolveSubmission skip the network lookup.
        pending.markAccepted(args.binding, requestId, taskId)
        ensureOwner()
        // A task for another binding is tracked by a new OralAnalytics created on each call. Its
        // loggedIds starts empty.
        val tracker = if (binding == args.binding) {
            analytics
        } else {
            OralAnalytics(binding?.draftId.orEmpty(), "recovered")
        }
        if (tracker.loggedIds.add(taskId)) {
            tracker.trackAiTask(
                if (!fresh) "recovered" else "accepted",
                false,
                hasAccountPositioning,
                taskId,
                requestId,
                null,
                null
            )
        }
        // The task is opened as a fresh, non-history task. This is what starts polling or loads
        // the opinion.
        openTaskNow(taskId, false, binding)
        mutableState.update { current ->
            current.copy(
                error = if (binding == args.binding) {
                    current.error
                } else {
                    "已恢复原任务，目标草稿不同或不可确认。请在历史选择结果后应用。"
                },
                canRetrySubmission = false,
                submissionError = null,
                recoveryError = null
            )
        }
    }

    suspend fun openTaskNow(taskId: String, fromHistory: Boolean, binding: OralAiBinding?) {
        // Captured before the fetch. A history navigation during the fetch makes the reply stale,
        // and it is dropped.
        val token = historyToken
        val task = repository.fetchDetail(initialToken, taskId)
        ensureOwner()
        if (token != historyToken) return
        applyTask(task, fromHistory, binding)
        // A terminal status releases the pending request before polling or the opinion load.
        // releaseTerminal reads requestId from state, so it must run after applyTask.
        releaseTerminal(task, fromHistory)
        if (task.status == 1) {
            startPolling(taskId)
        }
        // Status 1 schedules another poll, and only status 2 has an opinion to read.
        if (task.status != 2) return
        loadOpinion(task)
    }

    suspend fun releaseTerminal(task: OralAiTask, fromHistory: Boolean) {
        if (fromHistory) return
        // Only statuses 2 and 3 release the request. Waiting or unrecognised statuses keep it
        // pending.
        if (!setOf(2, 3).contains(task.status)) return
        val requestId = state.value.requestId ?: return
        pending.clear(args.binding, requestId)
        ensureOwner()
        acceptedIds.remove(requestId)
        // Clearing requestId is what allows submit and regenerate again.
        mutableState.update { it.copy(requestId = null, canRetrySubmission = false) }
    }

    suspend fun loadOpinion(task: OralAiTask) {
        val id = task.tasks?.firstOrNull()?.id ?: return
        val token = synchronized(this) { ++opinionToken }
        // The opinion is marked unknown during the read, so feedback reloads instead of writing.
        mutableState.update { it.copy(opinionKnown = false) }
        val opinion = repository.readOpinion(initialToken, id)
        ensureOwner()
        // The reply is dropped if a newer read started or the screen now shows another task.
        if (token != opinionToken || state.value.task?.id != task.id) return
        mutableState.update { it.copy(opinion = opinion, opinionKnown = true) }
    }

    suspend fun writeOpinionThenRead(resultId: String, opinion: Int, task: OralAiTask) {
        try {
            repository.submitOpinion(opinion, initialToken, resultId)
        } catch (error: CancellationException) {
            // A timeout or any failure leaves the write's outcome unknown, so the opinion is
            // always read back afterwards.
            if (error !is TimeoutCancellationException) throw error
            showError("反馈结果待确认，正在读回")
        } catch (error: Exception) {
            showError("反馈结果待确认，正在读回")
        }
        loadOpinion(task)
    }

    suspend fun saveEditedResult(application: OralAiApplication) {
        val attempt = SaveAttempt(
            application.taskId,
            application.resultId,
            application.text,
            state.value.originalText
        )
        saveAttempt = attempt
        // SAVING blocks navigation through isSavingOrBusy until the outcome is known.
        mutableState.update { it.copy(saveStatus = OralAiSaveStatus.SAVING) }
        try {
            repository.saveResult(
                initialToken,
                attempt.taskId,
                attempt.resultId,
                attempt.text,
                attempt.expected
            )
            ensureOwner()
        } catch (error: CancellationException) {
            // A timeout means the save may have been applied, so the task is re-read instead of
            // reporting a failure.
            if (error !is TimeoutCancellationException) throw error
            reconcileSave(attempt)
            return
        } catch (error: OralAiServiceException) {
            ensureOwner()
            when (error.code) {
                48021 -> mutableState.update {
                    it.copy(
                        saveStatus = OralAiSaveStatus.UNAVAILABLE,
                        saveError = "当前历史结果不可编辑，编辑稿已保留，请重新查看历史"
                    )
                }
                48022 -> {
                    mutableState.update {
                        it.copy(
                            saveStatus = OralAiSaveStatus.CONFLICT,
                            saveError = "历史正文已被修改，编辑稿已保留，不会覆盖他人的修改"
                        )
                    }
                    // The conflict is remembered on the attempt, so reconcileSave reports it as a
                    // conflict even if the server text now equals expected.
                    val conflicted = SaveAttempt(
                        attempt.taskId,
                        attempt.resultId,
                        attempt.text,
                        attempt.expected,
                        true
                    )
                    saveAttempt = conflicted
                    reconcileSave(conflicted)
                }
                else -> reconcileSave(attempt)
            }
            return
        } catch (error: Exception) {
            reconcileSave(attempt)
            return
        }
        // Reached only when the save succeeded and the owner is still valid. The editor is marked
        // saved and then readied for applying.
        markSaved(attempt)
        readyApplication(application)
    }

    suspend fun reconcileSave(attempt: SaveAttempt) {
        ensureOwner()
        mutableState.update {
            // UNKNOWN keeps isSavingOrBusy true until this check settles the outcome.
            it.copy(saveStatus = OralAiSaveStatus.UNKNOWN, conflictLatestText = null)
        }
        val task = try {
            repository.fetchDetail(initialToken, attempt.taskId)
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            // The status stays UNKNOWN. recoverResultSave can run this check again.
            mutableState.update {
                it.copy(saveError = "保存结果尚未确认，编辑稿已保留，请查询保存结果")
            }
            return
        }
        ensureOwner()
        val result = task.tasks?.singleOrNull { it.id == attempt.resultId }
        if (task.status == 2 && result != null) {
            // The server already holds the edited text, so the save is treated as successful and
            // the result is readied for applying.
            if (result.text == attempt.text) {
                markSaved(attempt)
                val application = buildApplication()
                if (application != null) {
                    readyApplication(application)
                }
                return
            }
            // Example: expected "A", edited "B", server still "A" on a first attempt. The status
            // returns to IDLE and the same save may be retried. A conflicted attempt skips this
            // case.
            if (result.text == attempt.expected && !attempt.conflicted) {
                mutableState.update {
                    it.copy(
                        saveStatus = OralAiSaveStatus.IDLE,
                        saveError = "历史仍为原文，编辑稿已保留，可重试相同保存"
                    )
                }
                return
            }
            // Any other server text is someone else's change, and it is exposed as
            // conflictLatestText.
            mutableState.update {
                it.copy(
                    saveStatus = OralAiSaveStatus.CONFLICT,
                    saveError = "历史正文已被修改，当前编辑稿已保留，请核对历史最新正文",
                    conflictLatestText = result.text
                )
            }
            return
        }
        // A missing result, or a task whose status is no longer 2, makes the result unavailable.
        mutableState.update {
            it.copy(
                saveStatus = OralAiSaveStatus.UNAVAILABLE,
                saveError = "原结果已不可用，编辑稿已保留"
            )
        }
    }

    suspend fun readyApplication(application: OralAiApplication) {
        ensureOwner()
        // The coordinator is consulted on the main thread. true means applying would replace
        // existing content, so the user must confirm through confirmApplication.
        val replacementRequired = withContext(Dispatchers.Main.immediate) {
            coordinator?.inspectAi(application.binding) == true
        }
        mutableState.update {
            it.copy(applyCandidate = application, replacementRequired = replacementRequired)
        }
        if (!replacementRequired) {
            applyCandidate(application)
        }
    }

    suspend fun applyCandidate(application: OralAiApplication) {
        // Runs on the main thread. applyCandidate stays set after this, but the applied flag stops
        // prepareApplication from confirming it again.
        withContext(Dispatchers.Main.immediate) {
            coordinator?.applyAi(application)
        }
        ensureOwner()
        track("applied", state.value)
        mutableState.update { it.copy(replacementRequired = false, applied = true) }
    }
}
