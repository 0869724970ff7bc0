/*
 * Hosts the view-based video editor. onCreate inflates the binding, gets the VideoEditorViewModel,
 * wires the scene list and the shared CanvasManager, then launches the package's collectors, which
 * call back into the members here. A top-level parser turns the launch intent into
 * EditorPrimarySources. Preview is a mode switched on by the preview button's EditorClickListener
 * and undone by exitPreviewMode; it plays only once the scene, person and audio states are all
 * clear of PREPARING and FAILED. Tool panels open one at a time in a bottom sheet that replaces
 * the previous one.
 */
package com.selretix.chanjing.ui.activity.editor

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatDialog
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.nav.DigitalHumanCheck
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogFragments
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRequestScene
import androidx.activity.ComponentActivity
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.recyclerview.widget.LinearLayoutManager
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.databinding.ActivityVideoEditorBinding
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.db.pojo.dh.DigitalHumanResolvedModel
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorWorkspaceModel
import com.selretix.chanjing.entity.user.UserActivityReward
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.adapter.editor.SceneAdapter
import com.selretix.chanjing.ui.dialog.UnderageUpperLimitReminderDialog
import com.selretix.chanjing.ui.dialog.UnshelvePolicyDialog
import com.selretix.chanjing.ui.fragment.editor.BackgroundFragment
import com.selretix.chanjing.ui.fragment.editor.BackgroundRemoveFragment
import com.selretix.chanjing.ui.fragment.editor.BottomPanelFragment
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.oralcreation.vm.personObj
import com.selretix.chanjing.ui.navigation.dialog.audio.AudioRp
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanRp
import com.selretix.chanjing.ui.navigation.dialog.dh.EditorDigitalHumanApplicationState
import com.selretix.chanjing.ui.navigation.dialog.dh.EditorDigitalHumanTarget
import com.selretix.chanjing.ui.navigation.dialog.dh.PublicSelection
import com.selretix.chanjing.ui.navigation.dialog.music.MusicRp
import com.selretix.chanjing.ui.vm.editor.EditorDigitalHumanTrackApplicationState
import com.selretix.chanjing.ui.vm.editor.SubtitleEditorViewModel
import com.selretix.chanjing.ui.vm.editor.TextViewModel
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import com.selretix.chanjing.ui.vm.record.AuthRealNameViewModel
import com.selretix.chanjing.ui.vm.unshelvepolicy.UnshelvePolicyViewModel
import com.selretix.chanjing.ui.widget.editor.CanvasManager
import com.selretix.chanjing.ui.widget.editor.ImageElement
import com.selretix.chanjing.ui.widget.editor.ShapeElement
import com.selretix.chanjing.ui.widget.editor.preview.EditorPersonPreviewController
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import kotlin.jvm.internal.Ref
import unnamed.ScriptEntryTouchListener
import unnamed.VideoEditorActionHandler

/**
 * Reads the project, template and team-template ids from the intent. The string ids are trimmed
 * and a blank one becomes null, so "  " gives null and " p1 " gives "p1". A team template id is
 * conflicting unless create mode is 0 and both from-scene and source are "template".
 * VideoEditorLauncher.start forces create mode 0 and EditorSource.TEMPLATE whenever it sets such
 * an id.
 */
internal fun parsePrimarySources(intent: Intent): EditorPrimarySources {
    // A present but non-positive id becomes null, e.g. 0 or -5; invalidTeamTemplateId then
    // reports it.
    val teamTemplateId = intent.takeIf { it.hasExtra("extra_team_template_id") }
        ?.getLongExtra("extra_team_template_id", 0)
        ?.takeIf { it > 0L }
    // Presence is checked apart from the value. An extra that holds 0, a negative number, or a
    // non-Long value (which getLongExtra reads as the default 0) sets invalidTeamTemplateId.
    val hasTeamTemplateId = intent.hasExtra("extra_team_template_id")
    // A missing create mode reads as 0 and does not conflict. A missing from-scene or source
    // string is null, which differs from "template" and so does conflict.
    val hasConflictingTeamTemplateStartSignal = teamTemplateId != null && (
        intent.getIntExtra("extra_create_mode", 0) != 0 ||
            intent.getStringExtra("extra_from_scene") != "template" ||
            intent.getStringExtra("extra_source") != "template"
    )
    return EditorPrimarySources(
        projectId = intent.getStringExtra("extra_project_id")
            ?.trim()
            .orEmpty()
            .ifBlank { null },
        templateId = intent.getStringExtra("extra_template_id")
            ?.trim()
            .orEmpty()
            .ifBlank { null },
        teamTemplateId = teamTemplateId,
        invalidTeamTemplateId = hasTeamTemplateId && teamTemplateId == null,
        invalidTeamConfiguration = hasConflictingTeamTemplateStartSignal,
    )
}

/**
 * The view-based video editor. The canvas, the script panel and the toolbars live in
 * [ActivityVideoEditorBinding]; the project state lives in [VideoEditorViewModel]. The work on
 * the editor is spread over the extension functions and collectors of this package, which read
 * and write the members below.
 */
@AndroidEntryPoint
class VideoEditorActivity : Hilt_VideoEditorActivity() {

    /** Where a preview resource (scene, person video, audio) stands. */
    enum class PreviewResourceState { IDLE, NOT_REQUIRED, PREPARING, READY, FAILED }

    /** Voice settings of a scene, compared before and after the voice dialog. */
    data class AudioDraftState(val audioId: String, val speed: Double, val pitch: Double, val volume: Int)

    /** Background music of a scene, compared before and after the music dialog. */
    data class MusicDraftState(val musicId: String, val url: String, val volume: Int)

    /** Digital human of a scene as "which person, from which source, with which public variant". */
    data class DigitalHumanDraftState(val personId: String, val source: String, val selection: PublicSelection?)

    /** What the digital-human collector needs at once: the dialog's and the track's state, and the current scene. */
    data class EditorDigitalHumanApplicationObservation(
        val state: EditorDigitalHumanApplicationState,
        val trackState: EditorDigitalHumanTrackApplicationState,
        val scene: EditorSceneModel?,
        val dpSource: String?,
    )

    /** A project id is required when the editor is asked to open a copy of a given project. */
    class ProjectValidator(private val intent: Intent?) {
        /**
         * False only when isCopy is set, projectId is null and the intent does carry the project
         * extra, that is, the extra was present but blank. A null intent or a missing extra
         * passes.
         */
        fun validate(projectId: String?, isCopy: Boolean): Boolean =
            !(isCopy && projectId == null && intent?.hasExtra("extra_project_id") == true)
    }

    companion object {
        /**
         * Both factories reduce the source to "team" or "person". A current person and a resolved
         * pick are then equal exactly when id, source and selection match.
         */
        fun currentDraftState(person: EditorObjModel, dpSource: String?, selection: PublicSelection?) =
            DigitalHumanDraftState(person.objId, if (dpSource == "team") "team" else "person", selection)

        fun resolvedDraftState(pojo: DigitalHumanResolvedModel, sourceTab: MediaTab, selection: PublicSelection?) =
            DigitalHumanDraftState(pojo.id, if (sourceTab == MediaTab.TEAM) "team" else "person", selection)

        /** More than one source, or an invalid team template, was passed: nothing is loaded. */
        fun handleConflictingSources(sources: EditorPrimarySources) {
            LogPrinter.logWarningNoThrowable("VideoEditorActivity.initView - conflicting sources: $sources")
        }
    }

    /**
     * Accessing these before onCreate assigns them throws UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityVideoEditorBinding
    lateinit var viewModel: VideoEditorViewModel
    /**
     * vm and editorViewModel are plain aliases of viewModel.
     */
    val vm: VideoEditorViewModel get() = viewModel
    val editorViewModel: VideoEditorViewModel get() = viewModel
    val authViewModel: AuthRealNameViewModel by viewModels()
    /**
     * These view models are scoped to this activity and are created on first access.
     */
    val textViewModel: TextViewModel by lazy { ViewModelProvider(this)[TextViewModel::class.java] }
    val subtitleViewModel: SubtitleEditorViewModel by lazy {
        // The factory, with its new EditorRepository, is only used when no SubtitleEditorViewModel
        // exists yet for this activity.
        ViewModelProvider(this, SubtitleEditorViewModel.Factory(EditorRepository()))[SubtitleEditorViewModel::class.java]
    }
    val audioRp: AudioRp by lazy { (this as ComponentActivity).audioRpViewModel() }
    val musicRp: MusicRp by lazy { (this as ComponentActivity).musicRpViewModel() }
    /**
     * The digital-human view model is created on the first digitalHumanRp() call.
     */
    private val digitalHumanRpLazy = lazy { (this as ComponentActivity).digitalHumanRpViewModel() }
    fun digitalHumanRp(): DigitalHumanRp = digitalHumanRpLazy.value
    val unshelvePolicyViewModelLazy: Lazy<UnshelvePolicyViewModel> = lazy { (this as ComponentActivity).unshelvePolicyViewModel() }
    val unshelvePolicyViewModel: UnshelvePolicyViewModel get() = unshelvePolicyViewModelLazy.value

    /**
     * The canvas manager is a single shared instance, not owned by this activity. onCreate points
     * it at this activity, and onDestroy clears that link only if it still points here.
     */
    val canvasManager: CanvasManager get() = CanvasManager.instance
    lateinit var sceneAdapter: SceneAdapter
    val adapter: SceneAdapter get() = sceneAdapter
    var videoEditorSource: EditorSource = EditorSource.NONE

    /** The workspace changed after the last save; leaving then asks first. */
    @JvmField var hasUnsavedChanges = false

    /** The dialog the team-template load left open (its retry dialog), dismissed with the editor. */
    @JvmField var currentDialog: AppCompatDialog? = null

    // Scene and digital-human bookkeeping
    var currentSceneIndex = 0
    var selectedSceneIndex = 0
    var selectedPersonId = ""
    var selectedPersonObjId = ""
    var pendingUnshelveObjId = ""
    /**
     * The list has one entry per scene, with an empty string where a scene has no person, for
     * example [objA, "", objB].
     */
    val scenePersonIds: List<String>
        get() = viewModel.workspaceModel.value?.scene.orEmpty().map { scene -> scene.personObj?.objId.orEmpty() }
    var unshelveDialog: UnshelvePolicyDialog? = null
    var underageDialog: UnderageUpperLimitReminderDialog? = null
    var userActivityRewards: List<UserActivityReward> = emptyList()
    var tipsJob: Job? = null

    // Preview
    val player: ExoPlayer by lazy { ExoPlayer.Builder(this).build() }
    val videoPlayer: ExoPlayer get() = player
    val okHttpClient: OkHttpClient by lazy { OkHttpClient() }
    val mediaSourceFactory: DefaultMediaSourceFactory by lazy { DefaultMediaSourceFactory(this) }
    /**
     * The animation turns once per second around its own centre, forever, at constant speed.
     */
    val rotateAnimation: Lazy<Animation> = lazy {
        RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
        }
    }
    @JvmField var isPreviewMode = false
    var isPreviewPending = false
    var isPreviewPlaying = false
    var isPreviewRunning = false
    var pendingRefresh = false
    var sceneResourceState = PreviewResourceState.IDLE
    var personResourceState = PreviewResourceState.IDLE
    var audioResourceState = PreviewResourceState.IDLE
    /**
     * This is an alias of personResourceState, and audioPreviewState below is an alias of
     * audioResourceState.
     */
    var previewResourceState: PreviewResourceState
        get() = personResourceState
        set(value) { personResourceState = value }
    var audioPreviewState: PreviewResourceState
        get() = audioResourceState
        set(value) { audioResourceState = value }
    var audioPreviewEnabled = true
    var audioPending = false
    internal var personPreviewController: EditorPersonPreviewController? = null
    /**
     * This mirrors isPreviewMode and has no state of its own.
     */
    val isPersonPreviewActive: Boolean get() = isPreviewMode
    var lastPersonResyncAtMs = 0L
    var audioPlayerListener: Player.Listener? = null
    var progressBarId = View.NO_ID
    /**
     * It starts as an instance that is never shown, so isAdded is false until the first
     * showFragment.
     */
    var bottomSheetDialog = BottomPanelFragment()
    var previewProgressJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The binding and view model are set first, because every collector launched below reads
        // them.
        viewModel = ViewModelProvider(this)[VideoEditorViewModel::class.java]
        videoEditorSource = EditorSource.fromSource(intent.getStringExtra("extra_source").orEmpty())

        sceneAdapter = SceneAdapter(viewModel)
        binding.scriptEditor.rvScenes.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.scriptEditor.rvScenes.adapter = sceneAdapter

        canvasManager.editorActivity = this
        canvasManager.previewContainer = binding.canvasContainer
        canvasManager.overlayLayer = binding.overlayContainer
        // Registering the canvas manager as an observer gives it this activity's lifecycle events.
        lifecycle.addObserver(canvasManager)
        // post defers the layout update to a later main-thread message, after onCreate has
        // returned.
        binding.canvasContainer.post { canvasManager.updateCanvasLayout() }

        // Each collector runs in its own lifecycleScope coroutine and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launch { initViewSequence(this) }
        lifecycleScope.launch { observeViewModelLauncher(this) }
        lifecycleScope.launch { collectUiStateWhenStarted() }
        lifecycleScope.launch { collectUiState() }
        lifecycleScope.launch { observeWorkspaceModel() }
        lifecycleScope.launch { collectSceneChanges() }
        lifecycleScope.launch { collectErrorMessages() }
        lifecycleScope.launch { collectPreviewTips() }
        lifecycleScope.launch { observeTemplateTip() }
        lifecycleScope.launch { observeBackgroundUpload() }
        lifecycleScope.launch { observeLongErrorMessage() }
        lifecycleScope.launch { observePersonMattingCapability() }
        lifecycleScope.launch { observeCurrentSceneIndex(this@VideoEditorActivity) }
        lifecycleScope.launch { observeProjectDetail(this@VideoEditorActivity) }
        lifecycleScope.launch { observePersistedProjectId(this@VideoEditorActivity) }
        lifecycleScope.launch { observeCustomDigitalPersonItem(this@VideoEditorActivity) }
        lifecycleScope.launch { DigitalHumanStateObserver(this@VideoEditorActivity).observe() }
        lifecycleScope.launch { DigitalHumanToastObserver(this@VideoEditorActivity).observe() }
        viewModel.navigationEvent.observe(this) { handleNavigationEvent(it) }
    }

    override fun onDestroy() {
        // Cleanup follows the preview setup. It dismisses the retry dialog, cancels the progress
        // loop, detaches the listener from the voice player, and releases the person preview and
        // the music player before super.onDestroy.
        currentDialog?.dismiss()
        currentDialog = null
        previewProgressJob?.cancel()
        audioPlayerListener?.let { viewModel.audioPlayer?.removeListener(it) }
        audioPlayerListener = null
        personPreviewController?.release()
        personPreviewController = null
        player.release()
        // The link is cleared only if it still points here, so a newer editor's registration
        // survives this one's destroy.
        if (canvasManager.editorActivity === this) canvasManager.editorActivity = null
        super.onDestroy()
    }

    /**
     * A new validator is made on every call over the activity's current intent.
     */
    fun projectValidator() = ProjectValidator(intent)

    /** Wires the script field and the top bar; called once the intent's sources were checked. */
    fun setupEditor() {
        binding.scriptEditor.editScript.addTextChangedListener(VideoEditorTextWatcher(this))
        binding.scriptEditor.editScript.setOnTouchListener(ScriptEntryTouchListener(Ref.FloatRef(), Ref.FloatRef(), this))
        // The value 2 selects the preview path, as any mode other than 0 and 1 does.
        binding.topBar.btnPreview.setOnClickListener(EditorClickListener(this, 2))
        // In preview, back leaves preview instead of closing the editor.
        binding.topBar.btnBack.setOnClickListener { if (isPreviewMode) exitPreviewMode() else finish() }
        binding.topBar.btnGenerate.setOnClickListener {
            // Generation starts only when the view model allows output; the underage check runs
            // before it.
            if (viewModel.canOutputVideo()) lifecycleScope.launch { checkUnderageAndOutput() }
        }
    }

    /** The script editor (request 1001, opened from the script field) hands its text back into the field. */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, a cancelled result or a missing extra leave the field unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            data?.getStringExtra("extra_script_content")?.let { binding.scriptEditor.editScript.setText(it) }
        }
    }

    /** A person id passed in the intent is applied to the project being opened. */
    fun loadFromIntent(intent: Intent): Boolean {
        // A missing or blank person id changes nothing.
        val personId = intent.getStringExtra("extra_person_id")?.takeIf { it.isNotBlank() } ?: return false
        viewModel.setDigitalPersonById(personId)
        return false
    }

    fun handleNavigationEvent(event: Any?) = VideoEditorActionHandler(this, 6).invoke(event)

    fun currentDigitalHumanTarget(): EditorDigitalHumanTarget? {
        val workspace = viewModel.workspaceModel.value ?: return null
        // The result is null when there is no workspace or the current index is out of range, for
        // example index 3 with two scenes.
        val scene = workspace.scene?.getOrNull(viewModel.currentSceneIndex.value) ?: return null
        return EditorDigitalHumanTarget(workspace.key, scene.key)
    }

    suspend fun handleAudioDialogClosed(selected: AudioPojo?) = applySelectedAudio(selected)

    fun initData(model: EditorWorkspaceModel) {
        sceneAdapter.submitList(model.scene.orEmpty())
    }

    fun onWorkspaceModelChanged() {
        // A refresh is only marked pending while in preview.
        pendingRefresh = isPreviewMode
        // Changes made while startCheckChange is false do not count as unsaved.
        if (viewModel.startCheckChange) hasUnsavedChanges = true
    }

    fun onCanvasUpdated() {
        pendingRefresh = false
        canvasManager.updateViewOrder()
    }

    fun refreshSceneState() {
        canvasManager.setElementSelected(null)
        hideToolbars()
        binding.bottomToolbar.root.visibility = View.VISIBLE
    }

    fun onCustomDigitalPersonChanged() {
        // All scene rows are rebound, because the changed person may appear in any of them.
        sceneAdapter.notifyDataSetChanged()
    }

    fun onPersonMattingCapabilityChanged() {
        binding.panelControl.lyBgRemove.isVisible = viewModel.personMattingCapability.value
    }

    /** Opens a tool panel of the control bar: 1 the background-removal panel, otherwise the background panel. */
    fun switchPanel(panel: Int) {
        // Any value other than 1 opens the background panel.
        showFragment(if (panel == 1) BackgroundRemoveFragment() else BackgroundFragment())
    }

    /** Leaves the preview when it is on, else closes the editor. */
    fun closeEditor() {
        if (isPreviewMode) exitPreviewMode() else finish()
    }

    /** The digital-human toolbar offers background removal only when the scene's person supports it. */
    fun refreshDigitalHuman() {
        binding.digitalHumanToolbar.btnRemoveBac.isVisible = viewModel.personMattingCapability.value
    }

    /** Moves the editor to the scene [sceneKey] (from the unshelve dialog's list). */
    fun selectSceneById(sceneKey: String) {
        val scenes = viewModel.workspaceModel.value?.scene.orEmpty()
        val position = scenes.indexOfFirst { it.key == sceneKey }
        // An unknown key does nothing.
        if (position < 0) return
        viewModel.selectScene(scenes[position])
        binding.scriptEditor.rvScenes.smoothScrollToPosition(position)
    }

    /** After a sticker was removed or deselected: the sticker toolbar stays only while a sticker is selected. */
    fun refreshStickerToolbar() {
        val selected = canvasManager.currentView
        // Only image and shape elements count as stickers here.
        val stickerSelected = selected is ImageElement || selected is ShapeElement
        binding.stickerToolbar.root.isVisible = stickerSelected
        if (!stickerSelected) binding.bottomToolbar.root.visibility = View.VISIBLE
    }

    fun showPanel(fragment: Fragment) = showFragment(fragment)

    /** Brings the script field into view with the keyboard focus in it. */
    fun showScriptPanel() {
        hidePanel()
        binding.scriptEditor.root.visibility = View.VISIBLE
        binding.scriptEditor.editScript.requestFocus()
    }

    /** Stops the voice and the person video of the editor. */
    fun pausePlayback() {
        viewModel.audioPlayer?.pause()
        stopPlayback()
    }

    /** Adds [obj] to the current scene as a track of its own, keyed [fatherKey]. */
    fun addObject(obj: EditorObjModel, fatherKey: String) {
        // Each call makes a new track that holds just this one object.
        viewModel.addTrack(EditorTrackModel(key = fatherKey, type = obj.type, obj = listOf(obj)))
    }

    /** Opens the digital-human picker for the current scene. */
    fun showAvatarPicker() {
        val target = currentDigitalHumanTarget()
        DigitalHumanDialogFragments.show(
            supportFragmentManager,
            DigitalHumanCheck(
                initialTab = if (viewModel.workspaceModel.value?.dpSource == "team") MediaTab.TEAM.name else "MY",
                digitalHumanId = viewModel.scene?.personObj?.id,
                editorWorkspaceScope = target?.workspaceScope,
                editorSceneKey = target?.sceneKey,
                requestScene = DigitalHumanRequestScene.EDITOR.name,
            )
        )
    }

    /** Leaving with unsaved changes: the project is saved on the way out, or the user stays. */
    fun showExitDialog() {
        AlertDialog.Builder(this)
            .setMessage("当前编辑内容尚未保存，是否保存后退出？")
            .setPositiveButton("保存并退出") { _, _ ->
                VideoEditorViewModel.onExit(viewModel)
                finish()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    fun hideToolbars() {
        binding.textToolbar.root.visibility = View.GONE
        binding.subtitleToolbar.root.visibility = View.GONE
        binding.digitalHumanToolbar.root.visibility = View.GONE
        binding.stickerToolbar.root.visibility = View.GONE
    }

    fun clearSelection() {
        canvasManager.setElementSelected(null)
    }

    fun showMessage(message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Shows the tip bar for a while; the text follows the shelf status of the project's digital human. */
    fun showTips(agencyStatus: Int) {
        // A status of 0 or below shows nothing. A status of 1 picks the first text, and any higher
        // status picks the second.
        if (agencyStatus <= 0) return
        showPreviewTip(if (agencyStatus == 1) "当前数字人即将下架" else "当前数字人已下架")
    }

    fun showPreviewTip(message: String) {
        binding.tvDesc.text = message
        binding.llTips.isVisible = true
        // The earlier hide job is cancelled, so an older timer cannot hide a newer tip early.
        tipsJob?.cancel()
        tipsJob = lifecycleScope.launch { hideTips() }
    }

    /**
     * The method converts 16dp to pixels with rounding. At density 3, 16 × 3 + 0.5 = 48.5, which
     * gives 48.
     */
    fun previewMargin(): Int = (16 * resources.displayMetrics.density + 0.5f).toInt()

    /**
     * IDLE, NOT_REQUIRED and READY all count as ready. One FAILED resource keeps refreshPreview
     * from playing until that state changes.
     */
    private fun resourcesReady(): Boolean =
        listOf(sceneResourceState, personResourceState, audioResourceState).none {
            it == PreviewResourceState.PREPARING || it == PreviewResourceState.FAILED
        }

    fun applyUiState(state: VideoEditorViewModel.UiState) = renderUiState(state)

    /** The save time last taken as "everything saved"; only a newer save clears the unsaved flag. */
    private var appliedSaveTime: Any? = null

    fun renderUiState(state: VideoEditorViewModel.UiState) {
        // Each save time clears the unsaved flag only once. After an edit, a repeated UI state
        // with the same lastSaveTime, such as 1000, leaves the flag set; a newer one, such as
        // 1500, clears it. A save in progress or a time of 0 never clears it.
        if (!state.isSaving && state.lastSaveTime > 0 && state.lastSaveTime != appliedSaveTime) {
            appliedSaveTime = state.lastSaveTime
            hasUnsavedChanges = false
        }
        // The scene only becomes READY while preview is on and no audio task is generating.
        if (isPreviewMode && sceneResourceState == PreviewResourceState.PREPARING && !state.isAudioTaskGenerating) {
            sceneResourceState = PreviewResourceState.READY
        }
        updatePreviewControls()
    }

    fun updatePreviewControls() {
        binding.tvTirm.isVisible = isPreviewMode && !resourcesReady()
    }

    /** Starts the preview once every resource is ready, so voice, music and person start together. */
    fun refreshPreview() {
        // pendingRefresh is cleared on every call, even when nothing is played.
        pendingRefresh = false
        // Playback starts at most once per preview, because isPreviewPending is cleared before
        // playing.
        if (!isPreviewMode || !isPreviewPending || !resourcesReady()) return
        isPreviewPending = false
        isPreviewPlaying = true
        isPreviewRunning = true
        // Voice and music are started together here.
        viewModel.audioPlayer?.play()
        player.play()
    }

    fun reloadAudioPreview() {
        audioPending = false
        // The current UI state is applied again before the refresh, so the scene state can become
        // READY first.
        applyUiState(viewModel.uiState.value)
        refreshPreview()
    }

    fun stopPlayback() {
        // Only music and the person video stop here; the voice player keeps playing, and
        // pausePlayback also pauses it.
        player.pause()
        personPreviewController?.stopPlayback()
        isPreviewRunning = false
    }

    fun exitPreviewMode() {
        // A second call does nothing, because the flag is already off.
        if (!isPreviewMode) return
        isPreviewMode = false
        isPreviewPending = false
        isPreviewPlaying = false
        // The progress loop is cancelled before the bar it updates is removed.
        previewProgressJob?.cancel()
        previewProgressJob = null
        viewModel.audioPlayer?.pause()
        audioPlayerListener?.let { viewModel.audioPlayer?.removeListener(it) }
        audioPlayerListener = null
        stopPlayback()
        // stop clears the music player's buffered state; the next preview sets its items again.
        player.stop()
        personPreviewController?.release()
        personPreviewController = null
        // The bar is found by its stored id; when no bar exists, nothing is removed.
        binding.previewPanel.findViewById<View>(progressBarId)?.let { binding.previewPanel.removeView(it) }
        canvasManager.isLocked = false
        binding.tvTirm.visibility = View.GONE
        binding.topBar.tvSaveStatus.visibility = View.VISIBLE
        binding.topBar.btnPreview.visibility = View.VISIBLE
        binding.topBar.btnGenerate.visibility = View.VISIBLE
        binding.topBar.btnBack.visibility = View.VISIBLE
        binding.panelControl.root.visibility = View.VISIBLE
        binding.scriptEditor.root.visibility = View.VISIBLE
        binding.bottomToolbar.root.visibility = View.VISIBLE
        // All resource states return to IDLE, so the next preview starts fresh.
        sceneResourceState = PreviewResourceState.IDLE
        personResourceState = PreviewResourceState.IDLE
        audioResourceState = PreviewResourceState.IDLE
    }

    /** Generation after the cost check passed. */
    fun finishVideo() {
        viewModel.onGenerateClicked()
    }

    /** Shows a tool panel (text, font, material, background …) in a new bottom sheet. */
    fun showFragment(fragment: Fragment) {
        // An open sheet is dismissed first, so only one sheet is shown at a time.
        if (bottomSheetDialog.isAdded) bottomSheetDialog.dismiss()
        bottomSheetDialog = BottomPanelFragment().also {
            // The fragment is handed to the sheet before show, so the sheet has it when it builds
            // its content.
            it.pendingFragment = fragment
            it.show(supportFragmentManager, "BottomPanelFragment")
        }
    }

    fun hidePanel() {
        if (bottomSheetDialog.isAdded) bottomSheetDialog.hidePanel()
    }

    /** The bottom sheet reports its height, so the preview moves up and stays in sight above it. */
    fun updatePanelHeight(height: Int, show: Boolean) {
        binding.previewPanel.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // A hidden panel resets the margin to 0.
            bottomMargin = if (show) height else 0
        }
    }

    /** The panels' confirm button: closes the open panel, or else acts as back. */
    fun handleBack() {
        // The system back is used only when no sheet is added.
        if (bottomSheetDialog.isAdded) hidePanel() else onBackPressedDispatcher.onBackPressed()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // In preview, back leaves preview instead of closing the activity.
        if (isPreviewMode) exitPreviewMode() else super.onBackPressed()
    }
}
