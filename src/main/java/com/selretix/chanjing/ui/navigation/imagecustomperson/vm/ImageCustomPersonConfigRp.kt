package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import android.os.SystemClock
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.toAigcModel
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.nav.ImageCustomPersonConfig
import com.selretix.chanjing.nav.ImageCustomPersonConfigMode
import com.selretix.chanjing.nav.openLoadingDialogFor
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.AiCreationAddCustomPerson
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.toWorkPrice
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired
import com.selretix.chanjing.ui.navigation.publicpersonstyleextension.StyleExtensionAnalyticsResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.coroutines.cancellation.CancellationException

/** Model type and feed key of the person-video models offered on the config page. */
internal const val PERSON_VIDEO_MODEL_TYPE = "person_video"
internal const val defaultPersonVideoModelKey = "aigcModel_person_video_default"

/**
 * The config page of an image custom person: name, action prompt, voice, video model and
 * resolution, the live price, and the submit (prepare, cost check, add-custom-person request). In
 * style-action mode the submit first passes the AIGC disclaimer and reports its attempt to the
 * style-extension analytics.
 */
class ImageCustomPersonConfigRp(
    val aigcDao: AigcDao,
    val mediaDao: MediaDao,
    val aigcController: AigcController,
    val commonController: CommonController,
    val args: ImageCustomPersonConfig,
) : CommonVM() {
    val authorizationGate = FaceAuthorizationGate()
    val styleActionMode: Boolean = args.mode == ImageCustomPersonConfigMode.PERSON_STYLE_ACTION
    val styleActionAnalytics = StyleActionAnalyticsSession(
        enabled = styleActionMode,
        assetId = args.styleExtensionAssetId,
        reportEvent = { it.reportEvent() },
        elapsedRealtime = SystemClock::elapsedRealtime,
    )

    val nameState = MutableStateFlow("")
    val name: StateFlow<String> = nameState.asStateFlow()
    val refPromptState = MutableStateFlow("")
    val refPrompt: StateFlow<String> = refPromptState.asStateFlow()
    val selectedAudioIdState = MutableStateFlow(normalizeAudioId(args.audioId))
    val selectedAudioId: StateFlow<String?> = selectedAudioIdState.asStateFlow()
    val selectedAudio: StateFlow<AudioPojo?> = selectedAudioId
        .deriveSelectedEntity(selectedAudioFlowOf(mediaDao))
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val modelIdState = MutableStateFlow(args.modelId?.takeIf { it.isNotBlank() })
    val aigcModelId: StateFlow<String?> = modelIdState.asStateFlow()
    val aigcModelFlow: StateFlow<AigcModel?> = aigcModelId
        .deriveSelectedEntity(aigcDao::observeModel)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val aigcModel: StateFlow<AigcModel?> = aigcModelFlow
    val resolutionState = MutableStateFlow<String?>(null)
    val resolution: StateFlow<String?> = resolutionState.asStateFlow()
    // Contracts of the loaded person-video models by model id; an error while loading them.
    val personVideoModelsState = MutableStateFlow<Map<String, ImageCustomPersonModelContract>>(emptyMap())
    val modelRetryState = MutableStateFlow<Throwable?>(null)
    private val priceRefresh = MutableStateFlow(0L)

    @OptIn(ExperimentalCoroutinesApi::class)
    val personVideoPrice: StateFlow<UiState<ToolsWorkPrice>> = combine(
        aigcModelId, aigcModelFlow, personVideoModelsState, resolutionState, modelRetryState
    ) { modelId, model, contracts, resolution, modelError ->
        PersonVideoPricingInput(modelId, model, modelId?.let(contracts::get), resolution, args.image) to modelError
    }.combine(priceRefresh) { input, _ -> input }
        .flatMapLatest { (input, modelError) -> personVideoPriceFlow(input, modelError) }
        .retainPreviousPriceWhileLoading()
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Idle)

    val submitRunningState = MutableStateFlow(false)
    val submitRunningFlow: StateFlow<Boolean> = submitRunningState.asStateFlow()
    val createdPersonIdFlow = MutableStateFlow<String?>(null)
    val createdPersonId: StateFlow<String?> = createdPersonIdFlow.asStateFlow()
    internal val createdPersonIdState: MutableStateFlow<String?>
        get() = createdPersonIdFlow
    val eventChannel = Channel<ImageCustomPersonConfigEvent>(Channel.UNLIMITED)
    val events: Flow<ImageCustomPersonConfigEvent> = eventChannel.receiveAsFlow()

    // The analytics attempt waiting for the disclaimer or the submit preparation.
    var pendingAnalyticsAttemptId: Long? = null
    var authorizationJob: Job? = null
    var authorizationSeq = 0L
    var authorizationPending = false
    var prepareJob: Job? = null
    var activeSubmitJob: Job? = null
    internal var submitPlan: SubmitPlan? = null
    var submitAttemptSeq = 0L

    /** Style action is ready to submit once a name is given and the price is known. */
    val styleActionReady: Boolean
        get() = styleActionMode && !submitRunningState.value && isValidPersonName(nameState.value) &&
            personVideoPrice.value is UiState.Success

    init {
        viewModelScope.launch { loadPersonVideoModels() }
    }

    override fun onCleared() {
        authorizationJob?.cancel()
        prepareJob?.cancel()
        super.onCleared()
    }

    private suspend fun loadPersonVideoModels() {
        try {
            val response = aigcController.aigcModelsListAuthed(AigcModelsList.Request(modelType = PERSON_VIDEO_MODEL_TYPE))
            val data = response.data
            if (!response.success || data == null) {
                throw IllegalStateException(response.msg.ifBlank { "模型配置加载失败" })
            }
            val remote = data.models.orEmpty()
            val models = remote.map { it.toAigcModel() }
            aigcDao.upsertModelsByCode(models, defaultPersonVideoModelKey)
            personVideoModelsState.value = models.zip(remote).associate { (model, dto) ->
                model.id to ImageCustomPersonModelContract(
                    pricingMode = dto.commercialConfig?.priceConfig?.pricingMode.orEmpty(),
                    enableRemention = dto.paramsConfig?.enableRemention == true,
                )
            }
            modelRetryState.value = null
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            modelRetryState.value = error
        }
        // The requested model, else the first cached one, with its default resolution.
        val cached = aigcDao.getAigcModels(defaultPersonVideoModelKey)
        val model = cached.firstOrNull { it.id == modelIdState.value } ?: cached.firstOrNull() ?: return
        if (modelIdState.value != model.id) modelIdState.value = model.id
        if (resolutionState.value == null) resolutionState.value = resolveResolution(model)
    }

    private fun personVideoPriceFlow(input: PersonVideoPricingInput, modelError: Throwable?): Flow<UiState<ToolsWorkPrice>> {
        val model = input.model
        return when {
            input.modelId == null -> flowOf(UiState.Idle)
            model == null || model.id != input.modelId -> flowOf(UiState.Loading())
            input.modelContract == null -> flowOf(
                if (modelError != null) {
                    UiState.Error(message = modelError.message ?: "模型配置加载失败", exception = modelError)
                } else {
                    UiState.Loading()
                }
            )
            supportsClarity(model) && input.resolution == null -> flowOf(UiState.Loading())
            else -> flow<UiState<ToolsWorkPrice>> {
                emit(UiState.Loading())
                emit(UiState.Success(loadPersonVideoPricing(input).price))
            }.catch { error ->
                emit(UiState.Error(message = error.message ?: "价格计算失败，请重试", exception = error))
            }
        }
    }

    /** The dynamic fields sent for [model]: its defaults, with the clarity of [resolution]. */
    private fun personVideoFields(model: AigcModel, resolution: String?): Map<String, AigcModel.ParamValue> {
        val fields = model.dynamicParams
            .mapNotNull { param -> param.defaultValue?.let { param.key to it } }
            .toMap(LinkedHashMap())
        if (supportsClarity(model) && resolution != null) {
            fields["clarity"] = AigcModel.ParamValue(AigcModel.ValueKind.INT, resolution.removeSuffix("P"))
        }
        return fields
    }

    internal suspend fun loadPersonVideoPricing(input: PersonVideoPricingInput): PersonVideoPricing {
        val model = input.model ?: error("模型尚未加载完成")
        val fields = personVideoFields(model, input.resolution)
        val body = buildPriceRequestBody(model, fields, input.image) ?: error("模型ID无效")
        val response = aigcController.aigcModelsCalculatePriceDynamicAuthed(body.withoutNullValues())
        response.throwIfAuthorizationRequired()
        val data = response.data
        if (!response.success || data == null) {
            throw IllegalStateException(response.msg.ifBlank { "价格计算失败，请重试" })
        }
        val aspectRatio = fields["aspect_ratio"]?.raw?.takeIf { it.isNotBlank() } ?: "9:16"
        return PersonVideoPricing(input, aspectRatio, fields, data.toWorkPrice())
    }

    fun bumpPersonVideoRefresh() {
        priceRefresh.value += 1
    }

    /** Fetches the price again, e.g. after a recharge. */
    fun refreshPrice() = bumpPersonVideoRefresh()

    fun selectAigcModel(modelId: String) {
        if (modelIdState.value == modelId) return
        resetSubmitState()
        modelIdState.value = modelId
        resolutionState.value = null
        viewModelScope.launch {
            val model = aigcDao.findModel(modelId) ?: return@launch
            if (modelIdState.value == modelId && resolutionState.value == null) {
                resolutionState.value = resolveResolution(model)
            }
        }
    }

    /** An input changed: a prepared plan no longer matches it. A running submit is kept. */
    fun resetSubmitState() {
        if (activeSubmitJob != null) return
        resetSubmitPlan(null)
    }

    /** Drops the prepared plan of [attemptId] (any plan when null) and ends its preparation. */
    fun resetSubmitPlan(attemptId: Long?) {
        if (attemptId != null && attemptId != submitAttemptSeq) return
        prepareJob?.cancel()
        prepareJob = null
        submitPlan?.styleActionAnalyticsAttemptId?.let(styleActionAnalytics::cancel)
        submitPlan = null
        if (activeSubmitJob == null) submitRunningState.value = false
    }

    /** The generate tap in style-action mode: opens an analytics attempt, then asks for authorization. */
    fun onStyleActionPriceReady() {
        if (!styleActionReady) {
            refreshPrice()
            if (!isValidPersonName(nameState.value)) toast("请输入名称")
            return
        }
        val price = (personVideoPrice.value as? UiState.Success)?.data?.price ?: return
        val attemptId = styleActionAnalytics.startAttempt(price)
        launchStyleActionAuthorization(attemptId, bypassDisclaimer = false)
    }

    /**
     * Checks the AIGC disclaimer agreement of the signed-in user ([bypassDisclaimer] when it was
     * just confirmed) and raises StyleActionSubmitAuthorized or StyleActionDisclaimerRequired.
     */
    fun launchStyleActionAuthorization(analyticsAttemptId: Long?, bypassDisclaimer: Boolean) {
        authorizationSeq += 1
        val revision = authorizationSeq
        authorizationJob?.cancel()
        authorizationPending = true
        pendingAnalyticsAttemptId = analyticsAttemptId
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            val activeJob = currentCoroutineContext()[Job]!!
            try {
                val agreed = bypassDisclaimer || run {
                    val userId = UserManager.userId?.takeIf { it > 0L } ?: error("请先登录")
                    aigcDao.saveUserState(UserState(userId = userId))
                    aigcDao.hasConfirmedDisclaimer(userId)
                }
                StyleActionAuthorizationJob(revision, this@ImageCustomPersonConfigRp, activeJob, agreed, analyticsAttemptId).run()
            } catch (error: CancellationException) {
                throw error
            } catch (error: Throwable) {
                // Only the latest run resets state and shows the failure.
                if (revision == authorizationSeq) {
                    authorizationPending = false
                    analyticsAttemptId?.let {
                        styleActionAnalytics.finishAttempt(it, StyleExtensionAnalyticsResult.FAIL, errorCode = "authorization_failed")
                    }
                    if (pendingAnalyticsAttemptId == analyticsAttemptId) pendingAnalyticsAttemptId = null
                    toast(error.message?.takeIf(String::isNotBlank) ?: "提交准备失败，请重试")
                }
            } finally {
                if (authorizationJob === activeJob) authorizationJob = null
            }
        }
        authorizationJob = job
        job.start()
    }

    fun cancelStyleActionAuthorization(analyticsAttemptId: Long?) {
        authorizationSeq += 1
        authorizationJob?.cancel()
        authorizationJob = null
        authorizationPending = false
        analyticsAttemptId?.let(styleActionAnalytics::cancel)
        if (pendingAnalyticsAttemptId == analyticsAttemptId) pendingAnalyticsAttemptId = null
    }

    /**
     * Prepares one submit: fetches the price, checks account, voice, model, resolution and name,
     * builds the request and stores it as the plan, then hands it to [onReady] (attempt id, price,
     * report). A failure is shown and ends the attempt.
     */
    fun prepareAddCustomPerson(
        analyticsAttemptId: Long?,
        onReady: (Long, ToolsWorkPrice, ImageCustomPersonSubmitReport) -> Unit,
    ) {
        if (submitRunningState.value) return
        submitAttemptSeq += 1
        val attemptId = submitAttemptSeq
        prepareJob?.cancel()
        submitPlan = null
        submitRunningState.value = true
        pendingAnalyticsAttemptId = analyticsAttemptId
        val pricingInput = PersonVideoPricingInput(
            aigcModelId.value, aigcModelFlow.value, aigcModelId.value?.let(personVideoModelsState.value::get),
            resolutionState.value, args.image,
        )
        val owner = authorizationGate.requestOwner()
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            val activeJob = currentCoroutineContext()[Job]
            try {
                val quoteUserId = UserManager.userId
                val quoteToken = UserManager.token
                val pricing = loadPersonVideoPricing(pricingInput)
                // The quote belongs to one account; a switch while it loaded makes it stale.
                if (quoteUserId != UserManager.userId || quoteToken != UserManager.token) error("账号已变化，请重新生成")
                val voiceId = normalizeVoiceId(selectedAudioIdState.value) ?: error("请选择声音")
                val voice = mediaDao.audioById(voiceId) ?: error("声音尚未加载完成")
                val model = pricing.input.model ?: error("请选择模型")
                val contract = pricing.input.modelContract ?: error("模型配置尚未加载完成")
                if (supportsClarity(model) && pricing.input.resolution == null) error("请选择分辨率")
                val personName = nameState.value.takeIf(::isValidPersonName) ?: error("请输入名称")
                val prompt = refPromptState.value
                val modelId = model.id.toLongOrNull()?.takeIf { it > 0 } ?: error("模型ID无效")
                val clarity = pricing.fields["clarity"]?.raw?.toIntOrNull()
                val body = AiCreationAddCustomPerson.Request(
                    personCoverImg = args.image,
                    name = personName,
                    refPrompt = prompt,
                    audioManId = voice.id,
                    modelId = modelId,
                    creationModeCode = model.creationModeCode.takeIf { it.isNotBlank() },
                    clarity = clarity,
                    aspectRatio = pricing.aspectRatio,
                    folderId = args.folderId,
                    gender = normalizeGender(args.gender),
                    fields = pricing.fields,
                    referenceImage = if (model.referenceImage != null) args.image else null,
                    richPromptText = if (prompt.isNotBlank() && contract.enableRemention) prompt else null,
                )
                val priceBody = buildPriceRequestBody(model, pricing.fields, args.image) ?: error("模型ID无效")
                // A cancelled or superseded preparation only releases its analytics attempt.
                if (!submitRunningState.value || prepareJob !== activeJob || submitAttemptSeq != attemptId) {
                    analyticsAttemptId?.let(styleActionAnalytics::discardAttempt)
                    return@launch
                }
                submitPlan = SubmitPlan(attemptId, pricing.price, body, analyticsAttemptId, priceBody, quoteUserId, quoteToken)
                if (pendingAnalyticsAttemptId == analyticsAttemptId) pendingAnalyticsAttemptId = null
                onReady(
                    attemptId,
                    pricing.price,
                    ImageCustomPersonSubmitReport(voice.id, modelId, model.name, clarity, prompt),
                )
            } catch (error: CancellationException) {
                analyticsAttemptId?.let(styleActionAnalytics::cancel)
                throw error
            } catch (error: Throwable) {
                analyticsAttemptId?.let {
                    styleActionAnalytics.finishAttempt(it, StyleExtensionAnalyticsResult.FAIL, errorCode = "submit_prepare_failed")
                }
                if (pendingAnalyticsAttemptId == analyticsAttemptId) pendingAnalyticsAttemptId = null
                if (prepareJob === activeJob) {
                    submitPlan = null
                    submitRunningState.value = false
                    if (!authorizationGate.handleAuthorizationError(error, owner, false)) {
                        error.message?.longToast()
                    }
                }
            } finally {
                if (prepareJob === activeJob) prepareJob = null
            }
        }
        prepareJob = job
        job.start()
    }

    /**
     * Sends the prepared plan of [attemptId] when it still belongs to the signed-in account.
     * Returns whether the submit was started.
     */
    fun startSubmitIfAuthorized(attemptId: Long): Boolean {
        val plan = submitPlan?.takeIf { it.attemptId == attemptId } ?: return false
        if (activeSubmitJob != null) return false
        if (plan.userId != UserManager.userId || plan.token != UserManager.token) {
            resetSubmitPlan(attemptId)
            return false
        }
        submitPlan = null
        submitRunningState.value = true
        val owner = authorizationGate.requestOwner()
        val job = viewModelScope.launch(start = CoroutineStart.LAZY) {
            ActiveSubmitJob(this@ImageCustomPersonConfigRp, plan, owner).invoke()
        }
        activeSubmitJob = job
        job.start()
        return true
    }

    /** The cost check passed: the submit starts behind the loading dialog. */
    fun onSubmitSucceeded(attemptId: Long, navigator: Navigator) {
        if (startSubmitIfAuthorized(attemptId)) {
            navigator.openLoadingDialogFor("提交中...")
        }
    }

    /** The user left the recharge offer of a style-action submit: its attempt ends as cancelled. */
    fun skipCostCheck(attemptId: Long) {
        submitPlan?.takeIf { it.attemptId == attemptId }?.styleActionAnalyticsAttemptId?.let(styleActionAnalytics::cancel)
    }

    /**
     * The cost check of [attemptId] ended without sending the submit (not enough beans, login,
     * a stale request): the plan is released so the user can generate again.
     */
    fun submitGeneration(styleAction: Boolean, attemptId: Long) {
        if (submitPlan?.attemptId != attemptId) return
        if (!styleAction) submitPlan?.styleActionAnalyticsAttemptId?.let(styleActionAnalytics::discardAttempt)
        resetSubmitPlan(attemptId)
    }

    /** Ends the pending submit of [attemptId]; a failed one reports its attempt and drops the plan. */
    fun completePendingSubmit(attemptId: Long, success: Boolean) {
        val plan = submitPlan?.takeIf { it.attemptId == attemptId } ?: return
        if (success) return
        plan.styleActionAnalyticsAttemptId?.let {
            styleActionAnalytics.finishAttempt(it, StyleExtensionAnalyticsResult.FAIL, errorCode = "insufficient_beans")
        }
        resetSubmitPlan(attemptId)
    }

    /**
     * The submit job [completion] of attempt [progressId] has ended; only the registered job clears
     * the running state.
     */
    fun notifySubmitOutcome(completion: Job?, progressId: Long, creationId: String?) {
        if (activeSubmitJob !== completion) return
        activeSubmitJob = null
        submitRunningState.value = false
        // ActiveSubmitJob sets creationId only for a confirmed success of the same account.
        creationId?.let { createdPersonIdFlow.value = it }
    }
}

/** The body without its null values, as the map-body requests take it. */
@Suppress("UNCHECKED_CAST")
internal fun Map<String, Any?>.withoutNullValues(): Map<String, Any> = filterValues { it != null } as Map<String, Any>
