package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.applyClarityOption
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcCreationDraft
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import com.selretix.chanjing.ui.navigation.aigc.proto.extractPlainText
import com.selretix.chanjing.ui.navigation.aigc.proto.hasUsableSource
import com.selretix.chanjing.ui.navigation.aigc.proto.reconcileReferenceResources
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationAccount
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AigcVideoGenerateRp(
    val dao: AigcDao,
    val api: AigcController,
    val commonController: CommonController,
    private val ossUploader: OssUploader,
    private val teamTemplateController: TeamTemplateController,
    val authorizationGate: FaceAuthorizationGate,
    internal val costRequest: StateFlow<VideoCostRequest>,
    internal val events: Flow<Dialog4Event>,
    val app: AigcApp,
    val price: StateFlow<UiState<ToolsWorkPrice>>,
) : CommonVM() {

    private val sessionState = MutableStateFlow(CreationSessionState())

    val state = sessionState.asStateFlow()
    /**
     * False without a model or without a successful prompt review. Eager sharing keeps the value
     * current before the first collector.
     */
    val canSubmit = state.map { s ->
        val m = s.model ?: return@map false
        val policy = ReferenceMediaPolicy.fromModel(m)
        val context = createEvalContext(s.input, policy)
        val isClarityValid = AigcGenerationParametersService.isClarityParameterValid(m, context)
        s.promptReview is UiState.Success<*> && canSubmitCreation(
            input = s.input,
            params = m.getEffectiveParameters(context, s.prices).associateBy { it.key },
            isParamsLoaded = true,
            paramsError = s.paramsError is UiState.Error,
            isClarityValid = isClarityValid
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val allowReferences: Boolean = true

    private var promptReviewJob: Job? = null
    private var generateJob: Job? = null
    private var requestId = 0L

    /**
     * Discards every uncaught failure of coroutines launched with it.
     */
    private val exceptionHandler: CoroutineExceptionHandler = CoroutineExceptionHandler { _, _ -> }

    data class EvalContext(
        val referencesCount: Int,
        val hasLastFrame: Boolean
    )

    internal data class VideoSubmission(
        val id: Long,
        val body: Map<String, Any?>,
        val priceInput: PriceInput,
        val userId: Long?,
        val token: String?,
        val authorizationOwner: FaceAuthorizationRequestOwner,
        val homeAccount: HomeGenerationAccount,
    )

    private val pendingRequests: ConcurrentHashMap<String, Job> = ConcurrentHashMap()
    private var priceJob: Job? = null
    private var activeSubmitJob: Job? = null
    /**
     * Keyed by resource id. Entries are replaced and cancelled when the same id is enqueued again.
     */
    private val draftCache: LinkedHashMap<String, Deferred<Result<UploadedReference>>> =
        LinkedHashMap()
    internal data class PriceInput(
        val model: AigcModel,
        val params: Map<String, AigcModel.ParamValue?>,
        val referenceMeta: List<Map<String, Any?>> = emptyList(),
    )


    private data class UploadedReference(
        val userId: Long?,
        val token: String?,
        val url: String,
        val checks: ImageCheckSession,
    )

    private data class ReferenceTechnicalMetadata(
        val kind: ReferenceMediaKind,
        val mimeType: String? = null,
        val durationSeconds: Double? = null,
        val width: Int? = null,
        val height: Int? = null,
    )

    private data class FailedImageReference(
        val resourceId: String,
        val localUri: String?,
        val modelId: String?,
        val owner: Pair<Long, String?>,
    )

    // Every resource gets its own lazy inspection job; all of them are registered before
    // any starts, then one finalization job receives the batch and the previous finalization job.
    fun enqueueReferenceUploads(
        targetIndex: Int,
        resources: List<ReferenceResource>,
        reportErrors: Boolean,
    ) {
        /**
         * An empty batch creates no owner and leaves activeSubmitJob unchanged.
         */
        if (resources.isEmpty()) return
        /**
         * One authorization owner is shared by every resource in this batch.
         */
        val owner = authorizationGate.createOwner()
        val inspections = buildList(resources.size) {
            // A repeated resource id replaces its earlier draft, and that earlier inspection is
            // cancelled, so draftCache holds at most one pending inspection per id.
            resources.forEach { resource ->
                draftCache.remove(resource.id)?.cancel()
                val deferred = viewModelScope.async(
                    exceptionHandler,
                    start = CoroutineStart.LAZY
                ) {
                    inspectReference(resource)
                }
                draftCache[resource.id] = deferred
                add(resource to deferred)
            }
        }
        inspections.forEach { (_, deferred) -> deferred.start() }
        val previousSubmit = activeSubmitJob
        val finalization = viewModelScope.launch(
            exceptionHandler,
            start = CoroutineStart.LAZY
        ) {
            finalizeReferenceUploads(
                previousSubmit = previousSubmit,
                inspections = inspections,
                resources = resources,
                targetIndex = targetIndex,
                reportErrors = reportErrors,
                owner = owner,
            )
        }
        /**
         * Assigned before start, so a later call always sees this batch as its predecessor, even
         * if this finalization has already run.
         */
        activeSubmitJob = finalization
        finalization.start()
    }


    /**
     * Drops a review result whose prompt no longer matches the current plain text, so a slow
     * review cannot overwrite the state of a newer prompt. The read and the write both run on the
     * main dispatcher.
     */
    suspend fun applyPromptReviewState(prompt: String, state: UiState<String>) {
        withContext(Dispatchers.Main.immediate) {
            val current = sessionState.value
            if (extractPlainText(current.input.prompt) == prompt) {
                sessionState.value = current.copy(promptReview = state)
            }
        }
    }

    fun applyInputChange(
        model: AigcModel,
        userInitiated: Boolean,
        promptState: CreationInputState? = null,
        promptChanged: Boolean = false,
        referencesChanged: Boolean = false,
        digitalPersonChanged: Boolean = false,
        sourceDraft: SourceParamDraft? = null,
        promptKey: KeyAiModel? = null,
        teamDraft: AigcCreationDraft? = null
    ) {
        val currentState = sessionState.value
        val policy = ReferenceMediaPolicy.fromModel(model)
        // Same id but unequal data still counts as a model change for reconciling and revalidating
        // references, but running uploads and metadata loading are kept.
        val isSameModelId = currentState.model?.id == model.id
        val isSameModel = currentState.model == model
        if (!isSameModelId) {
            generateJob?.cancel()
            generateJob = null
        }
        // Upload jobs cancelled by a model switch. Their resources that are not yet uploaded but
        // still have a local file go back to INSPECTING and are queued again below.
        val interruptedIds = buildSet<String> {
            if (!isSameModelId) {
                addAll(cancelReferenceJobs())
            }
        }
        val baseInput = currentState.input.copy(
            resources = currentState.input.resources.map { resource ->
                if (resource.id in interruptedIds && resource.status != ReferenceUploadStatus.UPLOADED && resource.localUri.isNullOrBlank().not()) {
                    resource.copy(status = ReferenceUploadStatus.INSPECTING)
                } else {
                    resource
                }
            }
        )
        // Restored state only replaces a part the user has not edited in this session; user edits
        // always win over a restored draft.
        val preservePrompt = promptState != null && promptChanged && !currentState.promptEdited
        val preserveReferences = promptState != null && referencesChanged && !currentState.referencesEdited && canRestoreReferencesWithoutChangingPrompt(
            currentInput = baseInput,
            restored = promptState,
            replacePrompt = preservePrompt
        )
        val preserveDigitalPerson =
            promptState != null && digitalPersonChanged && !currentState.digitalPersonEdited
        val input = promptState?.let {
            baseInput.mergeCreationState(
                state = it,
                replacePrompt = preservePrompt,
                replaceReferences = preserveReferences,
                replaceDigitalPerson = preserveDigitalPerson,
            )
        } ?: baseInput
        // Reconciling is skipped only when nothing can have changed: the same model object and no
        // restored state.
        val reconciledInput = if (isSameModel && promptState == null) {
            input
        } else {
            input.reconcileReferenceResources(policy)
        }
        val selectionValidation = policy.validateSelection(reconciledInput)
        // On a model change, resources that fail the new model's validation are inspected and
        // uploaded again rather than kept as they are.
        val changedModelInvalidatedIds = buildSet {
            if (!isSameModel) {
                reconciledInput.resources.asSequence()
                    .filter { selectionValidation.itemErrors[it.id] != null }
                    .forEach { add(it.id) }
            }
        }
        val revalidatedInput = reconciledInput.copy(
            resources = reconciledInput.resources.map { resource ->
                when {
                    resource.id in changedModelInvalidatedIds -> resource.copy(status = ReferenceUploadStatus.INSPECTING)
                    // An INVALID resource that has a remote url and passes the new model's checks
                    // becomes UPLOADED again without a new upload.
                    isSameModel.not() && resource.status == ReferenceUploadStatus.INVALID && selectionValidation.itemErrors[resource.id] == null && resource.remoteUrl.isNullOrBlank()
                        .not() -> resource.copy(status = ReferenceUploadStatus.UPLOADED)

                    resource.status == ReferenceUploadStatus.UPLOADED && selectionValidation.itemErrors[resource.id] != null -> resource.copy(
                        status = ReferenceUploadStatus.INVALID
                    )

                    else -> resource
                }
            }
        )
        val retainedResourceIds = revalidatedInput.resources.mapTo(HashSet()) { it.id }
        // Only resources with a usable source count as dropped, so removed empty entries do not
        // raise the count in the message.
        val droppedResources = currentState.input.resources.filter { resource ->
            resource.hasUsableSource() && resource.id !in retainedResourceIds
        }
        val evaluationContext = createEvalContext(revalidatedInput, policy)
        var paramState = currentState.params

        val hasPromptKeySettings = teamDraft != null && promptKey != null
        if (sourceDraft != null) {
            paramState = paramState.copy(
                source = sourceDraft.copy(
                    values = if (allowReferences) {
                        // Values the user has touched keep their current value over the source
                        // draft.
                        applyKeyOverrides(sourceDraft.values, paramState.values, paramState.touchedKeys)
                    } else {
                        sourceDraft.values
                    }
                )
            )
        }
        paramState = when {
            userInitiated -> {
                val previousModel = currentState.model
                val mergePersonal = allowReferences && currentState.usesTeamSourceDraft
                val previousValues = previousModel?.let {
                    buildParamMap(
                        model = it,
                        current = paramState.values,
                        context = createEvalContext(
                            input = currentState.input,
                            policy = ReferenceMediaPolicy.fromModel(it)
                        ),
                        mergePersonalizedDefaults = mergePersonal,
                    )
                } ?: paramState.values
                // Defaults for the new model start from the previous model's effective values, so
                // keys both models share carry over.
                val defaults = buildParamMap(
                    model = model,
                    current = previousValues,
                    context = evaluationContext,
                )
                // Option-backed keys that buildParamMap could not fill are recorded as
                // unavailable. Touched keys start empty after a user-initiated change.
                val explicitlyInvalidKeys = model.dynamicParams
                    .filter { it.options.isNotEmpty() && it.key !in defaults }
                    .mapTo(LinkedHashSet()) { it.key }
                ModelParamState(values = defaults, unavailableOptionKeys = explicitlyInvalidKeys)
            }

            else -> {
                val preservePersonalizedDefaults =
                    allowReferences && (hasPromptKeySettings || currentState.usesTeamSourceDraft)
                // A source draft applies when its model id matches, or, without an id, its model code does.
                val activeSourceDraft = paramState.source?.takeIf { source ->
                    val sourceModelId = source.modelId
                    if (sourceModelId != null) {
                        sourceModelId == model.id
                    } else {
                        source.modelCode?.let { it == model.modelCode } ?: true
                    }
                }
                val requiredModelKeys = model.dynamicParams.mapTo(LinkedHashSet()) { it.key }
                val rebuilt = buildParamMap(
                    model = model,
                    current = paramState.values + applyClarityOption(
                        model,
                        activeSourceDraft?.values.orEmpty().filterKeys {
                            // Source-draft values never overwrite keys the user has touched.
                            it !in paramState.touchedKeys
                        }
                    ),
                    context = evaluationContext,
                    mergePersonalizedDefaults = preservePersonalizedDefaults,
                    keepUnavailableKeys = paramState.unavailableOptionKeys
                )
                // Touched and unavailable keys are trimmed to the keys this model declares. An
                // unavailable key is cleared once rebuilt has a value for it.
                ModelParamState(
                    values = rebuilt,
                    touchedKeys = paramState.touchedKeys.intersect(requiredModelKeys),
                    unavailableOptionKeys = paramState.unavailableOptionKeys.intersect(requiredModelKeys)
                        .filterNotTo(LinkedHashSet()) { it in rebuilt },
                    source = paramState.source?.takeUnless { source ->
                        val sourceModelId = source.modelId
                        if (sourceModelId != null) {
                            sourceModelId == model.id
                        } else {
                            source.modelCode?.let { it == model.modelCode } ?: true
                        }
                    }
                )
            }
        }
        if (preservePrompt) {
            promptReviewJob?.cancel()
            promptReviewJob = null
        }
        val effectivePromptKey = promptKey ?: currentState.modelKey
        // Edited flags are sticky: they are never cleared here, and only user-initiated changes
        // set them.
        val effectivePromptEdited =
            currentState.promptEdited || (userInitiated && revalidatedInput.prompt != currentState.input.prompt)
        val effectiveReferencesEdited =
            currentState.referencesEdited || (userInitiated && revalidatedInput.resources != currentState.input.resources)
        val effectiveDigitalPersonEdited =
            currentState.digitalPersonEdited || (userInitiated && revalidatedInput.digitalPerson != currentState.input.digitalPerson)
        // The public selection survives only while the digital person stays the same by
        // sameDigitalPersonAs.
        val publicSelection =
            currentState.digitalPersonPublicSelection.takeIf { currentState.input.digitalPerson.sameDigitalPersonAs(revalidatedInput.digitalPerson) }
        // Pending selections belong to one model id and are dropped on a switch.
        val pendingDigitalPersonModelId =
            currentState.pendingDigitalPersonModelId.takeIf { isSameModelId }
        val pendingReferenceSelection =
            currentState.pendingReferenceSelection.takeIf { isSameModelId }
        // A restored prompt is treated as already reviewed, so canSubmit can turn true at once; a
        // prompt that is blank as plain text falls back to Idle.
        val promptReview = if (preservePrompt) {
            extractPlainText(revalidatedInput.prompt)
                .takeIf { it.isNotBlank() }
                ?.let { UiState.Success(it) }
                ?: UiState.Idle
        } else {
            currentState.promptReview
        }

        sessionState.value = currentState.copy(
            modelKey = effectivePromptKey,
            model = model,
            input = revalidatedInput,
            promptEdited = effectivePromptEdited,
            referencesEdited = effectiveReferencesEdited,
            digitalPersonEdited = effectiveDigitalPersonEdited,
            digitalPersonPublicSelection = publicSelection,
            pendingDigitalPersonModelId = pendingDigitalPersonModelId,
            pendingReferenceSelection = pendingReferenceSelection,
            promptReview = promptReview,
            clarityError = false,
            params = paramState,
            teamDraft = teamDraft ?: currentState.teamDraft,
            usesTeamSourceDraft = when {
                // A user-initiated change stops using the team source draft. A team draft together
                // with a prompt key starts using it.
                allowReferences && userInitiated -> false
                hasPromptKeySettings -> true
                else -> currentState.usesTeamSourceDraft
            },
        )
        val sourceDigitalPerson = currentState.input.digitalPerson
        val removedDigitalPersonCount =
            if (sourceDigitalPerson != null && !sourceDigitalPerson.image.isNullOrBlank() && revalidatedInput.digitalPerson == null) 1 else 0
        // For example, two dropped references plus a removed digital person with an image give 3.
        val removedCount = droppedResources.size + removedDigitalPersonCount
        // Shown only when switching away from an existing model, not on first load.
        if (!isSameModel && currentState.model != null && removedCount > 0) {
            showMessage(
                "\u5df2\u4fdd\u7559 ${ReferenceMediaPolicy.countMedia(revalidatedInput)} \u4e2a\u7d20\u6750\uff0c\u79fb\u9664 $removedCount \u4e2a\u4e0d\u517c\u5bb9\u6216\u8d85\u9650\u7d20\u6750\u53ca\u5176\u5f15\u7528",
                false
            )
        }
        // Skipped when the prompt was restored, because its review was already set above.
        if (!preservePrompt && (!isSameModelId || promptState != null)) {
            onPromptChanged(currentState.input, revalidatedInput)
        }
        val pendingUploads = revalidatedInput.resources.filter { resource ->
            resource.id in changedModelInvalidatedIds ||
                (resource.id in interruptedIds && resource.status != ReferenceUploadStatus.UPLOADED && !resource.localUri.isNullOrBlank())
        }
        if (pendingUploads.isNotEmpty()) {
            enqueueReferenceUploads(0, pendingUploads, true)
        }
        // Remote metadata is reloaded only after a model id switch or when references were
        // restored.
        if (isSameModelId && !preserveReferences) {
            return
        }

        val modelId = model.id
        generateJob?.cancel()
        // Uploaded or invalid remote resources whose metadata is still incomplete for their kind.
        val metadataPending = revalidatedInput.resources.filter { resource ->
            resource.kind.canUpload &&
                (resource.status == ReferenceUploadStatus.UPLOADED || resource.status == ReferenceUploadStatus.INVALID) &&
                !resource.remoteUrl.isNullOrBlank() &&
                !(resource.detectedKind != null && resource.detectedExtension.isNotBlank() && resource.sizeBytes != null &&
                    when (resource.kind) {
                        ReferenceMediaKind.IMAGE -> resource.width != null && resource.height != null
                        ReferenceMediaKind.VIDEO -> resource.durationSeconds != null && resource.width != null && resource.height != null
                        ReferenceMediaKind.AUDIO -> resource.durationSeconds != null
                        ReferenceMediaKind.FILE -> true
                    })
        }
        // Nothing to load; the cancelled job is also cleared.
        if (metadataPending.isEmpty()) {
            generateJob = null
            return
        }
        // Cannot throw, since the filter above required a non-blank remoteUrl.
        val remoteUrls = metadataPending.associate { it.id to requireNotNull(it.remoteUrl) }
        // Started lazily so generateJob already holds this job before its body can run on IO; the
        // previous job was cancelled just above.
        val job = viewModelScope.launch(Dispatchers.IO + exceptionHandler, CoroutineStart.LAZY) {
            loadRemoteReferenceMetadata(remoteUrls, modelId)
        }
        generateJob = job
        job.start()
    }
}

/**
 * Two nulls match and one null does not. Otherwise id, resourceType and the shown image, meaning
 * image or else coverUrl, must all match.
 */
private fun AigcCreationDigitalPerson?.sameDigitalPersonAs(
    other: AigcCreationDigitalPerson?,
): Boolean {
    if (this == null || other == null) return this === other
    return id == other.id &&
        image == other.image &&
        type == other.type
}
