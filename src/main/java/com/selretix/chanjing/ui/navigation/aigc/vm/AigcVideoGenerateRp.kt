/*
 * Runs an AI video creation dialog from one session state flow, which holds the model, the prompt,
 * the references, the parameters and the submit flags. The template row, the requested model type,
 * the model list, the resolved model, the reference strip, the submit flag and the price are all
 * derived from that session. Background loads of the template, the history task, the team template
 * and the model lists write their results back into the session. A picked medium goes through
 * addReference, startReferenceUpload and updateResourceIn, with draftCache keeping track of which
 * upload is current. submit builds a VideoSubmission, startPolling prices it and waits for cost
 * confirmation, and send posts it; finish then clears the submitting flag. Top-level helpers
 * resolve dynamic parameters, apply key overrides and match models and digital persons.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.aigc.proto.MentionTargetKind
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditContext
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptEditResult
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptMentionEditor
import com.selretix.chanjing.ui.navigation.aigc.proto.referenceMentionText
import android.content.ContentResolver
import android.media.MediaMetadataRetriever
import java.io.IOException
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaKind
import com.selretix.chanjing.ui.navigation.aigc.proto.defaultMimeType
import com.selretix.chanjing.ui.navigation.aigc.proto.hasUsableSource
import com.selretix.chanjing.ui.navigation.aigc.proto.nextDefaultLabel
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import kotlinx.coroutines.CoroutineStart
import java.util.UUID
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.nav.AigcDialog4
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaPolicy
import com.selretix.chanjing.ui.navigation.aigc.proto.creationPrices
import com.selretix.chanjing.ui.navigation.aigc.proto.restoreCreationStateFromResources
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.selretix.chanjing.db.pojo.aigc.applyDynamicParams
import com.selretix.chanjing.db.pojo.aigc.toAigcModel
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel1
import com.selretix.chanjing.net.controller.createAuthHeaders
import com.selretix.chanjing.net.dto.AiCommunityDetail
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.net.dto.DynamicVideoPriceRequest
import com.selretix.chanjing.net.dto.TeamTemplateInfo
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationInputState
import com.selretix.chanjing.ui.navigation.aigc.proto.PromptContent
import com.selretix.chanjing.ui.navigation.aigc.proto.RenderParamItem
import com.selretix.chanjing.ui.navigation.aigc.components.ParamValueSelectAction
import kotlinx.coroutines.flow.flow
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceMediaRole
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferencePresentation
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceResource
import com.selretix.chanjing.ui.navigation.aigc.proto.ReferenceUploadStatus
import com.selretix.chanjing.ui.navigation.aigc.proto.buildTemplateRequest
import com.selretix.chanjing.ui.navigation.aigc.proto.buildVideoSubmitRequest
import com.selretix.chanjing.ui.navigation.aigc.proto.isCountedReference
import com.selretix.chanjing.ui.navigation.aigc.proto.occupiesReferenceSlot
import com.selretix.chanjing.ui.navigation.aigc.proto.restoreCreationState
import com.selretix.chanjing.ui.navigation.aigc.proto.toCreationDraft
import com.selretix.chanjing.ui.navigation.aigc.proto.toWorkPrice
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import java.util.concurrent.ConcurrentHashMap
import com.selretix.chanjing.net.dto.AigcCreationDigitalPerson

/**
 * Derived flows read _sessionState. Writers replace its value with a copy, either on the main
 * thread or after switching to Dispatchers.Main.immediate, as the background loads and finish do.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AigcVideoGenerateRp(
    val savedStateHandle: SavedStateHandle,
    val dao: AigcDao,
    val api: AigcController,
    val commonController: CommonController,
    val ossUploader: OssUploader,
    val teamTemplateController: TeamTemplateController,
    val args: AigcDialog4
) : CommonVM() {

    /**
     * The reference facts that visibility expressions can test besides parameter values, under the
     * field names referencesCount, hasReferences and hasLastFrame.
     */
    data class EvalContext(val referencesCount: Int, val hasLastFrame: Boolean)

    /**
     * The running team template load. loadTeamTemplate cancels it before starting a new one, so
     * only the latest load writes a draft.
     */
    var loadJob: Job? = null
    var submitJob: Job? = null
    var failedImageReference: FailedImageReference? = null
    var lastActionTime: Long = 0L
    /**
     * The submission being priced or sent. finish clears it only when the ids match, so a stale
     * job cannot clear a newer submission.
     */
    var lastSubmission: VideoSubmission? = null
    /**
     * The job that prices, confirms and sends the last submission. submit refuses to start while
     * it is active, and isPolling checks it.
     */
    var pollJob: Job? = null
    var uploadJob: Job? = null
    var restoreJob: Job? = null

    /**
     * Creates one owner per reference upload. ensureSessionValid asks it whether that owner may
     * still present authorization.
     */
    val faceAuthorizationGate = FaceAuthorizationGate()
    val uploadTasks = ConcurrentHashMap<String, Any>()
    val _dialogState = MutableStateFlow<Any?>(null)
    val dialogState: StateFlow<Any?> = _dialogState

    // Bumped to force the price to be fetched again.
    val priceRefreshTrigger = MutableStateFlow(0L)
    /**
     * Only a non-null teamTemplateId makes this true. It switches model resolution to exact
     * matches, makes the price wait for teamDraft and makes submit wrap the template request.
     */
    val isTeamTemplate: Boolean = args.teamTemplateId != null
    val isTemplateApp: Boolean = !args.appId.isBlank() && args.tagCode == "ai_muban"

    /**
     * restoredModelId is set only for a history task. historyModelRequiresConfirmation is set when
     * such a task lacks a model id or a mode code. For example, taskId "t1", modelId "" and mode
     * "m" give true, which blocks submission until the user picks a model through selectModel.
     */
    val _sessionState = MutableStateFlow(
        CreationSessionState(
            restoredModeCode = args.creationModeCode,
            restoredModelId = if (args.taskId != null) args.modelId else null,
            historyModelRequiresConfirmation = args.taskId != null &&
                (args.modelId.isNullOrBlank() || args.creationModeCode.isNullOrBlank())
        )
    )
    /**
     * Passed to the launches here as the handler for exceptions they do not catch themselves.
     */
    val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)
    /**
     * A buffered channel read through receiveAsFlow, so each event reaches one collector. The
     * non-suspending callers use trySend, which fails rather than waits when the buffer is full.
     */
    val _events = Channel<Dialog4Event>(Channel.BUFFERED)
    val events: Flow<Dialog4Event> = _events.receiveAsFlow()
    internal val sessionState: MutableStateFlow<CreationSessionState> = _sessionState
    val paramCache = LinkedHashMap<String, Any>()

    /**
     * Builds an app from the nav args. A team template with a blank name gets a fixed name, and an
     * empty model code becomes null. The model code is dropped for team templates so the
     * template's model decides.
     */
    val app: AigcApp = run {
        val appName = if (isTeamTemplate && args.appName.isBlank()) "AI \u89c6\u9891\u6a21\u677f" else args.appName
        val modelCode = args.modelCode.ifEmpty { null }
        AigcApp(
            args.appId,
            appName,
            "",
            "",
            1,
            "video",
            emptyList(),
            args.tagCode,
            if (!isTeamTemplate) modelCode else null,
            ""
        )
    }

    /**
     * Holds "" when no template was passed. init sets it once.
     */
    val tplIdState = MutableStateFlow("")

    /**
     * flatMapLatest switches to the DAO row of the current id. Eager sharing makes the value ready
     * for the combines below, and it stays null until the row exists.
     */
    val tplState: StateFlow<AigcTpl?> = tplIdState
        .flatMapLatest { id -> dao.observeTpl(id) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // The chosen model's type wins, then the template's, then a fallback from the template or app kind.
    val _requestedModelType: StateFlow<String> = combine(tplState, sessionState) { tpl, state ->
        state.modelKey?.modelType?.takeIf { it.isNotEmpty() }
            ?: tpl?.modelType?.takeIf { it.isNotEmpty() }
            ?: if (tpl != null && tpl.motion || app.contentType == "video") "video" else "person_video"
    }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, "video")

    /**
     * Lists the cached models stored under modelFeedKey of the requested type, for example "video"
     * gives "aigcModel_video_default". init's loadAiModels upserts under the same key, so this
     * flow emits again after each fetch.
     */
    val aigcModels: StateFlow<List<AigcModel>> = _requestedModelType
        .flatMapLatest { modelType -> dao.observeModels(modelFeedKey(modelType)) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * The key comes from the session, then from the template, then from the app's code. Team
     * templates accept only an exact match from the list or from the session's current model, and
     * get no fallback. Other cases give null on an empty list, then try the id, then the code,
     * then the first model.
     */
    val _resolvedAigcModel: StateFlow<AigcModel?> = combine(tplState, aigcModels, sessionState) { tpl, models, state ->
        val modelKey = state.modelKey
            ?: tpl?.let { KeyAiModel(it.modelId, it.modelCode, it.modelType.ifEmpty { null }) }
            ?: KeyAiModel(null, app.modelCode)
        if (isTeamTemplate) {
            return@combine findMatchingModel(modelKey, models) ?: findMatchingModel(modelKey, listOfNotNull(state.model))
        }
        if (models.isEmpty()) {
            return@combine null
        }
        // Example with key id "99" and code "x": no model has id 99, so the elvis falls through to
        // the first model whose code is "x", and then to models.first().
        modelKey.modelId?.takeIf { it.isNotEmpty() }?.let { id -> models.firstOrNull { it.id == id } }
            ?: modelKey.modelCode?.takeIf { it.isNotEmpty() }?.let { code -> models.firstOrNull { it.modelCode == code } }
            ?: models.first()
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Recomputed on every session change, in the order of the session's resources.
     */
    val referenceItems: StateFlow<List<Any?>> = sessionState
        .map { state -> referenceItemsOf(state) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Eagerly shared, so the flag stays false until the session is first collected through
     * SubmitEnabledCollector.
     */
    val submitEnabled: StateFlow<Boolean> = flow { sessionState.collect(SubmitEnabledCollector(this, this@AigcVideoGenerateRp)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Each emission of the session, the user info or the trigger builds a PriceInput from the
     * resolved parameters and the uploaded reference meta. The trigger value travels in the
     * Triple, so bumpPrice makes a new tuple even when nothing else changed.
     */
    val _price: StateFlow<UiState<ToolsWorkPrice>> = run {
        val inputs = combine(sessionState, UserManager.userInfoState, priceRefreshTrigger) { state, userInfo, trigger ->
            val model = state.model
            var input: PriceInput? = null
            // With no model there is nothing to price, and a team template also waits for its
            // draft, because the draft supplies the parameter source.
            if (model != null && (!isTeamTemplate || state.teamDraft != null)) {
                val policy = ReferenceMediaPolicy.fromModel(model)
                val context = createEvalContext(state.input, policy)
                val params = evaluateParams(state, model, context)
                input = PriceInput(model, params, referenceMetaOf(state.input))
            }
            Triple(input, userInfo, trigger)
        }
        inputs.creationPrices { (input, userInfo, _) ->
            val token = userInfo?.token
            // The token is checked before the input, so a logged-out user gets the login message
            // even when no model is chosen yet.
            if (token.isNullOrBlank()) {
                throw IllegalArgumentException("\u8bf7\u5148\u767b\u5f55")
            }
            if (input == null) {
                throw IllegalArgumentException("\u8bf7\u9009\u62e9\u53ef\u7528\u6a21\u578b")
            }
            // Uses the same fetchPrice as startPolling and send, so the shown price and the
            // confirmed price come from the same request shape.
            fetchPrice(input.model, input.params, input.referenceMeta)
        }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UiState.Loading())
    }

    /**
     * Steps run in this order: seed the session from the args, start the loaders, then attach the
     * collectors. The collectors read the state that initCreation has just written.
     */
    init {
        var initialModelKey: KeyAiModel? = KeyAiModel(
            args.modelId,
            args.modelCode.ifEmpty { null },
            args.modelType.ifEmpty { "video" }
        )
        // An absent template id becomes "", which tplState observes as an id with no row.
        tplIdState.value = args.tplId ?: ""
        // An absent request text is passed as "". hasRequestText below still tells absent apart
        // from empty.
        val input = restoreCreationStateFromResources(args.requestText ?: "", args.initialRefUrls)
        val hasRequestText = args.requestText != null
        val hasInitialRefs = args.initialRefUrls.isNotEmpty()
        val draftModelId = initialModelKey?.modelId?.takeIf { it.isNotBlank() }
        val draftModelCode = initialModelKey?.modelCode?.takeIf { it.isNotBlank() }
        // Only positive numbers and non-blank strings become values, and INT values are stored as
        // decimal text. For example, clarity 0 is left out, while videoDuration 5 becomes
        // "video_duration" as INT "5".
        val params = buildMap<String, AigcModel.ParamValue> {
            args.resolutionMode?.takeIf { it.isNotBlank() }?.let {
                put("resolution_mode", AigcModel.ParamValue(AigcModel.ValueKind.STRING, it))
            }
            args.qualityMode?.takeIf { it.isNotBlank() }?.let {
                put("quality_mode", AigcModel.ParamValue(AigcModel.ValueKind.STRING, it))
            }
            args.numberOfImages?.takeIf { it > 0 }?.let {
                put("number_of_images", AigcModel.ParamValue(AigcModel.ValueKind.INT, it.toString()))
            }
            args.aspectRatio?.takeIf { it.isNotBlank() }?.let {
                put("aspect_ratio", AigcModel.ParamValue(AigcModel.ValueKind.STRING, it))
            }
            args.clarity.takeIf { it > 0 }?.let {
                put("clarity", AigcModel.ParamValue(AigcModel.ValueKind.INT, it.toString()))
            }
            args.videoDuration.takeIf { it > 0 }?.let {
                put("video_duration", AigcModel.ParamValue(AigcModel.ValueKind.INT, it.toString()))
            }
        }
        // The model id and code in the draft let evaluateParams apply these values only to a
        // matching model.
        val draft = SourceParamDraft(draftModelId, draftModelCode, params)
        // A team template without an explicit model lets the template decide.
        if (isTeamTemplate && initialModelKey?.modelId.isNullOrBlank() && initialModelKey?.modelCode.isNullOrBlank()) {
            initialModelKey = null
        }
        // userInitiated is false, so promptEdited and referencesEdited both start false, and a
        // later template load may still fill a blank prompt.
        initCreation(input, hasRequestText, hasInitialRefs, false, draft, initialModelKey)
        if (isTeamTemplate) {
            loadTeamTemplate()
        } else {
            // A history task is restored on IO. loadHistoryTask switches to the main thread before
            // it writes.
            args.taskId?.takeIf { it.isNotBlank() }?.let { taskId ->
                viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
                    loadHistoryTask(taskId)
                }
            }
            args.tplId?.takeIf { it.isNotEmpty() }?.let { tplId ->
                val resetInput = args.taskId.isNullOrBlank()
                val onLoaded: suspend (AigcTpl) -> Unit = {}
                if (isTeamTemplate) {
                    loadTeamTemplate()
                } else {
                    viewModelScope.launch(Dispatchers.IO) {
                        loadTplDetail(tplId, resetInput, onLoaded)
                    }
                }
            }
        }

        // Each change of the prompt's plain text is checked again.
        var lastInput = _sessionState.value.input
        // lastInput starts at the current input. The StateFlow replays that value first, the plain
        // texts compare equal, and no review starts until a real change.
        sessionState
            .onEach { state -> val old = lastInput; lastInput = state.input; onPromptChanged(old, state.input) }
            .launchIn(viewModelScope)

        // Resume polling the last submission after the user info changes.
        UserManager.userInfoState
            .map { info -> (info?.userId ?: 0L) to info?.token.orEmpty() }
            .distinctUntilChanged()
            .onEach {
                // The (userId, token) pair is de-duplicated, and a null info maps to (0, ""). The
                // replayed first value also runs this, but does nothing without a submission.
                // isPolling prevents a second job for the same id.
                val submission = lastSubmission
                if (submission != null && !isPolling(submission.id)) {
                    startPolling(submission.id)
                }
            }
            .launchIn(viewModelScope)

        // Each distinct type is fetched once per change. Team templates skip the fetch and resolve
        // only against the cached list and the session's model.
        _requestedModelType
            .onEach { modelType ->
                if (!isTeamTemplate) {
                    viewModelScope.launch(Dispatchers.IO) {
                        loadAiModels(modelType)
                    }
                }
            }
            .launchIn(viewModelScope)

        // Applied with userInitiated false, which keeps the touched keys, the restored markers and
        // the existing model key.
        _resolvedAigcModel
            .filterNotNull()
            .onEach { model -> applyModel(model, false) }
            .launchIn(viewModelScope)
    }

    /**
     * Stored in the submission, so the price at confirmation time and on the recharge path is
     * computed from the same inputs as the submitted body.
     */
    data class PriceInput(
        val model: AigcModel,
        val params: Map<String, AigcModel.ParamValue>,
        val referenceMeta: List<Map<String, Any>> = emptyList(),
    )

    /** One submission: its id grows with each submit; body is what went to the server. */
    data class VideoSubmission(val id: Long, val body: Map<String, Any>, val priceInput: PriceInput)

    data class FailedImageReference(val resourceId: String, val localUri: String?, val modelId: String?)

    /**
     * Incremented before use, so the first submission gets id 1.
     */
    private var submissionId = 0L

    /**
     * A blank type maps to "unknown", for example "" gives "aigcModel_unknown_default".
     */
    private fun modelFeedKey(modelType: String): String = "aigcModel_${modelType.ifEmpty { "unknown" }}_default"

    /** The references shown in the strip: those that take a reference slot. */
    fun referenceItemsOf(state: CreationSessionState): List<ReferenceResource> =
        state.input.resources.filter(::occupiesReferenceSlot)

    /** A model, a prompt and no submission running. */
    fun canGenerate(state: CreationSessionState): Boolean =
        state.model != null && state.input.prompt.plainText.isNotBlank() && !state.isSubmitting &&
            (!isTeamTemplate || state.teamDraft != null)

    /** Why the session cannot be submitted yet, in priority order; null when it can be. */
    fun getSubmitBlockReason(state: CreationSessionState): String? {
        // With no model, the policy comes from null, and the parameter map stays empty.
        val model = state.model
        val policy = ReferenceMediaPolicy.fromModel(model)
        val context = createEvalContext(state.input, policy)
        val dynamicValues: Map<String, AigcModel.ParamValue> = if (model != null) evaluateParams(state, model, context) else emptyMap()
        // Resources without a usable source take no part in the upload checks below.
        val usableResources = state.input.resources.filter { it.hasUsableSource }
        val currentPrompt = state.input.prompt.plainText
        // A review result counts only while it holds the current prompt.
        val promptReviewState = if (state.promptReview.getStateData() == currentPrompt) state.promptReview else UiState.Idle
        // Outside a team template the parameters always count as ready; a team template needs its draft and the
        // required visible parameters set to a visible, enabled option.
        val isDynamicParamsReady = when {
            model == null && isTeamTemplate -> false
            model != null && isTeamTemplate -> state.teamDraft != null && model.dynamicParams
                .filter { it.required && evaluateExpression(it.conditionTyped, dynamicValues, context, true) }
                .all { param ->
                    val value = dynamicValues[param.key]
                    if (value == null || value.raw.isBlank() || !isParamValueParsable(value)) false
                    else if (param.options.isNotEmpty()) param.options.any { option ->
                        option.value == value && evaluateExpression(option.conditionTyped, dynamicValues, context, true) &&
                            !evaluateExpression(option.disabledTyped, dynamicValues, context, false)
                    } else true
                }
            else -> true
        }
        // Supplies the per-item errors and the per-kind aggregate errors used in the checks below.
        val validation = policy.buildValidationResult(state.input)
        // A mention is stale when no digital person image is set or when the mentioned id differs
        // from the current person's.
        val hasDigitalPerson = !state.input.digitalPerson?.image.isNullOrBlank()
        val mentionToMissingDigitalPerson = state.input.prompt.mentions.any { mention ->
            mention.targetKind == MentionTargetKind.DIGITAL_PERSON && (!hasDigitalPerson || mention.targetId != state.input.digitalPerson?.id)
        }
        // The order IMAGE, VIDEO, AUDIO fixes which aggregate error is reported when several kinds
        // fail.
        val crossResourceError = listOf(ReferenceMediaKind.IMAGE, ReferenceMediaKind.VIDEO, ReferenceMediaKind.AUDIO)
            .firstNotNullOfOrNull { kind -> validation.aggregateErrorsByKind[kind] }
        // An ERROR resource with a null message is skipped here. A later check catches it with a
        // generic message.
        val uploadError = usableResources.firstNotNullOfOrNull { it.errorMessage.takeIf { _ -> it.status == ReferenceUploadStatus.ERROR } }
        // The first matching branch wins. The checks run from submitting, model and restore
        // mismatches, through prompt, review, parameters and uploads, to item and mention checks,
        // and end with the policy's own selection check, where null means the session can be
        // submitted.
        return when {
            state.isSubmitting -> "\u6b63\u5728\u63d0\u4ea4"
            model == null -> "\u8bf7\u9009\u62e9\u6a21\u578b"
            state.historyModelRequiresConfirmation -> "\u539f\u4efb\u52a1\u6a21\u578b\u4fe1\u606f\u4e0d\u5b8c\u6574\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u6a21\u578b\u5e76\u786e\u8ba4\u53c2\u6570"
            // Example: a history task saved with model "12" while the session resolved model "7"
            // stays blocked until selectModel clears restoredModelId.
            state.restoredModelId != null && state.restoredModelId != model.id -> "\u539f\u4efb\u52a1\u6a21\u578b\u5df2\u4e0d\u53ef\u7528\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u6a21\u578b"
            state.restoredModeCode?.isNotBlank() == true && state.restoredModeCode != model.creationModeCode -> "\u539f\u751f\u6210\u6a21\u5f0f\u5df2\u4e0d\u53ef\u7528\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u6a21\u578b"
            (model.modelCode == "minmax-h3" || model.modelCode.startsWith("minmax-h3-")) && model.creationModeCode.isNullOrBlank() -> "\u6a21\u578b\u7f3a\u5c11\u751f\u6210\u6a21\u5f0f\uff0c\u8bf7\u5237\u65b0\u540e\u91cd\u8bd5"
            currentPrompt.isBlank() -> "\u8bf7\u8f93\u5165\u521b\u4f5c\u63d0\u793a\u8bcd"
            // Only an error blocks. A Loading review of the current prompt does not.
            promptReviewState is UiState.Error -> promptReviewState.message
            !isDynamicParamsReady -> "\u6a21\u677f\u53c2\u6570\u4e0d\u5b8c\u6574\uff0c\u8bf7\u91cd\u65b0\u52a0\u8f7d"
            uploadError != null -> uploadError
            // Inspecting and uploading resources block, so a submission never carries a reference
            // without its remote URL.
            usableResources.any { it.status == ReferenceUploadStatus.INSPECTING || it.status == ReferenceUploadStatus.UPLOADING } -> "\u7d20\u6750\u4ecd\u5728\u5904\u7406\u4e2d"
            usableResources.any { it.status == ReferenceUploadStatus.ERROR } -> "\u5b58\u5728\u4e0a\u4f20\u5931\u8d25\u7684\u7d20\u6750"
            // Reports the first item error in the map's iteration order.
            validation.itemErrors.values.any() -> validation.itemErrors.values.first()
            usableResources.any { it.status == ReferenceUploadStatus.INVALID } -> "\u5b58\u5728\u4e0d\u7b26\u5408\u5f53\u524d\u6a21\u578b\u8981\u6c42\u7684\u7d20\u6750"
            crossResourceError != null -> crossResourceError
            mentionToMissingDigitalPerson -> "\u6570\u5b57\u4eba\u5f15\u7528\u5df2\u5931\u6548\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u6570\u5b57\u4eba"
            else -> policy.validateSelection(state.input)
        }
    }

    /**
     * The running prompt review, replaced on each plain-text change.
     */
    var promptReviewJob: Job? = null

    /** A changed prompt (its plain text) is checked again (reviewPromptJob); the older check is dropped. */
    fun onPromptChanged(oldInput: CreationInputState, newInput: CreationInputState) {
        val nextPrompt = newInput.prompt.plainText
        // Only plain text is compared, so an edit that changes mentions but not the text starts no
        // new review.
        if (oldInput.prompt.plainText == nextPrompt) return
        promptReviewJob?.cancel()
        promptReviewJob = null
        // The Loading state carries the prompt it checks, which getSubmitBlockReason compares
        // against the current prompt. An empty prompt goes straight to Idle with no job.
        _sessionState.value = _sessionState.value.copy(promptReview = if (nextPrompt.isNotEmpty()) UiState.Loading(data = nextPrompt) else UiState.Idle)
        if (nextPrompt.isNotEmpty()) {
            promptReviewJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) { reviewPromptJob(nextPrompt) }
        }
    }

    /** Takes a review result on the main thread, while its prompt is still the current one. */
    suspend fun applyPromptReviewState(prompt: String, state: UiState<String>) {
        withContext(Dispatchers.Main.immediate) { applyPromptReviewState2(prompt, state) }
    }

    /**
     * Non-suspending, so it can be called from UI callbacks. The event is lost if the channel
     * buffer is full.
     */
    fun showMessage(message: String, longDuration: Boolean) {
        _events.trySend(Dialog4Event.ShowMessage(message, longDuration))
    }

    /** One upload of a picked medium, made for one session; its image checks go with it. */
    data class UploadedReference(val userId: Long?, val token: String?, val url: String, val checks: ImageCheckSession)

    /** Uploads by source uri (uploadReferenceRemoteUrl reuses one made for the same session). */
    val pendingRequests = ConcurrentHashMap<String, UploadedReference>()

    /** The running upload of each reference, by its id. */
    val draftCache = ConcurrentHashMap<String, Job>()

    /**
     * The when covers every presentation. Example: FIRST_FRAME accepts only FIRST_FRAME, and
     * refuses both GENERAL and LAST_FRAME.
     */
    fun isRoleAllowed(policy: ReferenceMediaPolicy, role: ReferenceMediaRole): Boolean = when (policy.presentation) {
        ReferencePresentation.COMMON -> role == ReferenceMediaRole.GENERAL
        ReferencePresentation.FIRST_FRAME -> role == ReferenceMediaRole.FIRST_FRAME
        ReferencePresentation.FIRST_LAST_FRAME -> role == ReferenceMediaRole.FIRST_FRAME || role == ReferenceMediaRole.LAST_FRAME
    }

    /** Adds a picked medium as a reference (a frame role replaces the one holding it) and uploads it. */
    fun addReference(uri: Uri, kind: ReferenceMediaKind, role: ReferenceMediaRole, mimeType: String?) {
        val currentState = _sessionState.value
        val policy = ReferenceMediaPolicy.fromModel(currentState.model)
        // A reference picked under an earlier model may no longer fit. It is refused with a
        // message instead of being added.
        if (!kind.canUpload || !isRoleAllowed(policy, role)) {
            showMessage("\u5f53\u524d\u6a21\u578b\u5df2\u5207\u6362\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u7d20\u6750", false)
            return
        }
        // Only frame roles replace an existing holder. GENERAL references are always appended.
        val replaced = role.takeUnless { it == ReferenceMediaRole.GENERAL }?.let { r -> currentState.input.resources.firstOrNull { it.role == r } }
        // The capacity check leaves out the replaced id, so swapping a full first-frame slot is
        // allowed.
        policy.checkKindCapacity(kind, currentState.input, replaced?.id)?.let { showMessage(it, false); return }
        val others = currentState.input.resources.filter { it.id != replaced?.id }
        val resource = ReferenceResource(
            id = UUID.randomUUID().toString(),
            kind = kind,
            role = role,
            mentionLabel = replaced?.mentionLabel ?: nextDefaultLabel(kind, others),
            localUri = uri.toString(),
            fileName = uri.lastPathSegment.orEmpty(),
            mimeType = mimeType?.takeIf { it.isNotBlank() } ?: defaultMimeType(kind, policy.kinds[kind]?.accept.orEmpty()),
            status = ReferenceUploadStatus.UPLOADING,
        )
        // Removing and cancelling the old upload makes its job's draftCache identity checks fail,
        // so it cannot write to the list.
        replaced?.let { draftCache.remove(it.id)?.cancel() }
        // A first frame is placed at the front of the list, and any other role at the end.
        val resources = if (role == ReferenceMediaRole.FIRST_FRAME) listOf(resource) + others else others + resource
        _sessionState.value = currentState.copy(input = currentState.input.copy(resources = resources), referencesEdited = true)
        startReferenceUpload(resource)
    }

    /** Uploads a reference whose upload failed once more. */
    fun retryResource(resourceId: String) {
        // Only references in ERROR can be retried. Unknown ids return without effect.
        val state = _sessionState.value
        val resource = state.input.resources.find { it.id == resourceId }?.takeIf { it.status == ReferenceUploadStatus.ERROR } ?: return
        if (resource.localUri.isNullOrBlank()) return showMessage("\u539f\u6587\u4ef6\u4e0d\u53ef\u7528\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9", false)
        // The status is set back to UPLOADING first, because markUploadFailed only changes
        // UPLOADING rows. Without this step, a second failure would not show.
        val next = resource.copy(status = ReferenceUploadStatus.UPLOADING, errorMessage = null)
        _sessionState.value = state.copy(input = state.input.copy(resources = state.input.resources.map { if (it.id == resourceId) next else it }))
        startReferenceUpload(next)
    }

    /** Drops a reference (and its upload). */
    fun removeReference(resourceId: String) {
        // The upload is cancelled before the row is removed, and the cancelled job finds no
        // draftCache entry to claim.
        draftCache.remove(resourceId)?.cancel()
        val state = _sessionState.value
        _sessionState.value = state.copy(input = state.input.copy(resources = state.input.resources.filter { it.id != resourceId }), referencesEdited = true)
    }

    /** Stops the uploads still running (the dialog is gone); their references are marked failed so a retry can resume them. */
    fun resetReferences() {
        // Keys are copied before the loop because the map is changed inside it. Only rows still
        // UPLOADING become ERROR, so finished or invalid rows keep their status.
        draftCache.keys.toList().forEach { id -> draftCache.remove(id)?.let { job -> job.cancel(); markUploadFailed(id, "\u4e0a\u4f20\u5df2\u53d6\u6d88") } }
    }

    /** Marks [resource] failed with [error] while [draft] is still its upload. */
    fun updateReferenceStatus(resource: ReferenceResource, draft: Any?, error: String) {
        // Reference identity: a retry stores a new job under the same id, and a failure report
        // from the older job is then ignored.
        if (draftCache[resource.id] !== draft) return
        draftCache.remove(resource.id)
        markUploadFailed(resource.id, error)
    }

    /**
     * Any other status is left as it is, so a cancellation cannot turn an uploaded or invalid row
     * into an error.
     */
    private fun markUploadFailed(resourceId: String, error: String) = updateResourceIn(resourceId) {
        if (it.status == ReferenceUploadStatus.UPLOADING) it.copy(status = ReferenceUploadStatus.ERROR, errorMessage = error) else it
    }

    /**
     * An id not in the list leaves the resources unchanged, but the session value is still
     * replaced with a copy.
     */
    private fun updateResourceIn(resourceId: String, transform: (ReferenceResource) -> ReferenceResource) {
        val state = _sessionState.value
        _sessionState.value = state.copy(input = state.input.copy(resources = state.input.resources.map { if (it.id == resourceId) transform(it) else it }))
    }

    /** What reading a medium found: its kind, type, length and size. */
    data class ReferenceTechnicalMetadata(
        val kind: ReferenceMediaKind,
        val mimeType: String? = null,
        val durationSeconds: Double? = null,
        val width: Int? = null,
        val height: Int? = null,
    )

    /** Reads a video's or a sound's tracks, length and (with [includeResolution]) its upright size. */
    @Throws(IOException::class)
    fun readReferenceMetadata(uri: Uri, resolver: ContentResolver, includeResolution: Boolean): ReferenceTechnicalMetadata {
        /**
         * A provider that returns no descriptor gives FILE with no details.
         */
        val descriptor = resolver.openAssetFileDescriptor(uri, "r") ?: return ReferenceTechnicalMetadata(ReferenceMediaKind.FILE)
        descriptor.use {
            val retriever = MediaMetadataRetriever()
            try {
                // A positive declared length reads only the asset's byte range. An unknown length,
                // reported as a negative value, reads the whole descriptor.
                if (it.declaredLength > 0L) retriever.setDataSource(it.fileDescriptor, it.startOffset, it.declaredLength) else retriever.setDataSource(it.fileDescriptor)
                fun meta(key: Int) = retriever.extractMetadata(key)
                // "1" or "yes" in any case means true. A missing key means false.
                fun flag(key: Int) = meta(key)?.let { v -> v == "1" || v.equals("yes", ignoreCase = true) } == true
                // Milliseconds become seconds, for example "2500" gives 2.5. Negative or
                // unparsable values give null.
                val duration = meta(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()?.takeIf { d -> d >= 0L }?.let { d -> d / 1_000.0 }
                val width = meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toIntOrNull()?.takeIf { w -> w > 0 }
                val height = meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toIntOrNull()?.takeIf { h -> h > 0 }
                // Normalises the rotation into 0 to 359, for example -90 gives 270 and 450 gives
                // 90.
                val rotation = meta(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)?.toIntOrNull()?.let { r -> ((r % 360) + 360) % 360 }
                // A quarter turn swaps the stored size. For example, 1920×1080 stored with
                // rotation 90 is reported as width 1080 and height 1920.
                val turned = rotation == 90 || rotation == 270
                val mimeType = meta(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                // A video track flag or any frame size counts as video before an audio flag is
                // looked at. The MIME prefix is used only when no track flag is set.
                val kind = when {
                    flag(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO) || width != null || height != null -> ReferenceMediaKind.VIDEO
                    flag(MediaMetadataRetriever.METADATA_KEY_HAS_AUDIO) -> ReferenceMediaKind.AUDIO
                    mimeType?.startsWith("video/", ignoreCase = true) == true -> ReferenceMediaKind.VIDEO
                    mimeType?.startsWith("audio/", ignoreCase = true) == true -> ReferenceMediaKind.AUDIO
                    else -> ReferenceMediaKind.FILE
                }
                return ReferenceTechnicalMetadata(
                    kind, mimeType, duration,
                    if (!includeResolution) null else if (turned) height else width,
                    if (!includeResolution) null else if (turned) width else height,
                )
            } finally {
                // Runs even when setDataSource throws, so the retriever is always released.
                retriever.release()
            }
        }
    }

    /** Reads the picked file (inspectReferenceMetadata); one the model's rules refuse is marked invalid, else it uploads. */
    private fun startReferenceUpload(resource: ReferenceResource) {
        // Any earlier upload of the same id is cancelled before the new job takes its place.
        draftCache.remove(resource.id)?.cancel()
        // Read once, before the coroutine runs, and passed with the owner to
        // uploadReferenceRemoteUrl.
        val userId = UserManager.userId
        val token = UserManager.token
        val owner = faceAuthorizationGate.createOwner()
        lateinit var job: Job
        // The body compares draftCache[id] against this job, so the job has to be stored before it
        // runs. The lazy start and the explicit start after storing guarantee this order.
        job = viewModelScope.launch(exceptionHandler, start = CoroutineStart.LAZY) {
            val url = try {
                val uri = Uri.parse(resource.localUri)
                val inspected = withContext(Dispatchers.IO) { inspectReferenceMetadata(resource, uri) }
                // The check uses the model current at this point, not the model at pick time,
                // because the user may switch models during inspection.
                ReferenceMediaPolicy.fromModel(_sessionState.value.model).validateResource(inspected)?.let { error ->
                    if (draftCache[resource.id] !== job) return@launch
                    // INVALID rows leave draftCache, so resetReferences will not touch them.
                    draftCache.remove(resource.id)
                    return@launch updateResourceIn(resource.id) { it.copy(status = ReferenceUploadStatus.INVALID, errorMessage = error) }
                }
                // Stores the size, length and detected type before uploading, so validation and
                // display can use them while the upload runs.
                updateResourceIn(resource.id) { it.copy(fileName = inspected.fileName, sizeBytes = inspected.sizeBytes, width = inspected.width, height = inspected.height, durationSeconds = inspected.durationSeconds, detectedKind = inspected.detectedKind, detectedExtension = inspected.detectedExtension) }
                withContext(Dispatchers.IO) { uploadReferenceRemoteUrl(uri, inspected, userId, token, owner) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // A blank message falls back to a generic one. updateReferenceStatus ignores the
                // report if a newer job holds the id.
                updateReferenceStatus(resource, job, e.message?.takeIf { it.isNotBlank() } ?: "\u4e0a\u4f20\u5931\u8d25")
                return@launch
            }
            // A job replaced during upload drops its URL, so only the current upload sets
            // UPLOADED.
            if (draftCache[resource.id] !== job) return@launch
            draftCache.remove(resource.id)
            updateResourceIn(resource.id) { it.copy(remoteUrl = url, status = ReferenceUploadStatus.UPLOADED, errorMessage = null) }
        }
        draftCache[resource.id] = job
        job.start()
    }

    /**
     * hasLastFrame is true only under FIRST_LAST_FRAME and only when a counted resource holds the
     * LAST_FRAME role.
     */
    fun createEvalContext(input: CreationInputState, policy: ReferenceMediaPolicy): EvalContext = EvalContext(
        ReferenceMediaPolicy.countReferences(input),
        policy.presentation == ReferencePresentation.FIRST_LAST_FRAME &&
            input.resources.any { isCountedReference(it) && it.role == ReferenceMediaRole.LAST_FRAME },
    )

    /** The model's dynamic parameters resolved against the session's values (visibility by the model's expressions). */
    fun evaluateParams(state: CreationSessionState, model: AigcModel, context: EvalContext): LinkedHashMap<String, AigcModel.ParamValue> {
        // The draft applies when its model id equals the model's. When the draft has no id, it
        // applies when its code is null or equals the model's. Example: draft (null, "kling")
        // against a model coded "vidu" is ignored.
        val source = state.params.source?.takeIf { it.modelId == model.id || it.modelId == null && (it.modelCode == null || it.modelCode == model.modelCode) }
        // Session values override the source, and touched keys take only the session value or are
        // removed. Example: source {dur 5} with session {dur 10} gives 10, while touched {res}
        // with no session value removes res.
        val values = applyKeyOverrides(source?.values.orEmpty() + state.params.values, state.params.values, state.params.touchedKeys)
        // Required values the user set are kept while visible. Parameters with no visible options
        // take the first visible option's value or are removed.
        return resolveDynamicParams(
            model, values, keepRequired = true, preferValueWhenNoOptions = false, preferDefaults = emptySet(),
            isRequiredVisible = { p, form -> evaluateExpression(p.conditionTyped, form, context, true) },
            isOptionVisible = { o, form ->
                evaluateExpression(o.conditionTyped, form, context, true) && !evaluateExpression(o.disabledTyped, form, context, false)
            },
        )
    }

    /** The uploaded references as the price request's ref_meta_info. */
    fun referenceMetaOf(input: CreationInputState): List<Map<String, Any>> = input.resources
        .filter { occupiesReferenceSlot(it) && it.status == ReferenceUploadStatus.UPLOADED && !it.remoteUrl.isNullOrBlank() }
        .map { mapOf("url" to it.remoteUrl.orEmpty(), "file_type" to it.kind.wireName) }

    suspend fun fetchPrice(model: AigcModel, params: Map<String, AigcModel.ParamValue>, referenceMeta: List<Map<String, Any>>): ToolsWorkPrice {
        // A model id that does not parse as a Long throws before any request is sent.
        val body = DynamicVideoPriceRequest(
            model.id.toLongOrNull() ?: throw IllegalArgumentException("\u6a21\u578b\u53c2\u6570\u65e0\u6548\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9"),
            applyDynamicParams(model, params),
            model.creationModeCode,
            referenceMeta,
        ).toBody()
        // Null fields are dropped because the controller takes a map of non-null values.
        val dto = api.aigcModelsCalculatePriceDynamicAuthed(body.filterValues { it != null }.mapValues { it.value!! })
        val data = dto.data
        if (dto.success && data != null) return data.toWorkPrice()
        // error() throws IllegalStateException with the server message, or with a fixed one when
        // the message is blank.
        error(dto.msg.ifBlank { "\u4ef7\u683c\u8ba1\u7b97\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" })
    }

    fun initCreation(
        input: CreationInputState,
        hasRequestText: Boolean,
        hasInitialRefs: Boolean,
        userInitiated: Boolean,
        draft: SourceParamDraft,
        modelKey: KeyAiModel?,
    ) {
        // Only the model key, the input, the two edited flags and the parameter source change. The
        // resolved values and the loaded model stay.
        val state = _sessionState.value
        _sessionState.value = state.copy(
            modelKey = modelKey,
            input = input,
            promptEdited = userInitiated && hasRequestText,
            referencesEdited = userInitiated && hasInitialRefs,
            params = state.params.copy(source = draft),
        )
    }

    /** Applies [model] to the session; its parameters are resolved again. */
    fun applyModel(model: AigcModel, userInitiated: Boolean) {
        val state = _sessionState.value
        // An automatic apply keeps the existing key, which may be null or the template's, so the
        // resolved model does not pin the choice.
        val key = if (userInitiated) KeyAiModel(model.id, model.modelCode, model.modelType) else state.modelKey
        // A user choice clears every restore marker, which lifts the history-model blocks in
        // getSubmitBlockReason.
        val base = if (userInitiated) state.copy(restoredModelId = null, restoredModeCode = null, historyModelRequiresConfirmation = false) else state
        // touchedKeys is emptied on a user choice, so the new model starts from its source and
        // defaults.
        val next = base.copy(model = model, modelKey = key, params = state.params.copy(touchedKeys = if (userInitiated) emptySet() else state.params.touchedKeys))
        val context = createEvalContext(next.input, ReferenceMediaPolicy.fromModel(model))
        // Values are resolved against the new model's own reference policy.
        _sessionState.value = next.copy(params = next.params.copy(values = evaluateParams(next, model, context)))
    }

    /** The model chosen in the model picker. */
    fun selectModel(model: AigcModel) = applyModel(model, true)

    fun updatePrompt(text: String) {
        val state = _sessionState.value
        // The whole text is compared. An identical text leaves the state unchanged and keeps
        // promptEdited as it was.
        if (state.input.prompt.text == text) return
        // Builds a fresh PromptContent from the text alone.
        _sessionState.value = state.copy(input = state.input.copy(prompt = PromptContent(text)), promptEdited = true)
    }

    /** An edit of the prompt field; a mention the edit touches goes whole (PromptMentionEditor.applyText). */
    fun applyPromptEdit(text: String, selectionStart: Int, selectionEnd: Int, context: PromptEditContext?): PromptEditResult {
        val state = _sessionState.value
        val result = PromptMentionEditor.applyText(state.input.prompt, text, selectionStart, selectionEnd, context)
        // An edit that changes nothing keeps the state unchanged, so promptEdited is not set.
        if (result.content != state.input.prompt) {
            _sessionState.value = state.copy(input = state.input.copy(prompt = result.content), promptEdited = true)
        }
        return result
    }

    /** Puts a mention of an uploaded [resource] in place of the "@" typed before [caret]. */
    fun mentionReference(resource: ReferenceResource, caret: Int): PromptEditResult {
        val state = _sessionState.value
        val prompt = state.input.prompt
        // When the character before the caret is '@', it is included in the replaced range, for
        // example "hi @" with the caret at 4 gives start 3. getOrNull returns null for a caret at
        // 0.
        val start = if (prompt.text.getOrNull(caret - 1) == '@') caret - 1 else caret
        val result = PromptMentionEditor.insertMention(prompt, start, caret, referenceMentionText(resource), resource.id, MentionTargetKind.RESOURCE)
        _sessionState.value = state.copy(input = state.input.copy(prompt = result.content), promptEdited = true)
        return result
    }

    /** The handler that takes an option of [item] as the session's value (ParamValueSelectAction). */
    fun paramChangeHandler(item: RenderParamItem): (AigcModel.ParamValue) -> Unit = ParamValueSelectAction(this, item)

    /** The model's parameters to show: visible ones with their visible options (ParamRenderCollector). */
    val renderParams: StateFlow<List<RenderParamItem>> = flow { sessionState.collect(ParamRenderCollector(this, this@AigcVideoGenerateRp)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Each call produces a distinct value, so the combine emits and the price is fetched again.
     */
    fun bumpPrice() {
        priceRefreshTrigger.value = priceRefreshTrigger.value + 1
    }

    suspend fun loadAiModels(modelType: String) {
        try {
            val response = api.aigcModelsListAuthed(AigcModelsList.Request(modelType = modelType))
            // A failed response throws its message, which the catch below shows.
            if (!response.success || response.data == null) throw IllegalStateException(response.msg)
            // A response with null models upserts an empty list under the feed key.
            dao.upsertModelsByCode(response.data.models.orEmpty().map { it.toAigcModel() }, modelFeedKey(modelType))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Blank or missing messages are not shown.
            e.message?.takeIf { it.isNotBlank() }?.let { _events.send(Dialog4Event.ShowMessage(it)) }
        }
    }

    /** Stores the template detail; a fresh dialog (not a history task) takes its prompt and references. */
    suspend fun loadTplDetail(tplId: String, resetInput: Boolean, onLoaded: suspend (AigcTpl) -> Unit) {
        // A failed fetch still goes on to read the cached row, so an earlier stored template can
        // be used.
        try {
            val response = api.aiCommunityDetailAuthed(AiCommunityDetail.Request(tplId))
            if (!response.success || response.data == null) throw IllegalStateException(response.msg)
            dao.upsertTplDetail(response.data.toCommunityDetailModel(), response.data.toCommunityDetailModel1())
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            e.message?.takeIf { it.isNotBlank() }?.let { _events.send(Dialog4Event.ShowMessage(it)) }
        }
        // With no stored row there is nothing to apply, and onLoaded is not called.
        val tpl = dao.getTplById(tplId) ?: return
        withContext(Dispatchers.Main.immediate) {
            val state = _sessionState.value
            // The input is filled only on a fresh dialog, only when the user has not typed, and
            // only when the prompt is still blank.
            if (resetInput && !state.promptEdited && state.input.prompt.text.isBlank()) {
                val input = restoreCreationStateFromResources(tpl.refPrompt, tpl.refImgUrl)
                _sessionState.value = state.copy(input = input)
            }
        }
        onLoaded(tpl)
    }

    /** Restores a history task's prompt, references and digital person. */
    suspend fun loadHistoryTask(taskId: String) {
        // Takes the DAO's first value. A missing task leaves the session as it is.
        val task = dao.observeTask(taskId).first() ?: return
        val restored = restoreCreationState(task.promptInput, task.refResources, task.richPrompt, task.digitalPerson, task.imgUrlsInput)
        withContext(Dispatchers.Main.immediate) {
            val state = _sessionState.value
            // If the user already edited the prompt, it is kept and only the restored resources
            // replace the current ones.
            _sessionState.value = state.copy(input = if (state.promptEdited) state.input.copy(resources = restored.resources) else restored)
        }
    }

    /** Loads the team template's creation draft (enterprise/teamspace/template/info). */
    fun loadTeamTemplate() {
        // Returns without loading when there is no team template id.
        val id = args.teamTemplateId ?: return
        loadJob?.cancel()
        loadJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val draft = try {
                // A null token is sent as "" in the auth headers.
                val response = teamTemplateController.aigcInfo(createAuthHeaders(UserManager.token ?: ""), TeamTemplateInfo.Request(templateId = id))
                if (!response.success || response.data == null) {
                    throw IllegalStateException(response.msg.ifBlank { "\u83b7\u53d6\u56e2\u961f\u6a21\u677f\u8be6\u60c5\u5931\u8d25" })
                }
                response.data.toCreationDraft()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                _events.send(Dialog4Event.ShowMessage(e.message ?: "\u83b7\u53d6\u56e2\u961f\u6a21\u677f\u8be6\u60c5\u5931\u8d25"))
                // On failure the draft is null, and the elvis below ends the job without writing.
                null
            } ?: return@launch
            withContext(Dispatchers.Main.immediate) {
                val state = _sessionState.value
                // Blank model id and code become null in the source, so evaluateParams's draft
                // check treats them as matching any model.
                _sessionState.value = state.copy(
                    teamDraft = draft,
                    usesTeamSourceDraft = true,
                    params = state.params.copy(source = SourceParamDraft(draft.tpl.modelId.ifBlank { null }, draft.tpl.modelCode.ifBlank { null }, draft.dynamicParams)),
                )
            }
        }
    }

    /**
     * Both conditions must hold: the job is active and its submission is still the last one.
     */
    fun isPolling(id: Long): Boolean = pollJob?.isActive == true && lastSubmission?.id == id

    /** The price confirmation (and the recharge offer when the beans run short) the dialog shows. */
    val costGate = CreationCostGate()

    /** Prices the submission [id] (still the last one), asks the user to confirm the cost, then sends it. */
    fun startPolling(id: Long) {
        // Ids other than the last submission's are ignored.
        val submission = lastSubmission?.takeIf { it.id == id } ?: return
        pollJob = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            val confirmed = try {
                val input = submission.priceInput
                val price = fetchPrice(input.model, input.params, input.referenceMeta)
                // The flag is false here. send passes true on its not-enough-beans path.
                costGate.await(price.price, UserManager.userId, UserManager.token, false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                _events.send(Dialog4Event.ShowMessage(e.message ?: "\u4ef7\u683c\u8ba1\u7b97\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5"))
                // A pricing failure counts as declined, after its message is shown.
                false
            }
            // NonCancellable lets the reset of isSubmitting run even if the job is cancelled at
            // that moment.
            if (confirmed) send(submission) else withContext(NonCancellable + Dispatchers.Main.immediate) { finish(submission) }
        }
    }

    /** True while [id] is the submission in flight. */
    fun isCurrentSubmission(id: Long): Boolean = lastSubmission?.id == id

    /** Confirms the cost shown for the submission [id]. */
    fun confirmSubmission(id: Long) {
        // Stale ids are ignored, so an old dialog button cannot confirm a newer submission.
        if (!isCurrentSubmission(id)) return
        costGate.request.value?.let { costGate.complete(it.id, true) }
    }

    /** Drops the submission [id]: its cost prompt is declined and its job cancelled. */
    fun cancelVideoSubmission(id: Long) {
        val submission = lastSubmission?.takeIf { it.id == id } ?: return
        // The pending cost request is declined before the job is cancelled. finish then runs at
        // once, without waiting for the job.
        costGate.request.value?.let { costGate.complete(it.id, false) }
        pollJob?.cancel()
        finish(submission)
    }

    private fun finish(submission: VideoSubmission) {
        // The submitting flag is cleared whatever the id. lastSubmission is cleared only when it
        // still matches.
        if (lastSubmission?.id == submission.id) lastSubmission = null
        _sessionState.value = _sessionState.value.copy(isSubmitting = false)
    }

    /** Submits the video task (ai_creation/task/submit) with the session's model, prompt, references and parameters. */
    fun submit() {
        val state = _sessionState.value
        // A second tap during submission or pricing does nothing.
        if (state.isSubmitting || pollJob?.isActive == true) return
        val model = state.model ?: return run { _events.trySend(Dialog4Event.ShowMessage("\u8bf7\u9009\u62e9\u53ef\u7528\u6a21\u578b")) }
        val policy = ReferenceMediaPolicy.fromModel(model)
        val params = evaluateParams(state, model, createEvalContext(state.input, policy))
        val body = try {
            // The body is built before the block check, so a build error is shown first. A null
            // builder result becomes an IllegalArgumentException from requireNotNull.
            val request = requireNotNull(buildVideoSubmitRequest(model, policy, params, state.input, app.tagCode, tplState.value?.id.orEmpty()))
            val team = state.teamDraft
            // model.id.toLong() can throw NumberFormatException for a non-numeric id, and the
            // catch below turns it into a message.
            if (isTeamTemplate && team != null) requireNotNull(buildTemplateRequest(model.id.toLong(), team, request, state.usesTeamSourceDraft)) else request.toBody()
        } catch (e: Throwable) {
            _events.trySend(Dialog4Event.ShowMessage(e.message ?: "\u63d0\u4ea4\u5931\u8d25"))
            return
        }
        // Blocked submissions show their reason and leave the counter and the state unchanged.
        getSubmitBlockReason(state)?.let { return showMessage(it, false) }
        submissionId += 1
        // Null fields are dropped from the body, and the price input is stored with the
        // submission.
        val submission = VideoSubmission(submissionId, body.filterValues { it != null }.mapValues { it.value!! }, PriceInput(model, params, referenceMetaOf(state.input)))
        lastSubmission = submission
        _sessionState.value = state.copy(isSubmitting = true)
        startPolling(submission.id)
    }

    private suspend fun send(submission: VideoSubmission) {
        var event: Dialog4Event? = null
        // The account is read before the request, so the task is registered under the account that
        // submitted it.
        val account = HomeGenerationStore.currentAccount()
        try {
            val response = api.aiCreationTaskSubmitDynamicAuthed(submission.body)
            event = when {
                // 20002: not enough beans; the recharge offer shows this submission's price again.
                response.code == 20002 -> {
                    val input = submission.priceInput
                    val price = fetchPrice(input.model, input.params, input.referenceMeta).price
                    costGate.await(price, UserManager.userId, UserManager.token, true)
                    null
                }
                // The task joins Home's generation list; the dialog returns Home when it did.
                response.success && !response.data.isNullOrBlank() -> Dialog4Event.SubmitSucceeded(
                    HomeGenerationStore.registerTemplate(response.data, submission.body.mapValues { it.value.toString() }, account).isSuccess
                )
                else -> Dialog4Event.ShowMessage(response.msg.ifBlank { "\u63d0\u4ea4\u5931\u8d25" })
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            event = Dialog4Event.ShowMessage(e.message ?: "\u63d0\u4ea4\u5931\u8d25")
        } finally {
            // Runs on success, on failure and on cancellation, so isSubmitting is always cleared.
            withContext(NonCancellable + Dispatchers.Main.immediate) { finish(submission) }
        }
        // Sent after finish. On cancellation the exception has already been rethrown, so no event
        // is sent.
        event?.let { _events.send(it) }
    }

    /** Evaluates a model's visibility expression; what cannot be evaluated gives [default]. */
    fun evaluateExpression(expression: AigcModel.DynamicExpression?, params: Map<String, Any?>, context: EvalContext, default: Boolean): Boolean {
        // A missing expression or a blank type gives the caller's default: true for visibility and
        // false for disabled.
        if (expression == null || expression.type.isBlank()) return default
        return when (expression.type) {
            "condition" -> {
                val condition = expression.condition ?: return default
                // Four field names read the reference context instead of the form. "deepseek" is
                // always false, and any other name looks up the parameter map.
                val actual = when (condition.field) {
                    "hasLastFrame" -> context.hasLastFrame
                    "referencesCount" -> context.referencesCount
                    "hasReferences" -> context.referencesCount > 0
                    "deepseek" -> false
                    else -> params[condition.field]
                }
                // lt and lte fall back to the default when either side is not a number. Example:
                // referencesCount 3 with "gte" against INT "2" gives compareParamValue 1, which is
                // true.
                when (condition.operator) {
                    "eq" -> paramValueMatches(actual, condition.value)
                    "ne" -> !paramValueMatches(actual, condition.value)
                    "in" -> condition.values.any { paramValueMatches(actual, it) }
                    "notIn" -> condition.values.none { paramValueMatches(actual, it) }
                    "lt" -> compareParamValue(actual, condition.value).let { if (it == Int.MIN_VALUE) default else it < 0 }
                    "lte" -> compareParamValue(actual, condition.value).let { if (it == Int.MIN_VALUE) default else it <= 0 }
                    "gt" -> compareParamValue(actual, condition.value) > 0
                    "gte" -> compareParamValue(actual, condition.value) >= 0
                    "contains" -> paramValueContains(actual, condition.value)
                    "notContains" -> !paramValueContains(actual, condition.value)
                    "isEmpty" -> isEmptyValue(actual)
                    "isNotEmpty" -> !isEmptyValue(actual)
                    else -> default
                }
            }
            "boolean" -> expression.boolValue ?: default
            "logic" -> {
                val logic = expression.logic ?: return default
                // Each child is evaluated with the same default. An empty "and" gives true, and an
                // empty "or" gives false.
                val children = logic.expressions.map { evaluateExpression(it, params, context, default) }
                when (logic.operator) {
                    "and" -> children.all { it }
                    "or" -> children.any { it }
                    else -> default
                }
            }
            else -> default
        }
    }

    companion object {
        @JvmStatic
        fun isEmptyValue(value: Any?): Boolean = when (value) {
            null -> true
            is String -> value.isBlank()
            is AigcModel.ParamValue -> value.raw.isBlank()
            is List<*> -> value.isEmpty()
            else -> false
        }

        /** A parameter value as its kind's type (numbers as Double); null when it does not parse. */
        @JvmStatic
        fun decodeParamValue(value: AigcModel.ParamValue): Any? = when (value.kind) {
            // STRING and JSON stay as text. Other kinds yield null when the raw text does not
            // parse.
            AigcModel.ValueKind.STRING, AigcModel.ValueKind.JSON -> value.raw
            // Integers decode to Double, so compareParamValue can use them: INT "5" gives 5.0.
            AigcModel.ValueKind.INT -> value.raw.toIntOrNull()?.toDouble()
            AigcModel.ValueKind.LONG -> value.raw.toLongOrNull()?.toDouble()
            AigcModel.ValueKind.DOUBLE -> value.raw.toDoubleOrNull()
            // Only exact lowercase "true" or "false" parses. "TRUE" gives null.
            AigcModel.ValueKind.BOOLEAN -> value.raw.toBooleanStrictOrNull()
        }

        @JvmStatic
        fun paramValueMatches(current: Any?, value: AigcModel.ParamValue?): Boolean {
            // A null expected value matches only a null current value.
            if (value == null) return current == null
            // Numbers compare as doubles, so Int 5 matches raw "5.0". Text compares exactly.
            return when (current) {
                is Boolean -> current == value.raw.toBooleanStrictOrNull()
                is Int -> current.toDouble() == value.raw.toDoubleOrNull()
                is Long -> current.toDouble() == value.raw.toDoubleOrNull()
                is Double -> current == value.raw.toDoubleOrNull()
                is Float -> current.toDouble() == value.raw.toDoubleOrNull()
                is String -> current == value.raw
                is AigcModel.ParamValue -> if (current.kind == value.kind) current.raw == value.raw else paramValueMatches(decodeParamValue(current), value)
                else -> false
            }
        }

        /** 1, -1 or 0 when both sides are numbers, Int.MIN_VALUE otherwise. */
        @JvmStatic
        fun compareParamValue(current: Any?, value: AigcModel.ParamValue?): Int {
            // Only numeric sides yield a number. A ParamValue must decode to a Double, so BOOLEAN
            // and STRING values give null.
            val left: Double? = when (current) {
                is Int -> current.toDouble()
                is Long -> current.toDouble()
                is Double -> current
                is Float -> current.toDouble()
                is AigcModel.ParamValue -> decodeParamValue(current) as? Double
                else -> null
            }
            // The right side is parsed from raw text whatever its kind.
            val right = value?.raw?.toDoubleOrNull()
            // Example: 3 against "2" gives 1. Larger gaps are still coerced into -1, 0 or 1.
            if (left != null && right != null) return left.compareTo(right).coerceIn(-1, 1)
            // Int.MIN_VALUE signals that no comparison was possible.
            return Int.MIN_VALUE
        }

        @JvmStatic
        fun paramValueContains(current: Any?, value: AigcModel.ParamValue?): Boolean {
            // A null expected value never counts as contained.
            if (value == null) return false
            // Text checks for a substring. A list checks whether any element matches.
            return when (current) {
                is String -> current.contains(value.raw)
                is AigcModel.ParamValue -> current.raw.contains(value.raw)
                is List<*> -> current.any { paramValueMatches(it, value) }
                else -> false
            }
        }
    }
}

/** Stops the caller (as a cancellation) once the account changed or the page may no longer ask for authorization. */
internal fun ensureSessionValid(eventUserId: Long?, eventToken: String?, viewModel: AigcVideoGenerateRp, authorizationOwner: FaceAuthorizationRequestOwner) {
    // A null user id or token on both sides counts as equal. Because a CancellationException is
    // thrown, catch blocks that rethrow it, as startReferenceUpload's does, end the work without
    // marking a failure.
    if (eventUserId != UserManager.userId || eventToken != UserManager.token || !viewModel.faceAuthorizationGate.canPresent(authorizationOwner)) {
        throw CancellationException("\u56fe\u7247\u9875\u9762\u6216\u8d26\u53f7\u5df2\u53d8\u5316")
    }
}

/**
 * 是否可以在不改变提示词的情况下恢复参考资源：
 * 提示词中每个资源提及在两侧都必须指向种类、标签和来源一致的资源。
 */
fun canRestoreReferencesWithoutChangingPrompt(
    currentBeforeApply: CreationInputState,
    storedBeforeApply: CreationInputState,
    promptMatchesDraft: Boolean,
): Boolean {
    // When the prompt already matches the draft, the references can be restored without further
    // checks.
    if (promptMatchesDraft) return true
    // Resources that take no reference slot cannot be mentioned, so they are left out before
    // indexing by id.
    val currentResources = currentBeforeApply.resources
        .filter(::occupiesReferenceSlot)
        .associateBy { it.id }
    val storedResources = storedBeforeApply.resources
        .filter(::occupiesReferenceSlot)
        .associateBy { it.id }
    // Only resource mentions are checked, and a prompt without them returns true. Example: a
    // mention of id "a" fails if "a" is missing on either side or if its label, kind or either URI
    // differs.
    return currentBeforeApply.prompt.mentions
        .filter { it.targetKind == MentionTargetKind.RESOURCE }
        .all { mention ->
            val currentResource = currentResources[mention.targetId]
            val storedResource = storedResources[mention.targetId]
            currentResource != null &&
                storedResource != null &&
                currentResource.kind == storedResource.kind &&
                currentResource.mentionLabel == storedResource.mentionLabel &&
                currentResource.localUri == storedResource.localUri &&
                currentResource.remoteUrl == storedResource.remoteUrl
        }
}

/**
 * INT and LONG need whole numbers, for example INT "1.5" fails. BOOLEAN is case-sensitive.
 */
internal fun isParamValueParsable(value: AigcModel.ParamValue): Boolean {
    val raw = value.raw
    return when (value.kind) {
        AigcModel.ValueKind.INT -> raw.toIntOrNull(10) != null
        AigcModel.ValueKind.LONG -> raw.toLongOrNull() != null
        AigcModel.ValueKind.DOUBLE -> raw.toDoubleOrNull() != null
        AigcModel.ValueKind.BOOLEAN -> raw.toBooleanStrictOrNull() != null
        AigcModel.ValueKind.STRING,
        AigcModel.ValueKind.JSON,
        -> true
    }
}

/**
 * 复制当前参数值，再对 [keys] 中的每个键使用覆盖值；没有覆盖值的键会被移除。
 */
internal fun applyKeyOverrides(
    currentValues: Map<String, AigcModel.ParamValue>,
    overrides: Map<String, AigcModel.ParamValue>,
    keys: Set<String>,
): LinkedHashMap<String, AigcModel.ParamValue> {
    // Works on a copy, so the caller's map is not changed. Replacing an existing key keeps its
    // position in the order.
    return LinkedHashMap(currentValues).apply {
        keys.forEach { key ->
            val value = overrides[key]
            // Example: current {a:1, b:2} with overrides {a:3} and keys {a, c} gives {a:3, b:2}.
            if (value != null) put(key, value) else remove(key)
        }
    }
}

/**
 * 只保留模型动态参数中的值，并反复解析每个参数（选项可见性可能依赖其他参数），
 * 直到一轮中没有值变化或达到参数个数的轮数。
 */
internal fun resolveDynamicParams(
    model: AigcModel,
    values: Map<String, AigcModel.ParamValue>,
    keepRequired: Boolean,
    preferValueWhenNoOptions: Boolean,
    preferDefaults: Set<String>,
    isRequiredVisible: (AigcModel.DynamicParam, Map<String, AigcModel.ParamValue>) -> Boolean,
    isOptionVisible: (AigcModel.DynamicOption, Map<String, AigcModel.ParamValue>) -> Boolean,
): LinkedHashMap<String, AigcModel.ParamValue> {
    // Values for keys the model does not declare are dropped before resolving.
    val dynamicKeys = model.dynamicParams.mapTo(linkedSetOf()) { it.key }
    val next = LinkedHashMap<String, AigcModel.ParamValue>().apply {
        values.forEach { (key, value) -> if (key in dynamicKeys) put(key, value) }
    }
    // Capping the passes at the parameter count, and at least one, guarantees an end even if
    // values keep changing.
    for (pass in 0 until model.dynamicParams.size.coerceAtLeast(1)) {
        var changed = false
        // next is changed in place, so a parameter sees the updates already made to earlier
        // parameters in the same pass. Dependencies on later parameters need another pass.
        model.dynamicParams.forEach { param ->
            val current = next[param.key]
            // Without options, the current raw text is recast to the default's kind and kept if it
            // parses, otherwise the default is used. Example: current STRING "5" with default INT
            // "3" gives INT "5", while "abc" gives INT "3".
            val resolved = if (param.options.isEmpty()) {
                val kind = param.defaultValue?.kind ?: current?.kind
                kind?.let { current?.let { source -> AigcModel.ParamValue(it, source.raw) } }
                    ?.takeIf(::isParamValueParsable)
                    ?: param.defaultValue
                        ?.takeIf(::isParamValueParsable)
            } else {
                val visibleOptions = param.options.filter { isOptionVisible(it, next) }
                // Only reached when the caller allows it and no option is visible. The current
                // value is kept, or the default is used unless its key is in preferDefaults.
                if (visibleOptions.isEmpty() && preferValueWhenNoOptions) {
                    current ?: param.defaultValue?.takeIf { param.key !in preferDefaults }
                } else {
                    // Priority: the visible option equal to the current value, then a required
                    // visible current value, then the default's visible option, then the first
                    // visible option. If none applies, the result is null and the key is removed.
                    visibleOptions.firstOrNull { it.value.raw == current?.raw }?.value
                        ?: current
                            ?.takeIf { keepRequired && param.required && isRequiredVisible(param, next) }
                        ?: visibleOptions.firstOrNull { it.value.raw == param.defaultValue?.raw }?.value
                        ?: visibleOptions.firstOrNull()?.value
                }
            }
            // Any change, including a removal, sets changed, which asks for one more pass.
            if (current != resolved) {
                if (resolved == null) next.remove(param.key) else next[param.key] = resolved
                changed = true
            }
        }
        if (!changed) break
    }
    return next
}

internal fun isSameDigitalPerson(
    current: AigcCreationDigitalPerson?,
    candidate: AigcCreationDigitalPerson?,
): Boolean {
    // A person without an image never matches.
    val currentImage = current?.image?.takeIf { it.isNotBlank() } ?: return false
    if (candidate?.image != currentImage) return false
    // Equal images match when either id is blank. When both ids are set, they must also be equal.
    if (current.id.isBlank() || candidate.id.isBlank()) return true
    return current.id == candidate.id
}

internal fun findMatchingModel(
    currentModel: KeyAiModel?,
    models: List<AigcModel>,
): AigcModel? {
    // Empty strings count as absent in both the id and the code.
    val modelId = currentModel?.modelId?.takeIf { it.isNotEmpty() }
    val modelCode = currentModel?.modelCode?.takeIf { it.isNotEmpty() }
    return when {
        // An id takes precedence with no fallback to the code. Example: id "99" absent from the
        // list gives null even if the code would match.
        modelId != null -> models.firstOrNull { it.id == modelId }
        modelCode != null -> models.firstOrNull { it.modelCode == modelCode }
        else -> null
    }
}
