/*
 * Runs the screen state for an app tool: it fetches the app list, the chosen app's detail and its
 * input nodes from the server into ComfyDao and exposes them back as StateFlows, and it builds the
 * task draft in request from those nodes. A submission goes createCostCheck, then commitTask
 * (underage limit and the user's cost check), then addTaskV2, whose job runs
 * prepareSubmissionMedia to upload local files and check text, faces and audio before the add-task
 * call. A revision counter and the (userId, token) owner are captured when a step starts and
 * compared again later, so a draft edit or a login change makes held checks, recovery drafts and
 * running submissions stale. Failed-image recovery runs restoreRecoveryDraft,
 * prepareImageReplacement, confirmImageReplacement and then applyReplacement.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import com.selretix.chanjing.app.kit.DeviceUtils
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.db.dao.ComfyDao
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.comfy.AudioTag
import com.selretix.chanjing.db.pojo.comfy.ComfyApp
import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel1
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.navigation.comfyui.itf.TaskItf
import com.selretix.chanjing.db.pojo.comfy.InputNodeType
import com.selretix.chanjing.db.pojo.comfy.ComfyAppModel0
import com.selretix.chanjing.db.pojo.comfy.toAudioPojo
import com.selretix.chanjing.db.pojo.comfy.toComfyTask
import com.selretix.chanjing.db.pojo.comfy.toInputNodes
import com.selretix.chanjing.db.pojo.feed.PageFeed
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.api.RecordApi
import com.selretix.chanjing.ext.api.WaterApi
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.net.AudiomanListDto
import com.selretix.chanjing.ext.net.VoiceCloneAudioCheckDto
import com.selretix.chanjing.ext.toast
import com.selretix.chanjing.ext.updateFile
import com.selretix.chanjing.nav.ComfyuiApp
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.AppstoreController
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.net.dto.AppstoreAddTaskV2Dto
import com.selretix.chanjing.net.dto.AppstoreListV2Dto
import com.selretix.chanjing.net.dto.AppstoreTaskInfoV2Dto
import com.selretix.chanjing.net.dto.CommonCheck
import com.selretix.chanjing.net.dto.CommonToolsFaceDelect
import com.selretix.chanjing.ui.navigation.comfyui.StatusAppPage
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationGate
import com.selretix.chanjing.ui.navigation.faceauthorization.FaceAuthorizationRequestOwner
import com.selretix.chanjing.ui.navigation.faceauthorization.data.ImageCheckSession
import com.selretix.chanjing.ui.navigation.faceauthorization.data.throwIfAuthorizationRequired
import androidx.fragment.app.FragmentActivity
import com.selretix.chanjing.ext.checkUserCostWithSkip
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.java.KoinJavaComponent
import timber.log.Timber

/**
 * ViewModel (through CommonVM) whose collectors all live in viewModelScope; args seeds both
 * argsState and appV2, and recordApi supplies the underage-limit query used by commitTask.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class, ExperimentalPagingApi::class)
class ComfyuiRp(
    val savedStateHandle: SavedStateHandle,
    val comfyDao: ComfyDao,
    val appstoreController: AppstoreController,
    val userPreferenceDataStore: UserPreferenceDataStore,
    val recordApi: RecordApi,
    val waterApi: WaterApi,
    val args: ComfyuiApp
) : CommonVM() {
    /**
     * Starts as the navigation args; nothing in this class writes it afterwards.
     */
    val argsState = MutableStateFlow(args)

    /**
     * 更换图片失败后的重试上下文。
     */
    data class RecoveryDraft(
        val request: AppstoreAddTaskV2Dto.Request,
        val owner: Pair<Long?, String?>,
        val revision: Long,
        val failedImageUrl: String?
    )

    /**
     * Reset by resetDraft; addTaskV2 asks it for a new request owner on every submission.
     */
    val faceAuthorizationGate = FaceAuthorizationGate()
    /**
     * Created lazily by prepareSubmissionMedia the first time images are submitted for an owner;
     * resetDraft pauses it, and a change of owner pauses it and replaces it.
     */
    internal var imageCheckSession: ImageCheckSession? = null
    /**
     * The (userId, token) pair the current imageCheckSession was made for; any other pair forces a
     * new session.
     */
    private var imageCheckOwner: Pair<Long?, String?>? = null
    /**
     * Maps a media item's original URL (for a local file, its URI string) to the uploaded http(s)
     * URL, so a resubmission reuses the upload; prepareImageReplacement also reads it to match a
     * failed uploaded URL back to the local source. Cleared when cacheOwner changes.
     */
    private val urlReplacements = linkedMapOf<String, String>()
    /**
     * Maps an audio URL to the trimmed audio URL returned by the voice-clone quality check, so the
     * same audio is not checked twice for one owner.
     */
    private val mediaUrlCache = linkedMapOf<String, String>()
    /**
     * Owner that urlReplacements and mediaUrlCache belong to; prepareSubmissionMedia clears both
     * when the submitting owner differs.
     */
    private var cacheOwner: Pair<Long?, String?>? = null
    /**
     * Bumped by each resetDraft; cost checks, recovery drafts and submissions remember the value
     * they started with and count as stale once it moves. Example: a check taken at revision 3,
     * then an input edit reaches resetDraft and makes it 4, so isCostCheckValid returns false.
     */
    private var revision = 0L
    /**
     * The one cost check that may be held at a time; createCostCheck refuses to make another while
     * it is set.
     */
    private var costCheck: ComfyCostCheck? = null
    private var imageCheckVerified = false
    /**
     * Retry context read by restoreRecoveryDraft and confirmImageReplacement; resetDraft clears
     * it, so any draft edit drops the recovery.
     */
    internal var recoveryDraft: RecoveryDraft? = null
    /**
     * Snapshot of the request plus the chosen image node key, waiting for the new image URL;
     * applyReplacement consumes it once.
     */
    private var pendingRecovery: Pair<RecoveryDraft, String>? = null
    /**
     * Id of the task whose inputs loadTaskDraft loaded; a fresh or recovered draft sets it back to
     * null.
     */
    private var currentTaskId: String? = null
    /**
     * Set once the draft was built from input nodes; updateDraftInputs only takes its blur path,
     * which keeps the draft and merges defaults, while this is true.
     */
    private var hasDraftNodes = false
    /**
     * Mirrors whether costCheck is held, so addTaskLoading can show busy while the cost dialog is
     * up.
     */
    private val costCheckActive = MutableStateFlow(false)
    /**
     * Image choices offered for replacement; dismissImageReplacement, confirmImageReplacement and
     * resetDraft set it back to an empty list.
     */
    internal val imageReplacementChoicesState = MutableStateFlow<List<ComfyImageReplacementChoice>>(emptyList())
    val imageReplacementChoices: StateFlow<List<ComfyImageReplacementChoice>> = imageReplacementChoicesState

    /**
     * This and the next three flags share the rule that they start eagerly with false (or 0L for
     * hadShowGuide) and read that default until the preference store first emits.
     */
    val agreeDisclaimer: StateFlow<Boolean> = userPreferenceDataStore.agreeDisclaimer
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val agreeAvatarInstruction: StateFlow<Boolean> = userPreferenceDataStore.hadAgreeAvatarInstruction
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val agreeAudioInstruction: StateFlow<Boolean> = userPreferenceDataStore.hadAgreeAudioInstruction
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val hadShowGuide: StateFlow<Long> = userPreferenceDataStore.hadShowGuide
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    //userId
    val userId =
        userPreferenceDataStore.userFlow
            .map { it?.userId ?: 0L }
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0L)

    /**
     * Reads only the stored apps; the network list reaches this flow through the private
     * appListV2(value) fetch, which upserts into the same table.
     */
    val appListV2: StateFlow<List<ComfyApp>> =
        comfyDao.observeFeeds()
            .flowOn(Dispatchers.IO)
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Id of the app the screen shows; drives appDetailV2, taskList, lastTask, statusAppScreen and,
     * through init, cursorAppId.
     */
    val appV2 = MutableStateFlow<Long?>(args.appId)

    /**
     * True while appDetailV2 is fetching a detail from the server.
     */
    val refreshAppDetailLoading = MutableStateFlow(false)

    /**
     * Set by the compare-and-set in addTaskV2 and cleared in the finally of its job, so it covers
     * the whole preparation and the add-task call.
     */
    private val addTaskLoadingState = MutableStateFlow(false)

    /**
     * Busy while a submission runs or a cost check is held. Example: the cost dialog is up (active
     * true, running false) gives true; after releaseCostCheck and no submission it gives false.
     */
    val addTaskLoading: StateFlow<Boolean> = combine(addTaskLoadingState, costCheckActive) { running, active ->
        running || active
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * For each non-null app id, first fetches the detail into the store and then switches to
     * observing that app; flowOn makes the fetch run on IO, and flatMapLatest drops the previous
     * app's observer when the id changes.
     */
    val appDetailV2: StateFlow<ComfyApp?> =
        appV2.filterNotNull()
            .onEach {
                // refreshAppDetail wraps its work in runCatching, so the flag is set back to false
                // even when the request fails.
                refreshAppDetailLoading.value = true
                refreshAppDetail(it)
                refreshAppDetailLoading.value = false
            }
            .flowOn(Dispatchers.IO)
            .flatMapLatest {
                comfyDao.observeApp(it)
            }
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Written by the price collector in init; null while there is no draft.
     */
    val price = MutableStateFlow<ToolsWorkPrice?>(null)

    //appId->map
    internal val statusAppStates = MutableStateFlow<Map<Long, StatusAppPage>>(emptyMap())
    /**
     * Page state for the current app from statusAppStates; null when the map holds no entry for
     * that id.
     */
    val statusAppScreen: StateFlow<StatusAppPage?> = combine(
        appV2,
        statusAppStates
    ) { id, states ->
        states[id]
    }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Builds a new Pager for each distinct (user, app) pair; null app ids are filtered out, and
     * cachedIn keeps the loaded pages across collectors in viewModelScope.
     */
    val taskList: Flow<PagingData<ComfyTask>> = combine(userId, appV2) { uid, appId -> uid to appId }
        .filter { it.second != null }
        .distinctUntilChanged()
        .flatMapLatest { (uid, appId) ->
            // The server's task pages are stored by the mediator; the list reads them from the store.
            Pager(PagingConfig(pageSize = 20), remoteMediator = ComfyuiRpTaskList31(this, Owner(uid, appId))) {
                // The filter above keeps null app ids out, so the 0L fallback is not reached.
                comfyDao.pagingTasksByAppAndUser(appId ?: 0L, uid)
            }.flow
        }
        .cachedIn(viewModelScope)

    /**
     * Latest stored task for the current (user, app) pair, switched whenever either changes; null
     * until the store emits.
     */
    val lastTask: StateFlow<ComfyTask?> = combine(userId, appV2) { uid, appId -> uid to appId }
        .filter { it.second != null }
        .distinctUntilChanged()
        .flatMapLatest { (uid, appId) -> comfyDao.observeLastTask(uid, appId) }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * Id of the app that actually executes, which may differ from appV2; init copies every appV2
     * value into it, and restoreRecoveryDraft sets it to the draft's executeAppId or to null, in
     * which case cursorApp falls back to appV2.
     */
    val cursorAppId = MutableStateFlow<Long?>(null)

    /**
     * Cleared by restoreRecoveryDraft so a recovered draft is not tied to a selected task.
     */
    val cursorTask = MutableStateFlow<ComfyTask?>(null)

    //当前页面应用
    val cursorApp: StateFlow<ComfyApp?> = combine(appV2, cursorAppId) { appId, executeAppId ->
        executeAppId ?: appId
    }
        .filterNotNull()
        .distinctUntilChanged()
        .onEach { refreshAppDetail(it) }
        .flowOn(Dispatchers.IO)
        .defCatch { }
        .flatMapLatest { comfyDao.observeApp(it) }
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Input nodes of cursorApp; each distinct new list rebuilds the draft through
     * updateDraftInputs with fromBlur false, which calls resetDraft, so a change in the node list
     * also makes held cost checks stale.
     */
    val cursorInNodes: StateFlow<List<InNode>> = cursorApp.filterNotNull()
        .map { it.id }
        .distinctUntilChanged()
        .flatMapLatest { comfyDao.observeInNodes(it) }
        .distinctUntilChanged()
        .onEach {
            // The collection runs on IO through the flowOn below, and this step moves only the
            // draft rebuild onto the main thread.
            withContext(Dispatchers.Main) {
                updateDraftInputs(it)
            }
        }
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * The task draft; null until updateDraftInputs or loadTaskDraft builds one. Cost checks,
     * recovery and submissions compare against it by equality to spot edits.
     */
    val request = MutableStateFlow<AppstoreAddTaskV2Dto.Request?>(null)

    /**
     * Whether the draft passes isDraftReady for the current nodes; the collector in init
     * recomputes it.
     */
    private val inputNodesValid = MutableStateFlow(false)

    /**
     * Map of TaskProgressToken values by String key, read from the preference store; empty until
     * the store emits.
     */
    val progress: StateFlow<Map<String, TaskProgressToken>> = userPreferenceDataStore.progressOfTask
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    val cursorNode = MutableStateFlow<InNode?>(null)

    /**
     * Null until the store emits; init watches its token to reload audio data and activity info.
     */
    val userInfo: StateFlow<UserInfoData?> = userPreferenceDataStore.userFlow
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    //audio
    val audioTagList: StateFlow<List<AudioTag>?> = comfyDao.observeAudioTags()
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * "allTagId" is the sentinel for every tag; audioPaging sends no tag filter for any id that
     * does not parse as an Int.
     */
    val selectedAudioTag = MutableStateFlow("allTagId")

    /**
     * Every stored audio; requestAudio10 fills the store with the first ten from the server.
     */
    val audioList10: StateFlow<List<AudioPojo>> = comfyDao.observeAllAudios()
        .distinctUntilChanged()
        .flowOn(Dispatchers.IO)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())

    /**
     * Raw search text; audioSearch trims and debounces it.
     */
    val audioSearchKey = MutableStateFlow("")

    /**
     * Trims the key, waits 300 ms of quiet, and runs a search only when the trimmed text changed.
     * Example: typing "rain" and then "rain " yields one query, since both trim to "rain".
     */
    val audioSearch: Flow<PagingData<AudioPojo>> = audioSearchKey.map { it.trim() }
        .debounce(300)
        .distinctUntilChanged()
        .flatMapLatest { comfyDao.pagingSearchAudios(it) }
        .cachedIn(viewModelScope)

    /** The audios of one tag ("allTagId": every tag), paged from the server. */
    fun audioPaging(tagId: String): Flow<PagingData<AudioPojo>> = Pager(PagingConfig(pageSize = 20)) {
        // A fresh source for each Pager factory call; a null refresh key makes every refresh start
        // again from page 1.
        object : PagingSource<Int, AudioPojo>() {
            override fun getRefreshKey(state: PagingState<Int, AudioPojo>): Int? = null
            override suspend fun load(params: LoadParams<Int>): LoadResult<Int, AudioPojo> = try {
                // Pages are numbered from 1; a null key means the first load.
                val page = params.key ?: 1
                // Example: "12" sends [12]; "allTagId" fails toIntOrNull and sends an empty list,
                // meaning no tag filter.
                val tags = tagId.toIntOrNull()?.let { listOf(it) } ?: listOf()
                val res = appstoreController.audiomanListWithAuth(AudiomanListDto.Request(tagIds = tags, page = page, pageSize = params.loadSize))
                // A failed response becomes an exception so the catch below turns it into
                // LoadResult.Error.
                if (!res.success) throw IllegalStateException(res.msg)
                val list = res.data?.list.orEmpty().map { toAudioPojo(it) }
                // No previous key, since loading only moves forward; a page shorter than loadSize
                // ends the list. Example: loadSize 20 and 13 items gives a null next key, while 20
                // items gives page + 1.
                LoadResult.Page(list, null, if (list.size < params.loadSize) null else page + 1)
            } catch (e: CancellationException) {
                // Rethrown so cancellation of the load stops the coroutine instead of showing up
                // as a paging error.
                throw e
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }
    }.flow.cachedIn(viewModelScope)

    fun updateExpand(expand: Boolean) {
        Timber.d("LaunchedEffect canScrollForward updateExpand")
        viewModelScope.launch(Dispatchers.IO) {
            updateExpandBody(expand)
        }
    }

    /**
     * This and the next three writers each launch the update on IO and return at once; the
     * matching StateFlow above changes once the store emits.
     */
    fun agreeDisclaimer() {
        viewModelScope.launch(Dispatchers.IO) {
            userPreferenceDataStore.updateAgreeDisclaimer { true }
        }
    }

    fun updateHadAgreeAvatarInstruction() {
        viewModelScope.launch(Dispatchers.IO) {
            userPreferenceDataStore.updateHadAgreeAvatarInstruction { true }
        }
    }

    fun updateHadAgreeAudioInstruction() {
        viewModelScope.launch(Dispatchers.IO) {
            userPreferenceDataStore.updateHadAgreeAudioInstruction { true }
        }
    }

    fun updateHadShowGuide(t: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            userPreferenceDataStore.updateHadShowGuide(t)
        }
    }

    /**
     * Starts, in order, the cursorAppId sync, the app list fetch, the per-login audio and activity
     * reloads, and the collectors that keep price and inputNodesValid in step with request.
     */
    init {
        //sync apps
        appV2.onEach { id ->
            this.cursorAppId.value = id
        }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
        //load apps
        appListV2()
        // distinctUntilChanged runs before filterNotNull, so logging out and back in with the same
        // token reloads again. Example: tokens A, null, A give distinct values A, null, A, and the
        // filter passes A twice.
        userInfo.map { it?.token }
            .distinctUntilChanged()
            .filterNotNull()
            .onEach {
                // Runs one after another on IO; each of these swallows its own failure, so a
                // failed scene list does not stop the audio list or the activity info.
                requestAudiomanSceneList()
                requestAudio10()
                update2026ActivityInfo()
            }
            .flowOn(Dispatchers.IO)
            .launchIn(viewModelScope)
        // Recomputes the price whenever the draft or the executing app changes; a null draft gives
        // a null price.
        combine(request, cursorApp) { value, app ->
            value?.let { it.calculatePrice(app) }
        }
            .distinctUntilChanged()
            .onEach { price.value = it }
            .flowOn(Dispatchers.IO)
            .defCatch()
            .launchIn(viewModelScope)
        // True only when a draft exists and isDraftReady accepts it for the current nodes.
        combine(request, cursorInNodes) { value, docs ->
            value != null && value.isDraftReady(docs)
        }
            .onEach {
                Timber.d("inputNodes count total success: $it")
                inputNodesValid.value = it
            }
            .flowOn(Dispatchers.IO)
            .defCatch()
            .launchIn(viewModelScope)
    }

    /**
     * Fetches the app list once (page 1, Int.MAX_VALUE as the second argument) from a one-shot
     * suspend flow, stores each item as a ComfyAppModel0 and lets defCatch swallow failures; the
     * appListV2 StateFlow then follows the stored rows.
     */
    private fun appListV2(
        value: AppstoreListV2Dto.Request = AppstoreListV2Dto.Request(1, Int.MAX_VALUE, "android")
    ) {
        suspend { appstoreController.appListV2WithAuth(value) }.asFlow()
            .map { it.data?.list.orEmpty() }
            .onEach { items ->
                comfyDao.upsertApps(items.map {
                    // Only the list-level fields are written here; detail fields such as price and
                    // bootstrap images come from ComfyAppModel1 in refreshAppDetail.
                    ComfyAppModel0(it.id, it.appKey, it.name, it.icon, it.cover, it.intro, it.originPrice, it.createdAt, it.updatedAt)
                })
            }
            .flowOn(Dispatchers.IO)
            .defCatch { }
            .launchIn(viewModelScope)
    }

    /** Fetches the app list again; [appListV2] follows the stored list. */
    fun loadAppList() = appListV2()

    /**
     * Runs on IO and discards any failure through runCatching.
     */
    private fun update2026ActivityInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                ComfyuiRpUpdate2026ActivityInfo1(this@ComfyuiRp).run()
            }
        }
    }

    /**
     * Invalidates everything tied to the current draft without touching request: moving revision
     * stales cost checks, recovery drafts and running submissions, and it clears the held check,
     * recovery state and image choices, pauses the image session and resets the face gate.
     */
    fun resetDraft() {
        revision += 1
        costCheck = null
        costCheckActive.value = false
        recoveryDraft = null
        pendingRecovery = null
        imageReplacementChoicesState.value = emptyList()
        imageCheckSession?.pause()
        faceAuthorizationGate.reset()
    }

    /**
     * Synchronized so two callers cannot both pass the "no check held" test. Returns null while a
     * submission runs or a check is held; otherwise records the new check as held.
     */
    @Synchronized
    fun createCostCheck(requireReadyDraft: Boolean): ComfyCostCheck? {
        if (addTaskLoadingState.value || costCheck != null) return null
        val draft = request.value
        val reusablePrice = if (requireReadyDraft) {
            if (draft == null) {
                toast("工具参数或价格尚未就绪，请稍后重试")
                return null
            }
            // With requireReadyDraft, the price is recomputed now and used only when the draft is
            // ready for the current nodes; if not, the toast is shown and no check is made.
            draft.calculatePrice(cursorApp.value)
                .takeIf { draft.isDraftReady(cursorInNodes.value) }
                ?: run {
                    toast("工具参数或价格尚未就绪，请稍后重试")
                    return null
                }
        } else {
            // Without requireReadyDraft, the last price the init collector wrote is taken as is,
            // which may be null.
            price.value
        }
        // Owner and revision are captured here so isCostCheckValid can tell whether the login or
        // the draft moved while the check was held.
        return ComfyCostCheck(
            owner = UserManager.userId to UserManager.token,
            revision = revision,
            draft = draft,
            price = reusablePrice,
            requireReadyDraft = requireReadyDraft
        ).also {
            costCheck = it
            costCheckActive.value = true
        }
    }

    /**
     * Clears the held check only when the given one equals it, so releasing an old check never
     * drops a newer one; calling it twice is harmless.
     */
    @Synchronized
    fun releaseCostCheck(check: ComfyCostCheck) {
        if (costCheck == check) {
            costCheck = null
            costCheckActive.value = false
        }
    }

    /**
     * True only while this check is still held, the login and revision are unchanged, the draft
     * equals the one captured, and the price, worked out the same way createCostCheck did, still
     * matches. Example: a node list change that moves revision from 5 to 6 makes a check taken at
     * 5 invalid.
     */
    fun isCostCheckValid(check: ComfyCostCheck): Boolean {
        if (costCheck != check
            || check.owner != (UserManager.userId to UserManager.token)
            || check.revision != revision
            || check.draft != request.value
        ) {
            return false
        }
        val currentPrice = if (check.requireReadyDraft) {
            val draft = request.value
            if (draft == null) {
                null
            } else {
                draft.calculatePrice(cursorApp.value)
                    .takeIf { draft.isDraftReady(cursorInNodes.value) }
            }
        } else {
            price.value
        }
        return check.price == currentPrice
    }

    suspend fun restoreRecoveryDraft(): Pair<RecoveryDraft, List<InNode>>? {
        val draft = recoveryDraft ?: return null
        if (draft.owner != (UserManager.userId to UserManager.token) || draft.revision != revision) return null
        // A non-positive executeAppId falls back to the request id. Example: executeAppId 0 and id
        // 42 read nodes for app 42.
        val executeAppId = draft.request.executeAppId.takeIf { it > 0 } ?: draft.request.id
        val nodes = withContext(Dispatchers.IO) { comfyDao.pagingTasksByApp(executeAppId) }
        val docs = draft.request.filterNodesInput(nodes)
        // Checked again because the IO read suspends, and a login change or draft reset may land
        // during it.
        if (draft.owner != (UserManager.userId to UserManager.token)
            || draft.revision != revision
        ) {
            return null
        }
        // An empty filtered list means the app's nodes are not stored yet, so the draft is not
        // restored.
        if (docs.isEmpty()) {
            toast("工具参数尚未就绪，请稍后重试")
            return null
        }
        // The restored draft is not tied to any task.
        cursorTask.value = null
        currentTaskId = null
        // A non-positive executeAppId becomes null here, so cursorApp falls back to appV2.
        cursorAppId.value = draft.request.executeAppId.takeIf { it > 0 }
        // Marks the draft as node-backed so a later blur update merges into it instead of
        // rebuilding it.
        hasDraftNodes = true
        // Text-choice defaults are applied to the stored request before it becomes the live draft.
        request.value = draft.request.copy(
            detail = draft.request.detail.applyTextChoiceDefaults(docs)
        )
        return draft to docs
    }

    /**
     * Restores the recovery draft and offers only the images that match the failed URL; returns
     * false when restoring fails or no image can be offered.
     */
    suspend fun prepareImageReplacement(): Boolean {
        val (draft, docs) = restoreRecoveryDraft() ?: return false
        val failedImageUrl = draft.failedImageUrl
        val images = buildSubmissionMedia(docs, draft.request.detail.inputNodes)
            .filter { it.type == "image" }
            .let { candidates ->
                failedImageUrl?.let { failedUrl ->
                    candidates.filter {
                        it.url == failedUrl || urlReplacements[it.url] == failedUrl
                    }
                }?.ifEmpty { null } ?: candidates
            }
        // Each choice is labelled with the description of the node whose parentId, or id when
        // parentId is null, equals the media key; blank or missing descriptions use the fixed
        // fallback label.
        val choices = images.map { media ->
            ComfyImageReplacementChoice(
                media.key,
                docs.firstOrNull { (it.parentId ?: it.id) == media.key }
                    ?.description
                    ?.takeIf { it.isNotBlank() }
                    ?: "参考图片"
            )
        }
        // No image to offer: the toast asks the user to edit in the original tool instead.
        if (choices.isEmpty()) {
            toast("未找到可更换的图片，请返回原工具编辑")
            return false
        }
        imageReplacementChoicesState.value = choices
        return true
    }

    /**
     * Accepts only a key from the offered choices, and only while the recovery draft matches the
     * current revision and login; returns true once the choice is held for applyReplacement.
     */
    fun confirmImageReplacement(key: String): Boolean {
        val draft = recoveryDraft ?: return false
        if (imageReplacementChoicesState.value.none { it.key == key }
            || draft.revision != revision
            || draft.owner != (UserManager.userId to UserManager.token)
        ) {
            return false
        }
        val currentRequest = request.value ?: return false
        // Snapshots the live request, not draft.request, because restoreRecoveryDraft stored a
        // copy with defaults applied; applyReplacement compares against this snapshot to detect
        // edits.
        pendingRecovery = RecoveryDraft(
            request = currentRequest,
            owner = draft.owner,
            revision = draft.revision,
            failedImageUrl = draft.failedImageUrl
        ) to key
        imageReplacementChoicesState.value = emptyList()
        return true
    }

    /**
     * Consumes the pending choice once; the new URL is dropped if the revision, the login or the
     * draft changed since confirmImageReplacement.
     */
    fun applyReplacement(url: String) {
        val (draft, key) = pendingRecovery ?: return
        pendingRecovery = null
        if (draft.revision != revision
            || draft.owner != (UserManager.userId to UserManager.token)
            || request.value != draft.request
        ) return
        // Writes the URL under the chosen key for the executing app, or the request id when
        // executeAppId is not positive; updateInputValue resets the draft when the value actually
        // changes.
        updateInputValue(
            draft.request.executeAppId
                .takeIf { it > 0 }
                ?: draft.request.id,
            false,
            key,
            url
        )
    }

    /**
     * True when restoreRecoveryDraft put a draft back in request.
     */
    suspend fun restoreAuthorizedDraft(): Boolean =
        restoreRecoveryDraft() != null

    /**
     * Starts the submission of value in viewModelScope and returns at once; block is asked again
     * before each step of preparation, so the caller can stop a submission that is in flight.
     */
    fun addTaskV2(
        value: AppstoreAddTaskV2Dto.Request?,
        block: () -> Boolean
    ) {
        if (value == null) return
        // Compare-and-swap keeps check + submit as a single transition.
        if (!addTaskLoadingState.compareAndSet(false, true)) return
        // Login, revision and draft are captured before launching so isCurrent can tell whether
        // any of them changed during the upload and checks.
        val owner = UserManager.userId to UserManager.token
        val faceAuthorizationOwner: FaceAuthorizationRequestOwner = faceAuthorizationGate.createOwner()
        val currentRevision = revision
        val draft = request.value
        // A null token is sent as an empty Authorization value.
        val headers = mapOf(
            "Authorization" to (owner.second ?: ""),
            "X-Device-Model" to DeviceUtils.getFullDeviceInfo()
        )
        val isCurrent = {
            (UserManager.userId to UserManager.token) == owner
                && revision == currentRevision
                && request.value == draft
        }
        // Failures from preparation or the call go to the CoroutineExceptionHandler taken from
        // Koin; a CancellationException thrown by ensureStillValid ends the job quietly, because
        // coroutines do not pass cancellation to the handler.
        viewModelScope.launch(
            Dispatchers.IO + KoinJavaComponent.get<CoroutineExceptionHandler>(CoroutineExceptionHandler::class.java)
        ) {
            try {
                // Each step inside checks isCurrent and block together, so a stale login, revision
                // or draft aborts the submission before the add-task call.
                val prepared = prepareSubmissionMedia(value, headers, owner) { isCurrent() && block() }
                val response = appstoreController.addTaskV2(headers.toMutableMap(), prepared)
                response.throwIfAuthorizationRequired()
                if (!response.success) toast(response.msg)
            } finally {
                // Runs on success, failure or cancellation alike, so a failed submission never
                // leaves the screen busy; commitTask waits for this reset.
                addTaskLoadingState.value = false
            }
        }
    }

    /** Submits the task's inputs again under its app; the held cost check is let go first. */
    fun regenerateTask(check: ComfyCostCheck, task: ComfyTask) {
        // loadTaskDraft calls resetDraft and moves revision, so the submission that follows is
        // tied to the draft rebuilt from the task's inputs.
        releaseCostCheck(check)
        loadTaskDraft(task, cursorInNodes.value)
        addTaskV2(request.value) { true }
    }

    /**
     * A task card's button, with the index of the output the card shows: its type picks the
     * screen's action; other types go to the button callback.
     */
    fun handleTaskBtn(btn: ComfyTask.ComfyBtn, itf: TaskItf, task: ComfyTask, index: Int) {
        // The output shown on the card; null when index is outside outItems.
        val out = task.outItems.getOrNull(index)
        // Types not matched below go to onTaskButtonClick together with the output, which may be
        // null.
        when (btn.type) {
            "edit" -> itf.onEditClick(task)
            "resubmit" -> itf.onRegenerateClick(task, btn)
            "copy" -> itf.onTaskCancel(task)
            "create_video" -> itf.onTaskRetry(task)
            "create_custom_person", "workflow_create_video" -> itf.onOutputAction(btn, out)
            else -> itf.onTaskButtonClick(task, btn, out)
        }
    }

    /**
     * Hides the choices without touching recoveryDraft, so prepareImageReplacement can offer them
     * again.
     */
    fun dismissImageReplacement() {
        imageReplacementChoicesState.value = emptyList()
    }

    /**
     * Submits the current draft under a held cost check: false when the underage daily limit
     * stops it; otherwise the user's cost check runs and, once it lets the task through, the
     * submission runs to its end before this returns true.
     */
    suspend fun commitTask(activity: FragmentActivity, check: ComfyCostCheck, price: ToolsWorkPrice, app: ComfyApp?): Boolean {
        // The held check is released on every path: before returning false, after the dialog
        // settles, and in the catch before rethrowing.
        try {
            // Only a successful response that reports the underage limit stops the task; a failed
            // query lets the commit go on.
            val dto = recordApi.obtainDurationCount()
            if (dto.success && dto.data?.isUnderageLimit == true) {
                releaseCostCheck(check)
                return false
            }
            // Completed by whichever dialog callback fires first; later completions are ignored,
            // since a CompletableDeferred keeps its first value.
            val go = CompletableDeferred<Boolean>()
            // The dialog is shown on the main thread; the isCostCheckValid callback lets it check
            // whether the held check has gone stale.
            withContext(Dispatchers.Main) {
                activity.checkUserCostWithSkip(
                    price.price,
                    CommercializationReportData("入口" to "创作工具", "一级权益" to (app?.name ?: "")),
                    { go.complete(false) },
                    { go.complete(false) },
                    { go.complete(false) },
                    { isCostCheckValid(check) },
                ) { go.complete(true) }
            }
            // The draft is read before awaiting the dialog, so the submission uses the draft as it
            // was when the dialog opened.
            val draft = request.value
            val passed = go.await()
            releaseCostCheck(check)
            // Returns true when the user declines or no draft exists; false is kept for the
            // underage limit.
            if (!passed || draft == null) return true
            addTaskV2(draft) { true }
            // Suspends until the submission job's finally clears the flag; if addTaskV2 returned
            // early because another submission was running, this waits for that one instead.
            addTaskLoadingState.first { !it }
            return true
        } catch (e: Throwable) {
            releaseCostCheck(check)
            throw e
        }
    }

    /**
     * Throws CancellationException when the coroutine is no longer active or isValid reports a
     * change; callers run it after every suspending step.
     */
    private suspend fun ensureStillValid(isValid: () -> Boolean) {
        currentCoroutineContext().ensureActive()
        if (!isValid()) throw CancellationException("素材或登录身份已变化")
    }

    /**
     * 上传本地素材并逐项校验文本、人脸与音频，返回可提交的请求。
     */
    internal suspend fun prepareSubmissionMedia(
        value: AppstoreAddTaskV2Dto.Request,
        headers: Map<String, String>,
        owner: Pair<Long?, String?>,
        isValid: () -> Boolean
    ): AppstoreAddTaskV2Dto.Request {
        // Nodes are read for the executing app, or for the request id when executeAppId is not
        // positive.
        val appId = value.executeAppId.takeIf { it > 0 } ?: value.id
        var docs = comfyDao.pagingTasksByApp(appId)
        // No stored nodes yet: the detail is fetched once and the read repeated; if still empty,
        // the check below fails.
        if (docs.isEmpty()) {
            refreshAppDetail(appId)
            docs = comfyDao.pagingTasksByApp(appId)
        }
        ensureStillValid(isValid)
        // Stops with an error when the draft's inputs match none of the app's nodes.
        if (value.filterNodesInput(docs).isEmpty()) {
            error("工具参数尚未就绪，请稍后重试")
        }
        val mediaList = buildSubmissionMedia(docs, value.detail.inputNodes)
        // Both caches are dropped when a different login submits, so one user's uploads and
        // trimmed audio are never reused for another.
        if (cacheOwner != owner) {
            cacheOwner = owner
            urlReplacements.clear()
            mediaUrlCache.clear()
        }
        // Worked on as a copy, so the caller's request is left unchanged if any check fails.
        val inputNodes = LinkedHashMap(value.detail.inputNodes)
        val imageUrls = ArrayList<String>()
        val controller = KoinJavaComponent.get<CommonController>(
            CommonController::class.java,
            ControllerQualifier.FileUploadController.qualifier
        )
        // Text nodes sharing a parent are checked once, under the parent id, because the draft
        // stores their value under that key.
        val textNodes = docs.filter { it.inputNodeType == InputNodeType.TEXT }
            .distinctBy { it.parentId ?: it.id }
        for (node in textNodes) {
            // A missing text input is checked as an empty string rather than skipped.
            val text = inputNodes[node.parentId ?: node.id] ?: ""
            // The local rule runs before the server check; a non-null message becomes the thrown
            // error.
            validateTextInput(text)?.let { error(it) }
            val response = controller.commonCheck(headers, "text", CommonCheck.Request(text = text))
            ensureStillValid(isValid)
            response.throwIfAuthorizationRequired()
            if (!response.success || response.data?.isLegal != true) {
                error(response.data?.errInfo?.takeIf { it.isNotBlank() } ?: "文本未通过检查，请修改后重试")
            }
        }
        // For each media item: upload it if it is local, then run the check that fits its type,
        // with a validity check after every network step.
        for (media in mediaList) {
            ensureStillValid(isValid)
            inputNodes[media.key] = media.value
            // A URL uploaded earlier for the same owner is reused instead of uploading again.
            var url = urlReplacements[media.url] ?: media.url
            // Anything that is not http or https is treated as a local URI and uploaded under a
            // type chosen by media type; any type other than image or video is uploaded as
            // voice_clone.
            if (!url.startsWith("https://") && !url.startsWith("http://")) {
                val uploadType = when (media.type) {
                    "image" -> "creative_work_photo"
                    "video" -> "creative_work_video"
                    else -> "voice_clone"
                }
                // requireNotNull throws when the upload returns no URL, which ends the submission.
                url = requireNotNull(Uri.parse(url).updateFile(uploadType, headers = headers, maxBytes = media.maxBytes))
                ensureStillValid(isValid)
                urlReplacements[media.url] = url
            }
            if (media.value == media.url && url != media.url) {
                inputNodes[media.key] = url
            }
            // Images are collected for the session check below, face-checked when the node
            // requires a face, and skip the generic content check.
            if (media.type == "image") {
                imageUrls.add(url)
                if (media.requiresFace) {
                    val response = controller.faceDetect(headers, CommonToolsFaceDelect.Request(url))
                    ensureStillValid(isValid)
                    response.throwIfAuthorizationRequired()
                    if (!response.success || response.data?.success != true) {
                        throw IllegalArgumentException(response.data?.message ?: response.msg)
                    }
                }
                continue
            }
            // Only audio that is not in the stored library and needs a quality check goes through
            // the voice-clone check.
            if (media.type == "audio" && media.requiresAudioQuality && comfyDao.findAudioByUrl(url) == null) {
                // A trimmed URL cached for this owner skips the server check and is reused
                // directly.
                val trimmed = mediaUrlCache[url]
                if (trimmed != null) {
                    if (media.value == media.url) {
                        inputNodes[media.key] = trimmed
                    }
                    continue
                }
                val response = controller.checkVoiceCloneAudio(headers, VoiceCloneAudioCheckDto.Request(url, 6L))
                ensureStillValid(isValid)
                response.throwIfAuthorizationRequired()
                val trimmedAudioUrl = response.data?.trimmedAudioUrl
                // The audio fails when the call fails, quality is not reported as OK, or no
                // trimmed URL comes back.
                if (!response.success || response.data?.qualityOk != true || trimmedAudioUrl.isNullOrBlank()) {
                    throw IllegalArgumentException(response.data?.qualityCheckResult ?: response.msg)
                }
                // The trimmed URL replaces the node value only when the node held the raw URL, and
                // it is cached for the next submission.
                mediaUrlCache[url] = trimmedAudioUrl
                if (media.value == media.url) {
                    inputNodes[media.key] = trimmedAudioUrl
                }
                continue
            }
            // Library audio skips the content check; video and other audio reach commonCheck under
            // their own type.
            if (media.type == "audio" && comfyDao.findAudioByUrl(url) != null) continue
            val response = controller.commonCheck(headers, media.type, CommonCheck.Request(url))
            ensureStillValid(isValid)
            response.throwIfAuthorizationRequired()
            if (!response.success || response.data?.isLegal != true) {
                throw IllegalArgumentException(response.data?.errInfo ?: response.msg)
            }
        }
        // All submitted image URLs are verified together in one session, which is kept while the
        // owner stays the same.
        if (imageUrls.isNotEmpty()) {
            var session = imageCheckSession
            // A different owner, or no session yet, pauses any old session and starts a new one.
            if (imageCheckOwner != owner || session == null) {
                imageCheckSession?.pause()
                imageCheckOwner = owner
                session = ImageCheckSession()
                imageCheckSession = session
                imageCheckVerified = false
            }
            session.verify(imageUrls, isValid)
        }
        // One last check before returning, since session verification may suspend.
        ensureStillValid(isValid)
        // confirm is true only when at least one image was submitted, otherwise null.
        return value.copy(
            detail = value.detail.copy(inputNodes = inputNodes),
            confirm = if (imageUrls.isNotEmpty()) true else null
        )
    }

    /**
     * Synchronized wrapper over the request-level overload; a null result leaves the draft
     * unchanged. resetDraft runs only when the key's stored value actually differs, so writing the
     * same URL twice does not stale a held cost check.
     */
    @Synchronized
    fun updateInputValue(appId: Long, isNumber: Boolean, key: String, url: String?) {
        val app = request.value ?: return
        val updated = updateInputValue(app, appId, key, url, isNumber) ?: return
        if (app.detail.inputNodes[key] != url) resetDraft()
        request.value = updated
    }

    /**
     * Fetches one app's detail and stores the app and its displayed input nodes in one upsert;
     * runCatching swallows every failure, and a null id does nothing.
     */
    internal suspend fun refreshAppDetail(appId: Long?) {
        if (appId == null) return
        runCatching {
            val mResponse =
                appstoreController.detailV2WithAuth(appId.toString())
            val data = mResponse.data
            if (!mResponse.success || data == null) {
                // A failed response shows its message only when the message is not empty.
                if (mResponse.msg.isNotEmpty()) toast(mResponse.msg)
                return@runCatching
            }
            val model = ComfyAppModel1(
                id = data.id,
                appKey = data.appKey,
                name = data.name,
                subName = data.subName,
                cover = data.cover,
                intro = data.intro,
                price = data.price,
                originPrice = data.originPrice,
                image = data.bootstrap?.image.orEmpty(),
                description = data.bootstrap?.description.orEmpty(),
                cornerImage = data.bootstrap?.cornerImage.orEmpty(),
                createdAt = data.createdAt,
                updatedAt = data.updatedAt
            )
            // Keeps displayed nodes, but drops CHOICE nodes whose expandText or its type is null
            // or empty. Example: a displayed CHOICE node with expandText.type "" is dropped, while
            // a displayed TEXT node is kept.
            val nodes = data.inputNodes.filter {
                it.display && !((it.inputNodeType == InputNodeType.CHOICE) && (it.expandText?.type
                    ?.isEmpty() != false))
            }.flatMap { node ->
                node.toInputNodes(data.id, null)
            }
            // App and input nodes are written by one DAO call.
            comfyDao.upsertAppDetailWithInputs(model, nodes)
        }
    }

    /**
     * Refreshes the given tasks from the server and stores them under the current user and app; an
     * empty list makes no call, and a failed response throws with the server message.
     */
    suspend fun refreshTask(taskIds: List<String>) {
        if (taskIds.isEmpty()) return
        val mTaskInfoReq = AppstoreTaskInfoV2Dto.Request(taskIds.toList())
        val mTaskInfoRes =
            appstoreController.taskInfoV2WithAuth(mTaskInfoReq)
        if (mTaskInfoRes.success && mTaskInfoRes.data != null) {
            val tasks =
                mTaskInfoRes.data?.map { item ->
                    item.toComfyTask(
                        Owner(
                            userId.value,
                            appV2.value
                        )
                    )
                } ?: listOf()
            comfyDao.upsertTasksDefault(tasks)
        } else {
            throw Throwable(mTaskInfoRes.msg)
        }
    }

    /**
     * Stores the first ten audios from all tags under the all-tag feed key; failures are
     * swallowed.
     */
    private suspend fun requestAudio10() {
        runCatching {
            val mReq = appstoreController.audiomanListWithAuth(
                AudiomanListDto.Request(
                    tagIds = listOf(),
                    page = 1,
                    pageSize = 10
                )
            )
            if (mReq.success.not()) {
                return@runCatching
            }
            // An empty result leaves the stored list unchanged instead of clearing it.
            if (mReq.data?.list.isNullOrEmpty()) {
                return@runCatching
            }
            val docs = mReq.data?.list.orEmpty().map {
                toAudioPojo(it)
            }
            val feedLoadCmd = PageFeed("audioListFeedKey_allTagId", null, 2)
            comfyDao.upsertAudioWithPageForAllTag(docs, feedLoadCmd)
        }
    }

    /**
     * Stores the server's style list as audio tags; failures and empty lists leave the stored tags
     * unchanged.
     */
    private suspend fun requestAudiomanSceneList() {
        runCatching {
            val mReq = appstoreController.audiomanSceneList(
                mutableMapOf(
                    "X-Device-Model" to DeviceUtils.getFullDeviceInfo(),
                    "Authorization" to (UserManager.token ?: "")
                )
            )
            if (mReq.success.not()) {
                return@runCatching
            }
            if (mReq.data?.style.isNullOrEmpty()) {
                return@runCatching
            }
            val docs = mReq.data?.style.orEmpty().map {
                AudioTag(it.id, it.name)
            }
            comfyDao.upsertAudioTags(docs)
        }
    }

    /**
     * Rebuilds the draft from a task's saved inputs under the current app, executing as the task's
     * app, and resets draft state first.
     */
    fun loadTaskDraft(task: ComfyTask, docs: List<InNode>) {
        resetDraft()
        currentTaskId = task.id
        hasDraftNodes = true
        // Text-choice defaults are applied only when every given node belongs to the task's
        // executing app; otherwise an empty list is passed and no defaults are added.
        val candidates = if (docs.all { it.appId == task.exAppId }) {
            docs
        } else {
            listOf()
        }
        val appId = appV2.value ?: 0L
        request.value = AppstoreAddTaskV2Dto.Request(
            id = appId,
            detail = AppstoreAddTaskV2Dto.Request.TaskAddItem(
                inputNodes = task.inputs.associate {
                    it.nodeId to it.value
                },
                numberOfImages = task.inputs.firstOrNull { it.isCount }?.value?.toIntOrNull() ?: 1,
                typeNumber = task.inputs.firstOrNull { it.isCount }?.unitOfCount ?: 0
            ).applyTextChoiceDefaults(candidates),
            executeAppId = task.exAppId
        )
    }

    /**
     * Builds the draft from the given nodes: a blur event on a node-backed draft only merges
     * defaults, while any other call resets the draft and rebuilds it from node defaults.
     */
    fun updateDraftInputs(
        docs: List<InNode>,
        url: String? = null,
        map: Map<String, String>? = null,
        fromBlur: Boolean = false
    ) {
        val app = appV2.value ?: return
        val requiredAppId = cursorAppId.value
        // Nodes that do not belong to the executing app (or appV2 when none is set) are ignored.
        // Example: appV2 10 and cursorAppId 11 drop a list whose nodes belong to app 10.
        if (docs.any { it.appId != (requiredAppId ?: app) }) return
        val nodeId = docs.firstOrNull()?.id
        val draft = request.value
        // The blur path applies only to a draft for the same app and execution; it resets only
        // when merging defaults actually changed the draft.
        if (fromBlur && hasDraftNodes && draft != null
            && draft.id == app && draft.executeAppId == (requiredAppId ?: 0L)
        ) {
            val updated = draft.copy(detail = draft.detail.applyTextChoiceDefaults(docs))
            if (updated != draft) resetDraft()
            request.value = updated
            return
        } else if (fromBlur.not()) {
            resetDraft()
        }
        imageCheckVerified = false
        currentTaskId = null
        // An empty node list leaves the draft marked as not node-backed, so a later blur rebuilds
        // instead of merging.
        hasDraftNodes = docs.isNotEmpty()
        request.update {
            // Default values become the inputs; a text-sourced CHOICE node is keyed by its parent,
            // matching the key the text checks use.
            var inputNodes: Map<String, String> = docs.filter {
                it.defValue.isNotEmpty()
            }.associate {
                Timber.d("workflow_create_video list2:" + it.id + " " + it.defValue)
                val key = if (it.inputNodeType == InputNodeType.CHOICE && it.sourceType == "text") {
                    it.parentId ?: it.id
                } else {
                    it.id
                }
                key to it.defValue
            }
            // When a different app executes, a given URL is put under the first node's id.
            if (requiredAppId != null && app != requiredAppId && !url.isNullOrEmpty() && !nodeId.isNullOrEmpty()) {
                inputNodes = LinkedHashMap(inputNodes).apply { put(nodeId, url) }
            } else if (draft?.detail?.inputNodes.isNullOrEmpty() && !map.isNullOrEmpty()) {
                inputNodes = LinkedHashMap(inputNodes).apply { putAll(map) }
            }
            // executeAppId is the cursor app id, or 0 when none is set.
            AppstoreAddTaskV2Dto.Request(
                id = app,
                detail = AppstoreAddTaskV2Dto.Request.TaskAddItem(
                    inputNodes = inputNodes,
                    numberOfImages = docs.firstOrNull { it.isCount }?.idOption?.toIntOrNull() ?: 1,
                    typeNumber = docs.firstOrNull { it.isCount }?.unitOfCount ?: 0
                ).applyTextChoiceDefaults(docs),
                executeAppId = cursorAppId.value ?: 0L
            )
        }
    }
}
