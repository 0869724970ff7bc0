/*
 * Drives the home screen by keeping one HomeUiState in a StateFlow that the UI reads, and filling
 * it from the signed-in user stream, the banner config request and a check for created projects.
 * The init block starts watching the user store at construction, so login and logout reshape the
 * state without any call from the UI. loadConfig, fetchMakeNotices and the WeChat methods run on
 * demand and deliver to the state, to a callback or to the one-shot QR code event flow. Several
 * navigation methods are wrapped in checkLoginAndDo before handing off to Navigator or a fragment,
 * and every coroutine launched here runs in viewModelScope, so it stops when the model is cleared.
 */
package com.selretix.chanjing.ui.navigation.vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.AppBusinessFlow
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.common.vm.CommonVM
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.ext.checkLoginAndDo
import com.selretix.chanjing.nav.AigcHistory
import com.selretix.chanjing.nav.MineCenter
import com.selretix.chanjing.nav.OralCreation
import com.selretix.chanjing.ui.activity.vip.CommercializationReportData
import com.selretix.chanjing.ui.activity.vip.VipSubscribeFragment
import com.selretix.chanjing.ui.navigation.home.v2.HomeEntryRp
import com.selretix.chanjing.ui.navigation.home.v2.avatar.HomeAvatarSnapshot
import com.selretix.chanjing.ui.navigation.home.v2.components.HomeV2Tool
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp
import unnamed.OpenCreativeLinkAction
import com.selretix.chanjing.di.fetch.fetch.FetchFileManager
import com.selretix.chanjing.entity.home.WechatQrcodeResponse
import com.selretix.chanjing.entity.project.VideoDraftProject
import com.selretix.chanjing.ext.api.MaterialApi
import com.selretix.chanjing.ext.db.UserPreferenceDataStore
import com.selretix.chanjing.ext.report.SimpleReport
import com.selretix.chanjing.ext.rp.LoadingEditVideoRp
import com.selretix.chanjing.ext.defCatch
import com.selretix.chanjing.ext.reportEvent
import com.selretix.chanjing.repo.HomeRepository
import com.selretix.chanjing.repo.inspiration.InspirationRepository
import com.selretix.chanjing.repo.project.VideoProjectRepository
import com.selretix.chanjing.ui.navigation.mine.status.ResourceStatus
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.ui.vm.water.WaterViewModel
import com.selretix.chanjing.utils.helper.DownLoadHelper
import com.selretix.component.dh.entity.notice.MakeNoticeItem
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The preview edit video value is only a constructor parameter and is not kept, while the API,
 * file manager and the two policy and watermark models are stored because downloadProjectVideo
 * passes them on to DownLoadHelper.openProject.
 */
class HomeViewModel(
    savedStateHandle: SavedStateHandle,

    private val materialApi: MaterialApi,
    private val fetchFileManager: FetchFileManager,
    previewEditVideoRp: LoadingEditVideoRp,
    private val unshelvePolicyViewModel: UnshelvePolicyViewModel,
    private val waterViewModel: WaterViewModel,
    userPreferenceDataStore: UserPreferenceDataStore
) : CommonVM() {
    /**
     * Prefix for the log lines written through LogPrinter, so failures from this model can be told
     * apart.
     */
    internal val tag = "HomeViewModel"

    /**
     * Wall-clock time in milliseconds of the last make-notice fetch that was let through; starting
     * at 0 means the first call is never throttled.
     */
    private var lastFetchTime = 0L

    private val videoProjectRepository = VideoProjectRepository()

    private val inspirationRepository = InspirationRepository()

    /**
     * Starts with isLoading true and dataStatus UnInit until the user stream or loadConfig writes
     * into it; internal so code in the same module can update it directly.
     */
    internal val uiStateFlow = MutableStateFlow(
        HomeUiState(
            dataStatus = ResourceStatus.UnInit
        )
    )

    /**
     * Read-only view of uiStateFlow handed to the UI, so state can only be changed from inside the
     * module.
     */
    val uiState: StateFlow<HomeUiState> = uiStateFlow

    /**
     * Passed to HomeRepository.obtainMakeNotice, while the delete, QR code and bind-state calls go
     * through HomeRepository itself rather than this instance.
     */
    internal val homeRepository = HomeRepository()

    /**
     * Keeps the upstream store flow collected for 5 seconds after the last subscriber leaves, so a
     * quick configuration change does not restart it, and reads 0 until the store's first value
     * arrives.
     */
    val notifyPermissionAskedAt = userPreferenceDataStore.notifyPermissionAskedAt.stateIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed(5000),
        initialValue = 0L
    )

    /**
     * With no replay, a QR code emitted while nothing collects is lost, and the single extra
     * buffer slot lets emit return without waiting for a slow collector.
     */
    private val wechatQrcodeEventFlow = MutableSharedFlow<WechatQrcodeResponse>(extraBufferCapacity = 1)

    val wechatQrcodeEvent = wechatQrcodeEventFlow.asSharedFlow()

    /** The project check started for the latest user emission; replaced on each new emission. */
    private var userProjectCheckJob: Job? = null


    /**
     * Everything here begins at construction, so login state is tracked even before the screen
     * asks for data.
     */
    init {
        Timber.d("home viewmodel init")
        // 监听登录用户变化
        UserManager.preferenceStore.userFlow.flowOn(Dispatchers.IO)
            .debounce(90L)
            .defCatch()
            .onEach { user ->
            if (user == null) {
                // Logging out clears the project and guide data and marks the state UnLogin, so
                // the UI stops showing signed-in content at once.
                uiStateFlow.update {
                    it.copy(
                        isLoading = false,
                        hasCreatedProject = false,
                        customisedPersonalGuide = null,
                        dataStatus = ResourceStatus.UnLogin
                    )
                }
            } else {
                // Each new user emission cancels the previous check, so results from an earlier
                // account cannot land after a newer one; debounce(90) above already merges bursts,
                // for example three emissions 30 ms apart become one.
                userProjectCheckJob?.cancel()
                userProjectCheckJob = viewModelScope.launch {
                    try {
                        // registerIn3Day is reset on every result before it is worked out again,
                        // so a failed response leaves it false rather than stale.
                        videoProjectRepository.getVideoProjects(1, 0).collect { result ->
                            uiStateFlow.value = uiStateFlow.value.copy(registerIn3Day = false)
                            if (result.code == 0 && result.data != null) {
                                //是否创建过作品
                                val hasCreatedProject = result.data?.hasCreated == true
                                uiStateFlow.value =
                                    uiStateFlow.value.copy(hasCreatedProject = hasCreatedProject)
                                if (hasCreatedProject) {
                                    // 创建过作品时清除 registerIn3Day
                                    uiStateFlow.value = uiStateFlow.value.copy(registerIn3Day = false)
                                } else if (UserManager.hasToken()) {
                                    // This inner collect does not return while the user store
                                    // stays open, so the job keeps following user updates until
                                    // the next outer emission cancels it through
                                    // userProjectCheckJob.
                                    UserManager.preferenceStore.userFlow.collect {
                                        it?.let { userInfo ->
                                            uiStateFlow.value = uiStateFlow.value.copy(
                                                registerIn3Day = userInfo.registerIn3Day()
                                            )
                                        }
                                    }
                                }
                            } else {
                                // A nonzero code or missing data is only logged and the state is
                                // left as it was, apart from the registerIn3Day reset above.
                                LogPrinter.logMessageNoThrowable(
                                    "$tag,检查是否创建过作品失败：${result.msg}"
                                )
                            }
                        }
                    } catch (e: Exception) {
                        // Cancellation of this job, caused by a newer user emission, also reaches
                        // this handler and is logged as a failure.
                        LogPrinter.logThrowable("$tag,检查是否创建过作品失败", e)
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Only raises the flag, and only while signed out; a false argument or a signed-in user leaves
     * the state untouched, and signed-in values come from the init block instead.
     */
    fun setRegisterIn3Day(registerIn3Day: Boolean) {
        if (!UserManager.hasToken() && registerIn3Day) {
            uiStateFlow.value = uiStateFlow.value.copy(registerIn3Day = true)
        }
    }

    // 删除一条制作通知
    fun deleteMakeNotice(id: String, type: String) {
        // Without a token nothing is sent, and the caller gets no signal either way.
        if (!UserManager.hasToken()) {
            return
        }
        viewModelScope.launch(Dispatchers.IO) {
            // runCatching swallows any failure, so a delete that fails is silent, and the emitted
            // responses are drained without being read.
            runCatching {
                HomeRepository.deleteMakeNotice(id, type).collect {  }
            }
        }
    }

    fun fetchMakeNotices(onResult: (List<MakeNoticeItem>) -> Unit) {
        if (!UserManager.hasToken()) {
            return
        }
        // Throttles to at most one fetch every 2 seconds: for example, after one is let through at
        // t=10 000, a call at t=11 500 is dropped because the gap is 1 500, and a call at t=12 000
        // goes ahead.
        val now = System.currentTimeMillis()
        if (now - lastFetchTime < 2000L) {
            return
        }
        // The time is stored before the request starts, so a failed request still blocks retries
        // for the next 2 seconds.
        lastFetchTime = now
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                HomeRepository.obtainMakeNotice(homeRepository).collect { resp ->
                    val data1 = resp.data
                    if (resp.code == 0 && data1 != null) {
                        // onResult is switched to the main thread so the caller can touch views,
                        // and it is skipped entirely on a nonzero code or null data.
                        withContext(Dispatchers.Main) {
                            onResult(data1)
                        }
                    }
                }
            }
        }
    }

    // 打开项目，登录时同时清除项目的新标记
    fun downloadProjectVideo(activity: FragmentActivity, data: VideoDraftProject, loadingRp: LoadingEditVideoRp) {
        // The click is reported and the project is opened whether or not the user is signed in;
        // only the new-flag clearing needs a token.
        reportEvent(SimpleReport.homeVideoClick)
        if (UserManager.hasToken()) {
            viewModelScope.launch {
                // This runs in its own coroutine alongside openProject below, so opening the
                // project does not wait for the flag to be cleared.
                val cleared =  VideoProjectRepository.clearVideoNewFlagIfNeeded(data)
                // 清除了新标记时通知其他页面
                if (cleared) {
                    // Emits the project id so other screens can drop their new badge for it.
                    AppBusinessFlow.projectVideoOpenFlagFlow.emit(data.id)
                }
            }
        }
        DownLoadHelper.openProject(activity, fetchFileManager, data, materialApi, loadingRp, unshelvePolicyViewModel, waterViewModel)
    }

    // 结果只在发起请求的用户仍然登录时写入
    fun loadConfig() {
        if (!UserManager.hasToken()) {
            return
        }
        // The token at call time marks which account owns this request; it is compared on each
        // result and in finally.
        val ownerToken = UserManager.token
        viewModelScope.launch {
            try {
                homeRepository.getBannerList().flowOn(Dispatchers.IO).collect {
                    // A result that arrives after a logout or account switch is dropped rather
                    // than written into the newer user's state.
                    if (UserManager.token != ownerToken) {
                        return@collect
                    }
                    if (it?.code == 0) {
                        val data = it.data
                        uiStateFlow.update { state ->
                            state.copy(
                                isLoading = false,
                                customisedPersonalGuide = data?.customisedPersonGuide
                            )
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops correctly instead of being
                // logged as a config failure.
                throw e
            } catch (e: Exception) {
                LogPrinter.logThrowable("$tag,加载Config失败", e)
            } finally {
                // isLoading is cleared on success, failure and cancellation alike, but only while
                // the same token is still active.
                if (UserManager.token == ownerToken) {
                    uiStateFlow.update { it.copy(isLoading = false) }
                }
            }
        }
    }

    fun loadWxSubscribeInfo() {
        viewModelScope.launch {
            // Errors are logged and end the flow quietly, and a response with null data emits
            // nothing.
            HomeRepository.obtainWechatQrcode()
                .catch {
                    LogPrinter.logThrowable("获取二维码失败", it)
                }
                .collect {
                    val data = it.data
                    if (data != null) {
                        wechatQrcodeEventFlow.emit(data)
                    }
                }
        }
    }

    // 轮询微信绑定状态，直到绑定成功或超时
    fun loadWxBindStateWithTimeout(sessionKey: String) {
        // Polls every 2 seconds for up to 30 seconds, so about 15 requests at most; the request
        // time is added to each round, so there can be fewer.
        val timeoutMillis = 30_000L
        val intervalMillis = 2_000L
        viewModelScope.launch {
            val startTime = System.currentTimeMillis()
            while (isActive) {
                // The timeout is checked before each request, so a request already in progress
                // when 30 seconds pass still finishes, and the loop stops on the next round.
                if (System.currentTimeMillis() - startTime > timeoutMillis) {
                    LogPrinter.logWarningNoThrowable("超时，停止轮询获取微信绑定状态")
                    break
                }
                var bound = false
                try {
                    // A code of 0 counts as bound; any other code, or an exception, only leads to
                    // another round after the delay.
                    HomeRepository.obtainBindWechatState(sessionKey).collect {
                        LogPrinter.logMessage("获取微信绑定状态：${it.data}")
                        when {
                            it.code == 0 -> {
                                LogPrinter.logMessage("绑定成功，停止轮询")
                                bound = true
                            }
                            else -> {
                                LogPrinter.logMessage("尚未绑定，继续轮询...")
                            }
                        }
                    }
                } catch (e: Exception) {
                    LogPrinter.logThrowable("获取二维码失败", e)
                }
                if (bound) {
                    break
                }
                delay(intervalMillis)
            }
        }
    }

    /** Opens the membership sheet; entrance tells the report which home entry opened it (0 header, 1 generation sheet). */
    fun openMembership(activity: FragmentActivity, entrance: Int) {
        // Any entrance other than 0 is reported with the generation-task label, so 1 and 2 both
        // give "首页生成任务".
        VipSubscribeFragment.show(
            activity.supportFragmentManager,
            aiCreativeCommerceSource = CommercializationReportData(
                "入口" to if (entrance == 0) "首页" else "首页生成任务",
            ),
        )
    }

    /** Opens a new talking-head creation for the signed-in account; signs in first when needed. */
    fun openOralCreation(activity: FragmentActivity, nav: Navigator) {
        activity.checkLoginAndDo("首页") {
            // A missing or non-positive user id ends the action silently after sign-in; a missing
            // epId is passed as an empty string.
            val userId = UserManager.userId?.takeIf { it > 0 } ?: return@checkLoginAndDo
            nav.navigate(OralCreation(userId.toString(), UserManager.userInfoState.value?.epId.orEmpty()))
        }
    }

    /**
     * The header's create card: with an avatar still being made it opens that avatar in the
     * profile's resource area; otherwise, once signed in, it opens the creation methods overlay
     * from a clean image source.
     */
    internal fun onCreateAvatar(
        activity: FragmentActivity,
        snapshot: HomeAvatarSnapshot,
        sourceRp: ImageCustomPersonEntryRp,
        entryRp: HomeEntryRp,
        nav: Navigator,
    ) {
        activity.checkLoginAndDo("首页") {
            // The first avatar still being made takes priority: the profile opens focused on it
            // instead of starting a new creation.
            val creating = snapshot.firstCreating
            if (creating != null) {
                nav.navigate(MineCenter(digitalHumanId = creating.id, focusResourceArea = true))
            } else {
                // The source is reset before openMethods, so the overlay opens only after the
                // image source has been reset.
                sourceRp.reset()
                entryRp.openMethods()
            }
        }
    }

    /** Opens the profile page on its resource area, where the user's avatars are listed. */
    fun openProfile(activity: FragmentActivity, nav: Navigator) {
        activity.checkLoginAndDo("首页") { nav.navigate(MineCenter(focusResourceArea = true)) }
    }

    /** Runs a header tool: the creation tools open by their link once signed in; History opens the AIGC history. */
    fun openTool(activity: FragmentActivity, tool: HomeV2Tool, nav: Navigator) {
        // The three creation tools go through sign-in with a link action; History navigates
        // straight away with no login check.
        when (tool) {
            HomeV2Tool.PhotoTalk -> activity.checkLoginAndDo(
                "创作工具",
                action = OpenCreativeLinkAction("def/ComfyuiApp?appId=193", "图片说话", this, activity),
            )
            HomeV2Tool.BoomFollow -> activity.checkLoginAndDo(
                "创作工具",
                action = OpenCreativeLinkAction("def/HotFollow", "爆款跟创", this, activity),
            )
            HomeV2Tool.AiMedia -> activity.checkLoginAndDo(
                "创作工具",
                action = OpenCreativeLinkAction("def/AICreativeHome", "AI视频/图片", this, activity),
            )
            HomeV2Tool.History -> nav.navigate(AigcHistory)
        }
    }
}
