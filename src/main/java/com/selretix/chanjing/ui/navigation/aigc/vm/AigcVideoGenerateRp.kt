package com.selretix.chanjing.ui.navigation.aigc.vm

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
import com.selretix.chanjing.ui.navigation.aigc.proto.creationInputOf
import com.selretix.chanjing.ui.navigation.aigc.proto.creationPriceFlow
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
import org.koin.java.KoinJavaComponent
import java.util.concurrent.ConcurrentHashMap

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

    data class EvalContext(val referencesCount: Int, val hasLastFrame: Boolean)

    var loadJob: Job? = null
    var submitJob: Job? = null
    var failedImageReference: FailedImageReference? = null
    var lastActionTime: Long = 0L
    var lastSubmission: VideoSubmission? = null
    var pollJob: Job? = null
    var uploadJob: Job? = null
    var restoreJob: Job? = null

    val faceAuthorizationGate = FaceAuthorizationGate()
    val uploadTasks = ConcurrentHashMap<String, Any>()
    val _dialogState = MutableStateFlow<Any?>(null)
    val dialogState: StateFlow<Any?> = _dialogState

    // Bumped to force the price to be fetched again.
    val priceRefreshTrigger = MutableStateFlow(0L)
    val isTeamTemplate: Boolean = args.teamTemplateId != null
    val isTemplateApp: Boolean = !args.appId.isBlank() && args.tagCode == "ai_muban"

    /**
     * Restoring a history task keeps its model id for later matching. The model is marked as still
     * restoring when the task lacks a model id or creation mode.
     */
    val _sessionState = MutableStateFlow(
        CreationSessionState(
            creationModeCode = args.creationModeCode,
            restoreModelId = if (args.taskId != null) args.modelId else null,
            restoringModel = args.taskId != null &&
                (args.modelId.isNullOrBlank() || args.creationModeCode.isNullOrBlank())
        )
    )
    val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)
    /**
     * Buffered so events sent before the screen collects are kept; each event reaches one
     * collector.
     */
    val _events = Channel<Any>(Channel.BUFFERED)
    val events: Flow<Any> = _events.receiveAsFlow()
    val sessionState: StateFlow<CreationSessionState> = _sessionState
    val paramCache = LinkedHashMap<String, Any>()

    val app: AigcApp = run {
        // The fallback name applies only to team templates whose name arrives blank.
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

    val tplIdState = MutableStateFlow("")

    /**
     * Starts with an empty id until init sets it; switching the id drops the old observation.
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
            ?: if (tpl != null && tpl.isVideo || app.type == "video") "video" else "person_video"
    }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, "video")

    /**
     * Stays collected while _resolvedAigcModel is, since that one starts eagerly.
     */
    val aigcModels: StateFlow<List<AigcModel>> = _requestedModelType
        .flatMapLatest { modelType -> dao.observeModels(modelType) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Model key precedence is the session's choice, then the template's model, then the app's
     * model code. For team templates only an exact id or code match counts, with the session's
     * current model as a second list to match against. Other screens fall back to the first model,
     * and get null only while the list is empty.
     */
    val _resolvedAigcModel: StateFlow<AigcModel?> = combine(tplState, aigcModels, sessionState) { tpl, models, state ->
        val modelKey = state.modelKey
            ?: tpl?.let { KeyAiModel(it.modelId, it.modelCode, it.modelType.ifEmpty { null }) }
            ?: KeyAiModel(null, app.modelCode)
        if (isTeamTemplate) {
            return@combine matchModel(modelKey, models) ?: matchModel(modelKey, listOfNotNull(state.model))
        }
        if (models.isEmpty()) {
            return@combine null
        }
        modelKey.modelId?.takeIf { it.isNotEmpty() }?.let { id -> models.firstOrNull { it.id == id } }
            ?: modelKey.modelCode?.takeIf { it.isNotEmpty() }?.let { code -> models.firstOrNull { it.modelCode == code } }
            ?: models.first()
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val referenceItems: StateFlow<List<Any?>> = sessionState
        .map { state -> referenceItemsOf(state) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    val submitEnabled: StateFlow<Boolean> = sessionState
        .map { state -> canGenerate(state) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Price inputs are null while no model is resolved, or while a team template has no draft yet.
     */
    val _price: StateFlow<UiState<ToolsWorkPrice>> = run {
        val inputs = combine(sessionState, UserManager.userInfoState, priceRefreshTrigger) { state, userInfo, trigger ->
            val model = state.model
            var input: PriceInput? = null
            if (model != null && (!isTeamTemplate || state.teamDraft != null)) {
                val policy = ReferenceMediaPolicy.fromModel(model)
                val context = evalContextOf(state.input, policy)
                val params = buildParams(state, model, context)
                input = PriceInput(model, params, referenceMetaOf(state.input))
            }
            // The trigger rides along only so that bumping it re-emits and refetches with
            // otherwise identical inputs.
            Triple(input, userInfo, trigger)
        }
        // The token is checked before the input, so a logged-out user gets the login error even
        // when no model is available.
        creationPriceFlow(inputs) { (input, userInfo, _) ->
            val token = userInfo?.token
            if (token.isNullOrBlank()) {
                throw IllegalArgumentException("\u8bf7\u5148\u767b\u5f55")
            }
            if (input == null) {
                throw IllegalArgumentException("\u8bf7\u9009\u62e9\u53ef\u7528\u6a21\u578b")
            }
            fetchPrice(input.model, input.params, input.referenceMeta)
        }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), UiState.Loading())
    }

    init {
        var initialModelKey: KeyAiModel? = KeyAiModel(
            args.modelId,
            args.modelCode.ifEmpty { null },
            args.modelType.ifEmpty { "video" }
        )
        tplIdState.value = args.tplId ?: ""
        val input = creationInputOf(args.requestText ?: "", args.initialRefUrls)
        val hasRequestText = args.requestText != null
        val hasInitialRefs = args.initialRefUrls.isNotEmpty()
        // Blank ids and codes count as absent here, stricter than the ifEmpty above.
        val draftModelId = initialModelKey?.modelId?.takeIf { it.isNotBlank() }
        val draftModelCode = initialModelKey?.modelCode?.takeIf { it.isNotBlank() }
        // Only non-blank strings and positive numbers become draft params, so clarity 0 or an
        // empty aspect ratio leaves the model default in place.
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
        val draft = SourceParamDraft(draftModelId, draftModelCode, params)
        // A team template without an explicit model lets the template decide.
        if (isTeamTemplate && initialModelKey?.modelId.isNullOrBlank() && initialModelKey?.modelCode.isNullOrBlank()) {
            initialModelKey = null
        }
        initCreation(input, hasRequestText, hasInitialRefs, false, draft, initialModelKey)
        // Team templates load only through loadTeamTemplate; history tasks and template details
        // are fetched only for other screens.
        if (isTeamTemplate) {
            loadTeamTemplate()
        } else {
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

        // Resume polling the last submission after the user info changes.
        UserManager.userInfoState
            .map { info -> (info?.userId ?: 0L) to info?.token.orEmpty() }
            .distinctUntilChanged()
            .onEach {
                val submission = lastSubmission
                if (submission != null && !isPolling(submission.id)) {
                    startPolling(submission.id)
                }
            }
            .launchIn(viewModelScope)

        // Team templates never fetch the model list; they rely on the stored list and the session
        // model.
        _requestedModelType
            .onEach { modelType ->
                if (!isTeamTemplate) {
                    viewModelScope.launch(Dispatchers.IO) {
                        loadAiModels(modelType)
                    }
                }
            }
            .launchIn(viewModelScope)

        // The upstream distinctUntilChanged means an equal model is not applied twice.
        _resolvedAigcModel
            .filterNotNull()
            .onEach { model -> applyModel(model, false) }
            .launchIn(viewModelScope)
    }
}
