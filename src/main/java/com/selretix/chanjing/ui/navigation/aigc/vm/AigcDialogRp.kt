/*
 * Backs three variants of an AIGC creation dialog, chosen by the type of args. The selected app,
 * template, model, count, resolution and reference images flow through chained combine/stateIn
 * pipelines into a creation request. That request is priced again whenever an input or
 * refreshCounter changes, then submitted through submitPricedImage behind a cost gate and repeated
 * account and page checks. Image uploads run as one job per target state flow and are cached per
 * URI and account; a failure that the face authorization gate takes over keeps the image pending
 * until the user continues. A change of the logged-in account resets the dialog inputs, and the
 * submitting flag lets only one submit run at a time.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.navigation3.runtime.result.ResultEventBus
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.common.oss.OssUploadRequest
import com.selretix.chanjing.common.oss.OssUploadSource
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.entity.editor.AICreateContextRequest
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.nav.AigcDialog1
import com.selretix.chanjing.nav.AigcDialog2
import com.selretix.chanjing.nav.AigcDialog3
import com.selretix.chanjing.nav.AigcDialogArgs
import com.selretix.chanjing.nav.AigcDialogSubmitSuccess
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.AiCommunityFollow
import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.repo.editor.AICreateRepository
import com.selretix.chanjing.ui.common.ext.isHttpUri
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate
import com.selretix.chanjing.ui.navigation.aigc.proto.Dialog3SubmitAction
import com.selretix.chanjing.ui.navigation.aigc.proto.Dialog3SubmitState
import com.selretix.chanjing.ui.navigation.aigc.proto.DialogSubmitRequestInput
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel
import com.selretix.chanjing.ui.navigation.aigc.proto.creationPrices
import com.selretix.chanjing.ui.navigation.aigc.proto.Dialog3PriceQuote
import com.selretix.chanjing.ui.navigation.aigc.proto.resolveDialog3SubmitState
import com.selretix.chanjing.ui.navigation.aigc.proto.toPriceParams
import com.selretix.chanjing.ui.navigation.aigc.proto.toWorkPrice
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

/**
 * Opt-in needed because flatMapLatest, used by several of the flows below, is an experimental
 * coroutines API.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class AigcDialogRp(
    val savedStateHandle: SavedStateHandle,
    val dao: AigcDao,
    val api: AigcController,
    val commonController: CommonController,
    private val ossUploader: OssUploader,
    userPreferenceDataStore: UserPreferenceDataStore,
    args: AigcDialogArgs
) : CommonVM() {
    /**
     * Taken from Koin's global context and attached to the submit and upload coroutines, so
     * exceptions that escape them, such as the login and model errors thrown in submit, go to this
     * handler.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)
    /**
     * submitPricedImage awaits this gate with the price, the account and a flag (false for the
     * first quote, true after repricing); submitting stops when the first await returns false.
     */
    val costGate = CreationCostGate()
    /**
     * Each upload or submit creates its own owner here; canPresent(owner) decides whether results
     * may still be shown, handleAuthorizationError decides whether a failure is taken over, and a
     * non-null currentOwner means an authorization is already pending.
     */
    val authorizationGate = FaceAuthorizationGate()
    /**
     * The template image picked in dialog 1; set when uploadImageAndSubmit starts, and replaced by
     * applyTemplateSelectedImage only while pendingUploadKey still matches it and the current
     * account.
     */
    val pendingTemplateImage = MutableStateFlow<Uri?>(null)
    /**
     * True offers the manual continue action to the user; cancelPendingUploads and
     * resumeImageChecks set it when pending images remain, submit sets it when a paused reference
     * is still unchecked, and continueImageChecks clears it.
     */
    val showImageCheckContinuation = MutableStateFlow(false)

    /**
     * A cached upload result. userId and token record the account it was uploaded under, so
     * uploadDialogImage and applySelectedImage reuse it only for that account; checks carries the
     * check session that cancelPendingUploads pauses and handleCheckFailure marks.
     */
    data class UploadedImage(
        val userId: Long?,
        val token: String?,
        val url: String,
        val checks: ImageCheckSession
    )

    /**
     * An upload that has not finished successfully. state is the UI flow that shows its progress
     * and is also its key in pendingImages; face picks uploadFaceImage or uploadImage when it is
     * retried.
     */
    data class PendingImage(
        val uri: Uri,
        val state: MutableStateFlow<UiState<String>>,
        val face: Boolean
    )

    /**
     * Keyed by Uri.toString(). reset does not clear it; the stored account is what keeps one
     * user's entry from being reused by another.
     */
    internal val uploadedImages = ConcurrentHashMap<String, UploadedImage>()
    /**
     * Keyed by the target state flow, so each image slot holds at most one pending image and a
     * later upload into the same slot replaces the earlier entry.
     */
    internal val pendingImages = ConcurrentHashMap<MutableStateFlow<UiState<String>>, PendingImage>()
    /**
     * Holds one job per target state; a new upload into the same state cancels the previous job
     * before storing its own.
     */
    internal val uploadJobs = linkedMapOf<MutableStateFlow<UiState<String>>, Job>()
    /**
     * The image that waits for the user to pick again after authorization; handleCheckFailure sets
     * it only when no authorization was already pending, and applySelectedImage consumes it.
     */
    internal var pendingImage: PendingImage? = null
    /**
     * (uri, userId, token) of a dialog-1 upload whose failure the authorization gate took over;
     * applyTemplateSelectedImage accepts a new pick only when all three still match.
     */
    internal var pendingUploadKey: Triple<Uri?, Long?, String?>? = null
    /**
     * Shared by submit and uploadImageAndSubmit: compareAndSet(false, true) lets one caller
     * through, and each launched block sets it back in finally, also on failure.
     */
    internal val submitting = AtomicBoolean(false)
    /**
     * Part of pricedRequest's combine, so raising it makes the request emit again and be repriced
     * even when no other input changed.
     */
    private val refreshCounter = MutableStateFlow(0L)

    /**
     * Both flags are fixed at construction; isDialog2 chooses the reference images used for
     * pricing, and isDialog3 chooses the submit input and enables the reference rules.
     */
    private val isDialog2 = args is AigcDialog2
    private val isDialog3 = args is AigcDialog3
    /**
     * Every text change increments this. A text check writes its result only while the version is
     * unchanged: typing "ab" (version 1) and then "abc" (version 2) drops the first check's
     * result, because 2 ≠ 1.
     */
    internal val textVersion = AtomicLong(0L)
    internal var textUpdateJob: Job? = null
    /**
     * The single reference image that pricing uses in every variant except dialog 2.
     */
    val requestImg = MutableStateFlow<UiState<String>>(UiState.Idle)
    /**
     * The prompt state: Idle when empty, Loading while checked, Success holding the text once it
     * passes, and Error holding the text and a message otherwise.
     */
    val requestText = MutableStateFlow<UiState<String>>(UiState.Idle)
    /**
     * Each AI rewrite of the prompt (polishPrompt); the dialog puts it in place of the typed text.
     */
    val polishedText = MutableSharedFlow<String>()
    /**
     * The two images of dialog 2; pricing sends them as a list in the order 1, 2.
     */
    val requestImg1 = MutableStateFlow<UiState<String>>(UiState.Idle)
    val requestImg2 = MutableStateFlow<UiState<String>>(UiState.Idle)
    /**
     * URL of a successful upload, and null for any other state, so it turns null while a new
     * upload is loading.
     */
    val cacheImg: StateFlow<String?> = requestImg
        .map { (it as? UiState.Success<String>)?.data }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    val cacheImg1: StateFlow<String?> = requestImg1
        .map { (it as? UiState.Success<String>)?.data }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Unlike cacheImg and cacheImg1, Loading states are filtered out here, so the last URL (or
     * null) stays while a new upload runs; Idle and Error still clear it.
     */
    val cacheImg2: StateFlow<String?> = requestImg2
        .filter { it !is UiState.Loading<*> }
        .map { (it as? UiState.Success<String>)?.data }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * When it is non-null, creationRequest puts this value into aspectRatio.
     */
    val whiteListResolution: StateFlow<String?> = userPreferenceDataStore.whiteListResolution
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * A template set in curTpl wins over tplId; tplId is used only to observe the stored template
     * while curTpl is null.
     */
    val tplId = MutableStateFlow("")
    val curTpl = MutableStateFlow<AigcTpl?>(null)
    /**
     * flatMapLatest cancels the previous database observation whenever the id or the explicit
     * template changes.
     */
    val tplPojo: StateFlow<AigcTpl?> =
        combine(tplId, curTpl) { id, tpl -> id to tpl }
            .flatMapLatest { (id, tpl) -> if (tpl != null) flowOf(tpl) else dao.observeTpl(id) }
            .distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * Loaded from args.appId by the init functions; null when no app id was given or the app is
     * not stored.
     */
    val curApp = MutableStateFlow<AigcApp?>(null)

    /**
     * The chosen model key, from args or selectModel; aigcModel resolves it by modelCode in the
     * current model list.
     */
    val keyModel = MutableStateFlow<KeyAiModel?>(null)

    /**
     * feedKey is the database key of the model list for modelType, built by modelFeedKey.
     */
    data class ModelRequestContext(
        val modelType: String,
        val modelCode: String,
        val feedKey: String
    )
    internal val isImageUploading = MutableStateFlow(false)
    internal val isPriceLoading = MutableStateFlow(false)
    internal val isSubmitInProgress = MutableStateFlow(false)
    val refImg = MutableStateFlow("")
    /**
     * Only the key is used, but combining with app and template makes it emit again when either
     * changes, so aigcModel recomputes then too.
     */
    val finalKeyAiModel: Flow<KeyAiModel?> =
        combine(curApp, tplPojo, keyModel) { app, tpl, key -> key }

    // 模型类型依次取所选模型、模板，都为空时按模板/应用是否为视频推断
    private val modelRequestContext: StateFlow<ModelRequestContext> =
        combine(curApp, tplPojo, keyModel) { app, tpl, model ->
            val modelType = model?.modelType?.takeIf { it.isNotEmpty() }
                ?: tpl?.modelType?.takeIf { it.isNotEmpty() }
                ?: fallbackModelType(app, tpl)
            // Example: with no model type, a template whose motion is true resolves to "video",
            // giving the feed key "aigcModel_video_default"; the initial value uses
            // "aigcModel_person_image_default".
            ModelRequestContext(modelType, "", modelFeedKey(modelType))
        }.distinctUntilChanged().stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ModelRequestContext("person_image", "", modelFeedKey("person_image"))
        )

    /**
     * Reads the latest resolved type without collecting.
     */
    val currentModelType: String
        get() = modelRequestContext.value.modelType

    /**
     * Declared WhileSubscribed, but aigcModel collects it eagerly, so the database observation
     * keeps running while this view model lives; it starts as an empty list.
     */
    val aigcModelList: StateFlow<List<AigcModel>> = modelRequestContext
        .flatMapLatest { requestContext ->
            dao.observeModels(requestContext.feedKey)
        }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Null when no key is chosen yet or the current list holds no model with the key's modelCode.
     */
    val aigcModel: StateFlow<AigcModel?> =
        combine(finalKeyAiModel, aigcModelList) { key, list ->
            val feedModelSelectedIn =
                list.firstOrNull { it.modelCode == key?.modelCode }

            feedModelSelectedIn
        }.distinctUntilChanged()
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Seeded by computing the state with no model and idle text and image, so a value exists
     * before the first combine.
     */
    internal val dialog3SubmitState: StateFlow<Dialog3SubmitState> =
        combine(aigcModel, requestText, requestImg, ::resolveDialog3SubmitState)
            .stateIn(
                viewModelScope,
                SharingStarted.Eagerly,
                resolveDialog3SubmitState(null, UiState.Idle, UiState.Idle)
            )

    /**
     * Null means no explicit count; finalNumber then uses 1.
     */
    val numberOfGenerate = MutableStateFlow<Long?>(null)

    /**
     * filterNotNull holds back emission until a model is resolved, so the value stays 1 before
     * that. Model and template only trigger recomputation; for example, a count of 4 from args
     * gives 4, and null gives 1.
     */
    val finalNumber: StateFlow<Long> =
        combine(aigcModel.filterNotNull(), tplPojo, numberOfGenerate) { model, tpl, value ->
            value ?: 1L
        }.stateIn(viewModelScope, SharingStarted.Eagerly, 1L)

    /**
     * Builds the priced request from the model, count, resolution and account, adds the reference
     * URLs of successful uploads, and includes refreshCounter. The prompt is left empty, so typing
     * text never reprices. In dialog 2, an image 1 that succeeded with "a" and an image 2 still
     * loading give ["a"].
     */
    private val pricedRequest = combine(
        combine(
            aigcModel,
            finalNumber,
            whiteListResolution,
            tplPojo,
            UserManager.userInfoState
        ) { model, number, resolution, _, user ->
            model?.let {
                // curApp is read here, not combined, so tagCode is whatever app is current when
                // another input emits.
                creationRequest(it, "", emptyList(), number, resolution, curApp.value?.tagCode.orEmpty())
            } to user
        },
        combine(requestImg, requestImg1, requestImg2) { image, image1, image2 ->
            (if (isDialog2) listOf(image1, image2) else listOf(image))
                .mapNotNull { (it as? UiState.Success)?.data }
        },
        refreshCounter
    ) { (request, user), references, counter ->
        Triple(request?.copy(refImgUrl = references), user, counter)
    }.creationPrices { (request, user, _) ->
        val token = user?.token
        // No token or a blank token stops pricing before any request is made.
        if (token == null || token.isBlank()) throw IllegalStateException("请先登录")
        if (request == null) throw IllegalArgumentException("请选择模型")
        // The request stays paired with its price, so priceQuote can record exactly what was
        // priced.
        Pair(request, calculateImagePrice(request))
    }.flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading(null, null, null))

    /**
     * The last successful price together with the model, creation mode and count it was quoted
     * for.
     */
    private val priceQuote: StateFlow<Dialog3PriceQuote?> =
        pricedRequest.map { state ->
            (state as? UiState.Success)?.data?.let { (request, quotedPrice) ->
                Dialog3PriceQuote(
                    modelId = request.modelId.toString(),
                    numberOfImages = request.numberOfImages.toLong(),
                    price = quotedPrice,
                    creationModeCode = request.creationModeCode.orEmpty()
                )
            }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * submit accepts an action only if it equals the current value of this flow, so an action
     * built from older inputs is rejected.
     */
    internal val dialog3SubmitAction: StateFlow<Dialog3SubmitAction?> = combine(
        dialog3SubmitState,
        finalNumber,
        priceQuote,
        ::resolveDialog3SubmitAction
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Input for a dialog-2 submit, rebuilt whenever the model, either image or the count changes.
     */
    internal val dialog2SubmitInput: StateFlow<DialogSubmitRequestInput?> = combine(
        aigcModel,
        requestImg1,
        requestImg2,
        finalNumber,
        ::resolveDialog2SubmitInput
    ).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Only the price is passed on; every state other than Success, including errors, reaches the
     * UI as Loading.
     */
    val price: StateFlow<UiState<ToolsWorkPrice>> = pricedRequest.map { state ->
        if (state is UiState.Success) UiState.Success(state.data?.second)
        else UiState.Loading<ToolsWorkPrice>(null, null, null)
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Loading(null, null, null))

    /**
     * Deduplicated by token alone: a new user object with the same token does not emit.
     */
    val userInfo = userPreferenceDataStore.userFlow
        .distinctUntilChanged { old, new -> old?.token == new?.token }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * When no user is logged in, flowOf(null) is dropped by filterNotNull, so the last user's
     * state stays; before any value arrives it is UserState(0L).
     */
    val userState: StateFlow<UserState> = userInfo.map { it?.userId }
        .distinctUntilChanged()
        .flatMapLatest { userId -> if (userId != null) dao.observeUserState(userId) else flowOf(null) }
        .filterNotNull()
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, UserState(0L))

    /**
     * A missing personVideoModelPrice counts as 0.
     */
    val priceOfGenerated: StateFlow<Int> = userState.map { it.personVideoModelPrice ?: 0 }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Null while no user is logged in or nothing is stored for that user.
     */
    val showGuide: StateFlow<Boolean?> = userInfo.map { it?.userId }
        .distinctUntilChanged()
        .flatMapLatest { userId -> if (userId != null) dao.observeShowGuide(userId) else flowOf(null) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    init {
        // The account captured here matches the collector's first emission, so reset runs only on
        // a real change, for example when userId 5 becomes null after logout.
        var account = Pair(UserManager.userId, UserManager.token)
        viewModelScope.launch(exceptionHandler) {
            UserManager.userInfoState.collect {
                val current = Pair(UserManager.userId, UserManager.token)
                if (current != account) {
                    account = current
                    reset()
                }
            }
        }
        // The variant's init runs after the account watcher is started.
        when (args) {
            is AigcDialog1 -> initDialog1(args.appId, args.tplId, args.taskId)

            is AigcDialog2 -> initDialog2(
                args.appId,
                args.modelId,
                args.modelCode,
                args.modelType,
                args.numberOfGenerate,
                args.requestImg1,
                args.requestImg2
            )

            is AigcDialog3 -> initDialog3(
                args.appId,
                args.modelId,
                args.modelCode,
                args.modelType,
                args.numberOfGenerate,
                args.requestText,
                args.requestImg
            )
        }

        // Each distinct model context, including the first at startup, raises refreshCounter and
        // so forces a new quote.
        modelRequestContext.onEach { bumpRefreshCounter() }.launchIn(viewModelScope)
    }

    /**
     * Loads the app on IO and then sets tplId, which starts the template observation in tplPojo.
     */
    private fun initDialog1(appId: String?, tplId: String?, taskId: String?) {
        viewModelScope.launch(Dispatchers.IO) {
            curApp.value = appId?.let { dao.getAppById(it) }
            this@AigcDialogRp.tplId.value = tplId.orEmpty()
        }
    }

    /**
     * The model key, count and any non-blank image URLs from args are applied; blank or null
     * images stay Idle.
     */
    private fun initDialog2(
        appId: String?,
        modelId: String?,
        modelCode: String?,
        modelType: String?,
        numberOfGenerate: Long?,
        requestImg1: String?,
        requestImg2: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            curApp.value = appId?.let { dao.getAppById(it) }
            keyModel.value = KeyAiModel(modelId, modelCode, modelType)
            this@AigcDialogRp.numberOfGenerate.value = numberOfGenerate
            requestImg1?.takeIf { it.isNotBlank() }?.let {
                this@AigcDialogRp.requestImg1.value = UiState.Success(it)
            }
            requestImg2?.takeIf { it.isNotBlank() }?.let {
                this@AigcDialogRp.requestImg2.value = UiState.Success(it)
            }
        }
    }

    /**
     * Text from args goes through setReviewedRequestText, so it becomes Success without the server
     * check, and empty text becomes Idle.
     */
    private fun initDialog3(
        appId: String?,
        modelId: String?,
        modelCode: String?,
        modelType: String?,
        numberOfGenerate: Long?,
        requestText: String?,
        requestImg: String?
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            curApp.value = appId?.let { dao.getAppById(it) }
            keyModel.value = KeyAiModel(modelId, modelCode, modelType)
            this@AigcDialogRp.numberOfGenerate.value = numberOfGenerate
            requestText?.let { setReviewedRequestText(it) }
            requestImg?.takeIf { it.isNotBlank() }?.let {
                this@AigcDialogRp.requestImg.value = UiState.Success(it)
            }
        }
    }

    /**
     * A motion template or a video app gives "video"; anything else gives "person_image".
     */
    private fun fallbackModelType(app: AigcApp?, tpl: AigcTpl?): String =
        if (tpl?.motion == true || app?.contentType == "video") "video" else "person_image"

    /**
     * An empty type becomes "unknown", so "" gives "aigcModel_unknown_default".
     */
    private fun modelFeedKey(modelType: String): String =
        "aigcModel_${modelType.ifEmpty { "unknown" }}_default"

    /**
     * Returns the converted price only when the response succeeded and has data; otherwise error()
     * throws with the server message, or a default message when it is blank.
     */
    suspend fun calculateImagePrice(request: AiCreationTaskSubmit.Request): ToolsWorkPrice {
        val dto = api.aigcModelsCalculatePriceDynamicAuthed(request.toPriceParams())
        val data = dto.data
        if (dto.success && data != null) return data.toWorkPrice()
        val msg = dto.msg
        error(if (msg.isBlank()) "价格计算失败，请重试" else msg)
    }

    /**
     * Only dialog 3 allows it: the model must accept at least one reference image, and no upload
     * into requestImg may be in progress.
     */
    fun isReferenceUploadable(): Boolean {
        val model = if (isDialog3) aigcModel.value else return false
        return (model?.referenceImage?.maxCount ?: 0) > 0 && requestImg.value !is UiState.Loading<*>
    }

    /**
     * Passes only when both values equal the current UserManager account, two nulls included; any
     * difference throws.
     */
    fun checkAccount(token: String?, userId: Long?) {
        if (userId == UserManager.userId && token == UserManager.token) return
        error("账号已变化")
    }

    /**
     * Checks first that the owner can still be presented, meaning the page was not left, and then
     * that the account is unchanged; submitPricedImage calls it around each suspending step so
     * that no result is used after either changes.
     */
    fun verifyFaceAccount(
        owner: FaceAuthorizationRequestOwner?,
        userId: Long,
        token: String
    ) {
        if (owner == null || !authorizationGate.canPresent(owner)) error("生成页面已离开")

        if (UserManager.userId != userId || UserManager.token != token) {
            throw IllegalStateException("账号已变化，请重新生成")
        }
    }

    /**
     * Checks the account before the page; a null owner always fails.
     */
    fun verifyImageAccount(userId: Long?, token: String?, owner: FaceAuthorizationRequestOwner?) {
        checkAccount(token, userId)
        if (owner != null && authorizationGate.canPresent(owner)) return
        error("图片页面已离开")
    }

    /**
     * Clears the pending picks, cancels every upload job and pauses each cached check session. Any
     * image still Loading becomes an Error that carries its cached URL when one exists, and such
     * an Error with data is what submit treats as an unchecked reference.
     */
    fun cancelPendingUploads() {
        pendingImage = null
        pendingUploadKey = null
        uploadJobs.forEach { (_, job) ->
            job.cancel()
        }
        uploadJobs.clear()
        uploadedImages.values.forEach { it.checks.pause() }
        pendingImages.values.forEach {
            // Images that are not loading, for example ones already failed by an authorization
            // error, keep their state.
            if (it.state.value !is UiState.Loading<*>) return@forEach

            it.state.value = UiState.Error(
                uploadedImages[it.uri.toString()]?.url,
                "图片核验已暂停，请手动继续"
            )
        }
        showImageCheckContinuation.value = pendingImages.isNotEmpty()
    }

    /**
     * A paused check session needs nothing to resume (its next verify runs normally), so this only
     * offers the manual continuation again while uploads are pending.
     */
    fun resumeImageChecks() {
        showImageCheckContinuation.value = pendingImages.isNotEmpty()
    }

    /**
     * A snapshot is taken because each restarted upload writes pendingImages. Restarted uploads
     * reuse the cached URL when the account is the same, so only the checks run again.
     */
    fun continueImageChecks() {
        showImageCheckContinuation.value = false
        pendingImages.values.toList().forEach { image ->
            if (image.face) uploadFaceImage(image.uri, image.state)
            else uploadImage(image.uri, image.state)
        }
    }

    /**
     * Called from init on each model context change, and usable to reprice on demand.
     */
    fun bumpRefreshCounter() {
        refreshCounter.value = refreshCounter.value + 1L
    }

    /**
     * Pending uploads are cancelled first, since that can set Error states and show the
     * continuation; both are overwritten right after. Raising textVersion discards the result of
     * any text check still running, and the uploadedImages cache is kept.
     */
    fun reset() {
        cancelPendingUploads()
        pendingImages.clear()
        pendingTemplateImage.value = null
        showImageCheckContinuation.value = false
        requestImg.value = UiState.Idle
        textVersion.incrementAndGet()
        textUpdateJob?.cancel()
        textUpdateJob = null
        requestText.value = UiState.Idle
        requestImg1.value = UiState.Idle
        requestImg2.value = UiState.Idle
        refImg.value = ""
        curTpl.value = null
        tplId.value = ""
        numberOfGenerate.value = null
    }

    /**
     * Setting the key changes finalKeyAiModel and, through it, aigcModel, the quote and the submit
     * state.
     */
    fun selectModel(model: AigcModel) {
        keyModel.value = KeyAiModel(model.id, model.modelCode, model.modelType)
    }

    /**
     * Without a pending image the pick goes to the dialog-1 template path. Otherwise the new URI
     * is uploaded into the pending image's original slot using its original face flag.
     */
    fun applySelectedImage(uri: Uri) {
        val image = pendingImage
        if (image == null) {
            applyTemplateSelectedImage(uri)
            return
        }
        // The pending image is stale when a later upload replaced it or reset removed it;
        // data-class equality compares uri, state and face.
        if (pendingImages[image.state] != image) return

        val uploadedImage = uploadedImages[image.uri.toString()]
        // A cached upload is retried only under the account it was cached for.
        if (uploadedImage != null &&
            (uploadedImage.userId != UserManager.userId || uploadedImage.token != UserManager.token)
        ) return

        pendingImage = null
        showImageCheckContinuation.value = false

        if (image.face) uploadFaceImage(uri, image.state)
        else uploadImage(uri, image.state)
    }

    /**
     * Accepts the new URI only while pendingUploadKey still matches the shown template image and
     * the current account, then consumes the key so a second pick is ignored.
     */
    private fun applyTemplateSelectedImage(uri: Uri) {
        val expectedKey = pendingUploadKey ?: return
        if (expectedKey.first != pendingTemplateImage.value ||
            expectedKey.second != UserManager.userId ||
            expectedKey.third != UserManager.token
        ) return

        pendingTemplateImage.value = uri
        pendingUploadKey = null
    }

    /**
     * Synchronized because upload coroutines on IO can fail at the same time. currentOwner is read
     * before handling, so only a failure that starts an authorization claims pendingImage. Returns
     * false when there is no owner or the gate does not take the error, and the caller then shows
     * it.
     */
    @Synchronized
    fun handleCheckFailure(
        exception: Throwable,
        requestToken: FaceAuthorizationRequestOwner?,
        image: PendingImage
    ): Boolean {
        val checks = uploadedImages[image.uri.toString()]?.checks
        val authorizationPending = authorizationGate.currentOwner != null
        // The last argument is true once this image's session has already had an automatic
        // authorization; with no cached upload it is false.
        val handled = requestToken != null &&
            authorizationGate.handleAuthorizationError(
                exception,
                requestToken,
                checks?.allowsAutomaticAuthorization == false
            )
        if (!handled) return false
        // Marks the session so that the next failure of this image is handed to the gate with that
        // flag set.
        checks?.allowsAutomaticAuthorization = false
        pendingImages[image.state] = image
        if (!authorizationPending) pendingImage = image
        return true
    }

    /**
     * Each call invalidates any earlier check through the version and the job. Empty text becomes
     * Idle, digit-only text fails locally, and other text is checked on the server.
     */
    fun updateText(text: String) {
        val version = textVersion.incrementAndGet()
        textUpdateJob?.cancel()
        textUpdateJob = null

        if (text.isEmpty()) {
            requestText.value = UiState.Idle
            return
        }

        val previous =
            (requestText.value as? UiState.Success<String>)?.data.orEmpty()
        // Text equal to the last accepted text stays Success without a new check.
        if (previous == text) return

        requestText.value = UiState.Loading(null, null, text)

        // Empty text already returned above, so all() is only applied to non-empty text; "12345"
        // fails here without a network call.
        val isNumber = text.all { it.isDigit() }

        if (isNumber) {
            requestText.value = UiState.Error(text, "输入内容不可为纯数字，请重试")
            return
        }

        // Cancellation is rethrown so cancelling the job does not turn into an Error state.
        textUpdateJob = viewModelScope.launch(Dispatchers.IO) {
            val result = try {
                val dto = commonController.commonCheckWithAuth("text", CommonCheck.Request(text = text))
                if (dto.success) UiState.Success(text) else UiState.Error(text, dto.msg)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                UiState.Error(text, e.message.orEmpty())
            }

            if (textVersion.get() == version) requestText.value = result
        }
    }

    /**
     * The AI rewrite of [text] (ai_create/context). A failed or non-0 answer shows its msg as a
     * toast and emits nothing.
     */
    fun polishPrompt(text: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Only the first emission of the repository's flow is used.
                val dto = AICreateRepository().createContext(AICreateContextRequest(text)).first()
                if (dto.code == 0) dto.data?.let { polishedText.emit(it) } else dto.msg?.let(::toast)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.message?.let(::toast)
            }
        }
    }

    /**
     * Sets the text as Success without the server check, and still raises the version and cancels
     * a running check so that the check's result cannot overwrite it.
     */
    internal fun setReviewedRequestText(text: String) {
        textVersion.incrementAndGet()
        textUpdateJob?.cancel()
        textUpdateJob = null
        requestText.value = if (text.isEmpty()) UiState.Idle else UiState.Success(text)
    }

    /**
     * Does nothing when no user is logged in.
     */
    fun agreeAvatarInstruction() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = UserManager.userId ?: return@launch
            dao.updateAgreeAvatarInstruction(userId)
        }
    }

    /**
     * Checks for unchecked references, takes the submitting flag, builds the input, and submits on
     * IO; onSubmitted runs on Main only when submitPricedImage returns true.
     */
    internal fun submit(
        action: Dialog3SubmitAction?,
        onSubmitStart: () -> Unit,
        onPriceReady: () -> Unit,
        onSubmitted: () -> Unit
    ) {
        // 有待核验失败的参考图时先让用户继续核验
        if (!isDialog3 || (aigcModel.value?.referenceImage?.maxCount ?: 0) > 0) {
            // An Error with data is an image that uploaded but was paused by cancelPendingUploads
            // before its check finished.
            val pending = pendingImages.keys.any {
                (it.value as? UiState.Error<String>)?.data != null
            }
            if (pending) {
                showImageCheckContinuation.value = true
                return
            }
        }

        // This guard comes after the reference check, so offering the continuation never takes the
        // flag.
        if (!submitting.compareAndSet(false, true)) return

        // In dialog 3, an action that differs from the current dialog3SubmitAction leaves input
        // null, which ends in the model error below.
        val input = if (isDialog3) {
            action?.takeIf { it == dialog3SubmitAction.value }?.let {
                DialogSubmitRequestInput(it.model, it.prompt, it.referenceUrls, it.numberOfImages)
            }
        } else {
            dialog2SubmitInput.value
        }
        // App, account, owner and resolution are taken on the calling thread before the launch, so
        // the request reflects the state at the moment of the tap.
        val app = curApp.value
        val userInfo = UserManager.userInfoState.value
        val owner = authorizationGate.createOwner()
        val resolution = whiteListResolution.value
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val token = userInfo?.token
                if (token == null || token.isBlank()) throw IllegalStateException("请先登录")
                val userId = UserManager.userId ?: throw IllegalStateException("请先登录")
                if (input == null) throw IllegalArgumentException("请选择模型")
                val request = creationRequest(
                    input.model,
                    input.prompt,
                    input.referenceUrls,
                    input.numberOfImages,
                    resolution,
                    app?.tagCode.orEmpty()
                )
                if (submitPricedImage(request, userId, token, onSubmitStart, onPriceReady, owner)) {
                    withContext(Dispatchers.Main) { onSubmitted() }
                }
            } finally {
                // Runs even after a failure or cancellation, so a failed submit does not block
                // later ones.
                submitting.set(false)
            }
        }
    }

    /**
     * Used by dialog 1: uploads the picked image and submits it as the single reference, without a
     * prompt, under the current model and count.
     */
    fun uploadImageAndSubmit(
        uri: Uri,
        onSubmitStart: () -> Unit,
        onPriceReady: () -> Unit,
        onSubmitted: () -> Unit
    ) {
        if (!submitting.compareAndSet(false, true)) return

        pendingTemplateImage.value = uri
        val userInfo = UserManager.userInfoState.value
        val owner = authorizationGate.createOwner()
        val app = curApp.value
        val tpl = tplPojo.value
        val model = aigcModel.value
        // The count is read once here, so changes made during the upload are not used.
        val number = finalNumber.value.toInt()
        val resolution = whiteListResolution.value
        viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            try {
                val token = userInfo?.token
                if (token == null || token.isBlank()) throw IllegalStateException("请先登录")
                val userId = UserManager.userId ?: throw IllegalStateException("请先登录")
                val image = try {
                    uploadDialogImage(uri, "image", 0L, userId, token)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // 授权后由 applySelectedImage 换回所选模板图
                    if (authorizationGate.handleAuthorizationError(e, owner, false)) {
                        // Records the account and URI so that applyTemplateSelectedImage accepts
                        // the image picked again after authorization.
                        pendingUploadKey = Triple(uri, userId, token)
                    }
                    throw e
                }
                // Confirms the page and account after the upload and before the request is built.
                verifyFaceAccount(owner, userId, token)
                val request = creationRequest(
                    model ?: throw IllegalArgumentException("请选择模型"),
                    "",
                    listOf(image.url),
                    number.toLong(),
                    resolution,
                    app?.tagCode.orEmpty()
                )
                if (submitPricedImage(request, userId, token, onSubmitStart, onPriceReady, owner)) {
                    withContext(Dispatchers.Main) { onSubmitted() }
                }
            } finally {
                submitting.set(false)
            }
        }
    }

    /**
     * Uploads and submits the picked [uri] for [dialog]; once submitted, [dialog]'s result key gets
     * [AigcDialogSubmitSuccess] and the dialog closes.
     */
    fun handleFileSelection(uri: Uri, dialog: AigcDialog1, navigator: Navigator, resultBus: ResultEventBus) {
        // Start and price callbacks do nothing here; the trailing lambda is onSubmitted, which
        // runs only after a successful submit.
        uploadImageAndSubmit(uri, onSubmitStart = {}, onPriceReady = {}) {
            dialog.resultKey?.let { resultBus.sendResult(it, AigcDialogSubmitSuccess) }
            navigator.goBack()
        }
    }

    /**
     * The submit and price request for [model]; a chosen white-list resolution replaces the
     * default aspect ratio.
     */
    private fun creationRequest(
        model: AigcModel,
        prompt: String,
        referenceUrls: List<String>,
        number: Long,
        resolution: String?,
        tagCode: String,
    ): AiCreationTaskSubmit.Request {
        // A blank creationModeCode becomes null; a count of 3L becomes numberOfImages 3.
        val request = AiCreationTaskSubmit.Request(
            modelId = model.id.toLong(),
            creationModeCode = model.creationModeCode.takeIf { it.isNotBlank() },
            refPrompt = prompt,
            refImgUrl = referenceUrls,
            numberOfImages = number.toInt(),
            tagCode = tagCode,
        )
        return if (resolution != null) request.copy(aspectRatio = resolution) else request
    }

    /**
     * Returns true only when the submit succeeded and returned data. A false result from the first
     * cost gate, or the repricing path, returns false, and any check or server failure throws.
     */
    suspend fun submitPricedImage(
        request: AiCreationTaskSubmit.Request,
        userId: Long,
        token: String,
        onSubmitStart: () -> Unit,
        onPriceReady: () -> Unit,
        owner: FaceAuthorizationRequestOwner?
    ): Boolean {
        verifyFaceAccount(owner, userId, token)
        val price = calculateImagePrice(request)
        verifyFaceAccount(owner, userId, token)
        withContext(Dispatchers.Main) { onPriceReady() }
        // The false flag marks a first quote; a false result ends the call before anything is
        // submitted.
        if (!costGate.await(price.price, userId, token, false)) return false

        verifyFaceAccount(owner, userId, token)
        withContext(Dispatchers.Main) { onSubmitStart() }
        val dto = api.aiCreationTaskSubmitAuthed(request)
        verifyFaceAccount(owner, userId, token)
        // The response goes through throwIfAuthorizationRequired before its code is inspected.
        dto.throwIfAuthorizationRequired()
        if (dto.code != 20002) {
            // Success needs both the success flag and non-empty data; otherwise error() throws
            // with the server message.
            if (dto.success && !dto.data.isNullOrEmpty()) return true
            error(dto.msg)
        }

        // 20002：重新计价后再交给 costGate 处理
        val latestPrice = calculateImagePrice(request)
        verifyFaceAccount(owner, userId, token)
        withContext(Dispatchers.Main) { onPriceReady() }
        // Here the gate is awaited with true and its result ignored; the method returns false in
        // every case, so onSubmitted does not run on this path.
        costGate.await(latestPrice.price, userId, token, true)
        return false
    }

    /**
     * A cached result for the same account is returned without uploading. HTTP URIs are used as
     * they are, and others are uploaded to OSS. The account is checked again after the upload, so
     * a switch during it throws and nothing is cached.
     */
    suspend fun uploadDialogImage(
        uri: Uri,
        purpose: String,
        compress: Long,
        userId: Long?,
        token: String?
    ): UploadedImage {
        checkAccount(token, userId)
        uploadedImages[uri.toString()]?.let {
            if (it.userId == userId && it.token == token) return it
        }

        val url =
            if (uri.isHttpUri())
                uri.toString()
            else ossUploader.upload(
                OssUploadRequest(
                    source = OssUploadSource.ContentUri(uri, purpose),
                    service = "aigc_creation_photo",
                )
            )
        checkAccount(token, userId)
        return UploadedImage(userId, token, url, ImageCheckSession()).also {
            uploadedImages[uri.toString()] = it
        }
    }

    /**
     * The pending entry is registered before the job starts, so cancelPendingUploads and
     * continueImageChecks can see it during the upload.
     */
    fun uploadFaceImage(uri: Uri, state: MutableStateFlow<UiState<String>>) {
        val userId = UserManager.userId
        val token = UserManager.token
        val owner = authorizationGate.createOwner()
        val image = PendingImage(uri, state, true)
        pendingImages[state] = image
        // Cancels an earlier upload into the same state so that only the latest pick can write it.
        uploadJobs.remove(state)?.cancel()
        uploadJobs[state] = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            // Loading is set inside the job, so a cancelled earlier job never shows it.
            state.value = UiState.Loading(null, null, null)
            try {
                val uploaded = uploadDialogImage(uri, "face", 0L, userId, token)
                verifyImageAccount(userId, token, owner)
                state.value = UiState.Success(uploaded.url)
                // Only a successful upload leaves pendingImages here; failures the gate takes over
                // stay pending.
                pendingImages.remove(state)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // This new PendingImage equals the registered one (same uri, state and face), so
                // applySelectedImage's equality check still matches it later.
                if (!handleCheckFailure(e, owner, PendingImage(uri, state, true))) {
                    pendingImages.remove(state)
                    state.value = UiState.Error(null, e.message.orEmpty())
                }
            }
        }
    }

    /**
     * Same flow as uploadFaceImage, with the "image" purpose and face set to false, so retries
     * come back here.
     */
    fun uploadImage(uri: Uri, state: MutableStateFlow<UiState<String>>) {
        val userId = UserManager.userId
        val token = UserManager.token
        val owner = authorizationGate.createOwner()
        val image = PendingImage(uri, state, false)
        pendingImages[state] = image
        uploadJobs.remove(state)?.cancel()
        uploadJobs[state] = viewModelScope.launch(Dispatchers.IO + exceptionHandler) {
            state.value = UiState.Loading(null, null, null)
            try {
                val uploaded = uploadDialogImage(uri, "image", 0L, userId, token)
                verifyImageAccount(userId, token, owner)
                state.value = UiState.Success(uploaded.url)
                pendingImages.remove(state)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                if (!handleCheckFailure(e, owner, PendingImage(uri, state, false))) {
                    pendingImages.remove(state)
                    state.value = UiState.Error(null, e.message.orEmpty())
                }
            }
        }
    }

    /**
     * Throws a Throwable with the server message when the call fails or returns no data.
     */
    suspend fun requestCommunityFollow(communityId: String): AiCommunityFollow.Response {
        val dto = api.aiCommunityFollowAuthed(AiCommunityFollow.Request(communityId))
        val data = dto.data
        if (!dto.success || data == null) throw Throwable(dto.msg)
        return data
    }
}
