/*
 * Backs an AIGC input screen. It tracks upload states for several images and a text prompt, plus
 * the selected template, app and model. Those selections resolve a model type, which picks the
 * cached model list to observe from the database. From the list it derives the current model, the
 * generation count and a server-quoted price. User-keyed flows read per-user state from
 * preferences and the database. The action methods call the authed API, then write results to the
 * DAO or report them through callbacks.
 */
package com.selretix.chanjing.ui.navigation.aigc.vm

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.oss.OssUploader
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import com.selretix.chanjing.db.pojo.aigc.AigcModel
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.db.pojo.user.UserState
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.AiCommunityDetail
import com.selretix.chanjing.net.dto.AiCommunityFollow
import com.selretix.chanjing.net.dto.AiCreationPushCommunity
import com.selretix.chanjing.net.dto.AiCreationTaskDel
import com.selretix.chanjing.net.dto.AigcModelsList
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel1
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.net.dto.AigcModelsCalculatePrice
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.aigc.proto.KeyAiModel
import com.selretix.chanjing.ui.navigation.aigc.proto.toWorkPrice
import com.selretix.chanjing.ui.navigation.aigc.proto.saveAigcDisclaimerForCurrentUser
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.home.generation.HomeGenerationStore
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

class AigcInputRp(
    val savedStateHandle: SavedStateHandle,
    val dao: AigcDao,
    val api: AigcController,
    val commonController: CommonController,
    internal val ossUploader: OssUploader,
    userPreferenceDataStore: UserPreferenceDataStore
) : CommonVM() {
    /**
     * Identifies which cached model list to observe: `feedKey` is the DAO key, and `modelCode` is
     * always empty where it is built below.
     */
    data class ModelRequestContext(
        val modelType: String,
        val modelCode: String,
        val feedKey: String
    )

    /**
     * Resolved from the Koin container when the view model is constructed.
     */
    private val exceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get(CoroutineExceptionHandler::class.java)


    val requestImg = MutableStateFlow<UiState<String>>(UiState.Idle)

    val requestText = MutableStateFlow<UiState<String>>(UiState.Idle)

    val requestImg1 = MutableStateFlow<UiState<String>>(UiState.Idle)

    val requestImg2 = MutableStateFlow<UiState<String>>(UiState.Idle)

    /**
     * Holds the uploaded URL only while the request is `Success`. Idle, loading or error states
     * reset it to null. Eager sharing keeps `value` current without collectors.
     */
    val cacheImg: StateFlow<String?> = requestImg.map { if (it is UiState.Success) it.data else null }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val cacheImg1: StateFlow<String?> = requestImg1.map { if (it is UiState.Success) it.data else null }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Unlike `cacheImg` and `cacheImg1`, non-success states are filtered out first. So this keeps
     * the last successful URL through later loading or error states.
     */
    val cacheImg2: StateFlow<String?> = requestImg2.filter { it is UiState.Success }
        .map { if (it is UiState.Success) it.data else null }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val whiteListResolution = userPreferenceDataStore.whiteListResolution
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * AI应用模板id
     */
    val tplId = MutableStateFlow("")

    /**
     * 当前选中的AI应用模板
     */
    val curTpl = MutableStateFlow<AigcTpl?>(null)

    /**
     * A non-null `curTpl` wins; otherwise the template is observed from the database by `tplId`.
     * `flatMapLatest` drops the previous database observation whenever either input changes.
     * Example: with `tplId` = "a" and `curTpl` null, it follows `observeTpl("a")`; setting
     * `curTpl` switches to that object.
     */
    val tplPojo: StateFlow<AigcTpl?> = combine(tplId, curTpl) { id, tpl -> id to tpl }
        .flatMapLatest { (id, tpl) -> if (tpl != null) flowOf(tpl) else dao.observeTpl(id) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val curApp = MutableStateFlow<AigcApp?>(null)

    val keyModel = MutableStateFlow<KeyAiModel?>(null)

    internal val isGenerating = MutableStateFlow(false)

    internal val isPaying = MutableStateFlow(false)

    internal val isSupportedVideo = MutableStateFlow(false)

    val refImg = MutableStateFlow("")

    /**
     * Emits `keyModel` again whenever the app or template changes, even though their values are
     * ignored.
     */
    val finalKeyAiModel: Flow<KeyAiModel?> = combine(
        curApp,
        tplPojo,
        keyModel
    ) { _, _, model -> model }

    // Falls back from the chosen model's type to the template's type, then to video or person_image
    private val modelRequestContext = combine(
        curApp,
        tplPojo,
        keyModel
    ) { app, tpl, model ->
        val explicitModelType = model?.modelType?.takeIf { it.isNotEmpty() }
            ?: tpl?.modelType?.takeIf { it.isNotEmpty() }
        // Used only when neither the chosen model nor the template names a non-empty type.
        // Example: with no model and a template whose `motion` is true, this gives "video", and
        // the feed key becomes "aigcModel_video_default".
        val fallbackModelType = when {
            tpl?.motion == true -> "video"
            app?.contentType == "video" -> "video"
            else -> "person_image"
        }
        val resolvedModelType = explicitModelType ?: fallbackModelType
        ModelRequestContext(
            modelType = resolvedModelType,
            modelCode = "",
            feedKey = "aigcModel_${resolvedModelType.ifEmpty { "unknown" }}_default"
        )
    }.distinctUntilChanged()
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            ModelRequestContext(
                modelType = "person_image",
                modelCode = "",
                feedKey = "aigcModel_person_image_default"
            )
        )

    /**
     * Re-subscribes to the DAO list for each new feed key. `WhileSubscribed` stops the database
     * observation when nothing collects. The list reads empty until the first load.
     */
    val aigcModelList: StateFlow<List<AigcModel>> = modelRequestContext
        .flatMapLatest { ctx ->
            dao.observeModels(ctx.feedKey)
        }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Prefers the list entry whose id equals the key model's `modelId`, otherwise the first entry.
     * Example: models [m1, m2] with `modelId` m2 gives m2; an unknown id gives m1. An empty list
     * gives null.
     */
    val aigcModel: StateFlow<AigcModel?> = combine(
        finalKeyAiModel,
        aigcModelList
    ) { keyModel, models ->
        models.firstOrNull { it.id == keyModel?.modelId } ?: models.firstOrNull()
    }.distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * 用户手动选择生成数量上传的数量
     */
    val numberOfGenerate = MutableStateFlow<Long?>(null)

    /**
     * Stays at 1 until a model is available. After that it is the user's choice, or 1 when none is
     * set.
     */
    val finalNumber: StateFlow<Long> = combine(
        aigcModel.filterNotNull(),
        tplPojo,
        numberOfGenerate
    ) { _, _, input -> input ?: 1L }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 1L)

    /**
     * Pairs are deduplicated, and the 64 ms debounce collapses rapid model or count changes into
     * one server quote. The upstream is kept for 2048 ms after the last subscriber leaves. Until a
     * quote arrives the price is `ToolsWorkPrice(0, 0)`.
     */
    val price: StateFlow<ToolsWorkPrice> = combine(aigcModel.filterNotNull(), finalNumber) { m, i ->
        m to i
    }.distinctUntilChanged()
        .debounce(64)
        .map { (m, i) -> aigcModelsCalculatePrice(m, i) }
        .flowOn(Dispatchers.IO)
        .defCatch()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2048), ToolsWorkPrice(0, 0))


    /**
     * Treats two users as equal when `userId` and `token` match. Changes to other fields are
     * suppressed, so `value` keeps the earlier object.
     */
    val userInfo: StateFlow<UserInfoData?> = userPreferenceDataStore.userFlow
        .distinctUntilChanged { old, new -> old?.userId == new?.userId && old?.token == new?.token }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * With no user the null is filtered out. The flow then keeps its previous state, which starts
     * as `UserState(0L)`.
     */
    val userState: StateFlow<UserState> = userInfo.map { info -> info?.userId }
        .distinctUntilChanged()
        .flatMapLatest { userId -> if (userId != null) dao.observeUserState(userId) else flowOf(null) }
        .filterNotNull()
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, UserState(0L))

    val priceOfGenerated: StateFlow<Int> = userState.map {
        // A missing stored price reads as 0.
        it.personVideoModelPrice ?: 0
    }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    /**
     * Null while no user is signed in, or before the database answers.
     */
    val showGuide: StateFlow<Boolean?> = userInfo.map { info -> info?.userId }
        .distinctUntilChanged()
        .flatMapLatest { userId -> if (userId != null) dao.observeShowGuide(userId) else flowOf(null) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    init {
        // Each new request context clears the manual count, so `finalNumber` falls back to 1 when
        // the model type changes. This also runs once for the initial context.
        modelRequestContext.onEach { numberOfGenerate.value = null }.launchIn(viewModelScope)
    }

    suspend fun agreeDisclaimer() =
        saveAigcDisclaimerForCurrentUser({ UserManager.userId }) { dao.updateAgreeDisclaimer(it) }

    fun aiCreationPushCommunity(
        taskId: String,
        title: String,
        description: String,
        imageUrl: String,
        callback: (Boolean) -> Unit
    ) {
        // Runs on the IO dispatcher, so `callback` is invoked off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val res = api.aiCreationPushCommunityAuthed(
                AiCreationPushCommunity.Request(
                    aiCreationId = taskId,
                    desc = description,
                    tagIds = emptyList(),
                    opusUrl = imageUrl,
                    name = title,
                )
            )
            // Reports only the server's success flag; the response data is not passed on.
            callback.invoke(res.success)
        }
    }


    /**
     * Holds only the latest delete. Calling `deleteTask` again replaces the reference without
     * cancelling the earlier job.
     */
    private var deleteJob: Job? = null

    /** Deletes the task [taskId] of the current account (server, home store, database), [isGenerating] meanwhile. */
    fun deleteTask(taskId: String, onSuccess: () -> Unit) {
        // The account is captured before launching, so the request uses the account that was
        // current at call time.
        val account = HomeGenerationStore.currentAccount()
        deleteJob = viewModelScope.launch(Dispatchers.IO) { aiCreationTaskDel(taskId, account, onSuccess) }
    }

    /** Stops waiting for a running delete. */
    fun cancelDelete() {
        deleteJob?.cancel()
        // The flag is cleared here so the UI leaves its busy state even when the job stops before
        // finishing.
        isGenerating.value = false
    }


    /**
     * 删除任务
     */
    fun deleteAiCreationTask(taskId: String, callback: () -> Unit) {
        val account = HomeGenerationStore.currentAccount()
        viewModelScope.launch(Dispatchers.IO) {
            // Headers are built by hand from device info and the captured account token. A failed
            // response leaves `callback` uncalled, with no error reported.
            val res = api.aiCreationTaskDel(
                mapOf("X-Device-Model" to DeviceUtils.instance.fullDeviceInfo, "Authorization" to account.token),
                AiCreationTaskDel.Request(aiCreationId = taskId)
            )
            if (res.success) callback()
        }
    }

    /**
     * Aigc价格预估
     * @param model
     * @param number
     * @return
     */
    suspend fun aigcModelsCalculatePrice(model: AigcModel, number: Long): ToolsWorkPrice {
        // The model id is converted to `Long` for the request. On failure this throws, with the
        // server message appended, instead of returning a zero price.
        val r = api.aigcModelsCalculatePriceAuthed(
            AigcModelsCalculatePrice.Request(
                modelId = model.id.toLong(),
                numberOfImages = number
            )
        )
        if (r.success && r.data != null)
            return r.data!!.toWorkPrice()
        throw IllegalArgumentException("价格评估失败:" + r.msg)
    }

    /**
     * Returns the response data, or throws a `Throwable` carrying the server message when the call
     * fails or returns no data.
     */
    suspend fun requestAiCommunityFollow(target: String) =
        api.aiCommunityFollowAuthed(AiCommunityFollow.Request(target))
            .run { if (success && data != null) data!! else throw Throwable(msg) }

    /** Fetches and stores the template detail, then runs [onSuccess]; a failed request throws. */
    suspend fun requestTplDetail(tplId: String, onSuccess: suspend CoroutineScope.() -> Unit) = coroutineScope {
        // `coroutineScope` lets `onSuccess` run with a `CoroutineScope` receiver and makes the
        // call wait for anything it launches.
        val res = api.aiCommunityDetailAuthed(AiCommunityDetail.Request(tplId))
        val data = res.data
        if (!res.success || data == null) throw Throwable(res.msg)
        // Both converted models are saved in one DAO call before `onSuccess`. A failed request
        // throws earlier and writes nothing.
        dao.saveTplDetail(data.toCommunityDetailModel(), data.toCommunityDetailModel1())
        onSuccess()
    }

    fun updateLastShowTaskHistory() {
        viewModelScope.launch(Dispatchers.IO) {
            // Without a signed-in user the timestamp is not written.
            val userId = userInfo.value?.userId ?: return@launch
            dao.updateLastShowTaskHistory(userId, System.currentTimeMillis())
        }
    }

    fun updatePersonVideoModelPrice() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = userInfo.value?.userId ?: return@launch
            // The price of one unit of the first person_video model.
            val models = api.aigcModelsListAuthed(AigcModelsList.Request(modelType = "person_video"))
            // If the server lists no person_video model, the stored price is left unchanged.
            val model = models.data?.models?.firstOrNull() ?: return@launch
            val res = api.aigcModelsCalculatePriceAuthed(
                AigcModelsCalculatePrice.Request(modelId = model.id, numberOfImages = 1L)
            )
            val data = res.data
            // Stores the quoted price for one unit. A failed quote leaves the old value.
            if (res.success && data != null) dao.updatePersonVideoModelPrice(userId, data.toWorkPrice().price)
        }
    }

    fun updateRoute(s: String?, callback: () -> Unit) {
        viewModelScope.launch(Dispatchers.IO) {
            // `callback` is skipped when no user is signed in, and otherwise runs on the IO
            // dispatcher after the write.
            val userId = userInfo.value?.userId ?: return@launch
            dao.updateRoute(userId, s)
            callback()
        }
    }


    fun updateShowGuide() {
        viewModelScope.launch(Dispatchers.IO) {
            val userId = userInfo.value?.userId ?: return@launch
            // Writes -1 as the guide value for the current user.
            dao.updateShowGuide(userId, -1L)
        }
    }


    suspend fun updateTasks() {
            // Returns quietly when there is no user info, the id is 0, or the token is null or
            // empty.
            val cur = userInfo.value ?: return
            val userId = cur.userId
            if (userId == 0L) return
            val uToken = cur.token ?: return
            if (uToken.isEmpty()) return

            // Fetches a single page of up to 10 tasks.
            val res = api.aiCreationTaskPageAuthed(AigcHistoryList.Request(pageSize = 10))
            val data = res.data
            // Throws with the server message when the call fails or the page info is missing.
            if (!res.success || data?.pageInfo == null) throw Throwable(res.msg)
            val tasks = data.list?.map {
                it.toPojo(userId)
            } ?: emptyList()
            // Tasks are upserted without clearing stored ones, so older tasks stay. An empty page
            // writes nothing.
            if (tasks.isNotEmpty()) {
                dao.upsertTasksNoClear(tasks)
            }

    }


}
