/*
 * Runs a screen for making person images from text: it loads usable models, lets the user draft
 * and price settings, reviews the prompt remotely, uploads a reference image and submits creation
 * tasks. Every result lands in one state flow, updated with update or compareAndSet so that work
 * started on an older state is dropped. A generation has two steps: generate stores a plan and
 * sets the phase to PaymentPending, then startGeneration moves it to Submitting and sends it. An
 * accepted task id goes into a ledger kept in SavedStateHandle, and polling every 3 s writes those
 * tasks to the DAO, which feeds the screen. Plans, the ledger and phase changes are checked under
 * lock against the active user id and token, so an account switch drops work still in flight.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.vm

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.toAigcModel
import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PricingState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.PromptReviewState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.ReferenceKind
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCoachmark
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfig
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigPreference
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCoachmarkState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigPreferenceState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageCustomPersonState
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageModelContract
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReference
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReferenceMode
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageReferenceStatus
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageSubmissionPhase
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.readBeans
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.textImageContractKeys
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import java.util.concurrent.atomic.AtomicLong
import kotlin.coroutines.cancellation.CancellationException

/**
 * The task ledger lives in savedState, so accepted task ids outlive recreation of the view model.
 * The other dependencies are used only from coroutines on Dispatchers.IO, or from the callers of
 * the public methods.
 */
class TextImageCustomPersonRp(
    private val savedState: SavedStateHandle,
    internal val aigcDao: AigcDao,
    internal val aigcController: AigcController,
    internal val commonController: CommonController,
    internal val ossUploader: OssUploader,
    internal val userPreferences: UserPreferenceDataStore,
) : CommonVM() {

    /**
     * Every coroutine this class launches adds this handler to Dispatchers.IO, so an uncaught
     * failure in one observer goes to the handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)
    val costGate = CreationCostGate()
    /**
     * The single state the screen reads. Writers either update it with update or use compareAndSet
     * against a snapshot they checked first, so a change made in between makes the write fail
     * instead of being overwritten.
     */
    internal val mutableState = MutableStateFlow(TextImageCustomPersonState())
    val state: StateFlow<TextImageCustomPersonState> = mutableState.asStateFlow()
    /**
     * Writing savedState[TASK_LEDGER_KEY] is the only way the ledger changes here, and each write
     * is emitted on this flow. That wakes observeTasks and ensurePolling.
     */
    internal val taskLedger = savedState.getStateFlow(TASK_LEDGER_KEY, TextImageTaskLedger())
    /**
     * Null while no one is signed in or the signed-in id is not positive, as set by observeUser.
     */
    internal val activeUserId = MutableStateFlow<Long?>(null)
    /**
     * Gives each picked reference a higher revision. A later pick wins over an earlier one, and an
     * upload result is applied only while its revision is still the current one.
     */
    private val revisionCounter = AtomicLong()
    private var accessToken: String? = UserManager.token
    /**
     * Task ids this instance accepted, in the order they were accepted. Cleared when the ledger is
     * replaced for another user.
     */
    internal val submittedTaskIds = LinkedHashSet<String>()
    /**
     * The buffer is unlimited, so trySend in confirmSettings does not fail for lack of room. Saves
     * are consumed one at a time, in send order.
     */
    private val configSaveEffects = Channel<TextImageConfigSaveEffect>(Channel.UNLIMITED)
    /**
     * There is no replay, and tryEmit can fail once the 4 extra slots are full. Each target has
     * its own collector, so a Draft event does not cancel a Committed calculation.
     */
    internal val priceTargetEvents = MutableSharedFlow<TextImagePriceTarget>(extraBufferCapacity = 4)
    /**
     * Held around reads and writes of activeUserId, ledger ownership, pendingPlan,
     * authorizationPlan, generationJob and submission phase changes, so these checks and the
     * writes that follow them happen together.
     */
    internal val lock = Any()
    /**
     * Kept apart from lock so that starting the polling job is decided by one caller at a time.
     */
    private val pollLock = Any()
    /**
     * While false, polling does not start, and no plan counts as pending, submittable or open to
     * authorization.
     */
    @Volatile var active = false
    private var promptReviewJob: Job? = null
    private var modelsJob: Job? = null
    private var pollingJob: Job? = null
    /**
     * Stored only after the phase is Submitting for this plan. resetState cancels it while the
     * request has not been sent.
     */
    internal var generationJob: Job? = null
    /**
     * Incremented under lock in generate, so attempt ids start at 1 and are not reused.
     */
    private var planCounter = 0L
    /**
     * The plan waiting for its cost confirmation while the phase is PaymentPending. It is consumed
     * by startGeneration and dropped by releasePendingPlan or resetState.
     */
    internal var pendingPlan: GenerationPlan? = null
    /**
     * The plan that last needed image authorization. continueAuthorization, clearAuthorization and
     * onAuthorizationDone act only while it still matches the committed content.
     */
    internal var authorizationPlan: GenerationPlan? = null
    /**
     * Its allowsAutomaticAuthorization flag decides whether requireAuthorization asks for
     * authorization at once or shows a failure instead.
     */
    internal var imageCheckSession: ImageCheckSession? = null
    internal var pendingPair: Pair<*, *>? = null

    /** Revision of the reference image that was current when authorization last completed. */
    internal var referenceRevision: Long? = null
    /** A model picked from the model list that the loaded models lack; selected once they are reloaded. */
    var pendingModelId: String? = null

    /**
     * Each observer runs in its own coroutine for the life of viewModelScope. loadModels(false)
     * then starts the first model fetch, which is skipped once models are loaded.
     */
    init {
        observeUser()
        observeTasks()
        // There is one pricing collector per target, so a new event cancels only that target's
        // running calculation.
        observePricing(TextImagePriceTarget.Draft)
        observePricing(TextImagePriceTarget.Committed)
        // Keeps accessToken in step with UserManager.token on each user info change.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            UserManager.userInfoState.collect {
                accessToken = UserManager.token
            }
        }
        observeReferenceUploads()
        observeConfigSaves()
        observePreferences()
        loadModels(false)
    }

    /** The signed-in user's stored text-image preferences: the coachmarks still due and the saved config. */
    private fun observePreferences() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Each stored value replaces both fields. A pending coachmark is one not yet shown, so
            // historyShown false gives historyPending true.
            userPreferences.textImagePreferences.collect { stored ->
                mutableState.update {
                    it.copy(
                        coachmarks = TextImageCoachmarkState(stored.ownerUserId, !stored.historyShown, !stored.referenceShown),
                        configPreference = TextImageConfigPreferenceState.Ready(stored.ownerUserId, stored.config),
                    )
                }
            }
        }
    }

    private fun observeUser() {
        // A non-positive id counts as signed out. The early return keeps repeated emissions for
        // the same user from touching the ledger.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            UserManager.userInfoState.collect {
                val userId = UserManager.userId?.takeIf { id -> id > 0L }
                synchronized(lock) {
                    if (activeUserId.value == userId) return@synchronized
                    activeUserId.value = userId
                    // The ledger is replaced only when a signed-in user does not own it. With
                    // owner 7, user 9 signing in gets an empty ledger owned by 9. Signing out
                    // keeps owner 7's ledger, so 7 signing back in finds their tasks.
                    if (userId != null && taskLedger.value.ownerUserId != userId) {
                        savedState[TASK_LEDGER_KEY] = TextImageTaskLedger(ownerUserId = userId)
                        submittedTaskIds.clear()
                    }
                }
            }
        }
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeTasks() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Any ledger change, such as a newly accepted task, restarts polling if it has
            // stopped.
            taskLedger.collect { ensurePolling() }
        }
        // The stored tasks of the active user's ledger, with the phase and models, become the screen's slots.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // The ids count only while the active user owns the ledger; otherwise the pair carries
            // null. flatMapLatest cancels the previous inner flow whenever the user or the ids
            // change.
            val observed = combine(activeUserId, taskLedger) { userId, ledger ->
                userId to ledger.taskIds.copyIds().takeIf { ledger.ownerUserId == userId }
            }.distinctUntilChanged().flatMapLatest { ledger -> flow { observeTaskFlatMap(this, ledger) } }
            // The models are read back from the same MODELS_FEED_KEY that loadModels caches under.
            val source = combine(
                TaskProjectionFlow(mutableState).distinctUntilChanged(),
                aigcDao.observeModels(MODELS_FEED_KEY),
            ) { projection, models -> projection to models }
            // Any one of the four flows emitting runs the projection again, and the result is
            // collected with this view model.
            combine(activeUserId, taskLedger, observed, source, ::combineTaskProjection)
                .collect(TaskUiCollector(this@TextImageCustomPersonRp))
        }
    }

    private fun observeReferenceUploads() {
        // collectLatest cancels the running upload when a reference with a new revision starts
        // inspecting. distinctUntilChanged keeps other state updates from restarting the same
        // upload.
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // A new reference starts INSPECTING: its image is read and uploaded (UPLOADING, then READY
            // with the remote url, or ERROR). A newer reference cancels the running upload.
            mutableState.map { state -> state.reference?.takeIf { it.status == TextImageReferenceStatus.INSPECTING } }
                .filterNotNull()
                .distinctUntilChanged { old, new -> old.revision == new.revision }
                .collectLatest { reference ->
                    val input = TextImageReferenceUploadInput(activeUserId.value, reference.revision, reference.kind, reference.localUri)
                    // recoverTextImageReferenceUploadFailure turns an upload failure into a result
                    // for the same input, so the collector below handles success and failure
                    // alike.
                    flow<TextImageReferenceUploadResult> { uploadReference(input, this@TextImageCustomPersonRp, reference) }
                        .catch(recoverTextImageReferenceUploadFailure(input))
                        .collect { result ->
                            mutableState.update { current ->
                                val latest = current.reference
                                // A result whose revision is not the current one is dropped.
                                // Revision 4 finishing after the user picked revision 5, or after
                                // clearing the reference, changes nothing.
                                if (latest == null || latest.revision != result.reference.revision) {
                                    current
                                } else {
                                    applyReference(current, result.reference)
                                }
                            }
                            // The reference is part of the price input, so the committed price is
                            // recalculated after each applied or dropped result.
                            invalidateCommittedPrice()
                        }
                }
        }
    }

    private fun observePricing(target: TextImagePriceTarget) {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // A newer event for this target cancels the running calculation through collectLatest.
            priceTargetEvents.filter { it == target }.collectLatest {
                val current = mutableState.value
                // With no config in this target's slot, for example no draft while settings are
                // closed, the event is ignored.
                val config = configFor(current, target) ?: return@collectLatest
                val pricing = calculatePrice(
                    TextImagePriceInput(
                        target = target,
                        contract = config.contract,
                        params = config.params,
                        reference = current.reference
                    )
                )
                // The slot is read again after the network call. If it was emptied meanwhile, the
                // result is dropped.
                mutableState.update { latest ->
                    val latestConfig = configFor(latest, target) ?: return@update latest
                    // A null message keeps whatever error is already shown.
                    replaceConfig(target, latest, latestConfig.copy(pricing = pricing), null)
                }
            }
        }
    }

    private fun observeConfigSaves() {
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Saves run one after another, in the order confirmSettings queued them.
            for (effect in configSaveEffects) {
                // A failed save is reported to its effect's owner and the loop continues until the
                // channel closes.
                runCatching { userPreferences.saveTextImageConfig(effect.ownerUserId, effect.preference) }
                    .onFailure { throwable -> if (throwable is CancellationException) throw throwable; showErrorForUser(effect.ownerUserId, "创作需求偏好保存失败") }
            }
        }
    }

    /**
     * The message is shown only while that user is still active and owns the ledger, so an error
     * from an earlier account's work does not reach the next account.
     */
    fun showErrorForUser(ownerUserId: Long, message: String) {
        synchronized(lock) {
            if (activeUserId.value == ownerUserId && taskLedger.value.ownerUserId == ownerUserId) {
                mutableState.update { it.copy(error = message) }
            }
        }
    }

    private fun startPromptReview(prompt: String) {
        // Only the newest review keeps running. A cancelled one rethrows below and writes nothing.
        promptReviewJob?.cancel()
        promptReviewJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Callers pass trimmed, non-empty text. With that, "12345" is rejected here, while
            // "12a" goes to the remote check.
            val review: PromptReviewState = try {
                // A prompt made only of digits is rejected locally, without the remote check.
                if (prompt.all { it.isDigit() }) {
                    PromptReviewState.Rejected(prompt, "输入内容不可为纯数字，请重试")
                } else {
                val dto = commonController.commonCheckWithAuth("text", CommonCheck.Request(text = prompt))
                val data = dto.data
                when {
                    // A failed call or a missing body counts as a technical failure, which the
                    // prompt card offers to retry, unlike a rejection.
                    !dto.success || data == null -> PromptReviewState.TechnicalFailure(prompt, dto.msg.ifBlank { "内容审核失败，请重试" })
                    // The reason shown is errInfo if non-blank, then the response msg if
                    // non-blank, then a fixed message.
                    !data.isLegal -> PromptReviewState.Rejected(prompt, data.errInfo?.takeIf { it.isNotBlank() } ?: dto.msg.ifBlank { "内容不合规，请修改后重试" })
                    else -> PromptReviewState.Approved(prompt)
                }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                PromptReviewState.TechnicalFailure(prompt, e.message ?: "内容审核失败，请重试")
            }
            // The result is applied only if the state still checks this exact text. Reviewing
            // "cat" while the user has typed "cats" leaves Checking("cats") in place.
            mutableState.update { current ->
                val checking = current.promptReview as? PromptReviewState.Checking
                if (checking?.text == prompt) current.copy(promptReview = review) else current
            }
        }
    }

    /**
     * Records the task only if the plan is still the submission in progress: same user, same
     * token, ledger owner, attempt and slot, and the id is not already in the ledger. Otherwise it
     * returns false with nothing changed.
     */
    private fun acceptTask(plan: GenerationPlan, taskId: String): Boolean {
        synchronized(lock) {
            val ledger = taskLedger.value
            val submitting = mutableState.value.submissionPhase as? TextImageSubmissionPhase.Submitting
            if (activeUserId.value != plan.userId ||
                UserManager.token != plan.token ||
                ledger.ownerUserId != plan.userId ||
                submitting == null ||
                submitting.attemptId != plan.attemptId ||
                submitting.slotIndex != plan.slotIndex ||
                taskId in ledger.taskIds
            ) {
                return false
            }
            val accepted = TextImageSubmissionPhase.Accepted(taskId, plan.slotIndex)
            // The id list is trimmed and de-duplicated. This write is emitted on taskLedger, which
            // also restarts polling.
            savedState[TASK_LEDGER_KEY] = ledger.copy(taskIds = normalizeTaskIds(ledger.taskIds + taskId))
            submittedTaskIds.add(taskId)
            mutableState.update { it.copy(submissionPhase = accepted) }
            return true
        }
    }

    fun selectModel(contract: TextImageModelContract) {
        // Runs before any check, so picking a model drops a pending plan and authorization state
        // even when the pick is refused.
        resetState(true)
        var changed = false
        mutableState.update { current ->
            if (!current.settingsOpen) return@update current
            // The contract is looked up again by id in the current list, so a passed-in copy of an
            // older list is replaced by the loaded one.
            val refreshed = current.models.firstOrNull { it.model.id == contract.model.id }
            if (refreshed == null) {
                return@update current.copy(error = "所选模型已不可用，请重新选择")
            }
            val unsupportedReason = refreshed.unsupportedReason
            if (unsupportedReason != null) {
                current.copy(error = unsupportedReason)
            } else {
                // Loading keeps the beans of the previous draft's price, so a number stays on
                // screen while the new price is calculated.
                val draft = TextImageConfig(
                    refreshed,
                    refreshed.defaultParams(current.reference),
                    PricingState.Loading(readBeans(current.draft?.pricing))
                )
                changed = true
                current.copy(draft = draft, error = null)
            }
        }
        // Only a change that was made triggers a price calculation.
        if (changed) priceTargetEvents.tryEmit(TextImagePriceTarget.Draft)
    }

    /**
     * Returns a price for the target's config. A failure carries the beans the target showed
     * before the call.
     */
    internal suspend fun calculatePrice(input: TextImagePriceInput): PricingState {
        val previousBeans = readBeans(configFor(mutableState.value, input.target)?.pricing)
        val snapshot = input.contract.buildSnapshot(input.params, input.reference)
        val priceBody = snapshot?.priceBody
        // Without a snapshot or price body, nothing is sent, and the contract's validation message
        // explains why.
        if (snapshot == null || priceBody == null) {
            return PricingState.Failed(
                input.contract.validationError(input.params, input.reference) ?: "当前配置无法计价",
                previousBeans
            )
        }
        return try {
            // Null entries are removed before the body is sent.
            val dto = aigcController.aigcModelsCalculatePriceDynamicAuthed(priceBody.withoutNullValues())
            val data = dto.data
            if (dto.success && data != null) {
                // A response that cannot be turned into a snapshot throws here and becomes Failed
                // with that message in the catch below.
                val price = data.toSnapshot() ?: error("价格计算失败，请重试")
                PricingState.Ready(price.beanPrice, snapshot, price.promotionLabel)
            } else {
                PricingState.Failed(if (dto.msg.isBlank()) "价格计算失败，请重试" else dto.msg, previousBeans)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            PricingState.Failed(e.message ?: "价格计算失败，请重试", previousBeans)
        }
    }

    /**
     * Clears the error only for the user who is active and owns the ledger, like showErrorForUser.
     */
    fun clearError(ownerUserId: Long) {
        synchronized(lock) {
            if (activeUserId.value == ownerUserId && taskLedger.value.ownerUserId == ownerUserId) {
                mutableState.update { it.copy(error = null) }
            }
        }
    }

    /**
     * Commits the draft as the config used for generation. The checks and the commit run under
     * lock, and compareAndSet retries the loop when the state changed between reading and writing.
     */
    fun confirmSettings() {
        var effect: ConfirmedSettingsEffect? = null
        synchronized(lock) {
            // Runs even when the confirmation is refused below, so a pending plan or authorization
            // is dropped either way.
            resetState(true)
            while (effect == null) {
                val current = mutableState.value
                // Nothing happens while settings are closed, there is no draft, the stored
                // preferences are not loaded, or they belong to someone other than the active
                // user.
                if (!current.settingsOpen) return
                val draft = current.draft ?: return
                val preferenceState =
                    current.configPreference as? TextImageConfigPreferenceState.Ready ?: return
                if (activeUserId.value != preferenceState.ownerUserId) return
                // A draft whose model is gone or unsupported is dropped and the reason shown.
                // Settings stay open and nothing is committed.
                val projection = projectDraft(current)
                if (projection != null) {
                    val next = current.copy(
                        draft = projection.draft,
                        settingsOpen = projection.settingsOpen,
                        error = projection.error ?: current.error
                    )
                    if (mutableState.compareAndSet(current, next)) return
                    continue
                }
                // Validation, the snapshot and the committed params all use the reference the
                // contract will accept, and that reference is what is committed.
                val reference = draft.contract.activeReference(current.reference)
                val invalidReason = draft.contract.validationError(draft.params, reference)
                if (invalidReason != null) {
                    mutableState.update { it.copy(error = invalidReason) }
                    return
                }
                val snapshot = draft.contract.buildSnapshot(draft.params, reference)
                if (snapshot == null) {
                    mutableState.update { it.copy(error = "当前配置无法计价") }
                    return
                }
                // The draft's price must be Ready for exactly this snapshot. Otherwise it is
                // recalculated, and the user has to confirm again.
                if ((draft.pricing as? PricingState.Ready)?.snapshot != snapshot) {
                    invalidatePrice(TextImagePriceTarget.Draft, "价格已失效，正在重新计算")
                    return
                }
                // The limit is that of the config being committed. With a limit of 500, a prompt
                // of 620 characters keeps its first 500, so promptKept is false.
                val maxLength = current.copy(committed = draft).promptMaxLength
                val prompt = current.prompt.take(maxLength)
                val promptKept = prompt == current.prompt
                val committed = draft.copy(params = draft.contract.filterParams(draft.params, reference))
                // Stored params are carried over only when the stored preference is for the same
                // model; otherwise the contract starts from an empty map.
                val storedParams = preferenceState.config
                    ?.takeIf { it.modelId == committed.model.id }
                    ?.params
                    ?: emptyMap()
                val preference = TextImageConfigPreference(
                    committed.model.id,
                    committed.contract.preferenceParams(committed.params, reference, storedParams)
                )
                // A cut prompt is reviewed again as trimmed text, or becomes Idle if nothing is
                // left. A kept prompt keeps its current review.
                val promptReview = if (!promptKept) {
                    prompt.trim().takeIf { it.isNotEmpty() }
                        ?.let { PromptReviewState.Checking(it) }
                        ?: PromptReviewState.Idle
                } else {
                    current.promptReview
                }
                val next = current.copy(
                    prompt = prompt,
                    promptReview = promptReview,
                    reference = reference,
                    committed = committed,
                    configPreference = TextImageConfigPreferenceState.Ready(preferenceState.ownerUserId, preference),
                    draft = null,
                    settingsOpen = false,
                    error = if (!promptKept) "当前模型最多输入${maxLength}个字，超出部分已截断" else null
                )
                // The effect is built only after the write succeeds. A non-positive owner gets no
                // saved preference.
                if (mutableState.compareAndSet(current, next)) {
                    val ownerUserId = preferenceState.ownerUserId?.takeIf { it > 0L }
                    val promptToReview = prompt.trim().takeIf { !promptKept && it.isNotEmpty() }
                    effect = ConfirmedSettingsEffect(ownerUserId, preference, promptToReview)
                }
            }
        }
        // The save and the review start after the lock is released, and only when the commit took
        // place.
        val confirmed = effect ?: return
        confirmed.ownerUserId?.let { ownerUserId ->
            configSaveEffects.trySend(TextImageConfigSaveEffect(ownerUserId, confirmed.preference))
        }
        confirmed.promptToReview?.let { prompt ->
            promptReviewJob?.cancel()
            startPromptReview(prompt)
        }
    }

    /**
     * Marks a coachmark as shown for the given owner, but only while the state's coachmarks belong
     * to that owner and the coachmark is still pending.
     */
    fun consumeCoachmark(kind: TextImageCoachmark, ownerUserId: Long) {
        val coachmarks = mutableState.value.coachmarks
        val pending = when (kind) {
            TextImageCoachmark.HISTORY -> coachmarks.historyPending
            TextImageCoachmark.REFERENCE -> coachmarks.referencePending
        }
        if (coachmarks.ownerUserId == ownerUserId && pending) {
            viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                when (kind) {
                    TextImageCoachmark.HISTORY -> userPreferences.markTextImageHistoryTipShown(ownerUserId)
                    TextImageCoachmark.REFERENCE -> userPreferences.markTextImageReferenceTipShown(ownerUserId)
                }
                // The flag is cleared only if the coachmarks still belong to the same owner after
                // the preference write.
                mutableState.update { current ->
                    val latest = current.coachmarks
                    if (latest.ownerUserId != ownerUserId) {
                        current
                    } else {
                        current.copy(
                            coachmarks = when (kind) {
                                TextImageCoachmark.HISTORY -> latest.copy(historyPending = false)
                                TextImageCoachmark.REFERENCE -> latest.copy(referencePending = false)
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Asks for authorization again by setting the request id to the plan's attempt. It does
     * nothing unless the plan is still current, continuing is offered and no image replacement
     * failure is shown.
     */
    fun continueAuthorization() {
        val plan = authorizationPlan ?: return
        if (!active || !isPlanOwner(plan) ||
            !matchesAuthorizationPlan(plan, mutableState.value) ||
            !mutableState.value.canContinueAuthorization ||
            mutableState.value.imageReplacementFailure != null
        ) return
        // Turns off automatic authorization for the session, so a later requireAuthorization shows
        // a failure instead of asking again.
        imageCheckSession?.allowsAutomaticAuthorization = false
        mutableState.update {
            it.copy(authorizationRequestId = plan.attemptId, imageReplacementFailure = null)
        }
    }

    /**
     * Returns true only when the authorization plan still matches the committed content and both
     * failures were cleared.
     */
    fun clearAuthorization(): Boolean {
        val plan = authorizationPlan
        if (plan == null || !active || !isPlanOwner(plan) || !matchesAuthorizationPlan(plan, mutableState.value)) {
            return false
        }
        mutableState.update { it.copy(imageReplacementFailure = null, imageMatchFailure = null) }
        return true
    }

    fun ensurePolling() {
        // Polling needs an active user who owns the ledger.
        val userId = synchronized(lock) {
            activeUserId.value?.takeIf { taskLedger.value.ownerUserId == it }
        } ?: return
        synchronized(pollLock) {
            // A job that is still running is reused, so repeated calls start at most one loop from
            // here.
            if (active && isOwner(userId) && pollingJob?.isActive != true) {
                pollingJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                    // The ledger's ids are read again each round, so tasks accepted later are
                    // polled too. The loop ends once the user stops owning the ledger.
                    while (isActive && isOwner(userId)) {
                        pollTasks(userId, taskLedger.value.taskIds)
                        delay(3_000L)
                    }
                }
            }
        }
    }

    /**
     * Returns the phase to Idle only while this plan is still the submission in progress. A null
     * error keeps the current message.
     */
    internal fun resetSubmission(plan: GenerationPlan, error: String?): Boolean {
        synchronized(lock) {
            val submitting = mutableState.value.submissionPhase as? TextImageSubmissionPhase.Submitting
            if (activeUserId.value != plan.userId ||
                UserManager.token != plan.token ||
                taskLedger.value.ownerUserId != plan.userId ||
                submitting == null ||
                submitting.attemptId != plan.attemptId ||
                submitting.slotIndex != plan.slotIndex
            ) {
                return false
            }
            mutableState.update {
                it.copy(submissionPhase = TextImageSubmissionPhase.Idle, error = error ?: it.error)
            }
            return true
        }
    }

    /**
     * A null attemptId releases any stored plan; otherwise only the plan with that attempt. The
     * phase goes back to Idle only from PaymentPending, so a submission already under way stays.
     */
    fun releasePendingPlan(attemptId: Long?) {
        synchronized(lock) {
            val plan = pendingPlan
            if (attemptId == null || plan != null && plan.attemptId == attemptId) {
                pendingPlan = null
                if (mutableState.value.submissionPhase is TextImageSubmissionPhase.PaymentPending) {
                    mutableState.update { it.copy(submissionPhase = TextImageSubmissionPhase.Idle) }
                }
            }
        }
    }

    /**
     * Starts the submission of the plan that generate stored for this attempt, after the cost has
     * been confirmed.
     */
    fun startGeneration(attemptId: Long) {
        var ownerUserId: Long? = null
        var plan: GenerationPlan?
        synchronized(lock) {
            plan = pendingPlan
            val current = mutableState.value
            // The owner is worked out even when the plan does not match, so the error below can
            // still reach the right user.
            ownerUserId = plan?.userId?.takeIf {
                activeUserId.value == it && taskLedger.value.ownerUserId == it
            }
            val pending = plan
            if (pending != null && pending.attemptId == attemptId &&
                current.submissionPhase is TextImageSubmissionPhase.PaymentPending
            ) {
                // The plan must still belong to the same user and token, and its price must still
                // match the committed content. Otherwise the plan is treated as stale.
                if (activeUserId.value == pending.userId &&
                    UserManager.token == pending.token &&
                    taskLedger.value.ownerUserId == pending.userId &&
                    validatePriceReady(pending, current)
                ) {
                    pendingPlan = null
                    val submitting = TextImageSubmissionPhase.Submitting(pending.attemptId, pending.slotIndex, false)
                    mutableState.update { it.copy(submissionPhase = submitting, error = null) }
                } else {
                    plan = null
                }
            } else {
                plan = null
            }
        }
        val accepted = plan
        // A stale or mismatched attempt releases the pending plan and tells the owner the content
        // changed.
        if (accepted == null) {
            releasePendingPlan(attemptId)
            ownerUserId?.let { showErrorForUser(it, "创作内容已变化，请重新生成") }
            return
        }
        // The job is created lazily so that it can be stored before it runs. That lets resetState
        // cancel it from the first moment.
        val job = viewModelScope.launch(Dispatchers.IO + exceptionHandler, CoroutineStart.LAZY) {
            submitGeneration(accepted)
        }
        // The phase is checked again because resetState may have returned it to Idle since the
        // first check. In that case the job is cancelled before it ever runs.
        val started = synchronized(lock) {
            val submitting = mutableState.value.submissionPhase as? TextImageSubmissionPhase.Submitting
            if (activeUserId.value != accepted.userId ||
                taskLedger.value.ownerUserId != accepted.userId ||
                submitting == null ||
                submitting.attemptId != accepted.attemptId ||
                submitting.slotIndex != accepted.slotIndex
            ) {
                false
            } else {
                generationJob = job
                true
            }
        }
        if (!started) {
            job.cancel()
            return
        }
        job.start()
    }

    private suspend fun submitGeneration(plan: GenerationPlan) {
        // A reset, a changed user or a price that no longer holds stops the submission before any
        // request.
        if (!isSubmittingPlan(plan)) return
        // From here, requestSent is true, and resetState stops cancelling the job or resetting the
        // phase, since the server may already have the task.
        mutableState.update { current ->
            val submitting = current.submissionPhase as? TextImageSubmissionPhase.Submitting
            if (submitting?.attemptId == plan.attemptId) {
                current.copy(submissionPhase = submitting.copy(requestSent = true))
            } else {
                current
            }
        }
        // A thrown failure and an unsuccessful response both return the phase to Idle with their
        // message.
        val response = try {
            aigcController.aiCreationTaskSubmitDynamicAuthed(plan.body)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            resetSubmission(plan, e.message)
            return
        }
        val taskId = response.data
        if (!response.success || taskId.isNullOrEmpty()) {
            resetSubmission(plan, response.msg)
            return
        }
        // On success the id goes into the ledger and polling is made sure to run.
        acceptTask(plan, taskId)
        ensurePolling()
    }

    /**
     * Drops work that has not reached the server. The pending plan is always cleared, and the
     * authorization plan and its state are cleared when asked.
     */
    private fun resetState(clearAuthorizationPlan: Boolean) {
        synchronized(lock) {
            pendingPlan = null
            if (clearAuthorizationPlan) {
                authorizationPlan = null
                mutableState.update {
                    it.copy(
                        authorizationRequestId = null,
                        canContinueAuthorization = false,
                        imageReplacementFailure = null,
                        imageMatchFailure = null
                    )
                }
            }
            val phase = mutableState.value.submissionPhase
            // Only a submission whose request has not been sent is cancelled and reset. Accepted
            // or already sent submissions are left as they are.
            if (phase is TextImageSubmissionPhase.Submitting && !phase.requestSent) {
                generationJob?.cancel()
            }
            if (phase is TextImageSubmissionPhase.PaymentPending ||
                phase is TextImageSubmissionPhase.Submitting && !phase.requestSent
            ) {
                mutableState.update { it.copy(submissionPhase = TextImageSubmissionPhase.Idle) }
            }
        }
    }

    /**
     * True only while this exact attempt is being submitted, its request is unsent, the plan's
     * owner and token are current, and its price still holds.
     */
    internal fun isSubmittingPlan(plan: GenerationPlan): Boolean {
        synchronized(lock) {
            val submitting = mutableState.value.submissionPhase as? TextImageSubmissionPhase.Submitting
            return active && isPlanOwner(plan) &&
                submitting != null &&
                submitting.attemptId == plan.attemptId &&
                !submitting.requestSent &&
                validatePriceReady(plan, mutableState.value)
        }
    }

    /**
     * True when the given user is active and also owns the ledger.
     */
    internal fun isOwner(ownerUserId: Long): Boolean {
        synchronized(lock) {
            val owner = activeUserId.value
            return owner == ownerUserId && taskLedger.value.ownerUserId == ownerUserId
        }
    }

    /**
     * True while the stored plan has this attempt, belongs to the active user and token, and its
     * price still holds.
     */
    fun isPendingPlan(attemptId: Long): Boolean {
        synchronized(lock) {
            val stored = pendingPlan ?: return false
            return active && stored.attemptId == attemptId &&
                activeUserId.value == stored.userId &&
                UserManager.token == stored.token &&
                validatePriceReady(stored, mutableState.value)
        }
    }

    /**
     * Also compares UserManager.userId directly, so it can fail before observeUser has seen a
     * change. It takes no lock of its own.
     */
    internal fun isPlanOwner(plan: GenerationPlan): Boolean =
        activeUserId.value == plan.userId &&
            taskLedger.value.ownerUserId == plan.userId &&
            UserManager.userId == plan.userId &&
            UserManager.token == plan.token

    fun loadModels(force: Boolean) {
        // A fetch already running is not restarted. Without force, loaded models are kept.
        if (modelsJob?.isActive == true) return
        if (!force && mutableState.value.models.isNotEmpty()) return
        mutableState.update { it.copy(modelsLoading = true, modelsError = null) }
        modelsJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            runCatching {
                aigcController.aigcModelsListAuthed(AigcModelsList.Request("person_image"))
            }.onSuccess { dto ->
                // Only positive ids of type person_image become contracts; a null list counts as
                // empty.
                val filteredModels = dto.data?.models
                    ?.filter { it.id > 0L && it.modelType == "person_image" }
                val models = filteredModels?.mapNotNull(TextImageModelContract.Companion::fromModel)
                mutableState.update {
                    when {
                        // A failed response or a null list, an empty list, and a list where no
                        // model is usable each clear the models and show their own error.
                        dto.success != true || dto.code != 0 || models == null -> it.copy(
                            models = emptyList(),
                            modelsLoading = false,
                            modelsError = "创作配置初始化失败，请重新打开"
                        )
                        models.isEmpty() -> it.copy(
                            models = emptyList(),
                            modelsLoading = false,
                            modelsError = "暂无可用文生图模型"
                        )
                        // For example, with [A unusable, B, C] the list becomes [B, C, A]. Success
                        // also opens the settings.
                        models.all { model -> model.unsupportedReason != null } -> it.copy(
                            models = emptyList(),
                            modelsLoading = false,
                            modelsError = "当前暂无可用文生图模型"
                        )
                        else -> it.copy(
                            // Usable models first; the server's order is kept within each group.
                            models = models.sortedBy { m -> m.unsupportedReason != null },
                            modelsLoading = false,
                            modelsError = null,
                            settingsOpen = true
                        )
                    }
                }
                // Open settings start from a draft of the first usable model, which is then priced.
                if (mutableState.value.settingsOpen) openSettings()
                // A model picked before this reload is selected once, or reported as gone.
                pendingModelId?.let { id ->
                    pendingModelId = null
                    // The id is looked up in the new list. selectModel acts only while settings
                    // are open, and it reports the model as gone when it is missing.
                    val contract = models?.firstOrNull { it.model.id == id }
                    if (contract != null) selectModel(contract) else setError("所选模型已不可用，请重新选择")
                }
                // Caching the models is best effort; only cancellation escapes.
                if (filteredModels != null) {
                    // Only models that passed the id and type filter are cached.
                    runCatching { aigcDao.upsertModelsByCode(filteredModels.map { it.toAigcModel() }, MODELS_FEED_KEY) }
                        .onFailure { throwable -> if (throwable is CancellationException) throw throwable }
                }
            }.onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                // A thrown failure keeps the models already loaded and only sets the error.
                mutableState.update {
                    it.copy(
                        modelsLoading = false,
                        modelsError = "创作配置初始化失败，请重新打开"
                    )
                }
            }
        }
    }

    /**
     * Handles the result of an authorization flow, but only for the current authorization plan,
     * its owner and the content it was made for.
     */
    fun onAuthorizationDone(success: Boolean) {
        val plan = authorizationPlan ?: return
        if (!isPlanOwner(plan)) return
        if (!matchesAuthorizationPlan(plan, mutableState.value)) return
        if (success) {
            // The reference revision authorized here lets requireAuthorization tell a reference
            // that still fails after authorization from a new one.
            imageCheckSession?.pause()
            referenceRevision = mutableState.value.reference?.revision
            showErrorForUser(
                plan.userId,
                "授权已完成，请点击生成重新核验当前参考图"
            )
            mutableState.update { it.copy(canContinueAuthorization = false) }
        }
        // The committed price is recalculated whether or not authorization succeeded.
        invalidateCommittedPrice()
    }

    internal suspend fun pollTasks(userId: Long, taskIds: List<String>) {
        try {
            // An empty or blank id list sends no request.
            val ids = normalizeTaskIds(taskIds)
            if (ids.isEmpty()) return
            val requested = ids.toSet()
            val dto = aigcController.aiCreationTaskPageAuthed(AigcHistoryList.Request(taskIds = ids))
            val data = dto.data
            if (!dto.success || data == null) return
            // Only requested ids are kept, and the first item wins for a repeated id, so the
            // server cannot add unrelated tasks.
            val tasks = (data.list ?: emptyList())
                .asSequence()
                .map { item -> item.uniqueId to item }
                .filter { (id, _) -> id in requested }
                .distinctBy { (id, _) -> id }
                .map { (_, item) -> item.toPojo(userId) }
                .toList()
            // Ownership is checked again after the network call, so a user who switched away does
            // not get tasks written for them.
            if (tasks.isEmpty() || !isOwner(userId)) return
            aigcDao.upsertTextImageTasks(userId, tasks)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // A failed poll is retried on the next round.
        }
    }

    /**
     * Checks that the committed content can be generated and stores it as the pending plan, then
     * hands the plan to [confirmCost] (its attempt id, bean price and report text), which confirms
     * the cost and then calls [startGeneration], or [releasePendingPlan] when cancelled.
     */
    fun generate(confirmCost: Function3<Long, Int, String, Any?>) {
        // The state and its owner are read together under lock. The state snapshot is reused below
        // for compareAndSet.
        val (current, ownerUserId) = synchronized(lock) {
            val owner = activeUserId.value?.takeIf { taskLedger.value.ownerUserId == it }
            mutableState.value to owner
        }
        if (ownerUserId == null) {
            setError("请先登录")
            return
        }
        if (current.modelsLoading) {
            setError("模型配置更新中，请稍后生成")
            return
        }
        if (!current.canGenerate) {
            val reference = current.reference
            val committedConfig = current.committed
            val review = current.promptReview
            // The first failing condition gives the message. With a committed config, a blank
            // prompt is reported before any review or reference state.
            val reason = when {
                committedConfig == null -> current.modelsError ?: "请先设置创作需求"
                current.prompt.isBlank() -> "请输入形象描述"
                current.prompt.length > current.promptMaxLength -> "最多输入${current.promptMaxLength}个字"
                review is PromptReviewState.Checking -> "内容审核中，请稍后"
                review is PromptReviewState.Rejected -> review.message
                review is PromptReviewState.TechnicalFailure -> review.message
                reference?.status == TextImageReferenceStatus.INSPECTING -> "参考图校验中"
                reference?.status == TextImageReferenceStatus.UPLOADING -> "参考图上传中"
                reference?.status == TextImageReferenceStatus.ERROR -> reference?.errorMessage ?: "参考图不可用"
                // The validation message is computed a second time for the value, with an empty
                // string as the fallback.
                committedConfig.contract.validationError(committedConfig.params, reference) != null ->
                    committedConfig.contract.validationError(committedConfig.params, reference) ?: ""
                committedConfig.pricing !is PricingState.Ready -> "价格未就绪，请稍后重试"
                current.submissionPhase !is TextImageSubmissionPhase.PaymentPending &&
                    current.submissionPhase !is TextImageSubmissionPhase.Submitting -> "当前创作内容未就绪"
                else -> "正在提交，请稍后"
            }
            setError(reason)
            return
        }
        val committed = current.committed
        if (committed == null) {
            setError("请先设置创作需求")
            return
        }
        val ready = committed.pricing as? PricingState.Ready
        if (ready == null) {
            setError("价格未就绪，请稍后重试")
            return
        }
        val snapshot = ready.snapshot
        // The priced snapshot must equal one built now from the same params and reference. Any
        // change since pricing stops the generation.
        if (snapshot != committed.contract.buildSnapshot(committed.params, current.reference)) {
            setError("创作内容已变化，请重新生成")
            return
        }
        val prompt = current.prompt.trim()
        val creationModeCode = snapshot.creationModeCode
        val imageCount = 1
        val refPrompt = prompt.trim().takeIf { it.isNotEmpty() }
        val request = if (refPrompt == null) {
            null
        } else {
            // Contract keys are removed from the snapshot params, then fixed fields are set. A
            // blank creation mode code leaves that key out entirely.
            buildMap<String, Any?> {
                putAll(snapshot.requestParams.filterKeys { it !in textImageContractKeys })
                put("creation_type", imageCount)
                put("number_of_images", imageCount)
                put("model_id", snapshot.modelId)
                remove("creation_mode_code")
                if (creationModeCode.isNotBlank()) {
                    put("creation_mode_code", creationModeCode)
                }
                put("ref_prompt", refPrompt)
                put("tag_code", "many_image")
                put("client_id", "android")
                put("platform", "mobile")
                // The reference url is sent as a one-element list.
                snapshot.referenceUrl?.let { put("ref_img_url", listOf(it)) }
                snapshot.referenceContent?.let { put("ref_content", it) }
            }
        }
        if (request == null) {
            setError(
                committed.contract.validationError(committed.params, current.reference)
                    ?: "当前创作内容未就绪"
            )
            return
        }
        // A plan is made only while the same user owns the ledger and nothing is being paid for or
        // submitted.
        val plan = synchronized(lock) {
            val phase = mutableState.value.submissionPhase
            if (activeUserId.value == ownerUserId &&
                taskLedger.value.ownerUserId == ownerUserId &&
                phase !is TextImageSubmissionPhase.PaymentPending &&
                phase !is TextImageSubmissionPhase.Submitting
            ) {
                // The counter moves on even if the compareAndSet below fails, so attempt ids can
                // skip numbers.
                val attemptId = ++planCounter
                // A summary joined with "、": the prompt, whether a reference is used, the model
                // name and the image count.
                val summary = listOfNotNull(
                    prompt,
                    if (snapshot.referenceUrl != null) "带参考图" else "不带参考图",
                    committed.model.name,
                    1.toString()
                ).joinToString("、")
                val next = GenerationPlan(
                    attemptId,
                    ownerUserId,
                    prompt,
                    ready.beans,
                    normalizeTaskIds(taskLedger.value.taskIds).size,
                    snapshot,
                    request.withoutNullValues(),
                    summary,
                    UserManager.token
                )
                // Fails if the state changed at all since it was read above. Then no plan is
                // stored and the user is asked to generate again.
                if (mutableState.compareAndSet(
                        current,
                        current.copy(submissionPhase = TextImageSubmissionPhase.PaymentPending, error = null)
                    )
                ) {
                    pendingPlan = next
                    next
                } else {
                    null
                }
            } else {
                null
            }
        }
        if (plan == null) {
            showErrorForUser(ownerUserId, "创作内容已变化，请重新生成")
            return
        }
        // The summary passed here is the plan's reportOptValue. The callback's return value is not
        // used.
        confirmCost(plan.attemptId, plan.price, plan.reportOptValue)
    }

    /**
     * Marks the target's price as loading again, keeping the beans shown, and recalculates it.
     * Nothing happens when the slot has no config.
     */
    internal fun invalidatePrice(target: TextImagePriceTarget, message: String?) {
        var changed = false
        mutableState.update { current ->
            val config = if (pricingFor(current, target) != null) configFor(current, target) else null
            if (config != null) {
                changed = true
                replaceConfig(target, current, config.copy(pricing = stalePricing(config.pricing)), message)
            } else {
                current
            }
        }
        if (changed) {
            priceTargetEvents.tryEmit(target)
        }
    }

    /**
     * Called when a submission needs image authorization. The submission goes back to Idle with a
     * message, and it is decided whether to ask for authorization or show a failure.
     */
    fun requireAuthorization(plan: GenerationPlan, message: String?) {
        synchronized(lock) {
            if (isPlanOwner(plan) && active && matchesAuthorizationPlan(plan, mutableState.value)) {
                // The plan is kept for authorization only if the submission was still in progress
                // and could be reset.
                if (resetSubmission(
                        plan,
                        message ?: "当前图片需要本人形象授权，完成后请手动继续生成"
                    )
                ) {
                    authorizationPlan = plan
                    val authorizedRevision = referenceRevision
                    val sameReference = authorizedRevision != null &&
                        authorizedRevision == mutableState.value.reference?.revision
                    val session = imageCheckSession
                    // An explicit message wins. Next, a reference already authorized and failing
                    // again gives a failure. With no session, or one that allows it, the failure
                    // is null and authorization is requested.
                    val failure = when {
                        message != null -> message
                        sameReference ->
                            "当前参考图仍未匹配本人授权，请更换图片或检查、补充本人形象授权"
                        session == null || session.allowsAutomaticAuthorization -> null
                        else ->
                            "当前参考图仍未匹配本人授权，请更换图片或检查、补充本人形象授权"
                    }
                    mutableState.update {
                        it.copy(
                            canContinueAuthorization = true,
                            imageReplacementFailure = failure,
                            imageMatchFailure = null
                        )
                    }
                    // Automatic authorization happens once per session, so the next time this plan
                    // needs it, the failure text is shown instead.
                    if (failure == null) {
                        imageCheckSession?.allowsAutomaticAuthorization = false
                        mutableState.update { it.copy(authorizationRequestId = plan.attemptId) }
                    }
                }
            } else {
                // For a plan that is not current or not active, only the submission is reset.
                resetSubmission(plan, "需要本人形象授权，请返回页面后手动继续")
            }
        }
    }

    internal fun invalidateCommittedPrice() {
        invalidatePrice(TextImagePriceTarget.Committed, null)
    }

    fun setReference(kind: ReferenceKind, uri: Uri) {
        // The revision is taken before the loop, so a later call always gets a higher one and
        // wins.
        val revision = revisionCounter.incrementAndGet()
        val reference = TextImageReference(kind = kind, localUri = uri.toString(), revision = revision)
        while (true) {
            val current = mutableState.value
            // Nothing changes without a committed model, for a model that takes no reference, or
            // when a newer reference is already stored.
            val contract = current.committed?.contract ?: return
            if (contract.referenceMode == TextImageReferenceMode.NONE) return
            if ((current.reference?.revision ?: 0L) > revision) return
            val next = applyReference(current, reference)
            if (next.reference?.revision != revision) return
            if (mutableState.compareAndSet(current, next)) break
        }
        // A new reference invalidates any pending plan or authorization.
        resetState(true)
    }

    /**
     * Sets the error without an owner check, unlike showErrorForUser.
     */
    fun setError(message: String) {
        mutableState.update { it.copy(error = message) }
    }

    /**
     * Whether a reference image may be picked now: a committed model that takes one and nothing
     * being paid for or submitted. Otherwise the reason is shown and this is false.
     */
    fun checkCanProceed(): Boolean {
        val current = mutableState.value
        val contract = current.committed?.contract
        val reason = when {
            contract == null -> "请先设置创作需求"
            contract.referenceMode == TextImageReferenceMode.NONE -> "当前模型不支持图片参考"
            // A reference cannot be changed while a payment or submission is in progress.
            current.submissionPhase is TextImageSubmissionPhase.PaymentPending ||
                current.submissionPhase is TextImageSubmissionPhase.Submitting -> "正在提交，请稍后"
            else -> null
        }
        reason?.let(::setError)
        return reason == null
    }

    /**
     * Maps a price target to its state slot: the draft in settings or the committed config.
     */
    private fun configFor(state: TextImageCustomPersonState, target: TextImagePriceTarget): TextImageConfig? =
        when (target) {
            TextImagePriceTarget.Draft -> state.draft
            TextImagePriceTarget.Committed -> state.committed
        }

    private fun pricingFor(state: TextImageCustomPersonState, target: TextImagePriceTarget): PricingState? =
        configFor(state, target)?.pricing

    /** The state with [config] in the [target] slot; a non-null [message] becomes the error. */
    private fun replaceConfig(
        target: TextImagePriceTarget,
        state: TextImageCustomPersonState,
        config: TextImageConfig,
        message: String?,
    ): TextImageCustomPersonState = when (target) {
        // A null message keeps the current error.
        TextImagePriceTarget.Draft -> state.copy(draft = config, error = message ?: state.error)
        TextImagePriceTarget.Committed -> state.copy(committed = config, error = message ?: state.error)
    }

    /** A price to be recalculated, still showing the beans it had. */
    private fun stalePricing(pricing: PricingState): PricingState = PricingState.Loading(readBeans(pricing))

    /**
     * Only replaces the reference; clearing plans and recalculating prices is left to the callers.
     */
    private fun applyReference(state: TextImageCustomPersonState, reference: TextImageReference): TextImageCustomPersonState =
        state.copy(reference = reference)

    /**
     * Null while the draft's model is still offered and usable; otherwise the draft is dropped,
     * the settings stay as they are and the reason is shown.
     */
    private fun projectDraft(state: TextImageCustomPersonState): TextImageDraftProjection? {
        // Without a draft there is nothing to check.
        val draft = state.draft ?: return null
        val offered = state.models.firstOrNull { it.model.id == draft.model.id }
        if (offered != null && offered.unsupportedReason == null) return null
        // The unsupported reason is shown when the model is still listed; otherwise the model-gone
        // message.
        return TextImageDraftProjection(null, state.settingsOpen, offered?.unsupportedReason ?: "所选模型已不可用，请重新选择")
    }

    /** The plan's price still stands: the committed price is ready for exactly the plan's snapshot. */
    private fun validatePriceReady(plan: GenerationPlan, state: TextImageCustomPersonState): Boolean {
        // All three must hold. If the committed price moved from 20 to 25 beans after the plan was
        // made, the plan no longer validates.
        val committed = state.committed ?: return false
        val ready = committed.pricing as? PricingState.Ready ?: return false
        return ready.snapshot == plan.snapshot && ready.beans == plan.price &&
            committed.contract.buildSnapshot(committed.params, state.reference) == plan.snapshot
    }

    /**
     * Authorization checks compare only the content, not the price.
     */
    private fun matchesAuthorizationPlan(plan: GenerationPlan, state: TextImageCustomPersonState): Boolean =
        planMatchesState(plan, state)

    fun showMessage(message: String) {
        setError(message)
    }

    /** Leaving the page: a plan still waiting for its cost confirmation is dropped. */
    fun onExit(attemptId: Long?) {
        // Any plan still waiting for its cost confirmation is released; a running submission is
        // not.
        releasePendingPlan(attemptId)
    }

    /** The prompt as typed; a non-blank one is checked again (the trimmed text). */
    fun updatePrompt(prompt: String) {
        // The raw text is stored as typed, while the review uses the trimmed text. A
        // whitespace-only prompt becomes Idle and is not reviewed.
        val trimmed = prompt.trim()
        mutableState.update {
            it.copy(
                prompt = prompt,
                promptReview = if (trimmed.isEmpty()) PromptReviewState.Idle else PromptReviewState.Checking(trimmed),
            )
        }
        // Cancels the review of the previous text, so its result cannot land.
        promptReviewJob?.cancel()
        if (trimmed.isNotEmpty()) startPromptReview(trimmed)
    }

    /**
     * Reviews the current prompt again; nothing happens when it is blank.
     */
    fun retryPromptReview() {
        val trimmed = mutableState.value.prompt.trim()
        if (trimmed.isEmpty()) return
        mutableState.update { it.copy(promptReview = PromptReviewState.Checking(trimmed)) }
        startPromptReview(trimmed)
    }

    /**
     * Removing the reference drops pending plans and authorization, and prices the committed
     * config again.
     */
    fun clearReference() {
        mutableState.update { it.copy(reference = null) }
        resetState(true)
        invalidateCommittedPrice()
    }

    /**
     * Opens the settings on a draft of the committed config, or of the first usable model when
     * nothing is committed yet, and prices it.
     */
    fun openSettings() {
        // The draft can stay null when nothing is committed and no model is usable. The price
        // event is then ignored by the Draft collector.
        mutableState.update { current ->
            val draft = current.draft ?: current.committed
                ?: current.models.firstOrNull { it.unsupportedReason == null }?.let { contract ->
                    TextImageConfig(contract, contract.defaultParams(current.reference))
                }
            current.copy(settingsOpen = true, draft = draft)
        }
        priceTargetEvents.tryEmit(TextImagePriceTarget.Draft)
    }

    /**
     * Closing settings throws away the draft; the committed config is untouched.
     */
    fun dismissSettings() {
        mutableState.update { it.copy(settingsOpen = false, draft = null) }
    }

    /** A settings choice: the draft takes the value (filtered for the reference) and is priced again. */
    fun updateDraftParam(key: String, value: AigcModel.ParamValue) {
        // The merged params go through filterParams with the current reference before the draft is
        // priced again.
        var changed = false
        mutableState.update { current ->
            val draft = current.draft ?: return@update current
            changed = true
            val params = draft.contract.filterParams(draft.params + (key to value), current.reference)
            current.copy(draft = draft.copy(params = params, pricing = stalePricing(draft.pricing)))
        }
        if (changed) priceTargetEvents.tryEmit(TextImagePriceTarget.Draft)
    }

    /**
     * Recalculates the draft price without showing a message.
     */
    fun retryDraftPrice() {
        invalidatePrice(TextImagePriceTarget.Draft, null)
    }

    fun retryCommittedPrice() {
        invalidateCommittedPrice()
    }

    /**
     * Forces a new fetch even when models are loaded, unless one is already running.
     */
    fun retryModels() {
        loadModels(true)
    }

    /** Task ids trimmed, without blanks or repeats, in their first order. */
    private fun normalizeTaskIds(taskIds: List<String>): List<String> =
        taskIds.map { it.trim() }.filter { it.isNotEmpty() }.distinct()

    /**
     * Drops entries whose value is null: {"a" to 1, "b" to null} gives {"a" to 1}.
     */
    private fun Map<String, Any?>.withoutNullValues(): Map<String, Any> =
        entries.mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

    companion object {
        // The key under which the ledger is kept in SavedStateHandle.
        private const val TASK_LEDGER_KEY = "text_image_task_ledger"
        // The cache key that loadModels writes models under and observeTasks reads them from.
        private const val MODELS_FEED_KEY = "aigcModel_person_image_default"
    }
}

/** The plan was made for the content still committed: the same model, params and reference. */
internal fun planMatchesState(plan: GenerationPlan, state: TextImageCustomPersonState): Boolean {
    // Compares only the snapshot built from the committed params and current reference; the price
    // is not checked here.
    val committed = state.committed ?: return false
    return committed.contract.buildSnapshot(committed.params, state.reference) == plan.snapshot
}
