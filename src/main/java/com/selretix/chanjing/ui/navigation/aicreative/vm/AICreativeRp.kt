/*
 * Runs the AI creative workbench and home screen. One state flow holds the screen; configuration
 * loading, reference inspection and pricing write into it. Generation moves in a fixed order:
 * submit creates an attempt, prepareCost prices it into a cost request, and confirmCost hands it
 * to the repository, which may return a one-off effect that goes out through a buffered channel.
 * Asynchronous results are checked against counters before they are applied. These are
 * operationId, editRevision, requestRevision and pageGeneration, together with a view session
 * bound to the account. Any result whose captured values no longer match is dropped. emitAuthorize
 * sets pendingAuthorize before it sends the effect, and onAuthorizeResult clears it.
 */
package com.selretix.chanjing.ui.navigation.aicreative.vm

import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcTask
import com.selretix.chanjing.nav.AICreativeHome
import com.selretix.chanjing.net.dto.AICreativePlaybookConfig
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.net.dto.CreationPriceState
import com.selretix.chanjing.ui.navigation.aicreative.data.AICreativeRepository
import com.selretix.chanjing.ui.navigation.aicreative.data.ReferenceUploadCompletion
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeRequestException
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeLoadFailure
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativePreparation
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeUserFacingException
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeUserMessage
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeViewSession
import com.selretix.chanjing.ui.navigation.aicreative.data.CreativeViewSessionBoundary
import com.selretix.chanjing.ui.navigation.aicreative.data.sanitizeSnapshot
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeAnalytics
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeCostRequest
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeGenerationType
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePlaybookContent
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePlaybookModelResolution
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePlaybookModelSelection
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePriceCalculator
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePrompt
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePromptEdit
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativePromptEditor
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReference
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeReferenceKind
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeSnapshot
import com.selretix.chanjing.ui.navigation.aicreative.proto.CreativeState
import com.selretix.chanjing.ui.navigation.aicreative.proto.buildPromptContext
import com.selretix.chanjing.ui.navigation.aicreative.proto.resolveParams
import com.selretix.chanjing.ui.navigation.aicreative.proto.resolveParamsDefault
import com.selretix.chanjing.ui.navigation.aicreative.proto.valuesEqual
import com.selretix.chanjing.ui.navigation.aicreative.proto.pickModel
import com.selretix.chanjing.ui.navigation.aicreative.proto.buildReferenceCapability
import com.selretix.chanjing.ui.navigation.aicreative.proto.collectVisibleFields
import com.selretix.chanjing.ui.navigation.aicreative.selector.proto.validateReferences
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.ui.navigation.aicreative.proto.bindReferences
import timber.log.Timber
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * View model for the creative screens. Its collaborators are the navigation arguments, the
 * repository that does all loading and submitting, the task DAO and one exception handler. Every
 * coroutine it launches uses that handler.
 */
class AICreativeRp internal constructor(
    val args: AICreativeHome,
    val repository: AICreativeRepository,
    private val dao: AigcDao,
    private val exceptionHandler: CoroutineExceptionHandler,
) : ViewModel() {
    /**
     * Internal rather than private, so blocks that receive this instance, such as
     * LoadConfigurationBlock, can write the screen state directly.
     */
    internal val mutableState = MutableStateFlow(
        CreativeState()
    )
    val state: StateFlow<CreativeState> = mutableState.asStateFlow()

    /**
     * Both history streams are cached in viewModelScope, so collectors share one paging stream
     * that lives until the model is cleared. They differ only in the flag passed to
     * repository.paging.
     */
    val history: Flow<PagingData<AigcTask>> = repository.paging(true).cachedIn(viewModelScope)
    val allHistory: Flow<PagingData<AigcTask>> = repository.paging(false).cachedIn(viewModelScope)
    val preparing: StateFlow<List<CreativePreparation>> = repository.preparing

    /**
     * BUFFERED lets emitAuthorize and confirmCost send without waiting for a collector.
     * receiveAsFlow delivers each effect to one collector only, so an effect is never replayed to
     * a second screen.
     */
    internal val effectChannel = Channel<CreativeEffect>(Channel.BUFFERED)
    internal val effects: Flow<CreativeEffect> = effectChannel.receiveAsFlow()

    /**
     * The calculator runs in a child scope of viewModelScope, so its work ends when the model is
     * cleared. Every path that changes what should be priced calls invalidate on it before
     * starting new work.
     */
    private val priceCalculator = CreativePriceCalculator(
        CoroutineScope(viewModelScope.coroutineContext + exceptionHandler),
    ) { attempt: CreativePriceAttempt -> repository.calculatePrice(attempt.snapshot, attempt.account) }
    /**
     * Keeps the view session this screen is bound to. bind reports whether the owner changed, and
     * isCurrent compares a captured session with it.
     */
    internal val viewSessionBoundary = CreativeViewSessionBoundary()
    /**
     * Cleared after the first signed-in reset, so the navigation arguments are applied once.
     */
    private var firstOpen = true

    /**
     * Raised by cancelGeneration. Each attempt carries the value it started with, so any attempt
     * begun before the screen left fails isAttemptValid afterwards.
     */
    @Volatile private var pageGeneration = 0L
    private var loadJob: Job? = null
    private var inspectJob: Job? = null
    private var confirmJob: Job? = null
    /**
     * Raised by each submit, reject, reset, recovery setup and authorization, and by onCleared.
     * Only the attempt, cost request or effect carrying the current value is honoured. For
     * example, submit takes 5, the user rejects and the value becomes 6, and the late prepareCost
     * for 5 then throws in validateAttempt.
     */
    @Volatile private var operationId = 0L
    /**
     * Raised by each user edit: prompt, references, snapshot, playbook, opening the picker and
     * collapsing. Deferred picker opening and authorization results compare against it and are
     * dropped once the user has edited.
     */
    internal var editRevision = 0L
    /**
     * Raised together with editRevision when the draft is replaced wholesale. loadConfiguration
     * captures it for the load block.
     */
    internal var requestRevision = 0L
    /**
     * The attempt waiting for its cost to be confirmed. confirmCost, rejectCost, cancelGeneration
     * and reset clear it, which turns isCostRequestActive false.
     */
    private var generateAttempt: CreativeGenerateAttempt? = null
    /**
     * Built by onPreparationClick for a preparation whose image match failed or whose
     * authorization is unfinished. It is used up by openRecoverySelector or authorizeImageMatch.
     */
    internal var recoveryAttempt: CreativeGenerateAttempt? = null
    /**
     * Non-null from emitAuthorize until onAuthorizeResult, onLeave or reset. While set, submit and
     * preparation clicks are ignored and no second authorization is emitted.
     */
    internal var pendingAuthorize: CreativeEffect.Authorize? = null
    /**
     * Links the editor to a preparation item and to the task it regenerates. submit falls back to
     * these only when it submits the editor's own draft, that is, when no snapshot is passed in.
     */
    internal var preparationId: String? = null
    internal var sourceTaskId: String? = null
    /**
     * cancelGeneration clears this flag when the screen leaves; onEnter sets it again. While it is
     * clear, submits, attempts and effects are all refused.
     */
    @Volatile private var active = true

    /**
     * Both collectors run for the model's lifetime.
     */
    init {
        viewModelScope.launch(exceptionHandler) {
            // A session emission for another owner rebinds the boundary and resets the whole
            // screen. An emission for the same owner changes nothing.
            repository.sessions.collect { session ->
                val binding = viewSessionBoundary.bind(session)
                if (binding.changed) resetWithSession(binding.owner)
            }
        }
        viewModelScope.launch(exceptionHandler) {
            // Each user info emission reprices the draft. refreshPrice itself returns while a
            // submit is running.
            UserManager.userInfoState.collect { refreshPrice() }
        }
    }

    /**
     * Forwards to logEvent with the argument order changed. When no element content is given, a
     * fixed default string is used.
     */
    fun logClick(
        eventID: String,
        page: String,
        elementName: String,
        elementContent: String = "\u70b9\u51fb",
        extraAttributes: Map<String, Any?> = emptyMap(),
    ) {
        logEvent(eventID, page, extraAttributes, elementName, elementContent)
    }

    /**
     * The parameters default to the current generation type and to no home, snapshot or session.
     * In that case the block loads for the bound session without restoring a draft.
     */
    fun loadConfiguration(
        generationType: CreativeGenerationType = state.value.generationType,
        home: AICreativeHome? = null,
        snapshot: CreativeSnapshot? = null,
        session: CreativeViewSession? = null,
    ) {
        // currentSession returns null after resetting for a new owner. The reset has already
        // started its own load for that owner, so this call simply ends.
        val owner = session ?: currentSession() ?: return
        // Cancelling the previous load first means only the latest request writes the groups and
        // model.
        loadJob?.cancel()
        priceCalculator.invalidate()
        // Both revisions are captured before launching and handed to the block together with the
        // owner and the requested type.
        val revision = editRevision
        val request = requestRevision
        // The type asked for is the screen's from now on: the block reloads for the screen's type
        // when the two differ once it has loaded.
        mutableState.update { it.copy(generationType = generationType, loading = true, pricing = null) }
        // The block loads the playbook configuration and the model groups, restores the entry's
        // draft and picks the group and model.
        loadJob = viewModelScope.launch(exceptionHandler) {
            // The block is invoked with the launched coroutine as its scope, so cancelling loadJob
            // cancels its work.
            LoadConfigurationBlock(home, this@AICreativeRp, snapshot, generationType, owner, revision, request)(this)
        }
    }

    /**
     * Stops any generation in flight when the screen leaves. active stays false until onEnter.
     */
    fun cancelGeneration() {
        active = false
        // Every attempt created before this point now fails the pageGeneration comparison.
        pageGeneration += 1
        confirmJob?.cancel()
        generateAttempt = null
        clearPendingAttempt()
        mutableState.update {
            it.copy(submitting = false, costRequest = null, showDisclaimer = false)
        }
    }

    /**
     * Rebuilds and prices the attempt's draft against fresh server data. validateAttempt runs
     * after every suspension and throws CancellationException once the attempt is stale.
     * User-facing problems are thrown as CreativeUserFacingException, and the submit or disclaimer
     * coroutine hands them to onPrepareFailed.
     */
    suspend fun prepareCost(attempt: CreativeGenerateAttempt) {
        validateAttempt(attempt)
        val draft = attempt.snapshot
        val response = repository.loadModels(draft.generationType, attempt.account)
        validateAttempt(attempt)
        // The draft's model must still exist with the same resolved model id and the same mode
        // code. A model that remains but has lost that mode counts as gone.
        val model = response.modelGroups.flatMap { it.modes }.firstOrNull {
            it.resolvedModelId == draft.modelId && it.creationModeCode == draft.modeCode
        } ?: throw CreativeUserFacingException(
            "\u539f\u6a21\u578b\u6216\u751f\u6210\u6a21\u5f0f\u5df2\u4e0d\u53ef\u7528\uff0c\u8bf7\u91cd\u65b0\u7f16\u8f91",
        )
        // References are resolved before the capability check, so the check sees the resolved
        // list.
        val references = repository.resolveReferences(attempt.account, draft.references)
        validateAttempt(attempt)
        val resolved = draft.copy(references = references)
        val capability = buildReferenceCapability(model)
        val referenceError = validateReferences(resolved.references, capability)
        if (referenceError != null) {
            throw CreativeUserFacingException(referenceError)
        }
        // Normalisation sees the resolved references, the prompt and the option values.
        val params = resolveParams(model, draft.params, references, draft.prompt, draft.optionValues)
        // Parameters that changed during normalization are no longer valid for the stored request.
        draft.params.forEach { (key, value) ->
            if (!valuesEqual(params[key], value)) {
                throw CreativeUserFacingException(
                    "\u751f\u6210\u53c2\u6570\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u7f16\u8f91\u540e\u786e\u8ba4",
                )
            }
        }
        // Only fields visible for these params, references and prompt count. A required visible
        // field with no value stops the attempt, and the message uses the field's label, or its
        // name when the label is blank.
        val missing = collectVisibleFields(model, buildPromptContext(params, references, draft.prompt))
            .firstOrNull { it.required == true && params[it.name] == null }
        if (missing != null) {
            throw CreativeUserFacingException("\u8bf7\u9009\u62e9" + missing.label.ifBlank { missing.name })
        }
        val snapshot = draft.copy(params = params, references = references)
        // The price is calculated from the normalised snapshot, so it matches what confirmCost
        // submits.
        val price = repository.calculatePrice(snapshot, attempt.account)
        validateAttempt(attempt)
        // The cost request carries the attempt's operation as its id. confirmCost, rejectCost and
        // isCostRequestActive all match against that id.
        if (isAttemptValid(attempt)) {
            mutableState.update {
                it.copy(
                    pricing = CreationPriceState.Ready(price),
                    costRequest = CreativeCostRequest(attempt.operation, snapshot, price.beanPrice, attempt.regenerate),
                )
            }
            isAttemptValid(attempt)
        }
    }

    fun setPreviewReference(reference: CreativeReference?) {
        mutableState.update { it.copy(preview = reference) }
    }

    /**
     * An account switch since the last bind resets the screen, and the reset loads on its own.
     * Otherwise the configuration is reloaded for the same owner.
     */
    fun reloadConfiguration() {
        val binding = viewSessionBoundary.bind(repository.sessionBoundary.current())
        if (binding.changed) {
            resetWithSession(binding.owner)
            return
        }
        loadConfiguration(session = binding.owner)
    }

    /**
     * Needs a recovery attempt that is still valid and a preparation that is still pending. If
     * either is missing, the recovery prompt is cleared and nothing opens.
     */
    fun openRecoverySelector() {
        val attempt = recoveryAttempt?.takeIf(::isAttemptValid) ?: run {
            clearPendingAttempt()
            return
        }
        val preparation = repository.pendingPreparation(attempt.preparationId) ?: run {
            clearPendingAttempt()
            return
        }
        // The recovery state is cleared before the draft is restored, so the prompt closes
        // whatever happens next.
        clearPendingAttempt()
        restorePreparation(preparation)
        val id = preparation.id
        val owner = currentSession() ?: return
        // The picker opens later, from a coroutine. It opens only if nothing has changed in
        // between: the screen is active and has not left, there are no new edits, the session is
        // the same and the editor is still linked to this preparation.
        val expected = editRevision
        val expectedGeneration = pageGeneration
        viewModelScope.launch(exceptionHandler) {
            if (active && pageGeneration == expectedGeneration && editRevision == expected &&
                isSessionValid(owner) && preparationId == id
            ) {
                mutableState.update { it.copy(pickerOpen = true, pickerSlot = null) }
            }
        }
    }

    /**
     * Merges three attribute maps in order: page, then snapshot, then extra. On a duplicate key
     * the later map wins, so extra attributes override the others.
     */
    fun logEvent(
        eventID: String,
        page: String,
        extraAttributes: Map<String, Any?>,
        elementName: String,
        elementContent: String,
    ) {
        val pageAttributes = mapOf(
            "source" to args.source.name,
            "generation_type" to state.value.generationType.wireName,
            "creation_mode_name" to state.value.model?.creationModeName,
        )
        // toSnapshot returns null when no usable model is chosen. In that case only page and extra
        // attributes are sent.
        val snapshotAttributes = state.value.toSnapshot()?.let { CreativeAnalytics.buildSnapshotProperties(it) }
        CreativeAnalytics.track(
            eventID,
            page,
            pageAttributes + (snapshotAttributes ?: emptyMap()) + extraAttributes,
            elementName,
            elementContent,
        )
    }

    /**
     * Only the listed field names produce an event, and the three resolution-style names share one
     * event. Any other field returns without logging.
     */
    fun trackFieldSelect(field: AigcModelsList.Model.Field) {
        val (eventSuffix, elementName) = when (field.name) {
            "resolution_mode", "resolution", "clarity" -> "resolution-select" to "\u6e05\u6670\u5ea6"
            "aspect_ratio" -> "ratio-select" to "\u751f\u6210\u6bd4\u4f8b"
            "video_duration" -> "duration-select" to "\u89c6\u9891\u65f6\u957f"
            "number_of_images" -> "output-count-select" to "\u751f\u6210\u6570\u91cf"
            else -> return
        }
        logClick("ai-creative-$eventSuffix", "AI\u521b\u4f5c\u5de5\u4f5c\u53f0", elementName)
    }

    /**
     * Starts a generation from an explicit snapshot or, when snapshot is null, from the editor. It
     * only sets up the attempt and launches prepareCost. Nothing is sent to the server for
     * generation until confirmCost.
     */
    fun submit(
        snapshot: CreativeSnapshot?,
        regenerate: Boolean,
        preparationId: String?,
        sourceTaskId: String?,
    ) {
        // Refused while a submit is already running, after the screen has left, or while an
        // authorization is pending.
        if (state.value.submitting || !active || pendingAuthorize != null) return
        val owner = currentSession() ?: return
        val draft = snapshot ?: state.value.toSnapshot()
        // A null draft, or one that sanitizeSnapshot rejects, is reported as a missing model.
        val generationSnapshot = draft?.let(::sanitizeSnapshot)
        if (generationSnapshot == null) {
            showGenerateBlocked("model_configuration_unavailable", "\u8bf7\u5148\u9009\u62e9\u53ef\u7528\u6a21\u578b")
            return
        }
        // The click is logged once a snapshot exists but before the prompt and login checks. A
        // blocked click therefore records the click event followed by the blocked event.
        logEvent(
            eventID = if (regenerate) {
                "ai-creative-home-task-regenerate"
            } else {
                "ai-creative-generate-click"
            },
            page = if (regenerate) "AI\u521b\u4f5c\u9996\u9875" else "AI\u521b\u4f5c\u5de5\u4f5c\u53f0",
            extraAttributes = CreativeAnalytics.buildSnapshotProperties(generationSnapshot),
            elementName = if (regenerate) "\u518d\u6b21\u751f\u6210" else "\u751f\u6210\u6309\u94ae",
            elementContent = if (regenerate) "\u70b9\u51fb\u518d\u751f" else "\u7acb\u5373\u751f\u6210",
        )
        if (generationSnapshot.prompt.toPlainText().isBlank()) {
            showGenerateBlocked("empty_prompt", "\u8bf7\u8f93\u5165\u521b\u4f5c\u63d0\u793a\u8bcd")
            return
        }
        val account = owner.account
        if (!account.authenticated) {
            showGenerateBlocked("login_required", "\u8bf7\u5148\u767b\u5f55")
            return
        }
        // From here on submitting is true, which also blocks refreshPrice, playbook and
        // instruction selection and the reference picker until the attempt ends.
        priceCalculator.invalidate()
        mutableState.update {
            it.copy(
                pricing = CreationPriceState.Loading,
                submitting = true,
            )
        }
        // The new operation makes any earlier attempt or cost request stale.
        operationId += 1
        val expected = operationId
        // An explicit preparation id wins. The editor's own id is used only when the editor's
        // draft is being submitted.
        val submittedPreparationId = preparationId ?: this.preparationId.takeIf { snapshot == null }
        // A preparation that is still pending is resumed under its resumable id. Otherwise the id
        // is "preparing:" followed by a new random UUID, for example for a first submit from a
        // fresh editor.
        val existingSubmission = submittedPreparationId?.let(repository::pendingPreparation)
        val resumableId = existingSubmission?.resumableId
        val generationPreparationId = resumableId ?: "preparing:${UUID.randomUUID()}"
        val generation = pageGeneration
        // The source task is looked up in this order: the argument, the resumed preparation's
        // source task, then the editor's own source task, the last only for editor submissions.
        val submittedSourceTaskId = sourceTaskId
            ?: resumableId?.let(repository::pendingPreparation)?.sourceTaskId
            ?: this.sourceTaskId.takeIf { snapshot == null }
        val attempt = CreativeGenerateAttempt(
            snapshot = generationSnapshot,
            regenerate = regenerate,
            account = account,
            viewSession = owner,
            operation = expected,
            preparationId = generationPreparationId,
            pageGeneration = generation,
            sourceTaskId = submittedSourceTaskId,
            editorSubmission = snapshot == null,
        )
        generateAttempt = attempt
        // Cancellation is rethrown so cancelling confirmJob stops the work. Other failures are
        // reported only while the attempt is still current, so a stale failure cannot reset a
        // newer submit.
        confirmJob = viewModelScope.launch(exceptionHandler) {
            try {
                prepareCost(attempt)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                if (isAttemptValid(attempt)) onPrepareFailed(exception)
            }
        }
    }

    /**
     * Re-reads the preparation from the repository and does nothing if it is no longer pending.
     */
    fun restorePreparation(preparation: CreativePreparation) {
        val current = repository.pendingPreparation(preparation.id) ?: return
        val snapshot = current.snapshot
        // Both links are cleared while the snapshot is applied and are set to the preparation's
        // values only afterwards. The editor ends up linked to this preparation even when no
        // session is available to apply to.
        preparationId = null
        sourceTaskId = null
        currentSession()?.let { applySnapshot(snapshot, it) }
        preparationId = current.id
        sourceTaskId = current.sourceTaskId
    }

    /**
     * Replaces the whole draft with the snapshot. It is ignored when the session is stale.
     */
    fun applySnapshot(snapshot: CreativeSnapshot, session: CreativeViewSession) {
        if (!isSessionValid(session)) return
        // The running inspection is for the old references, so it is cancelled.
        inspectJob?.cancel()
        editRevision += 1
        requestRevision += 1
        mutableState.update {
            // Stored mentions are shown as their labels, and the cursor is placed at the end of
            // the text.
            val prompt = CreativePromptEditor.replaceMentionsWithLabels(snapshot.prompt)
            // Groups, group and model are emptied, and the load started below picks them again for
            // the snapshot.
            it.copy(
                generationType = snapshot.generationType,
                groups = emptyList(),
                group = null,
                model = null,
                params = snapshot.params.withoutNulls(),
                optionValues = snapshot.optionValues.withoutNulls(),
                prompt = prompt,
                textField = TextFieldValue(prompt.text, TextRange(prompt.text.length)),
                references = snapshot.references,
                expanded = true,
                playbookCode = snapshot.playbookCode,
                playbookVersion = snapshot.playbookVersion,
                playbookModelTarget = null,
                templateId = snapshot.templateId,
                pricing = null,
                referenceInspectionError = null,
            )
        }
        loadConfiguration(snapshot = snapshot, session = session)
    }

    /**
     * Ignored while submitting or when the instruction is already active.
     */
    fun selectInstruction(instruction: AICreativePlaybookConfig.Instruction) {
        if (state.value.submitting || state.value.activeInstruction == instruction.code) return
        mutableState.update { it.copy(activeInstruction = instruction.code) }
        logClick(
            "ai-creative-instruction-select",
            "AI\u521b\u4f5c\u5de5\u4f5c\u53f0",
            "\u6307\u4ee4",
            extraAttributes = mapOf(
                "instruction_code" to instruction.code,
                "instruction_name" to instruction.name,
                "playbook_count" to instruction.playbooks.size,
            ),
        )
    }

    /**
     * Decides the price state for the current draft. Any inspection error clears the price. A
     * draft with no snapshot clears it, or marks it failed when a group is chosen and references
     * are present. Invalid references, and a caller who is not signed in, also mark it failed.
     * Only a signed-in caller with a valid draft reaches the calculator.
     */
    fun refreshPrice() {
        if (state.value.submitting) return
        // The previous calculation is invalidated even when this call then stops early.
        priceCalculator.invalidate()
        val owner = currentSession() ?: return
        val value = state.value
        if (value.referenceInspectionError != null) {
            mutableState.update { it.copy(pricing = null) }
            return
        }
        val snapshot = value.toSnapshot()
        mutableState.update { it.copy(pricing = if (snapshot != null) CreationPriceState.Loading else null) }
        if (snapshot == null) {
            // For example, a chosen group with two references that yields no snapshot fails with
            // the unsupported-combination message, while no group and no references simply leaves
            // pricing null.
            if (value.group != null && value.references.isNotEmpty()) {
                mutableState.update {
                    it.copy(
                        pricing = CreationPriceState.Failed(
                            "\u5f53\u524d\u6a21\u578b\u4e0d\u652f\u6301\u8be5\u7d20\u6750\u7ec4\u5408\uff0c\u8bf7\u5220\u9664\u6216\u66f4\u6362\u7d20\u6750",
                        ),
                    )
                }
            }
            return
        }
        val referenceError = validateReferences(snapshot.references, value.capability)
        if (referenceError != null) {
            mutableState.update { it.copy(pricing = CreationPriceState.Failed(referenceError)) }
            return
        }
        val account = owner.account
        if (account.authenticated) {
            // The result is written only if the owner's session is still current. A late price for
            // a previous account is dropped.
            priceCalculator.request(CreativePriceAttempt(snapshot, account, owner)) { result ->
                val priceState = result.fold(
                    { price -> CreationPriceState.Ready(price) },
                    { e -> CreationPriceState.Failed(CreativeUserMessage(e, CreativeLoadFailure.PRICE)) },
                )
                if (isSessionValid(owner)) mutableState.update { it.copy(pricing = priceState) }
            }
            return
        }
        mutableState.update { it.copy(pricing = CreationPriceState.Failed("\u8bf7\u5148\u767b\u5f55")) }
    }

    /**
     * Runs only while the disclaimer is shown and a generate attempt exists. A stale attempt is
     * rejected completely.
     */
    fun acceptDisclaimer() {
        if (!state.value.showDisclaimer) return
        val attempt = generateAttempt ?: return
        if (!isAttemptValid(attempt)) {
            rejectCost(null)
            return
        }
        if (isAttemptValid(attempt)) {
            mutableState.update { it.copy(showDisclaimer = false) }
            isAttemptValid(attempt)
        }
        // The retry keeps the same attempt and operation, so prepareCost validates it exactly as
        // if the submit had just run.
        confirmJob = viewModelScope.launch(exceptionHandler) {
            try {
                repository.acceptDisclaimer(attempt.account)
                prepareCost(attempt)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                if (isAttemptValid(attempt)) onPrepareFailed(exception)
            }
        }
    }

    /**
     * Starts the screen over for a session. Raising all three counters and cancelling every job
     * makes all results still in flight stale before the state is replaced with a fresh one.
     */
    fun resetWithSession(session: CreativeViewSession) {
        operationId += 1
        editRevision += 1
        requestRevision += 1
        priceCalculator.invalidate()
        loadJob?.cancel()
        inspectJob?.cancel()
        confirmJob?.cancel()
        generateAttempt = null
        recoveryAttempt = null
        pendingAuthorize = null
        preparationId = null
        sourceTaskId = null
        mutableState.value = CreativeState()
        val authenticated = session.account.authenticated
        // The navigation arguments only apply to the first signed-in load.
        val home = if (firstOpen && authenticated) args else AICreativeHome()
        // A signed-out reset keeps firstOpen set, so the arguments are still applied on the first
        // signed-in reset.
        if (authenticated) {
            firstOpen = false
        }
        loadConfiguration(home = home, session = session)
    }

    /**
     * Only editRevision is raised. The load state and the price are left alone.
     */
    fun updatePrompt(edit: CreativePromptEdit) {
        editRevision += 1
        mutableState.update {
            it.copy(
                prompt = edit.prompt,
                textField = TextFieldValue(edit.prompt.text, edit.selection),
            )
        }
    }

    /**
     * Replaces the draft with the playbook's prompt, default references, model target and
     * parameters. It is ignored while submitting.
     */
    fun selectPlaybook(playbook: AICreativePlaybookConfig.Playbook) {
        if (state.value.submitting) return
        if (playbook.code.isBlank() || playbook.name.isBlank()) {
            showError("\u73a9\u6cd5\u914d\u7f6e\u65e0\u6548\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5")
            return
        }
        val slotKeys = playbook.slots.map(AICreativePlaybookConfig.Slot::key)
        // The playbook is rejected if two slots share a key, for example keys a and a give a set
        // of size 1 against 2 slots. It is also rejected if a reference block points to a slot
        // that does not exist.
        if (
            slotKeys.toSet().size != playbook.slots.size ||
            playbook.promptBlocks.any { block ->
                block.type == "reference" &&
                    playbook.slots.none { it.key == block.slotKey }
            }
        ) {
            showError("\u73a9\u6cd5\u914d\u7f6e\u65e0\u6548\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5")
            return
        }

        // Replacing the references makes the running inspection pointless, so it is cancelled.
        inspectJob?.cancel()
        editRevision += 1
        requestRevision += 1
        // A slot with both a default person id and a cover yields one person reference. Otherwise
        // it yields one reference per default media URL, as video or image by slot type. The names
        // get a 1-based index only when there is more than one URL, for example Scene1 and Scene2.
        val defaultReferences = playbook.slots.flatMap { slot ->
            if (slot.defaultPersonId.isNotBlank() && slot.defaultPersonCover.isNotBlank()) {
                listOf(
                    CreativeReference(
                        id = UUID.randomUUID().toString(),
                        kind = CreativeReferenceKind.PERSON,
                        name = slot.defaultPersonName.ifBlank { slot.name },
                        url = slot.defaultPersonCover,
                        personId = slot.defaultPersonId,
                        personType = "common",
                        slotKey = slot.key,
                    ),
                )
            } else {
                slot.defaultMediaUrls.mapIndexed { index, url ->
                    CreativeReference(
                        id = UUID.randomUUID().toString(),
                        kind = if (slot.type == "video") CreativeReferenceKind.VIDEO else CreativeReferenceKind.IMAGE,
                        name = slot.name + if (slot.defaultMediaUrls.size > 1) "${index + 1}" else "",
                        url = url,
                        slotKey = slot.key,
                    )
                }
            }
        }
        // Duplicates by identity are dropped. The map then gives each prompt mention the one kept
        // reference.
        val references = defaultReferences.distinctBy(CreativeReference::identity)
        val referencesByKey = references.associateBy(CreativeReference::identity)
        var prompt = CreativePrompt()
        // The prompt is built block by block and always appended at the end of the text. Text
        // blocks are concatenated, and block types other than text and reference are skipped.
        for (block in playbook.promptBlocks) {
            if (block.type == "text") {
                prompt = prompt.copy(text = prompt.text + block.content)
                continue
            }
            if (block.type == "reference") {
                // first cannot fail here, because the validation above guarantees the slot exists.
                val slot = playbook.slots.first { it.key == block.slotKey }
                val slotReferences = defaultReferences.filter { it.slotKey == slot.key }
                    .distinctBy(CreativeReference::identity)
                // A slot without defaults still gets a mention with no reference, labelled with
                // the slot name. When insertMention returns null, the prompt is left unchanged.
                if (slotReferences.isEmpty()) {
                    prompt = CreativePromptEditor.insertMention(
                        prompt = prompt,
                        range = TextRange(prompt.text.length),
                        reference = null,
                        snapshotId = slot.key,
                        label = slot.name,
                    )?.prompt ?: prompt
                    continue
                }
                for (reference in slotReferences) {
                    prompt = CreativePromptEditor.insertMention(
                        prompt = prompt,
                        range = TextRange(prompt.text.length),
                        reference = referencesByKey.getValue(reference.identity),
                        snapshotId = slot.key,
                        label = reference.name,
                    )?.prompt ?: prompt
                }
            }
        }
        val content = CreativePlaybookContent(prompt, references)
        val playbookReferences = content.references
        val playbookPrompt = content.prompt
        val value = state.value
        // The instruction is the one that lists this playbook with the same code and version.
        // Without one, the active instruction stays as it was.
        val instruction = value.instructions.firstOrNull { candidate ->
            candidate.playbooks.any { it.code == playbook.code && it.version == playbook.version }
        }
        val activeInstruction = instruction?.code ?: value.activeInstruction
        val params = playbook.params
        val groups = value.groups
        val currentGroup = value.group
        val currentModel = value.model
        val hasModelTarget = params != null &&
            (params.modelId != null || params.modelCode.isNotBlank() || params.creationModeCode.isNotBlank())
        // With a model id or model code, every group is searched. With only a mode code, only the
        // current group is searched. A candidate needs a positive model id and a non-blank mode
        // code. A target that matches nothing gives an error resolution with no group or model.
        // With no target at all, the current group is kept and pickModel chooses within it.
        val resolution = run {
            if (params != null) {
                val matchModel = params.modelId != null || params.modelCode.isNotBlank()
                val anyMode = params.creationModeCode.isBlank()
                val selection = if (matchModel || !anyMode) {
                    (if (matchModel) groups else listOfNotNull(currentGroup)).firstNotNullOfOrNull { group ->
                        group.modes.firstOrNull { candidate ->
                            val idMatches = params.modelId != null && candidate.resolvedModelId == params.modelId
                            val codeMatches = params.modelCode.isNotBlank() && candidate.modelCode == params.modelCode
                            val modelMatches = !matchModel || idMatches || codeMatches
                            val modeMatches = anyMode || candidate.creationModeCode == params.creationModeCode
                            candidate.resolvedModelId > 0L && candidate.creationModeCode.isNotBlank() &&
                                modelMatches && modeMatches
                        }?.let { CreativePlaybookModelSelection(group, it) }
                    }
                } else {
                    null
                }
                if (selection != null) {
                    return@run CreativePlaybookModelResolution(
                        group = selection.group,
                        model = selection.model,
                        exactTarget = selection,
                    )
                }
            }
            if (hasModelTarget) {
                CreativePlaybookModelResolution(
                    group = null,
                    model = null,
                    errorMessage = "\u73a9\u6cd5\u6307\u5b9a\u7684\u6a21\u578b\u6216\u751f\u6210\u6a21\u5f0f\u5df2\u4e0d\u53ef\u7528\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u6a21\u578b\u5e76\u786e\u8ba4\u53c2\u6570",
                )
            } else {
                CreativePlaybookModelResolution(
                    group = currentGroup,
                    model = currentGroup?.let { pickModel(it, currentModel, playbookReferences) },
                )
            }
        }
        val selectedGroup = resolution.group
        val selectedModel = resolution.model
        // Only non-null playbook params are put into the map, so fields the playbook does not set
        // keep their model defaults.
        val playbookParams = buildMap<String, Any> {
            if (params != null) {
                var aspectRatio: String? = params.aspectRatio
                val playbookName = playbook.name.trim()
                val instructionName = instruction?.name?.trim()
                // Some playbooks always use a fixed aspect ratio.
                if ((instructionName ?: "") == "\u6570\u5b57\u4eba\u5199\u771f" ||
                    playbookName == "\u6570\u5b57\u4eba\u5199\u771f"
                ) {
                    aspectRatio = "9:16"
                } else if (playbookName == "\u516c\u4f17\u53f7\u5934\u56fe") {
                    aspectRatio = "16:9"
                }
                // A blank aspect ratio is left out rather than stored.
                aspectRatio?.takeIf { it.isNotBlank() }?.let { put("aspect_ratio", it) }
            }
            params?.clarity?.let { put("clarity", it) }
            params?.videoDuration?.let { put("video_duration", it) }
            params?.numberOfImages?.let { put("number_of_images", it) }
        }
        mutableState.update { current ->
            val textField = TextFieldValue(playbookPrompt.text, TextRange(playbookPrompt.text.length))
            // With a model chosen, the playbook values are completed by the model's defaults.
            // Without one, they are stored as they are.
            val values = if (selectedModel != null) {
                resolveParamsDefault(selectedModel, playbookParams, playbookReferences, playbookPrompt)
            } else {
                playbookParams
            }
            // The configuration error is cleared only when a model was found and the error is the
            // one raised for an unavailable playbook target. Other configuration errors stay.
            val configurationError = current.configurationError.takeUnless {
                selectedModel != null &&
                    it == "\u73a9\u6cd5\u6307\u5b9a\u7684\u6a21\u578b\u6216\u751f\u6210\u6a21\u5f0f\u5df2\u4e0d\u53ef\u7528\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u6a21\u578b\u5e76\u786e\u8ba4\u53c2\u6570"
            }
            current.copy(
                group = selectedGroup,
                model = selectedModel,
                params = values.withoutNulls(),
                configurationError = configurationError,
                prompt = playbookPrompt,
                textField = textField,
                references = playbookReferences,
                expanded = true,
                activeInstruction = activeInstruction,
                playbookCode = playbook.code,
                playbookVersion = playbook.version.toString(),
                playbookModelTarget = resolution.exactTarget,
                templateId = null,
                referenceInspectionError = null,
                message = resolution.errorMessage ?: current.message,
            )
        }
        logClick(
            "ai-creative-playbook-select",
            "AI\u521b\u4f5c\u5de5\u4f5c\u53f0",
            "\u73a9\u6cd5",
            extraAttributes = mapOf(
                "playbook_code" to playbook.code,
                "playbook_version" to playbook.version,
                "playbook_name" to playbook.name,
            ),
        )
        // Inspection ends by refreshing the price itself, so the price is refreshed directly only
        // when there are no references.
        if (playbookReferences.isNotEmpty()) {
            inspectReferences(playbookReferences)
        } else {
            refreshPrice()
        }
    }

    /**
     * Consumes the pending authorization once. The result is ignored if the user has edited since
     * it was emitted or if the session changed. If the user cancelled and the preparation is still
     * pending, its checks are paused and it is removed from the preparing list.
     */
    fun onAuthorizeResult(cancelled: Boolean) {
        val authorize = pendingAuthorize ?: return
        pendingAuthorize = null
        if (authorize.editRevision != editRevision || !isSessionValid(authorize.owner)) return
        val id = authorize.preparationId
        val account = authorize.owner.account
        repository.requireSameSession(account)
        if (repository.pendingPreparation(id) != null && cancelled) {
            repository.submissions[id]?.checks?.pause()
            repository.updatePreparing(account) { list -> list.filterNot { it.id == id } }
        }
    }

    /**
     * Needs a recovery attempt that is still valid. The recovery prompt closes before the
     * authorization is emitted under the attempt's operation.
     */
    fun authorizeImageMatch() {
        val attempt = recoveryAttempt?.takeIf(::isAttemptValid) ?: run {
            clearPendingAttempt()
            return
        }
        clearPendingAttempt()
        viewModelScope.launch(exceptionHandler) {
            emitAuthorize(attempt.preparationId, attempt.viewSession, attempt.operation)
        }
    }

    /**
     * Logs the reason code, then shows the message to the user.
     */
    fun showGenerateBlocked(reason: String, message: String) {
        logEvent(
            "ai-creative-generate-blocked",
            "AI\u521b\u4f5c\u5de5\u4f5c\u53f0",
            mapOf("reason" to reason),
            "\u751f\u6210\u62e6\u622a",
            "\u56de\u8c03",
        )
        showError(message)
    }

    /**
     * A null operation rejects unconditionally. Otherwise only the cost request with that id is
     * rejected. Raising operationId invalidates the attempt before the price is refreshed for the
     * draft as it now stands.
     */
    fun rejectCost(operation: Long?) {
        if (operation != null) {
            val costRequest = state.value.costRequest
            if (costRequest == null || costRequest.id != operation) return
        }
        operationId += 1
        generateAttempt = null
        recoveryAttempt = null
        mutableState.update {
            it.copy(
                submitting = false,
                costRequest = null,
                showDisclaimer = false,
                recoveryError = null,
                recoveryNotice = null,
            )
        }
        refreshPrice()
    }

    fun closeReferencePicker() {
        mutableState.update { it.copy(pickerOpen = false, pickerSlot = null) }
    }

    /**
     * Runs the generation for a cost request that is still shown. A mismatched or stale attempt
     * turns into a rejection instead.
     */
    fun confirmCost(operation: Long) {
        val costRequest = state.value.costRequest?.takeIf { it.id == operation } ?: return
        val attempt = generateAttempt?.takeIf { it.operation == operation }
        if (attempt == null || !isAttemptValid(attempt)) {
            rejectCost(operation)
            return
        }
        // Clearing the attempt and the cost request first stops a second confirm for the same
        // operation. submitting stays true until generate returns.
        generateAttempt = null
        // Only an editor submission links the editor to the preparation used for generation.
        if (attempt.editorSubmission) {
            preparationId = attempt.preparationId
        }
        mutableState.update { it.copy(costRequest = null) }
        confirmJob = viewModelScope.launch(exceptionHandler) {
            try {
                val effect = repository.generate(attempt, costRequest)
                mutableState.update { it.copy(submitting = false) }
                // The effect is sent only if the screen is still active on the same operation and
                // session.
                if (effect != null && isEffectCurrent(effect)) effectChannel.send(effect)
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Exception) {
                if (isAttemptValid(attempt)) onPrepareFailed(exception)
            }
        }
    }

    /**
     * Handles a tap on a preparing item, in this order. An image that must be replaced restores
     * the draft and opens the picker. A failed match, or authorization that is not yet awaiting
     * permission, sets up a recovery attempt. Authorization that is awaiting permission is emitted
     * again. An item that can continue is submitted again.
     */
    fun onPreparationClick(preparation: CreativePreparation) {
        if (!state.value.historyInteractive || !active || pendingAuthorize != null) return
        val current = repository.pendingPreparation(preparation.id) ?: return
        val failure = current.imageCheckFailure
        if (failure != null && failure.requiresImageReplacement) {
            restorePreparation(current)
            val id = current.id
            val owner = currentSession() ?: return
            val expected = editRevision
            val expectedGeneration = pageGeneration
            viewModelScope.launch(exceptionHandler) {
                if (active && pageGeneration == expectedGeneration && editRevision == expected &&
                    isSessionValid(owner) && preparationId == id
                ) {
                    mutableState.update { it.copy(pickerOpen = true, pickerSlot = null) }
                }
            }
            return
        }
        // && binds tighter than ||, so awaitingAuthorization is counted here only when the
        // repository is not awaiting permission for that item.
        if (current.imageCheckFailure?.isMatchFailure == true ||
            current.awaitingAuthorization && !repository.isAwaitingPermission(current.id)
        ) {
            val owner = currentSession() ?: return
            val regenerate = current.sourceTaskId != null
            operationId += 1
            recoveryAttempt = CreativeGenerateAttempt(
                snapshot = current.snapshot,
                regenerate = regenerate,
                account = owner.account,
                viewSession = owner,
                operation = operationId,
                preparationId = current.id,
                pageGeneration = pageGeneration,
                sourceTaskId = current.sourceTaskId,
            )
            // An empty string stands in when the preparation has no error, so recoveryError is
            // non-null either way.
            mutableState.update { it.copy(recoveryError = current.error ?: "") }
            return
        }
        if (current.awaitingAuthorization) {
            val owner = currentSession() ?: return
            operationId += 1
            val operation = operationId
            viewModelScope.launch(exceptionHandler) {
                emitAuthorize(current.id, owner, operation)
            }
            return
        }
        if (current.canContinue) {
            submit(
                current.snapshot,
                current.sourceTaskId != null,
                current.id,
                current.sourceTaskId,
            )
        }
    }

    /**
     * Calling this has a side effect. An account switch resets the screen and returns null, so
     * callers stop and leave the new load to the reset.
     */
    fun currentSession(): CreativeViewSession? {
        val binding = viewSessionBoundary.bind(repository.sessionBoundary.current())
        if (binding.changed) {
            resetWithSession(binding.owner)
            return null
        }
        return binding.owner
    }

    fun clearPendingAttempt() {
        recoveryAttempt = null
        mutableState.update { it.copy(recoveryError = null, recoveryNotice = null) }
    }

    fun closeMention() {
        mutableState.update { it.copy(mentionOpen = false) }
    }

    /**
     * The draft is restored from the task, then applied to the editor, which starts a new load.
     * Nothing is applied if the session changed in the meantime.
     */
    fun editTask(task: AigcTask, editImage: Boolean) {
        if (!state.value.historyInteractive) return
        val owner = currentSession() ?: return
        viewModelScope.launch(exceptionHandler) {
            val preparation = repository.restore(task, editImage)
            if (!isSessionValid(owner)) return@launch
            preparationId = preparation.id
            sourceTaskId = preparation.sourceTaskId
            applySnapshot(preparation.snapshot, owner)
        }
    }

    /**
     * Invalidates the attempt, the view session, price work, jobs and the effect channel in that
     * order. Results still arriving afterwards fail the session or operation checks.
     */
    public override fun onCleared() {
        operationId += 1
        generateAttempt = null
        // Invalidate the bound view session so late results from this screen are ignored.
        val current = synchronized(viewSessionBoundary.lock) { viewSessionBoundary.current }
        if (current != null) {
            val account = current.account
            // The session is replaced with one of the same account but the next generation, raised
            // under the lock, so isCurrent is false for every session captured earlier.
            synchronized(viewSessionBoundary.lock) {
                viewSessionBoundary.current = CreativeViewSession(account, ++viewSessionBoundary.generation)
            }
        }
        priceCalculator.invalidate()
        loadJob?.cancel()
        inspectJob?.cancel()
        confirmJob?.cancel()
        // Closing the channel ends the effects flow for its collector.
        effectChannel.close()
        super.onCleared()
    }

    /**
     * Submits the priced snapshot of [attempt] as a task under its preparation item; the attempt
     * must still be current when the task is accepted. A template video goes back to Home once
     * submitted, and a balance the server finds short (code 20002) asks for a top-up of the priced
     * beans. Null when nothing more is to be shown.
     */
    private suspend fun AICreativeRepository.generate(
        attempt: CreativeGenerateAttempt,
        costRequest: CreativeCostRequest,
    ): CreativeEffect? {
        // Local references go up to OSS first; the task takes their uploaded addresses.
        val snapshot = costRequest.snapshot.let { draft ->
            draft.copy(references = draft.references.map { reference ->
                if (!reference.url.isNullOrBlank()) reference
                else reference.copy(url = ReferenceUploadCompletion(reference, this, attempt.account) { isAttemptValid(attempt) }())
            })
        }
        // The submission uses the uploaded snapshot, the attempt's preparation id, a new random
        // UUID string and an action bound to this model and attempt.
        try {
            submit(
                snapshot,
                attempt.account,
                attempt.preparationId,
                UUID.randomUUID().toString(),
                CreativeGenerateAttemptAction(this@AICreativeRp, attempt, 0),
            )
        } catch (exception: CreativeRequestException) {
            // Only the balance code is turned into an effect. Every other request error propagates
            // to confirmCost's handler.
            if (exception.code != 20002) throw exception
            return CreativeEffect.InsufficientBalance(costRequest.price, attempt.viewSession, attempt.operation)
        }
        // The task is already submitted, so a failed balance refresh is only logged.
        try {
            refreshBalance(attempt.account)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Exception) {
            Timber.Forest.e(exception, "AI\u521b\u4f5c\u4efb\u52a1\u63d0\u4ea4\u6210\u529f\u540e\u4f59\u989d\u5237\u65b0\u5931\u8d25")
        }
        // Only a video with a template id produces an effect. Any other successful submit returns
        // null.
        return if (snapshot.generationType == CreativeGenerationType.VIDEO && !snapshot.templateId.isNullOrBlank()) {
            CreativeEffect.TemplateSubmitted(attempt.viewSession, attempt.operation)
        } else {
            null
        }
    }

    /**
     * The throwing form of isAttemptValid, used inside prepareCost. It throws
     * CancellationException with one message when the session changed and another when the attempt
     * is stale. Callers rethrow cancellation, so a stale attempt ends quietly without an error
     * message.
     */
    fun validateAttempt(attempt: CreativeGenerateAttempt) {
        if (active && attempt.pageGeneration == pageGeneration && attempt.operation == operationId &&
            attempt.account == attempt.viewSession.account
        ) {
            repository.requireSameSession(attempt.account)
            if (viewSessionBoundary.isCurrent(attempt.viewSession, attempt.account)) return
            throw CancellationException("\u521b\u4f5c\u9875\u9762\u6216\u8d26\u53f7\u5df2\u53d8\u5316")
        }
        throw CancellationException("\u751f\u6210\u64cd\u4f5c\u5df2\u53d6\u6d88")
    }

    /**
     * rejectCost already refreshes the price. Invalidating afterwards and then setting Failed
     * keeps the failure visible instead of a new calculation result.
     */
    fun onPrepareFailed(exception: Exception) {
        Timber.Forest.e(exception, "AI\u521b\u4f5c\u751f\u6210\u51c6\u5907\u5931\u8d25")
        rejectCost(null)
        priceCalculator.invalidate()
        mutableState.update {
            it.copy(pricing = CreationPriceState.Failed(CreativeUserMessage(exception, CreativeLoadFailure.PRICE)))
        }
        showGenerateBlocked("validation_failed", CreativeUserMessage(exception, CreativeLoadFailure.SUBMISSION))
    }

    /**
     * Rechecks the references with the repository, records any capability error and then reprices.
     * Pricing shows loading until then, and an earlier inspection is cancelled.
     */
    fun inspectReferences(references: List<CreativeReference>) {
        val owner = currentSession() ?: return
        inspectJob?.cancel()
        priceCalculator.invalidate()
        mutableState.update {
            it.copy(pricing = CreationPriceState.Loading, referenceInspectionError = null)
        }
        inspectJob = viewModelScope.launch(exceptionHandler) {
            // The capability is read when the inspection finishes, so a model change made during
            // the inspection is taken into account.
            val error = validateReferences(repository.inspectReferences(owner.account, references), state.value.capability)
            if (!isSessionValid(owner)) return@launch
            mutableState.update { it.copy(referenceInspectionError = error) }
            refreshPrice()
        }
    }

    /**
     * True only while the pending attempt, the shown cost request and the given operation all
     * agree and the attempt is still valid.
     */
    fun isCostRequestActive(operation: Long): Boolean {
        val attempt = generateAttempt
        if (attempt != null && attempt.operation == operation) {
            val costRequest = state.value.costRequest
            if (costRequest != null && costRequest.id == operation && isAttemptValid(attempt)) {
                return true
            }
        }
        return false
    }

    /**
     * Collapsing raises editRevision, which drops any deferred picker opening. Both directions
     * close the mention popup, and only expanding is logged.
     */
    fun setExpanded(expanded: Boolean) {
        if (expanded == state.value.expanded) return
        if (!expanded) {
            editRevision += 1
        }
        mutableState.update { it.copy(expanded = expanded, mentionOpen = false) }
        if (expanded) {
            logClick("ai-creative-home-composer-click", "AI\u521b\u4f5c\u9996\u9875", "\u8f93\u5165\u6846")
        }
    }

    /**
     * Every effect needs the screen active, the same operation and a valid session. Authorize also
     * needs no edits since it was emitted and must still equal the pending authorization, so a
     * replaced one is not delivered.
     */
    fun isEffectCurrent(effect: CreativeEffect): Boolean {
        return when (effect) {
            is CreativeEffect.TemplateSubmitted ->
                active && effect.operation == operationId && isSessionValid(effect.owner)
            is CreativeEffect.InsufficientBalance ->
                active && effect.operation == operationId && isSessionValid(effect.owner)
            is CreativeEffect.Authorize ->
                active && effect.operation == operationId && effect.editRevision == editRevision &&
                    isSessionValid(effect.owner) && pendingAuthorize == effect
        }
    }

    /**
     * The non-throwing form of validateAttempt. The attempt's account must also still be the
     * account of its view session.
     */
    fun isAttemptValid(attempt: CreativeGenerateAttempt): Boolean =
        active && attempt.pageGeneration == pageGeneration && attempt.operation == operationId &&
            attempt.account == attempt.viewSession.account &&
            isSessionValid(attempt.viewSession)

    /**
     * A CancellationException from requireSameSession is treated as an invalid session rather than
     * propagated.
     */
    fun isSessionValid(session: CreativeViewSession): Boolean {
        return try {
            repository.requireSameSession(session.account)
            viewSessionBoundary.isCurrent(session, session.account)
        } catch (exception: CancellationException) {
            false
        }
    }

    fun showError(message: String) {
        mutableState.update { it.copy(message = message) }
    }

    fun dismissMessage() {
        mutableState.update { it.copy(message = null) }
    }

    /** The authorization page's result: completed, or closed without completing. */
    fun completeAuthorize(completed: Boolean) {
        onAuthorizeResult(cancelled = !completed)
    }

    /**
     * Same check as isEffectCurrent, under another name.
     */
    fun isEffectValid(effect: CreativeEffect): Boolean = isEffectCurrent(effect)

    /**
     * Emits at most one authorization at a time, for a preparation that is still awaiting it. Its
     * checks are paused first, and pendingAuthorize is set before sending so isEffectCurrent
     * matches the effect that was sent.
     */
    suspend fun emitAuthorize(preparationId: String, session: CreativeViewSession, operation: Long) {
        if (!active || operation != operationId || !isSessionValid(session) || pendingAuthorize != null) return
        repository.requireSameSession(session.account)
        val preparation = repository.pendingPreparation(preparationId)
        if (preparation == null || !preparation.awaitingAuthorization) return
        repository.submissions[preparationId]?.checks?.pause()
        val authorize = CreativeEffect.Authorize(preparationId, session, operation, editRevision)
        pendingAuthorize = authorize
        effectChannel.send(authorize)
    }

    /** The screen is shown again: its generation may run. */
    fun onEnter() {
        active = true
    }

    /** The screen leaves: generation stops and a pending authorization is dropped. */
    fun onLeave() {
        // pendingAuthorize is cleared after cancelGeneration, so a result that arrives later finds
        // nothing to consume.
        cancelGeneration()
        pendingAuthorize = null
    }

    /** Back in the foreground: an account switch meanwhile resets the screen. */
    fun onResume() {
        // Called only for currentSession's side effect, which resets the screen if the owner
        // changed.
        currentSession()
    }

    /** The workbench is back in the foreground: the price may have changed meanwhile. */
    fun onWorkbenchResume() {
        refreshPrice()
    }

    /**
     * Reloads the history every three seconds while a signed-in caller runs, so tasks still
     * generating show their progress and results.
     */
    suspend fun pollRunningTasks(onUpdate: () -> Unit) {
        // Runs until the caller's coroutine is cancelled, with delay as the cancellation point.
        // The first update comes three seconds after the start, and ticks while signed out are
        // skipped.
        while (true) {
            delay(3000)
            if (repository.sessionBoundary.current().authenticated) onUpdate()
        }
    }

    /** Generates [task] again from the draft stored when it was submitted. */
    fun retryTask(task: AigcTask) {
        if (!state.value.historyInteractive) return
        val owner = currentSession() ?: return
        viewModelScope.launch(exceptionHandler) {
            // A null snapshot means the stored draft can no longer be used. Otherwise it is
            // submitted as a regeneration with the task's id as its source.
            val snapshot = repository.restore(task, owner.account)
            if (!isSessionValid(owner)) return@launch
            if (snapshot == null) {
                showError("\u8be5\u4efb\u52a1\u7684\u521b\u4f5c\u53c2\u6570\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u521b\u4f5c")
            } else {
                submit(snapshot, true, null, task.id)
            }
        }
    }

    /** Opens the membership sheet, after sign-in. */
    fun openVip(activity: FragmentActivity) {
        activity.checkLoginAndDo { VipSubscribeFragment.show(activity.supportFragmentManager) }
    }

    /**
     * The picker's confirmed selection for the open slot: new references are mentioned at the
     * insertion point, references taken out lose their mentions, and the rest stay.
     */
    fun acceptReferences(selected: List<CreativeReference>) {
        // For example, if the picker started with A and B, the current references are A and B, and
        // B and C are confirmed, then A is removed and C is added with the open slot as its slot
        // key.
        val value = state.value
        val slot = value.pickerSlot
        editRevision += 1
        val kept = selected.mapTo(mutableSetOf(), CreativeReference::identity)
        val removed = value.selectorReferences.filter { it.identity !in kept }
        val known = value.references.mapTo(mutableSetOf(), CreativeReference::identity)
        val added = selected.filter { it.identity !in known }.map { it.copy(slotKey = slot) }
        var prompt = value.prompt
        var selection = value.insertionSelection
        // Mentions are removed before new ones are inserted, and the selection is carried through
        // each edit, so insertions land where the removals left the cursor.
        for (reference in removed) {
            CreativePromptEditor.removeReferenceMentions(prompt, reference.id, selection)?.let {
                prompt = it.prompt
                selection = it.selection
            }
        }
        for (reference in added) {
            CreativePromptEditor.insertMention(prompt, selection, reference, slot)?.let {
                prompt = it.prompt
                selection = it.selection
            }
        }
        val removedIds = removed.mapTo(mutableSetOf(), CreativeReference::id)
        // bindReferences reconciles the final prompt with the remaining references plus the added
        // ones. Its result is what gets stored and inspected.
        val bindings = bindReferences(prompt, value.references.filter { it.id !in removedIds } + added)
        mutableState.update {
            it.copy(
                prompt = bindings.prompt,
                textField = TextFieldValue(bindings.prompt.text, selection),
                references = bindings.references,
                pickerOpen = false,
                pickerSlot = null,
            )
        }
        inspectReferences(bindings.references)
    }

    /**
     * Needs a chosen group and no submit running. The insertion point is remembered for
     * acceptReferences.
     */
    fun openReferencePicker(slotKey: String) {
        if (state.value.submitting) return
        val value = state.value
        if (value.group == null) {
            showError("\u8bf7\u5148\u9009\u62e9\u751f\u6210\u6a21\u578b")
            return
        }
        editRevision += 1
        var selection = value.textField.selection
        // A mention typed with '@' is replaced by the picked reference.
        if (value.mentionOpen && selection.collapsed) {
            val previous = value.prompt.text.getOrNull(selection.start - 1)
            if (previous == '@') {
                selection = TextRange(selection.start - 1, selection.end)
            }
        }
        mutableState.update {
            it.copy(
                pickerOpen = true,
                pickerSlot = slotKey,
                insertionSelection = selection,
                mentionOpen = false,
            )
        }
        logClick(
            "ai-creative-reference-open",
            "AI\u521b\u4f5c\u5de5\u4f5c\u53f0",
            "\u6dfb\u52a0\u53c2\u8003\u7d20\u6750",
        )
    }
}

// The screen state holds only set values, so a null value leaves its key out.
private fun Map<String, Any?>.withoutNulls(): Map<String, Any> =
    buildMap { this@withoutNulls.forEach { (key, value) -> if (value != null) put(key, value) } }
