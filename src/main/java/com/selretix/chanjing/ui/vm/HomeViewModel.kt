/*
 * Backs the home screen by loading data through several repositories and publishing what it keeps
 * as a HomeUiState in a StateFlow plus a separate app list flow. Work is launched in
 * viewModelScope, so it ends when the view model is cleared. updateDigitalPersons writes the
 * avatar list into the UI state and starts one progress job per in-progress item, and each job
 * feeds updateProjectProgress, which patches a single entry in videoAndDrafts. The pollingJobs map
 * is shared by these methods and onCleared, which cancels every job still held.
 */
package com.selretix.chanjing.ui.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.kit.Report
import com.selretix.chanjing.datastore.AppDataStore
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.editor.ProjectVideoProjectProgressData
import com.selretix.chanjing.entity.home.WechatQrcodeResponse
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.entity.report.DBAttributes
import com.selretix.chanjing.entity.user.UserInfoData
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.net.ControllerQualifier
import com.selretix.chanjing.net.controller.AppstoreController
import com.selretix.chanjing.net.dto.AppstoreListV2Dto
import com.selretix.chanjing.repo.HomeRepository
import com.selretix.chanjing.repo.clone.CloneRepository
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.repo.editor.ProjectRepository
import com.selretix.chanjing.repo.inspiration.InspirationRepository
import com.selretix.chanjing.repo.project.VideoProjectRepository
import com.selretix.chanjing.repo.template.TemplateRepository
import com.selretix.chanjing.ui.fragment.HomeFragmentNew
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.java.KoinJavaComponent
import unnamed.logUmengEvent

@Deprecated("")
class HomeViewModel @Inject constructor(
    val appDataStore: AppDataStore,
) : ViewModel() {

    private val TAG = "HomeViewModel"

    internal val editorRepository = EditorRepository()
    internal val cloneRepository = CloneRepository()
    internal val videoProjectRepository = VideoProjectRepository()
    internal val templateRepository = TemplateRepository()
    internal val inspirationRepository = InspirationRepository()
    internal val projectRepository = ProjectRepository()
    internal val homeRepository = HomeRepository()

    /**
     * Every update copies the current state and replaces only the changed fields, so fields not
     * named in a copy keep their last value.
     */
    private val _uiState = MutableStateFlow(HomeUiState())
    val uiState: StateFlow<HomeUiState> = _uiState

    /**
     * Public and mutable; appListV2() overwrites it with each fetched or fallback result.
     */
    val appListV2 = MutableStateFlow<List<AppstoreListV2Dto.Response.AppItem>>(emptyList())

    fun loadWxBindStateWithTimeout(bindId: String, timeoutMillis: Long = 30000L, intervalMillis: Long = 2000L) {
        viewModelScope.launch {
            // 在超时时间内按间隔轮询微信绑定状态
            withTimeoutOrNull(timeoutMillis) {
                // Loops until withTimeoutOrNull cancels it; with the defaults, 30000 ms split into
                // 2000 ms waits gives roughly 15 requests.
                while (true) {
                    HomeRepository.obtainBindWechatState(bindId)
                    delay(intervalMillis)
                }
            }
        }
    }

    /**
     * One slot of extra buffer lets a single emitted value wait for a slow collector.
     */
    private val _wechatQrcodeEvent = MutableSharedFlow<WechatQrcodeResponse>(extraBufferCapacity = 1)
    val wechatQrcodeEvent: SharedFlow<WechatQrcodeResponse> = _wechatQrcodeEvent.asSharedFlow()

    /**
     * Keyed by digital person id; holds jobs started by startPolling until they are cancelled in
     * updateDigitalPersons or onCleared.
     */
    internal val pollingJobs = mutableMapOf<String, Job>()

    fun loadPublicDigitalHumans() {
        viewModelScope.launch {
            EditorRepository.getAudiomanCategory()
        }
    }

    fun checkHasCreated() {
        viewModelScope.launch {
            // collect does not return while the store keeps emitting, so this coroutine lives
            // until the scope ends. Null emissions leave the state untouched, and each extra call
            // to this method adds another collector.
            appDataStore.userInfo.collect { userInfo: UserInfoData? ->
                if (userInfo != null) {
                    _uiState.value = _uiState.value.copy(registerIn3Day = userInfo.registerIn3Day())
                }
            }
        }
    }

    fun loadBanners() {
        viewModelScope.launch {
        }
    }

    fun loadHotspots() {
        viewModelScope.launch {
            inspirationRepository.getRecommendHotspots(TAG)
        }
    }

    fun loadTemplates() {

        viewModelScope.launch {
            templateRepository.getTemplateCategories()
        }
    }

    fun loadWorks() {
        viewModelScope.launch {
            videoProjectRepository.getVideoProjectsV2(0,0,0)
        }
    }

    fun loadWxSubscribeInfo() {
        viewModelScope.launch {
            HomeRepository.fetchNavigationConfig()
        }
    }

    /**
     * 获取应用列表 V2
     * 请求参数：pageNum=1, pageSize=Int.MAX_VALUE, forMobile=android
     */
    fun appListV2() {
        // Int.MAX_VALUE as page size asks for every item on the first page in one request.
        val request = AppstoreListV2Dto.Request(
            pageNum = 1,
            pageSize = Int.MAX_VALUE,
            forMobile = "android"
        )
        // The suspend lambda becomes a flow that emits exactly one response. The controller is
        // looked up from Koin on the IO dispatcher set by flowOn.
        suspend {
            val controller = KoinJavaComponent.get<AppstoreController>(
                AppstoreController::class.java,
                ControllerQualifier.CommonController.qualifier
            )
            controller.appListV2WithAuth(request)
        }.asFlow()
            // 失败时不抛异常，返回空列表
            .map { response -> response.takeIf { it.code == 0 }?.data?.list.orEmpty() }
            .onEach { appListV2.value = it }
            .flowOn(Dispatchers.IO)
            .defCatch { appListV2.value = emptyList() }
            .launchIn(viewModelScope)
    }

    fun updateDigitalPersons(persons: List<CustomDigitalPersonItem>) {
        // A list of 10 or more is cut to its first 9 items; for example 12 persons give 9, while 7
        // persons are all kept.
        val safePersons = (if (persons.size < 10) persons else persons.subList(0, 9)).toMutableList()
        // Status 1 marks the items treated as created and in progress, and the same value selects
        // which items get progress jobs below.
        val hasCreated = safePersons.isNotEmpty() && safePersons.any { it.status == 1 }
        // joinToString uses ", " as its default separator, so ids "a" and "b" become "a, b". An
        // empty list gives an empty string and skips both reports.
        val ids = safePersons.joinToString { it.id }
        if (ids.isNotEmpty()) {
            App.logUmengEvent("homepage_myavatar_show", ids)
            (Report.instance.reportEvent(
                DBAttributes("首页", "曝光", "我的数字人曝光", ids, ext = "")
            ))
        }
        // Jobs from an earlier call are cancelled and dropped first, so each call leaves jobs only
        // for the current list.
        pollingJobs.values.forEach { it.cancel() }
        pollingJobs.clear()
        safePersons.filter { it.status == 1 }.forEach {
            val id = it.id
            // Because the map was just cleared, this check matters only when the same id appears
            // twice, and it leaves one job per id.
            if (!pollingJobs.containsKey(id)) {
                pollingJobs[id] = startPolling(id)
            }
        }
        _uiState.value = _uiState.value.copy(myDigitalHumans = safePersons, isLoading = false, hasCreated = hasCreated)
        if (hasCreated) {
            HomeFragmentNew.instance?.let {
                // post queues the call on the view's message queue, so setHasCloned runs on the
                // main thread even if this method was called elsewhere.
                it.viewBinding.root.post {
                    it.setHasCloned(true)
                }
            }
        }
    }

    /**
     * Launches a single progress fetch rather than a loop; a null result leaves the UI state
     * unchanged.
     */
    private fun startPolling(projectId: String): Job = viewModelScope.launch {
        projectRepository.getVideoProjectProgress(projectId)?.let {
            updateProjectProgress(projectId, it)
        }
    }

    /**
     * 局部更新指定项目，无需再次拉取接口
     */
    fun updateProjectProgress(projectId: String, data: ProjectVideoProjectProgressData) {
        val list = _uiState.value.videoAndDrafts.toMutableList()
        // Only the first entry whose project id matches is patched; if none matches, the state is
        // not written.
        val index = list.indexOfFirst { it.project?.id == projectId }
        if (index != -1) {
            val v = list[index].project
            val newV = v?.copy(
                status = data.status,
                progress = data.progress,
                duration = data.duration,
                previewUrl = data.coverUrl,
                videoUrl = data.videoUrl
            )
            // The entry is rebuilt from the copied project alone, so if project was null the new
            // entry also holds null.
            list[index] = VideoDraftProject(newV)
            _uiState.value = _uiState.value.copy(videoAndDrafts = list)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling here stops any progress fetch that has not finished, so it cannot write to
        // the state after the view model is cleared.
        pollingJobs.values.forEach { it.cancel() }
        pollingJobs.clear()
    }

    companion object
}
