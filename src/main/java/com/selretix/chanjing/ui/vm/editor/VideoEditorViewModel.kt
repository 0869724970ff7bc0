/*
 * Holds the editing session of a video project, and only this class changes its workspace. A
 * project, the latest project, a template or a team template is loaded into the workspace
 * StateFlow, and each load is tagged with a request generation so that replies to an older load
 * are dropped. Most edits copy the current scene and write it back through replaceScene, and
 * changes the canvas must redraw for are announced on onSceneChanged. Script edits start a
 * duration estimate, voice changes start a name lookup, and the preview makes voice audio through
 * a polled task and loads it into audioPlayer. Saving and generating send the workspace to the
 * server, and results reach the UI as UiState fields, one-shot message flows and navigation
 * events.
 */
package com.selretix.chanjing.ui.vm.editor

import android.annotation.SuppressLint
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.app.basic.App
import com.selretix.chanjing.app.http.HttpManager
import com.selretix.chanjing.app.kit.Event
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.entity.custom.CustomDigitalPersonItem
import com.selretix.chanjing.entity.editor.EditorAudioManModel
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.entity.editor.EditorBgMusicModel
import com.selretix.chanjing.entity.editor.EditorMusicModel
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorPropModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorSliceModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.entity.editor.EditorWorkspaceModel
import com.selretix.chanjing.entity.editor.DetectTextDurationRequest
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateRequest
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskCreateResponse
import com.selretix.chanjing.entity.editor.WorkspaceAudioTaskStateRequest
import com.selretix.chanjing.entity.editor.ProjectDetailData
import com.selretix.chanjing.entity.editor.ProjectDetailRequest
import com.selretix.chanjing.entity.editor.ProjectSaveV2Request
import com.selretix.chanjing.entity.editor.TemplateDetailV2Request
import com.selretix.chanjing.entity.editor.ProjectRightsCheckRequest
import com.selretix.chanjing.entity.editor.TtslenCheckRequest
import com.selretix.chanjing.ext.net.ProjectVideoMobileCreate
import com.selretix.chanjing.ext.net.VideoEditApi
import com.selretix.chanjing.net.controller.TeamTemplateController
import com.selretix.chanjing.net.controller.createAuthHeaders
import com.selretix.chanjing.net.dto.TeamTemplateInfo
import com.selretix.chanjing.repo.custom.CustomDigitalPersonRepository
import com.selretix.chanjing.repo.editor.AICreateRepository
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.repo.editor.ProjectRepository
import com.selretix.chanjing.repo.template.TemplateRepository
import com.selretix.chanjing.ui.navigation.oralcreation.vm.personObj
import com.selretix.chanjing.ui.widget.editor.CanvasManager
import com.selretix.chanjing.utils.FontPathUtils
import com.selretix.chanjing.ui.widget.editor.ImageElement
import com.selretix.chanjing.ui.widget.editor.SubtitleElement
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.io.File
import java.util.Locale
import okhttp3.OkHttpClient
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

import kotlin.text.Regex
import kotlin.text.RegexOption

/**
 * Voice providers, in lower case, that the editor's voice synthesis supports;
 * isNotSupportedProvider checks against this set.
 */
val ttsProviders = setOf("elevenlab", "chanjing_tts_mega", "chanjing_tts", "cicada")

/**
 * voiceProvider wins when it is not blank, then provider, then an empty string, compared in lower
 * case: ("Cicada", null) gives false, and (null, " ") gives true because the empty string is in no
 * set.
 */
fun isNotSupportedProvider(provider: String?, voiceProvider: String? = null): Boolean {
    val p = voiceProvider?.takeIf { it.isNotBlank() } ?: provider.orEmpty()
    return p.lowercase(Locale.ROOT) !in ttsProviders
}

/**
 * Matches a self-closing break tag with a time attribute in seconds, in any letter case: <break
 * time="1.5s"/> matches, but <break time="500ms"/> does not, and neither does <break time="2s">
 * without the slash. The lookahead checks the attribute without consuming it, so other attributes
 * may come before or after time.
 */
private val breakTagRegex = Regex(
    """<break\b(?=[^>]*\btime\s*=\s*["']\d+(?:\.\d+)?s["'])[^>]*/\s*>""",
    RegexOption.IGNORE_CASE
)

/**
 * The project state of the video editor: the workspace and its scenes, the current scene, the UI
 * state of the editor screen, the editor's audio player and the one-shot messages and events the
 * activity and its panels collect.
 */
@SuppressLint("StaticFieldLeak")
class VideoEditorViewModel : ViewModel() {

    /** What the editor screen shows besides the canvas. */
    data class UiState(
        val isSaving: Boolean = false,
        val lastSaveTime: Long = 0L,
        val errorMessage: String? = null,
        val currentScript: String = "",
        val audioManButtonText: String = "",
        val selectedAudioMan: EditorAudioManModel? = null,
        val originAudioMan: EditorAudioManModel? = null,
        val isSubtitleVisible: Boolean = true,
        val countCost: Int = -1,
        val isAudioTaskGenerating: Boolean = false,
        val audioPreviewUrl: String? = null,
        val fontFileName: String? = null,
        val backgroundRemoveBacDialogTips: Boolean = true,
    )

    /** Where the editor goes next, published as a one-shot [Event]. */
    sealed class NavigationTarget {
        /**
         * Carries the id of the video task just created, so the wait dialog can follow it.
         */
        data class WaitDialog(val taskId: String) : NavigationTarget()
        data object GenerationHome : NavigationTarget()
        data object Home : NavigationTarget()
        data object HomeWork : NavigationTarget()
        data object None : NavigationTarget()
    }

    /** The person-matting run of a scene's digital human, by scene key and person id. */
    sealed class MattingOperationState {
        data object Idle : MattingOperationState()
        data class Running(val sceneKey: String, val personId: String) : MattingOperationState()
        /**
         * updateRemoveBackground sets this state directly, right after it changes the scene.
         */
        data class Succeeded(val sceneKey: String, val personId: String) : MattingOperationState()
        data class Failed(val sceneKey: String, val personId: String, val message: String) : MattingOperationState()
    }

    companion object {
        /**
         * A font download finished at [file]: it is put at [path] (the editor's font folder) and
         * kept only if a typeface can be built from it. Returns whether the font is usable.
         */
        @JvmStatic
        fun handleDownloadCompleted(path: String, file: String): Boolean {
            return try {
                val target = java.io.File(path)
                val downloaded = java.io.File(file)
                // Copies only when the download is somewhere else and exists; a file written
                // straight to path is left where it is.
                if (downloaded.absolutePath != target.absolutePath && downloaded.exists()) {
                    target.parentFile?.mkdirs()
                    downloaded.copyTo(target, overwrite = true)
                    // The source is removed after the copy, so the font ends up only at path.
                    downloaded.delete()
                }
                // Typeface.Builder needs API 26. A target that builds no typeface is deleted, so a
                // later File.exists check does not take it for a usable font.
                val valid = target.exists() && android.graphics.Typeface.Builder(target).build() != null
                if (!valid) target.delete()
                valid
            } catch (e: Exception) {
                // Any exception, in copying or in building, makes the font count as not usable.
                LogPrinter.logWarning("VideoEditorViewModel.handleDownloadCompleted - Failed to place font $file", e)
                false
            }
        }

        /** Java callers' exit from the editor: playback stops and the project is saved. */
        @JvmStatic
        fun onExit(viewModel: VideoEditorViewModel) {
            // Playback is paused at once; the save runs in viewModelScope and finishes after this
            // returns.
            viewModel.audioPlayer?.pause()
            viewModel.autoSave()
        }
    }

    // Each repository is created here, not injected, and lives as long as the ViewModel.
    val projectRepository = ProjectRepository()
    val customDigitalPersonRepository = CustomDigitalPersonRepository()
    val templateRepository = TemplateRepository()
    val editorRepository = EditorRepository()

    /** The adapter of the prop JSON that text and subtitle objects carry. */
    val propAdapter: Lazy<JsonAdapter<EditorPropModel>> = lazy {
        // Built once, on the first read of propAdapter.value; KotlinJsonAdapterFactory reads the
        // Kotlin class by reflection, so constructor default values apply to missing fields.
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build().adapter(EditorPropModel::class.java)
    }

    // Public and writable, so any holder can replace the UI state; _uiState, uiState and
    // updateUiState all reach this same flow.
    val mutableUiState = MutableStateFlow(UiState())
    val _uiState: MutableStateFlow<UiState> get() = mutableUiState
    val uiState: StateFlow<UiState> = mutableUiState.asStateFlow()

    // Null until a project or template loads; most edit methods publish a changed copy rather than
    // changing it in place.
    private val _workspaceModel = MutableStateFlow<EditorWorkspaceModel?>(null)
    val workspaceModel: StateFlow<EditorWorkspaceModel?> = _workspaceModel.asStateFlow()

    // Index into the workspace's scene list; setWorkspace resets it to 0 when a new workspace has
    // too few scenes.
    private val _currentSceneIndex = MutableStateFlow(0)
    val currentSceneIndex: StateFlow<Int> = _currentSceneIndex.asStateFlow()

    /** The playback position of the current scene, in ms; the canvas reads it as the edit time. */
    val currentTime = MutableStateFlow(0L)
    // A read-only alias of currentTime.
    val currentFrame: StateFlow<Long> get() = currentTime

    // Written from outside through this public flow; consumeDigitalHumanTrackApplication sets it
    // back to Idle.
    val mutableDigitalHumanTrackApplicationState =
        MutableStateFlow<EditorDigitalHumanTrackApplicationState>(EditorDigitalHumanTrackApplicationState.Idle)
    val digitalHumanTrackApplicationState: StateFlow<EditorDigitalHumanTrackApplicationState> =
        mutableDigitalHumanTrackApplicationState.asStateFlow()

    private val _mattingOperationState = MutableStateFlow<MattingOperationState>(MattingOperationState.Idle)
    val mattingOperationState: StateFlow<MattingOperationState> = _mattingOperationState.asStateFlow()

    /** Whether the current scene's digital human can have its background removed. */
    val personMattingCapability = MutableStateFlow(false)

    // Filled by the person loaders; setDigitalPersonById uses it as a cache before loading again.
    val digitalPersonsLiveData = MutableLiveData<List<CustomDigitalPersonItem>>()
    // The person setDigitalPersonById found, or null when the id is not in the list.
    val mCustomDigitalPersonItem = MutableStateFlow<CustomDigitalPersonItem?>(null)

    private val _navigationEvent = MutableLiveData<Event<NavigationTarget>>()
    val navigationEvent: LiveData<Event<NavigationTarget>> = _navigationEvent

    // No replay and room for 8 pending messages: a message sent with no collector is lost, and
    // tryEmit drops a ninth message while 8 still wait unread.
    private val _errorMessage = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val errorMessage: SharedFlow<String> = _errorMessage.asSharedFlow()
    // Same delivery rules as errorMessage.
    private val _longErrorMessage = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val longErrorMessage: SharedFlow<String> = _longErrorMessage.asSharedFlow()
    // Same delivery rules as errorMessage.
    private val _previewTipMessage = MutableSharedFlow<String>(extraBufferCapacity = 8)
    val previewTipMessage: SharedFlow<String> = _previewTipMessage.asSharedFlow()

    /** Emits whenever the current scene changed and the canvas has to be rebuilt. */
    private val _onSceneChanged = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 8)
    // replay = 1 keeps the latest reason, so a canvas that starts collecting after a load still
    // rebuilds once; the 8 extra slots keep tryEmit from failing while a collector lags.
    val onSceneChanged: SharedFlow<String> = _onSceneChanged.asSharedFlow()

    // replay = 1 lets a collector that starts later see the last upload state;
    // setBackgroundUploadState is the writer here.
    private val _onBackgroundUploadStateChanged = MutableSharedFlow<BackgroundViewModel.BackgroundUploadState>(replay = 1)
    val onBackgroundUploadStateChanged: SharedFlow<BackgroundViewModel.BackgroundUploadState> =
        _onBackgroundUploadStateChanged.asSharedFlow()

    /** Serialises the font loads of the text and subtitle panels. */
    val fontSelection = EditorFontSelection()

    /** The player of the scene's voice; made by the activity's preview. */
    var audioPlayer: ExoPlayer? = null

    /** Set once the first scene is drawn; only edits after that count as unsaved changes. */
    var startCheckChange = false

    // Only a non-null value updates persistedProjectId and loads the price, so setting null keeps
    // persistedProjectId at the last saved id.
    var projectId: String? = null
        private set(value) {
            field = value
            if (value != null) {
                _persistedProjectId.value = value
                // Each non-null assignment sends a new price request, even when a save returns the
                // same id.
                loadCountCost(value)
            }
        }

    /**
     * The price of making the saved project [id]: the beans its voice length needs, as the
     * length check (ttslen_check_v2) answers them. The top bar shows it and 生成 checks it.
     */
    private fun loadCountCost(id: String) {
        viewModelScope.launch {
            try {
                // Takes one reply with first(); a missing token is sent as an empty string rather
                // than skipping the request.
                val response = projectRepository.checkTtslen(TtslenCheckRequest(id), UserManager.token.orEmpty()).first()
                val data = response.data
                // When the reply fails or has no data, countCost keeps its default of -1 or the
                // last price.
                if (response.code == 0 && data != null) mutableUiState.update { it.copy(countCost = data.needBean) }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the launch ends as cancelled; on the JVM, kotlinx's
                // CancellationException is this same java.util.concurrent class.
                throw e
            } catch (e: Exception) {
                LogPrinter.logWarning("VideoEditorViewModel.loadCountCost - Failed to get the price", e)
            }
        }
    }

    /** The id the project is saved under, once it has one. */
    private val _persistedProjectId = MutableStateFlow<String?>(null)
    val persistedProjectId: StateFlow<String?> = _persistedProjectId.asStateFlow()

    /** The detail of the opened project (its shelf status among it). */
    private val _projectDetail = MutableStateFlow<ProjectDetailData?>(null)
    val projectDetail: StateFlow<ProjectDetailData?> = _projectDetail.asStateFlow()
    // Set by setProjectSource; for a copy, projectId stays null, so a save sends an empty id
    // rather than the source's id.
    var isCopy: Boolean = false
        private set
    private var createMode: String = "person"
    // A script waiting for loadLatestProject, shown on the loaded project or on its own when there
    // is none.
    private var initialScript: String? = null
    // The running project-detail load; loadProjectDetail cancels it before starting another.
    private var loadProjectDetailJob: Job? = null
    // Each load request increments this, and a reply whose generation no longer matches is
    // dropped. For example, a template load takes 3 and a project load then takes 4; the
    // template's late reply sees 3 != 4 and changes nothing.
    private var requestGeneration = 0L

    /** The scene the editor shows, or null before a workspace is loaded. */
    val scene: EditorSceneModel?
        get() = _workspaceModel.value?.scene?.getOrNull(_currentSceneIndex.value)

    // --- requests -------------------------------------------------------------------------------

    private fun nextRequestGeneration(): Long = ++requestGeneration

    private fun isRequestCurrent(generation: Long): Boolean = generation == requestGeneration

    // The start stamp that loadProjectDetail's log subtracts from; copies pass 0.
    private fun resolveStartTime(isCopy: Boolean): Long = if (isCopy) 0L else System.currentTimeMillis()

    /** Loads the person lists the editor offers; called once when the editor opens. */
    suspend fun loadInitialData() {
        // Suspends until the custom person flow completes.
        loadAllCustomDigitalPersonAndWait()
    }

    fun setProjectSource(projectId: String?, isCopy: Boolean) {
        // A copy drops the id, so saving sends an empty id instead of the source project's id.
        this.projectId = if (isCopy) null else projectId
        this.isCopy = isCopy
    }

    fun setCreateMode(mode: String) {
        createMode = mode
    }

    // Each call takes a new generation, so an older load still running can no longer apply its
    // reply.
    fun loadLatestProject() = loadLatestProject(nextRequestGeneration())

    fun loadLatestProjectWithScript(script: String) {
        // Kept until loadLatestProject applies it, either after the project detail arrives or
        // alone when no project is found.
        initialScript = script
        loadLatestProject(nextRequestGeneration())
    }

    fun loadProjectDetail(projectId: String, isCopy: Boolean) {
        val generation = nextRequestGeneration()
        // The older detail load is cancelled, and its generation is already stale, so only this
        // load can set the workspace.
        loadProjectDetailJob?.cancel()
        loadProjectDetailJob = viewModelScope.launch {
            loadProjectDetail(projectId, isCopy, editText = "", resolveStartTime(isCopy), generation)
        }
    }

    private suspend fun loadProjectDetail(
        projectId: String,
        isCopy: Boolean,
        editText: String,
        startTime: Long,
        generation: Long = requestGeneration,
    ) {
        try {
            // Each reply is checked against generation, so a reply to a superseded load is skipped
            // even if it still arrives.
            projectRepository.getProjectDetail(ProjectDetailRequest(projectId)).collect { response ->
                if (!isRequestCurrent(generation)) return@collect
                val data = response.data
                // workspaceV2 is preferred, and the older workspace field is only the fallback.
                val workspace = data?.workspaceV2 ?: data?.workspace
                if (response.code == 0 && workspace != null) {
                    // For a copy, projectId becomes null while the detail is still kept, so the
                    // copy starts from the source's content without its id.
                    this.projectId = if (isCopy) null else data?.id
                    _projectDetail.value = data
                    // setWorkspace fills the script from the loaded slices; a non-empty editText
                    // then replaces that script.
                    setWorkspace(workspace)
                    if (editText.isNotEmpty()) showScriptText(editText)
                    LogPrinter.logMessage("VideoEditorViewModel.loadProjectDetail - loaded $projectId in ${System.currentTimeMillis() - startTime}ms")
                } else {
                    setModelText("加载项目失败：", response.msg)
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogPrinter.e("VideoEditorViewModel.loadProjectDetail - Error loading project detail", e)
            // Errors of an outdated load are logged but not shown.
            if (isRequestCurrent(generation)) setModelText("加载项目失败：", e.message)
        }
    }

    /**
     * Opens a team template: its editor workspace is fetched with the user's token and loaded as
     * a new project. [onResult] gets whether it loaded and, if not, why.
     */
    fun loadTeamTemplateDetail(teamTemplateId: Long, onResult: (Boolean, String?) -> Any?) {
        val generation = nextRequestGeneration()
        viewModelScope.launch {
            try {
                // A missing or blank token throws here, and the catch below turns it into
                // onResult(false, message).
                val token = UserManager.token?.takeIf { it.isNotBlank() }
                    ?: throw IllegalStateException("请先登录后使用团队模板")
                // The controller is taken from Koin at call time.
                val controller = KoinJavaComponent.get<TeamTemplateController>(TeamTemplateController::class.java)
                val response = controller.editorInfo(createAuthHeaders(token), TeamTemplateInfo.Request(teamTemplateId))
                // Checked after the network call, so a reply that arrives after a newer load is
                // dropped without calling onResult.
                if (!isRequestCurrent(generation)) return@launch
                val data = response.data
                val workspace = data.workspaceV2 ?: data.workspace
                if (!response.success || workspace == null) {
                    // A blank server msg is replaced by a fixed message.
                    onResult(false, response.msg.ifBlank { "团队模板工作区数据为空" })
                    return@launch
                }
                // A team template opens as a new project: it has no id, and its detail is kept.
                projectId = null
                _projectDetail.value = data
                setWorkspace(workspace)
                onResult(true, null)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogPrinter.logThrowable("VideoEditorViewModel.loadTeamTemplateDetail - Error loading team template", e)
                if (isRequestCurrent(generation)) onResult(false, e.message ?: "加载团队模板失败")
            }
        }
    }

    fun loadTemplate(templateId: String) = loadTemplateWithScript(templateId, null)

    fun loadTemplateWithScript(templateId: String, script: String?) {
        val generation = nextRequestGeneration()
        viewModelScope.launch {
            try {
                // Scenes come from sceneV3 as a list, or else from a single sceneV2 or scene
                // wrapped in a list; when none is present the list is empty and the load fails.
                projectRepository.getTemplateDetail(TemplateDetailV2Request(templateId)).collect { response ->
                    if (!isRequestCurrent(generation)) return@collect
                    val data = response.data
                    val scenes = data?.sceneV3 ?: listOfNotNull(data?.sceneV2 ?: data?.scene)
                    if (response.code == 0 && scenes.isNotEmpty()) {
                        projectId = null
                        // Width and height fall back to 1080 x 1920 when they are zero or
                        // negative; data!! holds because a non-empty scene list needs data.
                        setWorkspace(
                            EditorWorkspaceModel(
                                scene = scenes,
                                screenWidth = data!!.width.takeIf { it > 0 } ?: 1080,
                                screenHeight = data.height.takeIf { it > 0 } ?: 1920,
                                templateId = templateId,
                            )
                        )
                        // The script that was passed in, such as the one switchTemplate keeps,
                        // replaces the template's own script.
                        script?.let { showScriptText(it) }
                    } else {
                        setModelText("加载模板失败：", response.msg)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogPrinter.e("VideoEditorViewModel.loadTemplate - Error loading template", e)
                if (isRequestCurrent(generation)) setModelText("加载模板失败：", e.message)
            }
        }
    }

    /** Switches the project to another template, keeping the script typed so far. */
    fun switchTemplate(templateId: String) = loadTemplateWithScript(templateId, uiState.value.currentScript)

    fun onComposeTemplateSelected(templateId: String) = switchTemplate(templateId)

    // --- workspace and scenes -------------------------------------------------------------------

    private fun setWorkspace(workspace: EditorWorkspaceModel) {
        // A new workspace with too few scenes for the current index starts at scene 0: index 3
        // with 2 scenes becomes 0, and a valid index is kept. The index is fixed before the
        // workspace is published, so the two agree from the start.
        val count = workspace.scene?.size ?: 0
        if (_currentSceneIndex.value >= count) _currentSceneIndex.value = 0
        _workspaceModel.value = workspace
        scene?.let { current ->
            mutableUiState.update {
                it.copy(
                    currentScript = current.audio.tts.slice?.joinToString("") { slice -> slice.text }.orEmpty(),
                    isSubtitleVisible = current.subtitleConfig.show,
                )
            }
            // Fetches the voice's name for the voice button.
            updateAudioMan(current.audio.tts.audioMan)
        }
        // The redraw is announced before any fonts load; ensureFontsDownloaded announces again
        // once a missing font arrives.
        notifySceneChanged("setWorkspace")
        ensureFontsDownloaded(workspace)
    }

    // Font names already tried in this ViewModel; a name is not requested again, even when its
    // download failed.
    private val fontsTried = mutableSetOf<String>()
    private var fontJob: Job? = null

    /**
     * The fonts the workspace's texts and subtitles name that are not yet in the editor's font
     * folder are downloaded (each name is tried once), then the scene is drawn again with them.
     */
    private fun ensureFontsDownloaded(workspace: EditorWorkspaceModel) {
        val context = App.instance
        val adapter = propAdapter.value
        // Props come from every object of every track, plus each scene's subtitle config.
        val props = workspace.scene.orEmpty().flatMap { scene ->
            scene.tracks.orEmpty().flatMap { track -> track.obj.map { it.prop } } + scene.subtitleConfig.prop
        }
        // A prop whose JSON cannot be parsed is skipped. Names are kept once each, and only when
        // they are not blank, not yet tried and not already in the font folder.
        val missing = props.filterNotNull()
            .mapNotNull { prop -> runCatching { adapter.fromJson(prop)?.textInfo?.fontFileName }.getOrNull() }
            .filter { it.isNotBlank() && it !in fontsTried && !File(FontPathUtils.getFontPath(context, it)).exists() }
            .distinct()
        if (missing.isEmpty()) return
        // Marked as tried before the download starts, so a second setWorkspace during the download
        // does not fetch the same fonts again.
        fontsTried += missing
        fontJob = viewModelScope.launch {
            try {
                // The font list is fetched once, and each missing name is looked up in it.
                val fonts = editorRepository.getFontList().first().data?.list.orEmpty()
                // The check given to the loader accepts a file only if a typeface builds from it;
                // an exception counts as a failed check.
                val loader = EditorFontFileLoader(KoinJavaComponent.get(OkHttpClient::class.java)) { file ->
                    runCatching { android.graphics.Typeface.Builder(file).build() != null }.getOrDefault(false)
                }
                var loaded = false
                missing.forEach { name ->
                    val font = fonts.firstOrNull { FontPathUtils.containsFontFile(it, name) } ?: return@forEach
                    try {
                        // Written to the same path that getFontPath gave for the existence check,
                        // from the font's ttf source.
                        loader.loadFont(File(FontPathUtils.getFontPath(context, name)), font.ttf, null)
                        loaded = true
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A failed font is logged, and the remaining names are still tried.
                        LogPrinter.logWarning("VideoEditorViewModel.ensureFontsDownloaded - Failed to download font: $name", e)
                    }
                }
                // One loaded font is enough to trigger a redraw; when none loaded, there is no
                // redraw.
                if (loaded) notifySceneChanged("ensureFontsDownloaded")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogPrinter.logWarning("VideoEditorViewModel.ensureFontsDownloaded - Failed to load the font list", e)
            }
        }
    }

    // Does nothing when there is no workspace, no scene list or the index is out of range.
    // Otherwise it publishes a workspace copy with a new list and leaves the old list as it was.
    private fun replaceScene(index: Int, updated: EditorSceneModel) {
        val workspace = _workspaceModel.value ?: return
        val scenes = workspace.scene?.toMutableList() ?: return
        if (index !in scenes.indices) return
        scenes[index] = updated
        _workspaceModel.value = workspace.copy(scene = scenes)
    }

    // Returns -1 when there is no workspace or no scene has that key.
    private fun indexOfScene(sceneKey: String?): Int =
        _workspaceModel.value?.scene?.indexOfFirst { it.key == sceneKey } ?: -1

    fun selectScene(model: EditorSceneModel) {
        val index = indexOfScene(model.key)
        // An unknown scene, or the one already shown, changes nothing, not even the playback time.
        if (index < 0 || index == _currentSceneIndex.value) return
        // The old scene's voice stops and time goes back to 0 before the index moves.
        audioPlayer?.pause()
        currentTime.value = 0L
        _currentSceneIndex.value = index
        // The voice button follows the new scene's voice.
        scene?.let { updateAudioMan(it.audio.tts.audioMan) }
        notifySceneChanged("selectScene")
    }

    /** The scene menu's copy action: a copy of [source] with its own key goes in right after it. */
    fun onSceneMenuAction(source: EditorSceneModel) {
        val workspace = _workspaceModel.value ?: return
        val scenes = workspace.scene?.toMutableList() ?: return
        val index = scenes.indexOfFirst { it.key == source.key }
        if (index < 0) return
        // copy() is shallow, so the lists are rebuilt with copied elements.
        val copy = source.copy(
            key = UUID.randomUUID().toString(),
            obj = source.obj?.map { it.copy() },
            tracks = source.tracks?.map { track -> track.copy(obj = track.obj.map { it.copy() }) },
            template = source.template?.copy(),
            transition = source.transition?.copy(),
            subtitles = source.subtitles?.map { it.copy() },
            audioSubtitles = source.audioSubtitles?.map { it.copy() },
            subtitleConfig = source.subtitleConfig.copy(),
            bgMusic = source.bgMusic.copy(),
            audio = source.audio.copy(),
        )
        // The copy goes right after its source; the current scene index is not changed.
        scenes.add(index + 1, copy)
        _workspaceModel.value = workspace.copy(scene = scenes)
    }

    /** Replaces the scene [sceneKey] with what [transform] makes of it; false when the scene is gone. */
    fun updateScene(time: Int, sceneKey: String, transform: Function1<Any?, Any?>): Boolean {
        val index = indexOfScene(sceneKey)
        if (index < 0) return false
        val current = _workspaceModel.value?.scene?.getOrNull(index) ?: return false
        // transform takes and returns Any?, so callers without Kotlin function types can use it. A
        // result that is not an EditorSceneModel returns false and changes nothing, the time
        // included.
        val updated = transform(current) as? EditorSceneModel ?: return false
        // The time is set only once the result is known to be a scene.
        currentTime.value = time.toLong()
        replaceScene(index, updated)
        return true
    }

    /** Runs [block], which edits the scene [sceneKey] in place, and publishes the result. */
    fun updateSceneAt(time: Int, sceneKey: String, block: () -> Unit): Boolean {
        // The index is looked up before block runs, and the scene at that index is read after
        // block has run.
        val index = indexOfScene(sceneKey)
        if (index < 0) return false
        // block changes the scene objects themselves; this method only publishes them again.
        block()
        val current = _workspaceModel.value?.scene?.getOrNull(index) ?: return false
        currentTime.value = time.toLong()
        // A shallow copy of the edited scene goes back into the list.
        replaceScene(index, current.copy())
        return true
    }

    fun updateSceneDuration(scene: EditorSceneModel, duration: Double): EditorSceneModel = scene.copy(duration = duration)

    fun notifySceneChanged(reason: String) {
        LogPrinter.logMessage("VideoEditorViewModel.notifySceneChanged - $reason")
        // Emits with replay 1, so the reason is kept as the replay value even while nobody
        // collects.
        _onSceneChanged.tryEmit(reason)
    }

    fun notifyDataChanged(reason: String) {
        LogPrinter.logMessage("VideoEditorViewModel.notifyDataChanged - $reason")
        // Sets the workspace to a shallow copy of itself; nothing in the scenes changes.
        _workspaceModel.value = _workspaceModel.value?.copy()
    }

    private fun updateCurrentScene(transform: (EditorSceneModel) -> EditorSceneModel) {
        // Without a current scene, nothing changes.
        val current = scene ?: return
        replaceScene(_currentSceneIndex.value, transform(current))
    }

    fun removeTrack(trackKey: String) {
        // Null tracks stay null.
        updateCurrentScene { current -> current.copy(tracks = current.tracks?.filterNot { it.key == trackKey }) }
    }

    /** Writes the mirror state of the canvas element of [trackKey] into its track's object. */
    fun updateTrack(trackKey: String) {
        // Only an ImageElement on the canvas with this track key is read; otherwise nothing
        // changes.
        val element = CanvasManager.instance.elements.firstOrNull { it.getTrackKey() == trackKey } as? ImageElement ?: return
        // The canvas flag maps to the saved value: flipped gives "l2r", and not flipped gives
        // "none".
        val flip = if (element.flipHorizontal) "l2r" else "none"
        // Every object in the track gets the same flip.
        updateCurrentScene { current ->
            current.copy(tracks = current.tracks?.map { track ->
                if (track.key != trackKey) track else track.copy(obj = track.obj.map { it.copy(flip = flip) })
            })
        }
    }

    fun updateTrackZIndex(zIndex: Int, trackKey: String) {
        updateCurrentScene { current ->
            current.copy(tracks = current.tracks?.map { if (it.key == trackKey) it.copy(zIndex = zIndex) else it })
        }
    }

    fun updateObjTransform(trackKey: String, objKey: String, x: Int, y: Int, width: Int, height: Int, rotation: Int) {
        // rotation is stored in the object's r field, and only the matching object of the matching
        // track changes.
        updateCurrentScene { current ->
            current.copy(tracks = current.tracks?.map { track ->
                if (track.key != trackKey) track
                else track.copy(obj = track.obj.map { obj ->
                    if (obj.key == objKey) obj.copy(x = x, y = y, width = width, height = height, r = rotation) else obj
                })
            })
        }
    }

    /** Writes the chosen font of a text element into its prop. */
    fun updateTextElementFontInfo(sceneKey: String, trackKey: String, fontFileName: String, fontFamily: String): Boolean {
        // An unknown scene gives index -1; getOrNull then gives null, and the method returns
        // false.
        val index = indexOfScene(sceneKey)
        val current = _workspaceModel.value?.scene?.getOrNull(index) ?: return false
        val adapter = propAdapter.value
        val tracks = current.tracks?.map { track ->
            if (track.key != trackKey) track
            else track.copy(obj = track.obj.map { obj ->
                val prop = obj.prop?.let { adapter.fromJson(it) }
                // Only objects of type "text" that have a prop are rewritten: the prop is decoded,
                // its textInfo gets the font, and it is encoded back to JSON.
                if (obj.type != "text" || prop == null) obj
                else obj.copy(prop = adapter.toJson(prop.copy(textInfo = prop.textInfo.copy(fontFileName = fontFileName, fontFamily = fontFamily))))
            })
        }
        // Returns true once the scene is written, even when no track had that key.
        replaceScene(index, current.copy(tracks = tracks))
        return true
    }

    /** Writes the subtitle element's place and style into the scene's subtitle config. */
    fun updateSubtitle(sceneKey: String?, element: SubtitleElement) {
        val index = indexOfScene(sceneKey)
        val current = _workspaceModel.value?.scene?.getOrNull(index) ?: return
        val style = element.currentStyle
        val adapter = propAdapter.value
        val config = current.subtitleConfig
        // A scene without a subtitle prop starts from a default EditorPropModel.
        val prop = config.prop?.let { adapter.fromJson(it) } ?: EditorPropModel()
        // A null font file name or an empty font family on the element keeps the prop's current
        // font.
        val textInfo = prop.textInfo.copy(
            color = style.textColor,
            fontSize = style.textSize,
            fontFileName = style.fontFileName ?: prop.textInfo.fontFileName,
            fontFamily = style.fontFamily.ifEmpty { prop.textInfo.fontFamily },
        )
        // The text size goes into the prop and, truncated to Int, into the config's fontSize: 36.8
        // gives 36.
        replaceScene(index, current.copy(subtitleConfig = config.copy(prop = adapter.toJson(prop.copy(textInfo = textInfo)), fontSize = style.textSize.toInt())))
    }

    fun setSubtitleVisible(visible: Boolean) {
        // The UI flag and the scene's subtitle config both change, so they stay in step.
        mutableUiState.update { it.copy(isSubtitleVisible = visible) }
        updateCurrentScene { current -> current.copy(subtitleConfig = current.subtitleConfig.copy(show = visible)) }
    }

    fun updateScript(text: String) {
        // When the text is the same as now, nothing changes and no new duration request is made.
        if (text == uiState.value.currentScript) return
        mutableUiState.update { it.copy(currentScript = text) }
        updateCurrentScene { current ->
            val tts = current.audio.tts
            // The whole script becomes one slice with the tts id, replacing any earlier slicing.
            current.copy(audio = current.audio.copy(tts = tts.copy(slice = listOf(EditorSliceModel(tts.id, text)))))
        }
        // The scene's duration is then set from the server's estimate for the new text.
        calculateTextDuration(text)
    }

    private val aiCreateRepository = AICreateRepository()
    private var textDurationJob: Job? = null

    /**
     * The server's estimate of how long [text] takes to speak at the current scene's voice speed
     * becomes the scene's duration; a newer script cancels the estimate of the older one.
     */
    private fun calculateTextDuration(text: String) {
        // The scene is captured now; its speed is sent with the request, and its key is used when
        // the reply comes.
        val current = scene ?: return
        // A newer script cancels the older estimate, so a slow older reply cannot set the
        // duration.
        textDurationJob?.cancel()
        textDurationJob = viewModelScope.launch {
            try {
                aiCreateRepository.detectTextDuration(DetectTextDurationRequest(text = text, speed = current.audio.tts.speed), UserManager.token)
                    .collect { response ->
                        val duration = response.data?.duration
                        if (response.code != 0) {
                            LogPrinter.logMessage("VideoEditorViewModel.calculateTextDuration - Failed to detect text duration: ${response.msg}")
                        } else if (duration != null) {
                            // The scene is found again by its key, so it is updated even if its
                            // place changed; a deleted scene gives -1, and nothing happens.
                            val index = indexOfScene(current.key)
                            _workspaceModel.value?.scene?.getOrNull(index)?.let { replaceScene(index, updateSceneDuration(it, duration)) }
                        }
                    }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogPrinter.logWarning("VideoEditorViewModel.calculateTextDuration - Error calculating text duration", e)
            }
        }
    }

    /** Replaces the current scene's script with a recommended one from the server. */
    fun generateRandomCopy() {
        viewModelScope.launch {
            try {
                val response = HttpManager.controller.getRecommendationScript()
                // A blank script counts as no script.
                val script = response.data.script.takeIf { it.isNotBlank() }
                if (!response.success || script == null) {
                    // A blank server msg becomes a fixed message.
                    submitText(response.msg.ifBlank { "获取随机文案失败" })
                    return@launch
                }
                // updateScript skips text that is the same as now; the scene is then announced for
                // redraw.
                updateScript(script)
                notifySceneChanged("generateRandomCopy")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogPrinter.logThrowable("VideoEditorViewModel.generateRandomCopy - Error getting a script", e)
                setModelText("获取随机文案失败：", e.message)
            }
        }
    }

    private var audioPreviewJob: Job? = null

    /**
     * Makes the current scene's voice for the preview: an audio task is created from the scene's
     * voice settings and script and polled every 2 s until it has an audio url, which is then
     * loaded into [audioPlayer] (made with [context] when there is none yet). The UI state tells
     * while the task runs and which url it gave.
     */
    fun prepareAudioPreview(context: Context) {
        // Without a current scene nothing happens, and no player is created.
        val tts = scene?.audio?.tts ?: return
        // Blank slices are not sent.
        val slices = tts.slice.orEmpty().filter { it.text.isNotBlank() }
        // The player is created once, with the application context, and kept even when the preview
        // then stops early.
        val player = audioPlayer ?: ExoPlayer.Builder(context.applicationContext).build().also { audioPlayer = it }
        // Any earlier preview job is cancelled first.
        audioPreviewJob?.cancel()
        // With no voice or no text, the state is cleared and no task is created.
        if (tts.audioMan.isBlank() || slices.isEmpty()) {
            mutableUiState.update { it.copy(isAudioTaskGenerating = false, audioPreviewUrl = null) }
            return
        }
        mutableUiState.update { it.copy(isAudioTaskGenerating = true, audioPreviewUrl = null) }
        audioPreviewJob = viewModelScope.launch {
            try {
                // The whole create-and-poll run gets 120 s; past that, it ends with
                // TimeoutCancellationException.
                val url = withTimeout(120_000L) {
                    val token = UserManager.token.orEmpty()
                    val created = projectRepository.createAudioTask(
                        WorkspaceAudioTaskCreateRequest(audioMan = tts.audioMan, speed = tts.speed, pitch = tts.pitch, slice = slices.map { it.copy() }),
                        token
                    ).first()
                    // error() throws IllegalStateException, which the catch below logs and shows
                    // as a failure.
                    if (created.code != 0) error(created.msg.ifBlank { "语音预览创建失败" })
                    val data = created.data
                    // A Warning reply carries forbidding and warning messages; they are joined one
                    // per line, and the preview fails with that text.
                    if (data is WorkspaceAudioTaskCreateResponse.Warning) {
                        error((data.forbiddingMsg.orEmpty() + data.warningMsg.orEmpty()).joinToString("\n"))
                    }
                    // Only a Success reply with a non-blank task id goes on.
                    val taskId = (data as? WorkspaceAudioTaskCreateResponse.Success)?.taskId?.takeIf { it.isNotBlank() }
                        ?: error("语音预览任务为空")
                    var audioUrl: String? = null
                    while (audioUrl == null) {
                        val response = projectRepository.getAudioTaskState(WorkspaceAudioTaskStateRequest(taskId), token).first()
                        if (response.code != 0) error(response.msg.ifBlank { "语音预览查询失败" })
                        val state = response.data ?: error("语音预览状态为空")
                        // Status 9 has the audio, and 1 is still running and is polled again after
                        // 2 s. Any other status fails with errReason, else errMsg, else a fixed
                        // text.
                        when (state.status) {
                            9 -> audioUrl = state.full?.url?.takeIf { it.isNotBlank() } ?: error("语音预览地址为空")
                            1 -> delay(2_000L)
                            else -> error(state.errReason.ifBlank { state.errMsg.ifBlank { "语音预览失败" } })
                        }
                    }
                    audioUrl
                }
                // The url is loaded but not started, since playWhenReady is false; togglePlayback
                // starts it.
                player.setMediaItem(MediaItem.fromUri(url))
                player.playWhenReady = false
                player.prepare()
                mutableUiState.update { it.copy(isAudioTaskGenerating = false, audioPreviewUrl = url) }
            } catch (e: TimeoutCancellationException) {
                // TimeoutCancellationException is a CancellationException, so it must be caught
                // before that branch, or the timeout would be rethrown and no failure shown.
                LogPrinter.logWarning("VideoEditorViewModel.prepareAudioPreview - Failed to make the voice", e)
                mutableUiState.update { it.copy(isAudioTaskGenerating = false, audioPreviewUrl = null) }
                setModelText("生成语音失败：", e.message)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogPrinter.logWarning("VideoEditorViewModel.prepareAudioPreview - Failed to make the voice", e)
                mutableUiState.update { it.copy(isAudioTaskGenerating = false, audioPreviewUrl = null) }
                setModelText("生成语音失败：", e.message)
            }
        }
    }

    /** Plays or pauses the scene's voice. */
    fun togglePlayback() {
        val player = audioPlayer ?: return
        if (player.isPlaying) player.pause() else player.play()
    }

    private fun showScriptText(script: String) {
        updateScript(script)
    }

    fun updateUiState(block: (UiState) -> UiState) {
        mutableUiState.update(block)
    }

    fun updateBgMusic(music: EditorMusicModel?, volume: Int) {
        // A null music resets the scene to a default EditorBgMusicModel, and volume is stored only
        // with a chosen piece.
        updateCurrentScene { current ->
            current.copy(
                bgMusic = if (music == null) EditorBgMusicModel()
                else EditorBgMusicModel(musicId = music.id, url = music.url, volume = volume, musicName = music.name)
            )
        }
    }

    fun setBackgroundMusic(music: EditorMusicModel?, volume: Int) = updateBgMusic(music, volume)

    fun selectAudio(audioManId: String?, volume: Int) {
        // The id goes into the scene's tts, and null is stored as an empty string.
        updateCurrentScene { current ->
            val audio = current.audio
            current.copy(audio = audio.copy(tts = audio.tts.copy(audioMan = audioManId.orEmpty())))
        }
        // Also refreshes the voice button, whose text is cleared when the id is empty.
        updateAudioMan(audioManId.orEmpty())
    }

    fun applyAudioSettings(speed: Float, pitch: Float, volume: Int) {
        updateCurrentScene { current ->
            val audio = current.audio
            // Float speed and pitch are stored as Double, and volume is set on the scene's audio.
            current.copy(audio = audio.copy(volume = volume, tts = audio.tts.copy(speed = speed.toDouble(), pitch = pitch.toDouble())))
        }
    }

    /** The voice panel's choice: the current scene speaks with [model]. */
    fun applyAudioMan(model: EditorAudioManModel) = selectAudio(model.id, scene?.audio?.volume ?: 100)

    /** The voice button shows [model]; the first voice shown is kept as the panel's original. */
    fun setAudioManModel(model: EditorAudioManModel) {
        mutableUiState.update {
            // originAudioMan is set only the first time and kept after that.
            it.copy(selectedAudioMan = model, originAudioMan = it.originAudioMan ?: model, audioManButtonText = model.name)
        }
    }

    /** The voice's speed and pitch as the voice panel sets them, and its volume in percent. */
    fun setAudioVolume(speed: Float, pitch: Float, percent: Int) = applyAudioSettings(speed, pitch, percent)

    /** The editor's own voice list; the voice panel loads and keeps its list (AudioManViewModel), so this stays empty. */
    val audioManList = MutableStateFlow<List<EditorAudioManModel>>(emptyList())

    /** The voice [audioManId] when it is the one the editor has selected. */
    fun findAudioMan(audioManId: String): EditorAudioManModel? =
        uiState.value.selectedAudioMan?.takeIf { it.id == audioManId }

    // The running voice-name fetch; a new voice cancels it, so an older reply cannot overwrite the
    // button text.
    private var audioManJob: Job? = null

    /**
     * The scene's voice is [audioManId]: a selected voice of another id no longer applies, and the
     * voice button shows the voice's name once its detail is fetched.
     */
    fun updateAudioMan(audioManId: String) {
        mutableUiState.update {
            // A selected voice with another id is dropped; one with the same id is kept.
            it.copy(selectedAudioMan = it.selectedAudioMan?.takeIf { man -> man.id == audioManId })
        }
        audioManJob?.cancel()
        // With an empty id, the button text is cleared and no request is made.
        if (audioManId.isBlank()) {
            mutableUiState.update { it.copy(audioManButtonText = "") }
            return
        }
        audioManJob = viewModelScope.launch {
            // Errors are logged by catch, and the flow ends without touching the state.
            editorRepository.getAudiomanDetail(audioManId)
                .catch { e -> LogPrinter.logWarning("VideoEditorViewModel.updateAudioMan - Failed to get voice $audioManId", e) }
                .collect { response ->
                    val name = response.data?.name
                    // Only a successful reply with a name changes the button text.
                    if (response.code == 0 && !name.isNullOrBlank()) {
                        mutableUiState.update { it.copy(audioManButtonText = name) }
                    }
                }
        }
    }

    // --- digital human --------------------------------------------------------------------------

    fun setDigitalPersonById(personId: String) {
        viewModelScope.launch {
            // The cached list is used when present; otherwise the persons are loaded first.
            val persons = digitalPersonsLiveData.value ?: loadAllCustomDigitalPersonAndWait()
            // Becomes null when no person has the id.
            mCustomDigitalPersonItem.value = persons.firstOrNull { it.id == personId }
        }
    }

    /** The activity has applied (or given up on) the track request: the track state goes back to Idle. */
    fun consumeDigitalHumanTrackApplication(request: EditorDigitalHumanTrackApplicationRequest) {
        // Only an Applied or Failed state holding an equal request is reset; any other state, such
        // as one for a newer request, is left as it is.
        mutableDigitalHumanTrackApplicationState.update { current ->
            val currentRequest = when (current) {
                is EditorDigitalHumanTrackApplicationState.Applied -> current.request
                is EditorDigitalHumanTrackApplicationState.Failed -> current.request
                else -> null
            }
            if (currentRequest == request) EditorDigitalHumanTrackApplicationState.Idle else current
        }
    }

    // True only when the scene's person has videoMatting true; no scene or no person gives false.
    fun isRemoveBackgroundOn(): Boolean = scene?.personObj?.videoMatting == true

    /** Turns background removal of the current scene's person on or off, then calls [onDone]. */
    fun updateRemoveBackground(onDone: () -> Unit, enable: Boolean) {
        val current = scene
        val person = current?.personObj
        // With no scene or no person, onDone is still called and nothing else changes.
        if (current == null || person == null) {
            onDone()
            return
        }
        var applied = false
        // Only the first person track that has objects changes, and only its first object; later
        // person tracks stay as they were.
        val tracks = current.tracks?.map { track ->
            if (applied || track.type != "person" || track.obj.isEmpty()) track
            else {
                applied = true
                track.copy(obj = listOf(track.obj.first().copy(videoMatting = enable)) + track.obj.drop(1))
            }
        }
        replaceScene(_currentSceneIndex.value, current.copy(tracks = tracks))
        // The state becomes Succeeded right away, with the scene key and person id.
        _mattingOperationState.value = MattingOperationState.Succeeded(current.key, person.id)
        notifySceneChanged("updateRemoveBackground")
        // onDone runs after the redraw is announced.
        onDone()
    }

    /** Makes [model] the current scene's background: a solid color (type2 "color", the color in name) or an image/video. */
    fun applyBackground(model: EditorBgModel) {
        // Existing background tracks are dropped first, so after this call the scene has at most
        // one background track.
        updateCurrentScene { current ->
            val others = current.tracks.orEmpty().filterNot { it.type == "background" }
            // A colour background is stored as bgColor, taken from the model's name, with no
            // track.
            if (model.type2 == "color") {
                current.copy(bgColor = model.name, tracks = others)
            } else {
                // Any other type becomes one background object: an empty type2 is taken as
                // "picture", and the key is "background_" plus the id, e.g. "background_42".
                val obj = EditorObjModel(
                    type = "background",
                    type2 = model.type2.ifEmpty { "picture" },
                    key = "background_${model.id}",
                    id = model.id,
                    objId = model.id,
                    url = model.url,
                    cover = model.cover,
                    width = model.width,
                    height = model.height,
                    duration = model.duration.toDouble(),
                )
                // The background track goes first in the list, with zIndex 0.
                current.copy(tracks = listOf(EditorTrackModel(zIndex = 0, key = obj.key, type = "background", obj = listOf(obj))) + others)
            }
        }
        notifySceneChanged("applyBackground")
    }

    fun clearBackground() {
        // Both the colour and any background track are removed.
        updateCurrentScene { current ->
            current.copy(bgColor = "", tracks = current.tracks?.filterNot { it.type == "background" })
        }
        notifySceneChanged("clearBackground")
    }

    /** Adds [track] on top of the current scene's tracks. */
    fun addTrack(track: EditorTrackModel) {
        // The new track gets a zIndex at least one above the highest: with tracks at 0 and 3, a
        // track of 1 goes to 4, and one of 10 keeps 10. With no tracks the minimum is 2.
        updateCurrentScene { current ->
            val top = current.tracks.orEmpty().maxOfOrNull { it.zIndex } ?: 1
            current.copy(tracks = current.tracks.orEmpty() + track.copy(zIndex = maxOf(track.zIndex, top + 1)))
        }
        notifySceneChanged("addTrack")
    }

    fun setBackgroundUploadState(state: BackgroundViewModel.BackgroundUploadState) {
        _onBackgroundUploadStateChanged.tryEmit(state)
    }

    // --- output ---------------------------------------------------------------------------------

    fun canPreview(): Boolean = scene != null && !uiState.value.isAudioTaskGenerating

    fun canOutputVideo(): Boolean = canPreview() && uiState.value.currentScript.isNotBlank()

    fun onGenerateClicked() {
        if (!canOutputVideo()) {
            submitText("请先输入文案")
            return
        }
        // The workspace is captured at the click, so edits made after this are not in the save.
        val workspace = _workspaceModel.value ?: return
        mutableUiState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            try {
                // The project is saved first, then its rights and its voice length are checked;
                // only then is the video made, and the wait dialog follows the made task.
                val token = UserManager.token.orEmpty()
                // The save sends UserManager.token as it is, while the checks below use the token
                // or an empty string.
                val response = projectRepository.saveProject(ProjectSaveV2Request(id = projectId.orEmpty(), workspace = workspace), UserManager.token).first()
                val saved = response.data
                if (response.code != 0 || saved == null) {
                    submitText("保存失败：${response.msg}")
                    return@launch
                }
                // The saved id becomes projectId, which also reloads the price.
                projectId = saved.id
                val rights = projectRepository.checkProjectRights(ProjectRightsCheckRequest(saved.id), token).first()
                if (rights.code != 0) {
                    submitText("权益校验失败：${rights.msg}")
                    return@launch
                }
                val ttslen = projectRepository.checkTtslen(TtslenCheckRequest(saved.id), token).first()
                if (ttslen.code != 0) {
                    submitText("时长校验失败：${ttslen.msg}")
                    return@launch
                }
                // The video is created only when the length check answers isUse true.
                if (ttslen.data?.isUse != true) {
                    submitText("视频合成权益不足")
                    return@launch
                }
                val api = KoinJavaComponent.get<VideoEditApi>(VideoEditApi::class.java)
                // The task is created for the saved id with the action "make".
                val created = api.createVideoProject(body = ProjectVideoMobileCreate.Request(saved.id, "make"))
                val taskId = created.data?.taskId
                when {
                    created.code == 0 && !taskId.isNullOrBlank() -> setNextNavigationEvent(Event(NavigationTarget.WaitDialog(taskId)))
                    created.code == 0 -> submitText("服务端未返回生成任务标识，请在作品中确认结果")
                    // Code 50011 shows the server msg together with the forbidding messages from
                    // sensitiveErr, or else from the data, joined with "，".
                    created.code == 50011 -> showLongError("${created.msg}:${(created.data?.sensitiveErr?.forbiddingMsg ?: created.data?.forbiddingMsg)?.joinToString("，")}")
                    else -> submitText("生成视频失败：" + created.msg)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogPrinter.logWarning("VideoEditorViewModel.onGenerateClicked - Failed to generate video", e)
                setModelText("生成视频失败：", e.message)
            } finally {
                // isSaving is cleared on every path, including the early returns and cancellation.
                mutableUiState.update { it.copy(isSaving = false) }
            }
        }
    }

    /** Saves the workspace as the project's draft. */
    fun autoSave() {
        // There is nothing to save before a workspace is loaded.
        val workspace = _workspaceModel.value ?: return
        mutableUiState.update { it.copy(isSaving = true) }
        viewModelScope.launch {
            try {
                var saved = false
                // An empty id is sent when the project has none yet.
                projectRepository.saveProject(ProjectSaveV2Request(id = projectId.orEmpty(), workspace = workspace), UserManager.token)
                    .collect { response ->
                        if (response.code == 0) {
                            saved = true
                            // A returned id becomes projectId.
                            response.data?.id?.let { projectId = it }
                        } else submitText(response.msg)
                    }
                // lastSaveTime moves only when some reply succeeded; a failed reply's msg is shown
                // instead.
                mutableUiState.update { it.copy(isSaving = false, lastSaveTime = if (saved) System.currentTimeMillis() else it.lastSaveTime) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogPrinter.e("VideoEditorViewModel.autoSave - Error saving project", e)
                mutableUiState.update { it.copy(isSaving = false) }
            }
        }
    }

    fun setNextNavigationEvent(event: Event<NavigationTarget>) {
        // Uses LiveData.setValue, so this must run on the main thread; viewModelScope coroutines
        // run there.
        _navigationEvent.value = event
    }

    /** The person check found no user to bind: the editor just generates. */
    fun handleNoUser() {
        setNextNavigationEvent(Event(NavigationTarget.GenerationHome))
    }

    // --- messages -------------------------------------------------------------------------------

    fun submitText(message: String) {
        _errorMessage.tryEmit(message)
    }

    private fun setModelText(prefix: String, message: String?) {
        // A null message is appended as "null".
        submitText(prefix + message)
    }

    fun showLongError(message: String) {
        _longErrorMessage.tryEmit(message)
    }

    fun showPreviewTip(message: String) {
        _previewTipMessage.tryEmit(message)
    }

    override fun onCleared() {
        // The player is released with the ViewModel, and the field is cleared.
        audioPlayer?.release()
        audioPlayer = null
        super.onCleared()
    }


    /**
     * 加载所有形象列表并等待完成
     * Load all digital persons list and wait for completion
     */
    private suspend fun loadAllCustomDigitalPersonAndWait(): List<CustomDigitalPersonItem> {
        try {
            var customDigitalPersons: List<CustomDigitalPersonItem> = emptyList()
            // Collects until the flow completes; the last successful list is returned and also set
            // on digitalPersonsLiveData.
            customDigitalPersonRepository.observeCustomDigitalPersons(0, 15).collect { response ->
                if (response.code == 0) {
                    response.data?.list?.let { persons ->
                        customDigitalPersons = persons
                        digitalPersonsLiveData.value = persons
                    }
                } else {
                    // A failed reply is logged and leaves the earlier list in place.
                    LogPrinter.instance.logMessageNoThrowable(
                        "VideoEditorViewModel.loadAllDigitalPersonAndWait - 加载失败: ${response.msg}"
                    )
                }
            }
            return customDigitalPersons
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            LogPrinter.instance.e(
                "VideoEditorViewModel.loadAllDigitalPersonAndWait - 加载异常",
                e
            )
            // Any other error gives an empty list, which setDigitalPersonById then treats as no
            // match.
            return emptyList()
        }
    }

    private fun loadAllDigitalPerson() {
        viewModelScope.launch {
            try {
                // The same request without waiting; the list only reaches digitalPersonsLiveData.
                customDigitalPersonRepository.observeCustomDigitalPersons(0, 15)
                    .collect { response ->
                        if (response.code == 0) {
                            response.data?.list?.let { persons ->
                                digitalPersonsLiveData.value = persons
                            }
                        } else {
                            LogPrinter.instance.logMessageNoThrowable(
                                "VideoEditorViewModel.loadAllDigitalPerson - 加载失败: ${response.msg}"
                            )
                        }
                    }
            } catch (e: Exception) {
                LogPrinter.instance.e(
                    "VideoEditorViewModel.loadAllDigitalPerson - 加载异常",
                    e
                )
            }
        }
    }

    /**
     * 加载最近项目（复用视频工程列表，但只取第一条）
     * Load latest project (reuse video project list but only take the first one)
     */
    private fun loadLatestProject(requestGeneration: Long) {
        viewModelScope.launch {
            try {
                LogPrinter.instance.logMessage("VideoEditorViewModel.loadLatestProject - Loading latest project")

                // 调用视频工程列表接口获取最新项目
                val sourceFromList = listOf(
                    "ios",
                    "mini",
                    "android",
                )
                // Asks for projects from the three listed sources; only the first entry of a
                // successful reply is used.
                projectRepository.getVideoProjects(sourceFromList).collect { response ->
                    if (!isRequestCurrent(requestGeneration)) return@collect
                    if (response.code == 0) {
                        val projects = response.data?.list
                        if (!projects.isNullOrEmpty()) {
                            val latestProject = projects[0]

                            // 加载项目详情
                            val startTime = resolveStartTime(false)
                            // The project is loaded as a copy, so projectId stays null, and
                            // initialScript replaces its script; passing the same generation keeps
                            // the check against newer loads.
                            loadProjectDetailJob = viewModelScope.launch {
                                loadProjectDetail(
                                    latestProject.id,
                                    true,
                                    editText = initialScript.orEmpty(),
                                    startTime,
                                    requestGeneration
                                )
                            }
                            // Returns once the detail load has started, so the fallback below runs
                            // only when there is no project or the reply failed.
                            return@collect
                        }
                    }
                    LogPrinter.instance.logMessage("VideoEditorViewModel.loadLatestProject - No projects found or error: ${response.msg}")
                    // If no scene is loaded, the script reaches only the UI state, because
                    // updateCurrentScene needs a scene.
                    initialScript?.let {
                        showScriptText(it)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                LogPrinter.instance.e(
                    "VideoEditorViewModel.loadLatestProject - Error loading latest project",
                    e
                )
                // Errors of an outdated load are logged but not shown.
                if (isRequestCurrent(requestGeneration)) {
                    setModelText("加载最近项目失败：", e.message)
                }
            }
        }
    }
}
