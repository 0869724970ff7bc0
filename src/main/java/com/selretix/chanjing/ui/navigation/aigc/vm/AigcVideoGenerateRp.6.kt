/*
 * Runs one video-generation creation session: every public method reads the single `sessionState`
 * snapshot, checks it against the selected model's reference-media policy, and writes back a whole
 * new copy. Submitting validates the state, builds either a template-based or a plain request
 * body, stores the result as the pending submission and hands it to a coroutine on the IO
 * dispatcher. Reference picks are first parked as a pending selection, then rechecked and turned
 * into resources whose uploads are queued. Drafts from elsewhere merge into the input only where
 * the user has not edited that part. Upload results are applied only after the coroutine and the
 * login session are confirmed to still be current.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.AigcCreationDraft
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditResult
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaRole
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.buildTemplateRequest
import com.selretix.chanjing.ui.navigation.aigc.proto.buildVideoSubmitRequest
import com.selretix.chanjing.ui.navigation.aigc.proto.extractPlainText
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class AigcVideoGenerateRp : CommonVM() {

    private val savedState: SavedStateHandle
    private val aigcDao: AigcDao
    private val aigcController: AigcController
    private val commonController: CommonController
    private val ossUploader: OssUploader
    private val teamTemplateController: TeamTemplateController
    private val faceAuthGate: FaceAuthorizationGate

    /**
     * Keyed by a resource's local URI string; the upload error path reads its `checks` to decide
     * how face authorization may be retried.
     */
    private val pendingRequests = ConcurrentHashMap<String, UploadedReference>()
    private var promptReviewJob: Job? = null
    private var pendingSubmission: VideoSubmission? = null
    /**
     * Goes up by one before each submission is built, so a later submission always carries a
     * larger id than an earlier one in this instance.
     */
    private var requestId = 0L
    private var confirmJob: Job? = null
    private var generateJob: Job? = null

    /**
     * Set only when an upload error was handled as an authorization error while the gate was not
     * already presenting. It records the slot, local URI, model id and the user/token pair from
     * the moment the upload started.
     */
    private var failedImage: FailedImageReference? = null

    private val allowReferences: Boolean
    private val sessionState: MutableStateFlow<CreationSessionState>
    /**
     * Does nothing, so an uncaught exception in a coroutine launched with this handler is dropped
     * without further action.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, _ -> }
    private val eventChannel = Channel<UseEvent>(capacity = Channel.BUFFERED)

    val sessionFlow: StateFlow<CreationSessionState>

    val costRequest: StateFlow<*>

    /**
     * Maps a resource id to the upload job currently responsible for it. An upload acts on
     * authorization errors only while its own job is still the one stored here.
     */
    private val draftCache = LinkedHashMap<String, Job?>()

    val app: AigcApp


    private val tplFlow: StateFlow<AigcTpl?>

    val priceState: StateFlow<*>

    fun submitVideoTask() {
        val currentState = sessionState.value
        // A non-null reason means nothing is built and the state is left unchanged; only the
        // message is shown.
        val blockReason = getSubmitBlockReason(currentState)
        if (blockReason != null) {
            showMessage(blockReason, false)
            return
        }
        // Reached only after `getSubmitBlockReason` returned null; if the model is still null,
        // this throws IllegalArgumentException.
        val model = requireNotNull(currentState.model)
        val policy = ReferenceMediaPolicy.fromModel(model)
        // The values are evaluated once and reused for both the request body and `PriceInput`, so
        // the priced request matches the submitted one.
        val values = evaluateParams(currentState, model, createEvalContext(currentState.input, policy))
        val submitRequest = try {
            buildVideoSubmitRequest(
                model = model,
                policy = policy,
                values = values,
                input = currentState.input,
                tagCode = app.tagCode,
                tplId = if (allowReferences) currentState.teamDraft?.tpl?.id.orEmpty() else tplFlow.value?.id.orEmpty()
            )
        } catch (e: Throwable) {
            showMessage(e.message ?: "提交失败", false)
            return
        }
        // In reference mode a team draft is required, and its absence throws. This catch turns
        // that throw, like any build failure, into a message and an early return.
        val requestBody = try {
            if (allowReferences) {
                val modelId = submitRequest.modelId
                val teamDraft = currentState.teamDraft
                    ?: throw IllegalArgumentException("模板参数不完整，请重新加载")
                buildTemplateRequest(
                    modelId = modelId,
                    draft = teamDraft,
                    submitRequest = submitRequest,
                    primaryKeyTouched = currentState.usesTeamSourceDraft
                )
            } else {
                submitRequest.toBody()
            }
        } catch (e: Throwable) {
            showMessage(e.message ?: "提交失败", false)
            return
        }
        requestId += 1L
        val submission = VideoSubmission(
            requestId = requestId,
            body = requestBody,
            priceInput = PriceInput(
                model = model,
                values = values.toMap(),
                resources = currentState.input.buildResourcePayloads()
            ),
            userId = UserManager.userId,
            token = UserManager.token,
            authorizationOwner = faceAuthGate.createOwner(),
            pageSlotKey = HomeGenerationStore.currentAccount()
        )
        // Stored before the coroutine starts, so the pending submission is already in place while
        // the request is being sent.
        pendingSubmission = submission
        // `isSubmitting` is set on the snapshot read at entry, so any state change made since that
        // read is overwritten here.
        sessionState.value = currentState.copy(isSubmitting = true)
        confirmJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            sendVideoSubmission(model, values, submission)
        }
    }

    fun takePendingReference(kind: ReferenceMediaKind): PendingReferenceSelection? {
        val currentState = sessionState.value
        // The parked selection is cleared before it is validated, so a rejected selection cannot
        // be taken again.
        val requestedInput = currentState.pendingReferenceSelection ?: return null
        sessionState.value = currentState.copy(pendingReferenceSelection = null)
        val currentModel = currentState.model
        val currentPolicy = ReferenceMediaPolicy.fromModel(currentModel)
        // Rejected if the requested media kind differs, the model has changed since the pick, or
        // the current policy no longer allows the role.
        return if (requestedInput.kind != kind || currentModel?.id != requestedInput.modelId || !isRoleAllowed(currentPolicy, requestedInput.role)) {
            showMessage("当前模型已切换，请重新选择${kind.label}", false)
            null
        } else if (requestedInput.replacingResourceId != requestedInput.role.takeUnless { role -> role == ReferenceMediaRole.GENERAL }?.let { role ->
                currentState.input.resources.firstOrNull { it.role == role }?.id
            }) {
            showMessage("原素材已变更，请重新选择${kind.label}", false)
            null
        } else {
            requestedInput
        }
    }

    fun addReference(
        uri: Uri,
        kind: ReferenceMediaKind,
        role: ReferenceMediaRole?,
        pixelWidth: Int,
        pixelHeight: Int,
        mimeType: String?
    ): PromptEditResult? {
        val currentState = sessionState.value
        val currentPolicy = ReferenceMediaPolicy.fromModel(currentState.model)
        // Both the kind's upload flag and the policy's role permission must pass; otherwise the
        // fallback message below is shown.
        if (kind.canUpload && isRoleAllowed(currentPolicy, role)) {
            // A non-GENERAL role that is already occupied means replace that resource; GENERAL, or
            // a free role, means add a new one.
            val replaceResourceId = role?.takeUnless { selectedRole -> selectedRole == ReferenceMediaRole.GENERAL }?.let { selectedRole ->
                currentState.input.resources.firstOrNull { it.role == selectedRole }?.id
            }
            // The capacity check is given the id being replaced, so a replacement is not counted
            // as one more item of that kind.
            currentPolicy.checkKindCapacity(kind, currentState.input, replaceResourceId)?.let {
                showMessage(it, false)
                return null
            }
            if (replaceResourceId != null) {
                return replaceReferenceResource(
                    currentId = replaceResourceId,
                    uri = uri,
                    kind = kind,
                    pixelWidth = pixelWidth,
                    pixelHeight = pixelHeight,
                    mimeType = mimeType
                )
            }
            val currentInput = currentState.input
            val newResource = createReference(
                uri = uri,
                kind = kind,
                role = role,
                existingResources = currentInput.resources,
                mimeType = mimeType
            )
            sessionState.value = currentState.copy(
                input = currentInput.copy(
                    resources = if (role == ReferenceMediaRole.FIRST_FRAME) {
                        listOf(newResource) + currentInput.resources
                    } else {
                        currentInput.resources + newResource
                    }
                ),
                referencesEdited = true
            )
            // Only the new resource is queued, starting at index 0, and the queue is asked to
            // manage the entering state.
            enqueueReferenceUploads(0, listOf(newResource), manageEnteringState = true)
            return null
        }
        showMessage("当前模型已切换，请重新选择素材", false)
        return null
    }

    fun applyInputDraft(input: CreationInputState, syncPrompt: Boolean, syncReferences: Boolean, syncDigitalPerson: Boolean, _aicgParamsDraft: SourceParamDraft?, _keyAiModel: KeyAiModel?, targetModel: AigcModel?, _aicgCreationDraft: AigcCreationDraft?) {
        val currentState = sessionState.value
        val teamDraft = _aicgCreationDraft
        // A team draft can only be applied together with its model
        if (teamDraft != null) {
            // Throws IllegalArgumentException when a team draft arrives without a target model.
            requireNotNull(targetModel)
        }
        // With a target model, the whole change is delegated and none of the merge logic below
        // runs.
        if (targetModel != null) {
            applyInputChange(
                targetModel = targetModel,
                immediateRetry = false,
                sourceInput = input,
                syncPrompt = syncPrompt,
                syncReferences = syncReferences,
                syncDigitalPerson = syncDigitalPerson,
                sourceParamsDraft = _aicgParamsDraft,
                keyAiModel = _keyAiModel,
                teamDraft = teamDraft
            )
            return
        }
        // Each part syncs only if the caller asks for it and the user has not edited that part.
        // References also need to be restorable without changing the prompt, given whether the
        // prompt will sync.
        val nextPrompt = syncPrompt && !currentState.promptEdited
        val nextReferences = syncReferences && !currentState.referencesEdited && currentState.input.canRestoreReferencesWithoutChangingPrompt(input, nextPrompt)
        val nextDigitalPerson = syncDigitalPerson && !currentState.digitalPersonEdited
        val mergedInput = currentState.input.mergeCreationState(input, nextPrompt, nextReferences, nextDigitalPerson)
        val nextParams = _aicgParamsDraft?.let {
            // In reference mode, values the user has touched are kept over the draft's values;
            // otherwise the draft's values replace them as they are.
            val sourceDraft = if (allowReferences) {
                it.values.applyKeyOverrides(currentState.params.values, currentState.params.touchedKeys)
            } else {
                it.values
            }
            currentState.params.copy(source = it.copy(values = sourceDraft))
        } ?: currentState.params
        // Replacing the prompt cancels any prompt review still running, so it cannot write a stale
        // result.
        if (nextPrompt) {
            promptReviewJob?.cancel()
            promptReviewJob = null
        }
        val nextKeyAiModel = _keyAiModel ?: currentState.modelKey
        // The public selection survives only when the merged digital person is the same one as
        // before.
        val nextSelection = if (currentState.input.digitalPerson.isSameDigitalPerson(mergedInput.digitalPerson)) {
            currentState.digitalPersonPublicSelection
        } else {
            null
        }
        val nextName = if (nextPrompt) {
            // The prompt review is rebuilt from the merged prompt's plain text: Success when it is
            // non-blank, otherwise Idle.
            extractPlainText(mergedInput.prompt).takeIf { it.isNotBlank() }?.let { UiState.Success<CharSequence?>(it) } ?: UiState.Idle
        } else {
            currentState.promptReview
        }
        sessionState.value = currentState.copy(
            modelKey = nextKeyAiModel,
            input = mergedInput,
            digitalPersonPublicSelection = nextSelection,
            promptReview = nextName,
            params = nextParams
        )
    }

    private suspend fun uploadReference(
        currentResource: ReferenceResource,
        replacementResource: ReferenceResource,
        currentJob: Job?,
        authorizationOwner: FaceAuthorizationRequestOwner
    ) {
        // The session is captured before the upload, so later checks can tell whether the user or
        // token changed while it ran.
        val userId = UserManager.userId
        val token = UserManager.token
        try {
            val localUri = replacementResource.localUri

            requireNotNull(localUri)
            val uploadedReference = Uri.parse(localUri)

            val remoteUrl = withContext(Dispatchers.IO) {
                uploadRemoteUrl(this@AigcVideoGenerateRp, uploadedReference, replacementResource, userId, token, authorizationOwner)
            }

            // A cancelled coroutine stops here. The session check then runs before any state is
            // touched.
            currentCoroutineContext().ensureActive()
            ensureSessionValid(userId, token, this, authorizationOwner)
            markReferenceUploadFailed(currentResource, currentJob, remoteUrl)
        } catch (cancellationException: CancellationException) {
            throw cancellationException
        } catch (error: Throwable) {
            // The failure path applies the same cancellation and session checks before changing
            // any state.
            currentCoroutineContext().ensureActive()
            ensureSessionValid(userId, token, this, authorizationOwner)
            // Authorization handling runs only if this job is still the one registered for the
            // resource, so a replaced upload's error is ignored.
            if (draftCache[currentResource.id] == currentJob) {
                val currentUrl = currentResource.localUri
                val checks = if (currentUrl != null) pendingRequests[currentUrl]?.checks else null
                // Read before the gate handles the error, so it reflects whether a
                // face-authorization prompt was already showing.
                val wasPresenting = faceAuthGate.isPresenting()
                if (faceAuthGate.handleAuthorizationError(
                        t = error,
                        owner = authorizationOwner,
                        allowSystemResume = checks != null && !checks.allowsAutomaticAuthorization
                    )
                ) {
                    if (checks != null) {
                        // Once an authorization error is handled, automatic authorization is
                        // turned off for this URI's checks.
                        checks.canAutoAuthorize = false
                    }
                    if (!wasPresenting) {
                        failedImage = FailedImageReference(
                            slotId = currentResource.id,
                            localUri = currentResource.localUri,
                            modelId = sessionState.value.model?.id,
                            session = Pair(userId, token)
                        )
                    }
                }
            }
            // The status update runs for every non-cancellation failure, whether or not
            // authorization handled it. A blank or missing error message falls back to a fixed
            // text.
            updateReferenceStatus(
                currentResource,
                currentJob,
                error.message?.takeIf { it.isNotBlank() } ?: "上传失败"
            )
        }
    }
}
