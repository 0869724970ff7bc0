/*
 * Drives the style page: checks a source photo, lists style templates for it, prices the selected
 * template, and generates and polls a styled image. replaceSourceInternal turns a photo into
 * requestImg Success. That re-creates the paged tplList and, with tplId, the tplPriceWithId price.
 * prepareGeneration builds a GenerationPlan and awaits confirmation through costGate. generate
 * then submits it, and startGenerationPolling polls the task until a terminal status lands in
 * generatedImg. attemptId and repeated template-id checks discard plans and results that belong to
 * an older selection. prepareConfig hands the final image and gender to the next page.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.AigcDao
import com.selretix.chanjing.db.dao.MediaDao
import com.selretix.chanjing.db.pojo.aigc.AigcTpl
import com.selretix.chanjing.db.pojo.aigc.followToModel2
import com.selretix.chanjing.db.pojo.aigc.toAigcApp
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel
import com.selretix.chanjing.db.pojo.aigc.toCommunityDetailModel1
import com.selretix.chanjing.db.pojo.aigc.toCommunityItemModel
import com.selretix.chanjing.db.pojo.aigc.toPojo
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.ext.形象风格选择页上报生成失败
import com.selretix.chanjing.ext.形象风格选择页上报生成成功
import com.selretix.chanjing.nav.ImageCustomPersonFlow
import com.selretix.chanjing.net.controller.AigcController
import com.selretix.chanjing.net.dto.AiCommunityDetail
import com.selretix.chanjing.net.dto.AiCommunityFollow
import com.selretix.chanjing.net.dto.AiCommunityList
import com.selretix.chanjing.net.dto.AiCreationTaskSubmit
import com.selretix.chanjing.net.dto.AigcHistoryList
import com.selretix.chanjing.net.dto.AigcTagsList
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.common.state.getStateData
import com.selretix.chanjing.ui.navigation.aigc.proto.CreationCostGate
import com.selretix.chanjing.ui.navigation.aigc.proto.toPriceParams
import com.selretix.chanjing.ui.navigation.aigc.proto.toWorkPrice
import com.selretix.chanjing.ui.navigation.comfyui.vm.ToolsWorkPrice
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import unnamed.taskFailure

/**
 * args decides in init whether the source is checked, restored as already prepared, or rejected.
 */
class ImageCustomPersonRp(
    private val aigcDao: AigcDao,
    private val mediaDao: MediaDao,
    private val aigcController: AigcController,
    private val sourcePreparer: ImageCustomPersonSourcePreparer,
    userPreferenceDataStore: UserPreferenceDataStore,
    args: ImageCustomPersonFlow,
    private val reportSourceResult: (Boolean) -> Unit = {},
) : CommonVM() {

    // The coroutine of prepareGeneration that builds the plan and waits for cost confirmation.
    internal var generationJob: Job? = null
    // The submit coroutine launched by generate; while active, no new plan or submit starts.
    private var activeGenerationJob: Job? = null
    // Only one polling job runs at a time; startGenerationPolling cancels the previous one before
    // launching another.
    internal var pollingJob: Job? = null
    private var pollingTaskId: String? = null
    internal var replaceSourceJob: Job? = null
    private var prepareConfigJob: Job? = null
    // Set only while its attemptId is still current. It is consumed by generate and cleared by
    // restoreImageAfterFailedGeneration and selectTemplate.
    private var pendingGeneration: GenerationPlan? = null
    // Becomes true only after a successful submit in this instance; until then
    // startGenerationPolling returns without launching.
    private var pollingEnabled = false
    // Incremented by prepareGeneration and selectTemplate; a plan or confirmation carrying an
    // older value is ignored.
    private var attemptId = 0L

    // Cached after the first successful resolve and read from paging loads on IO threads.
    @Volatile
    private var manyImageAppId: String? = null

    // Template and attempt of the last submitted task, used by prepareGeneration to resume polling
    // instead of submitting again.
    private var lastPreparedTplId: String? = null
    private var lastAttemptId: Long? = null

    // False while the page is not resumed (set by the screen).
    var resumed = true

    // The task whose polling runs; cleared with the polling job when the page pauses.
    internal var pollingTicket: String?
        get() = pollingTaskId
        set(value) {
            pollingTaskId = value
        }

    // The photo check of a replaced source.
    internal var sourceCheckJob: Job?
        get() = replaceSourceJob
        set(value) {
            replaceSourceJob = value
        }

    internal val sourceCheck: ImageCustomPersonSourcePreparer
        get() = sourcePreparer

    // Each source check and each submit takes its own owner from this gate.
    val authorizationGate = FaceAuthorizationGate()

    // The photo being checked. It stays set after a failure that needed authorization, so
    // retrySource can check it again.
    private val _pendingSource = MutableStateFlow<String?>(null)
    val pendingSource: StateFlow<String?> = _pendingSource.asStateFlow()

    private val coroutineExceptionHandler: CoroutineExceptionHandler =
        KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java, null)

    // Loading carries the previous image as data, so the page and fallbacks keep it during a
    // check.
    private val _requestImg = MutableStateFlow<UiState<String>>(UiState.Idle)
    val requestImg: StateFlow<UiState<String>> = _requestImg.asStateFlow()
    internal val requestImgState: MutableStateFlow<UiState<String>>
        get() = _requestImg

    // Gender reported by the last successful check, or restored from args; it filters the template
    // list.
    private val _gender = MutableStateFlow<String?>(null)
    val gender: StateFlow<String?> = _gender.asStateFlow()

    // tplList 分页列表
    val tplList: Flow<PagingData<AigcTpl>> = combine(requestImg, gender) { state, gender ->
        (state as? UiState.Success<String>)?.data to gender
    }.flatMapLatest { (image, gender) ->
        if (image == null) {
            // Without a validated image there is nothing to style, so the list is empty.
            flowOf(PagingData.empty<AigcTpl>())
        } else {
            // A new Pager is built for each image and gender pair; flatMapLatest drops the
            // previous pager when either changes.
            Pager(PagingConfig(pageSize = 10)) {
                object : PagingSource<Int, AigcTpl>() {
                    /**
                     * A null refresh key makes every refresh start again from page 1.
                     */
                    override fun getRefreshKey(pagingState: PagingState<Int, AigcTpl>): Int? = null

                    /**
                     * The first load has no key and starts at page 1. Failures become
                     * LoadResult.Error so paging can retry, while cancellation is rethrown.
                     */
                    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AigcTpl> = try {
                        loadTplPage(params.key ?: 1, resolveManyImageAppId(), gender)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        LoadResult.Error(e)
                    }
                }
            }.flow
        }
    }.cachedIn(viewModelScope)

    // 模板 id
    private val _tplId = MutableStateFlow<String?>(null)
    // Null means the original photo with no template.
    val tplId: StateFlow<String?> = _tplId.asStateFlow()

    // Follows the DAO row of the selected template, so detail saved by requestTplRecipe shows up
    // here.
    val curTpl: StateFlow<AigcTpl?> = tplId.flatMapLatest { templateId ->
        if (templateId == null) {
            flowOf(null)
        } else {
            aigcDao.observeTpl(templateId)
        }
    }.distinctUntilChanged().flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val tplEntityByAigcKey = LinkedHashMap<String, AigcTpl>()

    // Loading keeps the previously shown image as data, so a declined or failed attempt can put it
    // back.
    private val _generatedImg = MutableStateFlow<UiState<String>>(UiState.Idle)
    val generatedImg: StateFlow<UiState<String>> = _generatedImg.asStateFlow()
    // Non-null from a successful submit until resetGenerationState. While set,
    // restoreImageAfterFailedGeneration leaves the Loading state alone.
    private val _generationTaskId = MutableStateFlow<String?>(null)
    val generationTaskId: StateFlow<String?> = _generationTaskId.asStateFlow()

    // 记录已上报的 attemptId，避免重复上报；只在本次 APP 会话内生效
    private val reportedAttemptIds = LinkedHashSet<Long>()

    // True from the start of generate until its submit job ends, not during polling;
    // selectTemplate and replaceSourceInternal refuse to act meanwhile.
    private val _isGenerating = MutableStateFlow(false)
    val isGenerating: StateFlow<Boolean> = _isGenerating.asStateFlow()
    // A submit is in flight: the page neither switches templates nor leaves meanwhile.
    val isSubmitting: StateFlow<Boolean>
        get() = isGenerating
    val generating: StateFlow<Boolean>
        get() = isGenerating

    val costGate = CreationCostGate()

    // Bumped to force the template price to be recalculated
    private val priceRefreshKey = MutableStateFlow(0L)

    // Recomputes when the template, user info, refresh key or source image changes. Each result is
    // tagged with its template id, so consumers can drop a price computed for another template.
    private val tplPriceWithId: StateFlow<Pair<String?, UiState<TemplatePricing>>> = combine(
        tplId,
        UserManager.userInfoState,
        priceRefreshKey,
        requestImg,
    ) { templateId, _, _, imageState ->
        templateId to (imageState as? UiState.Success<String>)?.data
    }.flatMapLatest { (templateId, image) ->
        flow<Pair<String?, UiState<TemplatePricing>>> {
            // A missing template or image yields Idle tagged with the current template id, and no
            // request is made.
            if (templateId == null || image == null) {
                emit(templateId to UiState.Idle)
                return@flow
            }
            emit(templateId to UiState.Loading(data = null))
            val state: UiState<TemplatePricing> = try {
                UiState.Success(loadTemplatePricing(templateId, image))
            } catch (e: CancellationException) {
                // Cancellation includes the exception checkTemplateStillCurrent throws after a
                // switch; the flow ends without a final emit, and flatMapLatest is already running
                // the newer input.
                return@flow
            } catch (e: Throwable) {
                UiState.Error(message = e.message.orEmpty(), exception = e)
            }
            emit(templateId to state)
        }
    }.flowOn(Dispatchers.IO).stateIn(viewModelScope, SharingStarted.Eagerly, Pair(null, UiState.Idle))

    /**
     * 绑定 currentTemplate 对应 template 的 price 变化对象。
     */
    val tplPrice: StateFlow<UiState<ToolsWorkPrice>> = combine(tplId, tplPriceWithId) { currentTemplateId, priced ->
        if (priced.first == currentTemplateId) priced.second else UiState.Idle
    }.map { state ->
        val priceState: UiState<ToolsWorkPrice> = when (state) {
            is UiState.Success -> state.data?.let { UiState.Success(it.price) } ?: UiState.Idle
            is UiState.Loading -> UiState.Loading(data = null)
            is UiState.Error -> UiState.Error(message = state.message, exception = state.exception)
            else -> UiState.Idle
        }
        // Only Success carries the price, and Success with null data becomes Idle. Loading drops
        // its data, Error keeps message and exception, and any other state becomes Idle.
        priceState
    }.stateIn(viewModelScope, SharingStarted.Eagerly, UiState.Idle)

    // Null until a validated source exists; with "原图" (no template) it is the source, with a
    // template the generated image is preferred over the source.
    private val finalImage: StateFlow<String?> = combine(
        tplId, requestImg, generatedImg
    ) { tplId, origImg, genImg ->
        val sourceImage = (origImg as? UiState.Success<String>)?.data
        // For example, while requestImg is Loading this is null, so prepareConfig refuses to
        // continue.
        if (sourceImage.isNullOrEmpty()) return@combine null
        // With no template selected, the source is used even if generatedImg still holds an image.
        if (tplId.isNullOrBlank()) return@combine sourceImage
        (genImg as? UiState.Success<String>)?.data ?: sourceImage
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // User id used when syncing tasks to history; while null, syncGenerationTaskToHistory does
    // nothing.
    private val userInfo: StateFlow<Long?> = userPreferenceDataStore.userFlow.map { it?.userId }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        val image = args.image
        val gender = args.gender
        // Unvalidated args are accepted only as http image URLs, taken as already prepared;
        // anything else becomes an Error without a check.
        val source: InitialImageCustomPersonSource = if (args.validateSource) {
            InitialImageCustomPersonSource.Prepare(image)
        } else if (!isHttpImageUrl(image)) {
            InitialImageCustomPersonSource.Reject(IllegalArgumentException("图片地址无效"))
        } else {
            InitialImageCustomPersonSource.Restore(PreparedImageCustomPersonSource(image, normalizeGender(gender)))
        }
        when (source) {
            is InitialImageCustomPersonSource.Prepare -> replaceSourceInternal(source.image)
            is InitialImageCustomPersonSource.Restore -> {
                _gender.value = source.source.gender
                _requestImg.value = UiState.Success(source.source.image)
            }
            is InitialImageCustomPersonSource.Reject -> _requestImg.value =
                UiState.Error(message = source.error.message ?: "图片地址无效", exception = source.error)
        }
    }

    // On failure or missing data, taskFailure is reached with the server message or a default.
    // Since the function must return ToolsWorkPrice, that call cannot return normally.
    private suspend fun calculateGenerationPrice(
        request: AiCreationTaskSubmit.Request,
    ): ToolsWorkPrice {
        val response = aigcController.aigcModelsCalculatePriceDynamicAuthed(request.toPriceParams())
        val data = response.data
        if (response.success && data != null) {
            return data.toWorkPrice()
        }
        val msg = response.msg
        taskFailure(if (msg.isBlank()) "价格计算失败，请重试" else msg)
    }

    // Forgets the submitted task, so prepareGeneration submits anew instead of resuming polling.
    fun resetGenerationState() {
        _generationTaskId.value = null
        lastPreparedTplId = null
        lastAttemptId = null
    }

    // Throws CancellationException rather than an error, so callers' cancellation branches stop
    // silently after a template switch.
    private fun checkTemplateStillCurrent(expectedTemplateId: String) {
        if (expectedTemplateId == _tplId.value) return
        throw CancellationException("模板已切换")
    }

    fun restoreImageAfterFailedGeneration(attemptId: Long?) {
        // The price is refreshed on every call, even when the attempt turns out to be stale.
        refreshPrice()
        // A non-null attempt that is no longer current is ignored; null acts on whatever is
        // pending.
        if (attemptId != null && attemptId != this.attemptId) return
        generationJob?.cancel()
        generationJob = null
        val plan = pendingGeneration
        if (attemptId == null || plan != null && plan.attemptId == attemptId) {
            pendingGeneration = null
            // The image is restored only when no submit is running, no task is submitted, and the
            // plan's template is still selected.
            if (activeGenerationJob?.isActive != true &&
                generationTaskId.value == null &&
                (plan == null || _tplId.value == plan.tplId)
            ) {
                // Only a Loading state is rolled back. For example, previousImage "a" gives
                // Success("a"), and no previous image gives Idle.
                val loading = _generatedImg.value as? UiState.Loading<String> ?: return
                val previousImage = plan?.previousImage ?: loading.data
                _generatedImg.value = if (previousImage != null) UiState.Success(previousImage) else UiState.Idle
            }
        }
    }

    fun generate(attemptId: Long) {
        val plan = pendingGeneration ?: return
        // A user or token change since planning is treated as a failed attempt, so the plan is
        // never submitted under another session.
        if (plan.userId != UserManager.userId || plan.token != UserManager.token) {
            restoreImageAfterFailedGeneration(attemptId)
            return
        }
        if (plan.attemptId != attemptId || attemptId != this.attemptId) return
        // The plan is consumed before the remaining checks, so it can never be submitted twice.
        pendingGeneration = null
        if (activeGenerationJob?.isActive == true || _tplId.value != plan.tplId) return
        val current = _generatedImg.value
        // compareAndSet switches to Loading, keeping the current image, only if the state is
        // unchanged since the read above.
        if (current is UiState.Loading ||
            !_generatedImg.compareAndSet(current, UiState.Loading(data = current.getStateData()))
        ) {
            return
        }
        _isGenerating.value = true
        // The owner taken here decides whether an authorization error may still raise a request.
        val owner = authorizationGate.requestOwner()
        // LAZY start lets activeGenerationJob be recorded before the submit runs.
        val job = viewModelScope.launch(
            Dispatchers.IO + coroutineExceptionHandler,
            CoroutineStart.LAZY,
        ) {
            try {
                val response = aigcController.aiCreationTaskSubmitAuthed(plan.body)
                response.throwIfAuthorizationRequired()
                val taskId = response.data
                // A success response without a task id still counts as a failure, using the server
                // message.
                if (!response.success || taskId.isNullOrBlank()) {
                    throw IllegalArgumentException(response.msg)
                }
                withContext(Dispatchers.Main) {
                    // The task is recorded before polling starts, so prepareGeneration can resume
                    // it later for the same template.
                    lastPreparedTplId = plan.tplId
                    lastAttemptId = plan.attemptId
                    _generationTaskId.value = taskId
                    pollingEnabled = true
                    startGenerationPolling(plan.attemptId, taskId, plan.tplId, plan.previousImage)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                // The boolean result is not used; a failed submit is reported once and shown as an
                // Error.
                authorizationGate.handleAuthorizationError(e, owner, false)
                withContext(Dispatchers.Main) {
                    reportGenerationResult(plan.attemptId, false)
                    _generatedImg.value = UiState.Error(message = e.message.orEmpty(), exception = e)
                }
            } finally {
                // Runs on every outcome, including cancellation, so the page never stays locked in
                // submitting.
                _isGenerating.value = false
            }
        }
        activeGenerationJob = job
        job.start()
    }

    // Fetches and saves the template recipe, checks that the template is still selected, validates
    // the recipe, builds the submit request, and prices it.
    internal suspend fun loadTemplatePricing(templateId: String, image: String?): TemplatePricing {
        val tpl = requestTplRecipe(templateId)
        checkTemplateStillCurrent(templateId)
        if (tpl.modelId.isBlank() || tpl.refImgUrl.isEmpty()) {
            error("模板生成参数无效")
        }
        // A missing or blank image means the source is still being processed.
        val sourceImage = image?.takeIf { !it.isBlank() }
            ?: throw IllegalArgumentException("参考图处理中")
        val request = buildTaskSubmitRequest(tpl, sourceImage) ?: error("模板生成参数无效")
        val price = calculateGenerationPrice(request)
        return TemplatePricing(price, tpl)
    }

    private suspend fun loadTplPage(
        page: Int,
        appId: String,
        gender: String?,
    ): PagingSource.LoadResult.Page<Int, AigcTpl> {
        // The app row must already be in the DAO; resolveManyImageAppId inserts it before this
        // runs.
        val app = aigcDao.getAppById(appId) ?: error("风格应用不存在")
        val request = AiCommunityList.Request(
            page = page,
            pageSize = 10,
            contentType = app.contentType,
            tagIds = listOf(appId.toLong()),
            gender = gender,
        )
        val response = aigcController.aiCommunityListAuthed(request)
        val data = response.data
        if (!response.success || data == null) {
            val msg = response.msg
            throw IllegalArgumentException(if (msg.isBlank()) "风格列表加载失败" else msg)
        }
        val models = (data.list ?: emptyList()).map { it.toCommunityItemModel() }
        // Items are saved first and then read back, so the page holds DAO entities; items with no
        // stored row are dropped.
        aigcDao.upsertTplModel0(*models.toTypedArray())
        val tpls = models.mapNotNull { aigcDao.getTplById(it.id) }
        // A missing totalPage treats the current page as the last. For example, page 2 of 5 gives
        // prevKey 1 and nextKey 3.
        val totalPage = data.pageInfo?.totalPage ?: page
        return PagingSource.LoadResult.Page(
            data = tpls,
            prevKey = (page - 1).takeIf { it > 0 },
            nextKey = if (page < totalPage) page + 1 else null,
        )
    }

    private suspend fun pollAndStoreGeneration(taskId: String, templateId: String) {
        val image = pollGeneration(taskId)
        // The template is checked once off the main thread and again on Main just before the
        // write, since a switch can happen in between.
        checkTemplateStillCurrent(templateId)
        withContext(Dispatchers.Main) {
            if (templateId == _tplId.value) {
                _generatedImg.value = UiState.Success(image)
                resetGenerationState()
            }
        }
    }

    // Queries the task every 4s; gives up after three consecutive failed queries
    private suspend fun pollGeneration(taskId: String): String {
        // Counts consecutive failed queries only; any good response resets it.
        var failures = 0
        while (true) {
            try {
                val response = aigcController.aiCreationTaskPageAuthed(AigcHistoryList.Request(taskIds = listOf(taskId)))
                val data = response.data
                if (!response.success || data == null) {
                    var msg = response.msg
                    if (msg.isBlank()) {
                        msg = "风格生成状态查询失败"
                    }
                    throw IllegalArgumentException(msg)
                }
                failures = 0
                val item = findHistoryItem(taskId, data.list ?: emptyList())
                // A response that lacks the task simply waits for the next round.
                if (item != null) {
                    syncGenerationTaskToHistory(item)
                    val output = (item.outputUrl ?: emptyList()).firstOrNull { !it.isBlank() }
                    // Status matching ignores case and surrounding spaces; any status not listed,
                    // such as one still running, keeps polling.
                    when (item.progressDesc.trim().lowercase(Locale.ROOT)) {
                        "success" -> return output ?: throw TerminalGenerationException("风格图片生成结果为空")
                        "failed", "canceled", "fail", "error", "cancelled" -> {
                            var errMsg = item.errMsg
                            if (errMsg.isBlank()) {
                                errMsg = "风格图片生成失败"
                            }
                            throw TerminalGenerationException(errMsg)
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: TerminalGenerationException) {
                // Terminal results bypass the retry count and end polling at once.
                throw e
            } catch (e: Throwable) {
                // For example, the first two failures are swallowed and the third throws the
                // interrupted exception, with the last message appended.
                if (++failures >= 3) {
                    val detail = e.message?.takeIf { !it.isBlank() }?.let { "：$it" } ?: ""
                    throw GenerationPollingInterruptedException("风格生成状态查询中断，请稍后继续查询$detail")
                }
            }
            // The wait follows every round, failed or not.
            delay(4000L)
        }
    }

    /** Hands the final image and gender to [onReady] (the config page is opened with them). */
    fun prepareConfig(onReady: (image: String, gender: String?) -> Unit) {
        // Only one handoff runs at a time; replaceSourceInternal cancels a pending one.
        if (prepareConfigJob?.isActive == true) return

        if (_requestImg.value !is UiState.Success) {
            "数字人图片尚未准备完成".longToast()
            return
        }
        val clImage = finalImage.value
        if (clImage == null) {
            "数字人图片尚未准备完成".longToast()
            return
        }
        val targetGender = normalizeGender(_gender.value)

        val job = viewModelScope.launch(
            Dispatchers.IO + coroutineExceptionHandler,
            CoroutineStart.LAZY,
        ) {
            withContext(Dispatchers.Main) {
                // onReady always runs on the main thread with the values captured before launch.
                onReady(clImage, targetGender)
            }
        }
        prepareConfigJob = job
        job.start()
    }

    /** Runs [prepare] unless a generation is already planned, submitted or shown as loading. */
    fun startGeneration(prepare: () -> Unit) {
        // These are the same guards as in prepareGeneration, so the caller's prepare never starts
        // a second attempt.
        if (generationJob?.isActive == true || pendingGeneration != null) return
        if (activeGenerationJob?.isActive == true) return
        if (_generatedImg.value is UiState.Loading) return
        prepare()
    }

    /**
     * Plans the generation of [templateId] and asks for its price through [costGate]; a confirmed
     * plan is submitted, a declined one puts the previous image back.
     */
    fun prepareGeneration(templateId: String) {
        if (generationJob?.isActive == true || pendingGeneration != null) return
        if (activeGenerationJob?.isActive == true) return
        if (_generatedImg.value is UiState.Loading) return
        // The template tapped must still be the selected one.
        if (_tplId.value != templateId) return
        val image = (_requestImg.value as? UiState.Success<String>)?.data
        if (image == null) {
            _generatedImg.value = UiState.Error(message = "图片尚未校验完成")
            return
        }
        val previousImage = _generatedImg.value.getStateData()
        // Resume polling of a task already submitted for this template
        val resumableTaskId = generationTaskId.value
            .takeIf { lastPreparedTplId == templateId && !it.isNullOrBlank() }
        // For example, after polling was interrupted for template T, tapping T again resumes the
        // same task with its old attempt id.
        if (resumableTaskId != null) {
            _generatedImg.value = UiState.Loading(data = previousImage)
            startGenerationPolling(lastAttemptId, resumableTaskId, templateId, previousImage)
            return
        }
        // A plan needs a successfully loaded price for this very template; otherwise the tap does
        // nothing.
        val pricedTemplate = tplPriceWithId.value
        val pricing = (pricedTemplate.second as? UiState.Success<TemplatePricing>)?.data
            ?.takeIf { pricedTemplate.first == templateId } ?: return
        // The new attempt makes any older plan or confirmation stale.
        val currentAttemptId = ++attemptId
        // The session is captured here so generate can detect a user or token change.
        val userId = UserManager.userId
        val token = UserManager.token
        val job = viewModelScope.launch(coroutineExceptionHandler, CoroutineStart.LAZY) {
            val tpl = pricing.tpl ?: return@launch
            val plan = GenerationPlan(
                attemptId = currentAttemptId,
                userId = userId,
                token = token,
                tplId = templateId,
                price = pricing.price,
                previousImage = previousImage,
                body = buildTaskSubmitRequest(tpl, image) ?: return@launch,
            )
            // selectTemplate may have bumped attemptId while the plan was built; a stale plan is
            // never stored.
            if (currentAttemptId != attemptId) return@launch
            pendingGeneration = plan
            // The price is confirmed in the dialog CreationCostEffect shows for costGate; generate or
            // restoreImageAfterFailedGeneration then runs with this attempt id.
            val confirmed = try {
                // A failure while waiting is shown as a toast and counts as a decline.
                costGate.await(pricing.price.price, userId, token, false)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.message?.longToast()
                false
            }
            if (confirmed) generate(currentAttemptId) else restoreImageAfterFailedGeneration(currentAttemptId)
        }
        generationJob = job
        job.start()
    }

    fun refreshPrice() {
        // A new key value makes tplPriceWithId recompute the price for the same inputs.
        priceRefreshKey.value = priceRefreshKey.value + 1L
    }

    fun refresh() = refreshPrice()

    fun restoreAfterAttempt(attemptId: Long?) = restoreImageAfterFailedGeneration(attemptId)

    /**
     * Selects [templateId] (null: the origin photo). Re-selecting the same template, or switching
     * during a submit, changes nothing; otherwise polling and planning of the old template stop
     * first, so that no older job writes its result after the switch.
     */
    fun selectTemplate(templateId: String?) {
        if (_isGenerating.value || _tplId.value == templateId) return
        pollingJob?.cancel()
        pollingJob = null
        pollingTaskId = null
        generationJob?.cancel()
        generationJob = null
        pendingGeneration = null
        (_generatedImg.value as? UiState.Loading<String>)?.let { loading ->
            _generatedImg.value = loading.data?.let { UiState.Success(it) } ?: UiState.Idle
        }
        // A new attempt id makes any plan built before this switch stale.
        attemptId += 1
        _tplId.value = templateId
        // The old template's task is forgotten, so returning to it submits anew rather than
        // resuming.
        resetGenerationState()
    }

    /** A photo picked to replace the source; a cancelled pick changes nothing. */
    fun onSourcePicked(picked: Uri?) {
        val image = picked?.toString() ?: return
        replaceSourceInternal(image)
    }

    /** Checks the photo left pending by a failed or interrupted check again. */
    fun retrySource() {
        val image = _pendingSource.value ?: return
        replaceSourceInternal(image)
    }

    /** The authorization raised by a photo check has returned: the pending photo is checked again. */
    fun onSourceAuthorizationCompleted() = retrySource()

    fun replaceSourceInternal(image: String) {
        // Ignored while a check is running or a submit is in flight.
        if (replaceSourceJob?.isActive == true || _isGenerating.value) return
        // A pending config handoff would carry the old image, so it is cancelled.
        prepareConfigJob?.cancel()
        prepareConfigJob = null
        _pendingSource.value = image
        val owner = authorizationGate.requestOwner()
        val currentImage = _requestImg.value.getStateData()
        // Loading keeps the current image while the new photo is checked.
        _requestImg.value = UiState.Loading(data = currentImage)
        // Only an http current image is kept as a fallback. For example, a content URI current
        // image yields an Error on failure.
        val fallbackImage = if (currentImage != null && isHttpImageUrl(currentImage)) currentImage else null
        val job = viewModelScope.launch(
            Dispatchers.IO + coroutineExceptionHandler,
            CoroutineStart.LAZY,
        ) {
            try {
                // The preparer may keep presenting only while this image is still the pending one.
                val prepared = sourcePreparer.prepare(image) { _pendingSource.value == image }
                withContext(Dispatchers.Main) {
                    _gender.value = prepared.gender
                    _requestImg.value = UiState.Success(prepared.image)
                    _pendingSource.value = null
                }
                reportSourceResult(true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                val authorizationRequired = authorizationGate.handleAuthorizationError(e, owner, false)
                withContext(Dispatchers.Main) {
                    // A photo held back for authorization stays pending, so it is checked again
                    // once the authorization completes.
                    if (!authorizationRequired) _pendingSource.value = null
                    _requestImg.value = if (fallbackImage != null) {
                        UiState.Success(fallbackImage)
                    } else {
                        UiState.Error(message = e.message ?: "图片地址无效", exception = e)
                    }
                }
                reportSourceResult(false)
            }
        }
        replaceSourceJob = job
        job.start()
    }

    private fun reportGenerationResult(attemptId: Long?, isSuccess: Boolean) {
        // An attempt without an id, such as a resumed task that has none, is never reported.
        val id = attemptId ?: return
        // 同一次生成在本次 App 会话内只上报一次；App 被杀后内存丢失，重进可重新上报
        if (!reportedAttemptIds.add(id)) return
        reportEvent(
            if (isSuccess) 形象风格选择页上报生成成功
            else 形象风格选择页上报生成失败
        )
    }

    // Fetches the template detail and then its follow parameters, saving each in turn, and returns
    // the combined row read back from the DAO.
    private suspend fun requestTplRecipe(templateId: String): AigcTpl {
        val detailResponse = aigcController.aiCommunityDetailAuthed(AiCommunityDetail.Request(templateId))
        val detail = detailResponse.data
        if (!detailResponse.success || detail == null) {
            val msg = detailResponse.msg
            throw IllegalArgumentException(if (msg.isBlank()) "模板详情加载失败" else msg)
        }
        aigcDao.saveTplDetail(detail.toCommunityDetailModel(), detail.toCommunityDetailModel1())

        val followResponse = aigcController.aiCommunityFollowAuthed(AiCommunityFollow.Request(templateId))
        val follow = followResponse.data
        if (!followResponse.success || follow == null) {
            val msg = followResponse.msg
            throw IllegalArgumentException(if (msg.isBlank()) "模板参数加载失败" else msg)
        }
        aigcDao.upsertTplModels2(follow.followToModel2(templateId))

        return aigcDao.getTplById(templateId) ?: error("模板参数未保存")
    }

    // Falls back to the locally cached app when the remote tag list cannot be used
    private suspend fun resolveManyImageAppId(): String {
        // Once resolved, the id is reused without another request.
        manyImageAppId?.let { return it }
        try {
            val response = aigcController.aigcTagsListAuthed(AigcTagsList.Request(contentType = "person"))
            val data = response.data
            if (!response.success || data == null) {
                val msg = response.msg
                throw IllegalArgumentException(if (msg.isBlank()) "风格列表加载失败" else msg)
            }
            val apps = (data.list ?: emptyList()).map { it.toAigcApp() }
            aigcDao.insertApps(apps)
            val app = findPersonApp(apps) ?: throw IllegalStateException("未找到图片风格应用")
            manyImageAppId = app.id
            return app.id
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // Without a cached row the original error is rethrown, and the page load fails.
            val cached = aigcDao.getAppByTagCodeAndContentType("many_image", "person") ?: throw e
            manyImageAppId = cached.id
            return cached.id
        }
    }

    private fun startGenerationPolling(
        attemptId: Long?,
        taskId: String,
        templateId: String,
        previousImage: String?,
    ) {
        // Before any submit in this instance, nothing is polled.
        if (!pollingEnabled) return
        val currentJob = pollingJob
        // Calling again for the same running task does nothing; a different task replaces the old
        // poll.
        if (currentJob != null && currentJob.isActive && pollingTaskId == taskId) return
        currentJob?.cancel()
        val job = viewModelScope.launch(
            Dispatchers.IO + coroutineExceptionHandler,
            CoroutineStart.LAZY,
        ) {
            try {
                pollAndStoreGeneration(taskId, templateId)
                reportGenerationResult(attemptId, true)
            } catch (e: CancellationException) {
                throw e
            } catch (e: GenerationPollingInterruptedException) {
                // An interrupted poll keeps the task id, so a later tap on the same template
                // resumes polling instead of submitting again.
                withContext(Dispatchers.Main) {
                    _generatedImg.value = UiState.Error(message = e.message.orEmpty(), exception = e)
                }
            } catch (e: Throwable) {
                reportGenerationResult(attemptId, false)
                withContext(Dispatchers.Main) {
                    resetGenerationState()
                    // A terminal failure clears the task and puts the previous image back, or
                    // shows an Error if there was none.
                    _generatedImg.value = previousImage?.let { UiState.Success(it) }
                        ?: UiState.Error(message = e.message.orEmpty(), exception = e)
                }
            }
        }
        // Both values are set before the job starts, so a repeat call for the same task is
        // recognised.
        pollingJob = job
        pollingTaskId = taskId
        job.start()
    }

    private suspend fun syncGenerationTaskToHistory(item: AigcHistoryList.Response.Item) {
        val userId = userInfo.value ?: return
        try {
            // The status is normalized before the task is stored in history.
            val task = item.copy(progressDesc = normalizeTaskStatus(item.progressDesc)).toPojo(userId)
            aigcDao.upsertTasks(listOf(task))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            // History sync is best-effort and must not break polling
        }
    }
}
