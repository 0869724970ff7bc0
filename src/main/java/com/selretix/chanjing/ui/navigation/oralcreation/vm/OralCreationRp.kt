/*
 * Keeps one talking-head creation: four state flows (view, music, stickers, packing) that the
 * screen collects, the open draft session, and one transaction per panel stamped with the draft
 * revision it was opened on. `init` launches `load2`. Mutating calls check the account with
 * `ensureAccountUnchanged` or `verifySession`, then write through `session.commit`, whose
 * `mutatesContent` flag separates content edits from step moves. Slow work (matting, duration
 * estimate, template effect, packing catalog, sticker checks) runs in `viewModelScope`. Its
 * results are dropped or rejected when an identity token, draft revision or session reference no
 * longer matches. `reset` and `onCleared` tear the state down.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import android.app.Activity
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.ui.text.input.TextFieldValue
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.app.manager.UserManager
import com.selretix.chanjing.db.pojo.music.MusicPojo
import com.selretix.chanjing.entity.editor.EditorBgModel
import com.selretix.chanjing.entity.editor.EditorBgMusicModel
import com.selretix.chanjing.entity.editor.EditorMaterialModel
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorSliceModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.nav.OralCreationPerson
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSpeechIdentity
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPersonSelection
import com.selretix.chanjing.net.controller.CommonController
import com.selretix.chanjing.repo.editor.EditorRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralAnalytics
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftCodec
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralMattingRestricted
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackagingGuideStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPackingTemplate
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPersonMatting
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralRecentPersonStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSceneArtifact
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralScenePreview
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubmissionStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTemplateEffectPreview
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVideoRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.buildBackgroundPair
import com.selretix.chanjing.ui.navigation.oralcreation.data.prepareOralPersonMatting
import com.selretix.chanjing.ui.navigation.oralcreation.data.uploadOralBackground
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPresentation
import com.selretix.chanjing.ui.navigation.oralcreation.data.verifyOralStickerImage
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralStep
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralTextEdit
import com.selretix.chanjing.ui.navigation.oralcreation.proto.limitText
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralVoiceOrigin
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogResult
import com.selretix.chanjing.ui.script.oral.proto.OralAiApplication
import com.selretix.chanjing.ui.script.oral.proto.OralAiBinding
import androidx.compose.ui.focus.FocusManager
import com.selretix.chanjing.common.nav.Navigator
import com.selretix.chanjing.nav.OralAi
import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.util.UUID

/**
 * View model of the talking-head creation screen. It owns the draft session of one owner and
 * draft, the panel transactions (person, voice, background, music, stickers, template) and the
 * controllers for text, subtitles and video. Every step that suspends checks again that the
 * account and the session are unchanged before it writes state.
 */
class OralCreationRp internal constructor(
    val creationArgs: OralCreationArgs,
    internal val draftCodec: OralDraftCodec,
    internal val sessionDraftStore: OralDraftStore,
    internal val commonController: CommonController,
    internal val exceptionHandler: CoroutineExceptionHandler,
    internal val packagingRepository: OralPackingRepository,
    internal val sessionCoordinator: OralSessionCoordinator,
    internal val videoRepository: OralVideoRepository,
    internal val submissionStore: OralSubmissionStore,
    internal val scenePreview: OralScenePreview,
    internal val sessionSaveScope: CoroutineScope,
    internal val guideStore: OralPackagingGuideStore,
    internal val recentPersonStore: OralRecentPersonStore,
    internal val templateEffectPreview: OralTemplateEffectPreview,
    private val onNavigate: (Any?, Any?, Any?) -> Any?,
) : ViewModel() {
    /**
     * The screen's main state. `reset` and `clearViewState` replace it whole, and other calls
     * change single fields with `update`.
     */
    internal val mutableViewState = MutableStateFlow(OralCreationViewState())
    val state: StateFlow<OralCreationViewState> = mutableViewState.asStateFlow()

    /**
     * Music panel state, written by the music transaction calls.
     */
    internal val mutableMusicState = MutableStateFlow(OralMusicState())
    val music: StateFlow<OralMusicState> = mutableMusicState.asStateFlow()

    /**
     * Sticker panel state. `publishStickers` copies the open transaction's tracks, selection and
     * editable keys into it.
     */
    internal val mutableStickerState = MutableStateFlow(OralStickerState())
    val stickers: StateFlow<OralStickerState> = mutableStickerState.asStateFlow()

    /**
     * Template catalog and selection state for the packaging panel.
     */
    internal val mutablePackingState = MutableStateFlow(OralPackingState())
    val packing: StateFlow<OralPackingState> = mutablePackingState.asStateFlow()

    /** Identity generation this screen was opened under; a newer one means another sign-in. */
    internal val identityGeneration: Long = UserManager.identityGeneration.value

    /**
     * Null means no draft is open, and most calls then fail with the closed-session message.
     * `onLeaseRevoked` sets it to null.
     */
    internal var session: OralSession? = null
    internal val currentSession: OralSession? get() = session
    /**
     * The coordinator lease for this owner and draft. `onCleared` removes it from the coordinator
     * only while it is still the registered one.
     */
    internal var sessionRegistration: OralSessionCoordinator.Lease? = null
    internal var analytics: OralAnalytics? = null

    /**
     * Each transaction is null while its panel is closed. Each is checked by identity before its
     * result is applied, so replacing one makes the older one stale.
     */
    internal var panelTransaction: OralPanelTransaction? = null
    internal var musicTransaction: OralMusicTransaction? = null
    internal var stickerTransaction: OralStickerTransaction? = null
    internal var templateTransaction: OralTemplateTransaction? = null
    /** Identity token of the template request in flight; a newer request replaces it. */
    internal var templateToken: Any? = null
    /** Identity token of the matting operation in flight. */
    internal var matteCheckpoint: Any? = null
    /**
     * A working directory of scene files, deleted by `clearSession`.
     */
    internal var sceneArtifact: OralSceneArtifact? = null
    /**
     * Set once the packaging guide has been shown in this screen.
     */
    internal var packagingGuideOpen = false
    /** Speech settings and draft revision the current preview was made for. */
    internal var speechIdentity: OralSpeechIdentity? = null
    internal var draftRevision: Long? = null
    internal var pendingPair: Pair<OralSpeechIdentity, Long>? = null
    /**
     * `refreshTemplate` stores the presentation's refresh revision here.
     */
    internal var currentProjectId: Long? = null
    /**
     * The refresh revision of the last duration estimate that was started.
     */
    internal var pendingRevision: Long? = null
    internal var reportGuideErrors = false

    /**
     * Each job field holds the latest run of its kind; starting a new run cancels the previous
     * one. `clearSession` cancels the matting, preview and template jobs, but not the catalog job.
     */
    private var mattingJob: Job? = null
    private var previewJob: Job? = null
    private var templateJob: Job? = null
    private var packingCatalogJob: Job? = null

    /**
     * The video controller reads the draft, the token and the refresh revision through lambdas, so
     * it always sees the live session. Each lambda throws once the session is closed or no one is
     * signed in.
     */
    internal val video = OralVideoController(
        scope = viewModelScope,
        handler = exceptionHandler,
        repository = videoRepository,
        store = submissionStore,
        current = { currentSnapshot() },
        token = { UserManager.token ?: throw IllegalArgumentException("请先登录") },
        persistDraft = { snapshot -> sessionDraftStore.save(snapshot) },
        currentRefreshRevision = { requireNotNull(session) { "创作会话已关闭" }.presentation.value.refreshRevision },
    )

    /**
     * The session provider throws once the session is closed, so text edits fail after a reset or
     * revocation.
     */
    val textEditor = OralTextController(
        scope = viewModelScope,
        exceptionHandler = exceptionHandler,
        sessionProvider = { requireNotNull(session) { "创作会话已关闭" } },
    )

    /**
     * Subtitles get the session the same way, through a provider that throws when it is closed.
     */
    val subtitles = OralSubtitleController(viewModelScope, exceptionHandler) {
        requireNotNull(session) { "创作会话已关闭" }
    }

    /**
     * Each page request makes a new `EditorRepository` and takes the first response. A non-zero
     * code fails with the server message, or with a fallback message when that is blank, and null
     * data fails too.
     */
    internal val stickerCatalog = OralStickerCatalog(viewModelScope, exceptionHandler) { request ->
        val response = EditorRepository().getMaterialList(request).first()
        check(response.code == 0) { response.msg.ifBlank { "贴图加载失败" } }
        requireNotNull(response.data) { "贴图加载失败" }
    }

    /**
     * Background pages load with the same rules as sticker pages: code 0 and non-null data, or
     * else an error.
     */
    val backgroundCatalog = OralBackgroundCatalog(viewModelScope, exceptionHandler) { request ->
        val response = EditorRepository().getBgList(request).first()
        check(response.code == 0) { response.msg.ifBlank { "背景加载失败" } }
        requireNotNull(response.data) { "背景加载失败" }
    }

    /** Preview audio players the panels register (owned by their own view models); paused when the screen goes. */
    val audioPlayers = mutableListOf<ExoPlayer>()

    init {
        // Loading starts as soon as the view model is created, in `viewModelScope`, so it stops
        // when the view model is cleared.
        viewModelScope.launch(exceptionHandler) {
            try {
                load2()
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that clearing the view model is not reported as a
                // failed open.
                throw e
            } catch (e: Exception) {
                // Any other failure ends loading and shows the message, or a fallback message.
                mutableViewState.update { it.copy(loading = false, error = e.message ?: "草稿打开失败") }
            }
        }
    }

    // ---- account and session checks ----

    /** Throws when the signed-in user, space or identity generation differ from this creation's owner. */
    fun ensureAccountUnchanged() {
        // Reads the current user info snapshot; a missing user fails the check.
        val info = UserManager.userInfoState.value
        // All five conditions must hold: signed in, a token present, the same user id (compared as
        // a string), the same space (a null `epId` compares as empty), and the same identity
        // generation. For example, signing out and back in as the same user still fails, because
        // the generation has moved on.
        check(
            info != null && info.isLogin && UserManager.hasToken() &&
                info.userId.toString() == creationArgs.owner.userId &&
                info.epId.orEmpty() == creationArgs.owner.spaceId &&
                UserManager.identityGeneration.value == identityGeneration
        ) { "账号或空间已变化，请退出后重新进入" }
    }

    /** True while the account is unchanged and a session is open; otherwise shows why and returns false. */
    fun verifySession(): Boolean {
        // Turns the account check's exception into a shown message instead of throwing.
        val failure = runCatching { ensureAccountUnchanged() }.exceptionOrNull()
        if (failure != null) {
            showError(failure.message ?: "账号或空间已变化")
            return false
        }
        // The account can be unchanged while the session is gone, for example after a revoked
        // lease.
        if (session == null) {
            showError("创作会话已关闭")
            return false
        }
        return true
    }

    /**
     * `verifySession` runs first, so a false result has usually already shown why; a missing
     * presentation or an active load returns false silently.
     */
    fun isPresentationReady(): Boolean =
        verifySession() && mutableViewState.value.presentation != null && !mutableViewState.value.loading

    /**
     * Throws `IllegalArgumentException` when no session is open.
     */
    fun currentSnapshot(): OralDraftSnapshot = requireNotNull(session) { "创作会话已关闭" }.currentSnapshot()

    /** Drops the open session and every panel, leaving only the message. */
    fun reset(message: String) {
        // Cancels the jobs and deletes the artifact but leaves `session` as it is.
        // `onLeaseRevoked` nulls it before calling this.
        clearSession()
        panelTransaction = null
        musicTransaction = null
        stickerTransaction = null
        templateTransaction = null
        templateToken = null
        // The music, sticker and packing states are replaced whole, so any open panel closes on
        // screen.
        mutableMusicState.value = OralMusicState()
        mutableStickerState.value = OralStickerState()
        mutablePackingState.value = OralPackingState()
        // The new state keeps only the message: the person, voice, covers and presentation are all
        // dropped, and loading is false so no spinner shows.
        mutableViewState.value = OralCreationViewState(loading = false, error = message)
    }

    /** Clears the text selection on the workspace (the text panel stays as it is when open). */
    fun clearTextSelection() = textEditor.clearSelection()

    /** Returns the view state to a fresh one after the screen has reset its own states. */
    fun clearViewState() {
        // Like `reset`, but with no message and without touching the session or transactions.
        mutableViewState.value = OralCreationViewState(loading = false)
    }

    internal fun clearSession() {
        // `packingCatalogJob` is not cancelled here, so a catalog load can still finish into the
        // packing state.
        mattingJob?.cancel()
        previewJob?.cancel()
        templateJob?.cancel()
        // The directory is deleted before the reference is dropped, so nothing keeps pointing at
        // missing files.
        sceneArtifact?.deleteDirectory()
        sceneArtifact = null
    }

    internal fun onLeaseRevoked() {
        // The session is nulled first, so any check made after this point sees a closed session.
        session = null
        reset("本机草稿已删除，请退出")
    }

    /** Watches the signed-in account for as long as the screen lives; a change resets the creation. */
    internal fun bindIdentity() {
        // Runs in `viewModelScope`, so watching lasts until `onCleared`.
        viewModelScope.launch(exceptionHandler) { OralCreationRpBindIdentity5(this@OralCreationRp)() }
    }

    /** The draft is open: the screen stops loading and shows the person's cover. */
    internal fun applySnapshot(snapshot: OralDraftSnapshot) {
        // Matting stays shown as enabled only while the snapshot has a person. A draft without a
        // person always clears the flag, and a person never turns it on here.
        mutableViewState.update { it.copy(loading = false, personMattingEnabled = snapshot.person != null && it.personMattingEnabled) }
    }

    internal suspend fun restoreVoiceName(audioMan: String, draft: OralSession) = restoreVoiceNameTask(audioMan, draft)

    internal suspend fun presentationChanged(opened: OralSession, presentation: OralPresentation) =
        applyPresentation(presentation, opened)

    /** Puts the person passed in from the digital-human page into a new draft. */
    internal suspend fun initializePerson(draft: OralSession, person: OralCreationPerson) {
        val snapshot = draft.currentSnapshot()
        // Records the full identity passed in, including spu and sku, as a content change.
        draft.commit(
            snapshot.copy(
                person = OralPersonSelection(
                    personId = person.personId,
                    figureId = person.figureId,
                    spuId = person.spuId,
                    skuId = person.skuId,
                    sourceTab = person.sourceTab.name,
                ),
            ),
            mutatesContent = true,
        )
        // Matting is prepared only when the incoming person asks for it, after the person is
        // committed, so it works on the new snapshot.
        if (person.mattingEnabled) initializePersonMatting(draft)
    }

    /** Records the person chosen in the picker, with the figure to show. */
    internal fun applyPerson(result: DigitalHumanDialogResult, figureId: String) {
        // Runs synchronously, with no revision check: the person replaces whatever the current
        // snapshot has.
        ensureAccountUnchanged()
        val target = requireNotNull(session) { "创作会话已关闭" }
        val snapshot = target.currentSnapshot()
        target.commit(
            snapshot.copy(
                person = OralPersonSelection(
                    personId = result.pojo.id,
                    figureId = figureId,
                    sourceTab = result.sourceTab.name,
                ),
            ),
            mutatesContent = true,
        )
        // A blank name falls back to a generic label.
        mutableViewState.update { it.copy(personName = result.pojo.name.ifBlank { "已选人物" }) }
    }

    /**
     * Turns person matting on or off for the current person. A later operation, a changed draft or
     * a changed account stops it; on failure rollback runs and the reason is shown.
     */
    internal suspend fun withPersonMatting(enabled: Boolean, rollback: suspend () -> Unit, showSuccess: Boolean) {
        // The session and snapshot are captured up front; every later check compares against these
        // two.
        val target = requireNotNull(session) { "创作会话已关闭" }
        val original = target.currentSnapshot()
        // A fresh object per call acts as the operation token. A newer call or `cancelMatting`
        // replaces or clears `matteCheckpoint`, which makes this call stale.
        val operation = Any()
        matteCheckpoint = operation
        mutableViewState.update { it.copy(mattingBusy = true, mattingMessage = null) }
        try {
            // Gets a checkpoint lambda bound to this operation, session and original snapshot,
            // plus a progress callback that writes `mattingMessage` for the screen.
            val matting = prepareOralPersonMatting(original, { mattingCheckpoint(target, operation, original) }, enabled) { message ->
                mutableViewState.update { it.copy(mattingMessage = message) }
            }
            // Checked again after preparation returns, so a result that arrives after a newer
            // operation or draft change is not applied.
            verifyMattingCheckpoint(target, operation, original)
            // `applyPersonMatting` returns false when the person or draft moved on. That turns
            // into an error, so rollback runs.
            check(target.applyPersonMatting(target.currentSnapshot(), matting)) { "人物或草稿已变化，请重新操作" }
            // The flag follows the result's state, not the requested one.
            mutableViewState.update { it.copy(personMattingEnabled = matting.enabled) }
            if (showSuccess) showError(if (enabled) "人物背景已移除" else "人物背景已恢复")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Rollback runs before the message, for every failure except cancellation.
            rollback()
            // A restricted person also records the restriction in the view state, so the screen
            // can show it.
            if (e is OralMattingRestricted) mutableViewState.update { it.copy(backgroundRestriction = e.restriction) }
            showError(e.message ?: "人物背景处理失败，请重试")
        } finally {
            // Only the current operation clears the busy flags, so a stale call cannot hide the
            // spinner of a newer one.
            if (matteCheckpoint === operation) {
                matteCheckpoint = null
                mutableViewState.update { it.copy(mattingBusy = false, mattingMessage = null) }
            }
        }
    }

    /** Runs block, showing its failure (cancellation aside) instead of throwing. */
    internal suspend fun attempt(block: suspend () -> Unit) {
        // Cancellation passes through; any other exception becomes a shown message.
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            showError(e.message ?: "操作失败，请重试")
        }
    }

    internal suspend fun attemptTask(block: suspend () -> Unit) = attempt(block)

    // ---- messages ----

    fun showError(message: String) {
        // Only one message is kept; a new one replaces the one shown.
        mutableViewState.update { it.copy(error = message) }
    }

    fun reportError(message: String) = showError(message)

    fun dismissError() {
        mutableViewState.update { it.copy(error = null) }
    }

    // ---- steps ----

    fun goToStep(step: OralStep) {
        // Does nothing when no session is open.
        val target = session ?: return
        runCatching {
            ensureAccountUnchanged()
            val snapshot = target.currentSnapshot()
            // Moves in either direction with no prerequisites. Commits only when the step differs,
            // as a non-content change.
            if (snapshot.step != step) target.commit(snapshot.copy(step = step), mutatesContent = false)
        }.onFailure { showError(it.message ?: "无法切换步骤") }
    }

    /** Moves forward only; a person is needed before the script, and a script before packaging. */
    fun advanceStep(step: OralStep) {
        // A null session returns silently, unlike most other calls.
        val target = session ?: return
        runCatching {
            ensureAccountUnchanged()
            val snapshot = target.currentSnapshot()
            // Going backwards fails this check. For example, from SCRIPT (ordinal 1) to PERSON (0)
            // fails, while SCRIPT to PACKAGING (2) passes the ordinal check.
            require(step.ordinal >= snapshot.step.ordinal)
            require(step == OralStep.PERSON || snapshot.person != null) { "请先选择人物" }
            // The script is read from the presentation rather than the snapshot, so it should be
            // flushed first; the Next button calls `syncScript` before this.
            require(step != OralStep.PACKAGING || mutableViewState.value.presentation?.script?.isNotBlank() == true) { "请先填写文案" }
            // The open selection panel is dropped before the step changes.
            clearPanel()
            if (snapshot.step != step) target.commit(snapshot.copy(step = step), mutatesContent = false)
        }.onFailure { showError(it.message ?: "无法进入下一步") }
    }

    fun showPackagingGuide() {
        // The guide counts as shown at once on screen; storing that happens in the background, and
        // a store failure is ignored.
        packagingGuideOpen = true
        mutableViewState.update { it.copy(packagingGuideAvailable = false) }
        viewModelScope.launch(exceptionHandler) {
            runCatching { guideStore.markShown(creationArgs.owner) }
        }
    }

    /** Saves the script shown on screen into the session; false when it could not be saved. */
    suspend fun syncScript(): Boolean {
        // Without a session the script cannot be saved, so this returns false without a message.
        val target = session ?: return false
        return runCatching {
            ensureAccountUnchanged()
            // Writes any pending edits through; a failure here or in the account check returns
            // false with the message shown.
            target.flush()
            true
        }.getOrElse {
            showError(it.message ?: "文案尚未保存")
            false
        }
    }

    /** Puts the edited script (limited to 2000 characters) into the draft as its single text-to-speech slice. */
    fun editScript(value: TextFieldValue): OralTextEdit {
        // Always returns the limited edit, even when nothing is committed, so the input field
        // shows the limited text.
        val edit = limitText(value)
        val target = session ?: return edit
        val snapshot = target.currentSnapshot()
        // `first()` throws when the workspace has no scene.
        val scene = snapshot.workspace.scene.orEmpty().first()
        val tts = scene.audio.tts
        val text = edit.value.text
        // A negative count or unchanged text skips the commit. For example, slices "ab" and "c"
        // joined give "abc", so typing "abc" commits nothing.
        if (edit.count < 0 || tts.slice.orEmpty().joinToString("") { it.text } == text) return edit
        // The account is checked only once a real change is about to be committed.
        ensureAccountUnchanged()
        // The first slice's id is kept, so an edit rewrites the same slice; a fresh UUID is used
        // only when there was none.
        val slice = EditorSliceModel(tts.slice.orEmpty().firstOrNull()?.id ?: UUID.randomUUID().toString(), text)
        // Empty text clears the slices instead of storing an empty slice.
        val audio = scene.audio.copy(tts = tts.copy(slice = if (text.isEmpty()) emptyList() else listOf(slice)))
        target.commit(snapshot.copy(workspace = snapshot.workspace.copy(scene = listOf(scene.copy(audio = audio)))), mutatesContent = true)
        return edit
    }

    // ---- selection panels ----

    /** Opens a selection panel against the current draft revision; only one panel is open at a time. */
    fun openPanel(kind: OralPanelKind) {
        // Fails fast on a changed account or closed session; `choosePanel` catches and shows the
        // message.
        ensureAccountUnchanged()
        val target = requireNotNull(session) { "创作会话已关闭" }
        val snapshot = target.currentSnapshot()
        val person = snapshot.person
        // The matched voice is the person's matched audio id, else the scene's current voice, else
        // "-". Without a person the person id is "-" and the default speed is 1.0.
        val matched = OralMatchedAudio(
            personId = person?.personId ?: "-",
            audioMan = person?.matchedAudioId?.takeIf(String::isNotBlank)
                ?: snapshot.workspace.scene.orEmpty().firstOrNull()?.audio?.tts?.audioMan?.takeIf(String::isNotBlank) ?: "-",
            defaultSpeed = person?.matchedAudioSpeed ?: 1.0,
        )
        // Replaces any panel already open, so only the latest one can commit. The stamp records
        // the draft, owner, revision and panel epoch at the moment it opened.
        panelTransaction = OralPanelTransaction(
            target,
            kind,
            OralSession.PanelStamp(snapshot.draftId, snapshot.owner, snapshot.revision, target.panelEpoch),
            matched,
        )
    }

    /**
     * Also clears the person-busy flag that `applyPersonResult` sets.
     */
    fun clearPanel() {
        panelTransaction = null
        mutableViewState.update { it.copy(personSelectionBusy = false) }
    }

    fun cancelSelection() = clearPanel()

    val matchedAudio: OralMatchedAudio?
        get() = panelTransaction?.matchedAudio

    /** Applies the open panel's candidate to the draft and closes the panel. */
    internal suspend fun commitPanel(transaction: OralPanelTransaction) {
        ensureAccountUnchanged()
        // A newer `openPanel` or a `clearPanel` makes this transaction stale, and it fails here.
        check(panelTransaction === transaction) { "选择面板已失效" }
        val target = requireNotNull(session) { "创作会话已关闭" }
        val snapshot = target.currentSnapshot()
        when (val candidate = transaction.candidate) {
            is OralPanelCandidate.Person -> target.commit(
                snapshot.copy(
                    workspace = snapshot.workspace.copy(scene = listOf(candidate.scene)),
                    resource = candidate.resource,
                    person = candidate.identity,
                ),
                mutatesContent = true,
            )
            is OralPanelCandidate.Background -> {
                // The background candidate replaces the scene and resources but keeps the person.
                target.commit(
                    snapshot.copy(
                        workspace = snapshot.workspace.copy(scene = listOf(candidate.scene)),
                        resource = candidate.resource,
                    ),
                    mutatesContent = true,
                )
                // Matting is applied after the background commit, against the new snapshot; false
                // from `applyPersonMatting` throws.
                candidate.matting?.let { check(target.applyPersonMatting(target.currentSnapshot(), it)) { "人物或草稿已变化，请重新操作" } }
            }
            is OralPanelCandidate.Audio -> {
                val scene = snapshot.workspace.scene.orEmpty().first()
                val tts = scene.audio.tts
                // An explicit speed wins. Otherwise a reset takes the matched default and a normal
                // pick keeps the current speed. For example, a reset with no speed and a default
                // of 1.0 sets 1.0.
                val speed = candidate.speed ?: if (candidate.reset) transaction.matchedAudio.defaultSpeed else tts.speed
                // A reset restores the matched voice id instead of the candidate's id.
                val audioMan = if (candidate.reset) transaction.matchedAudio.audioMan else candidate.id
                target.commit(
                    snapshot.copy(
                        workspace = snapshot.workspace.copy(
                            scene = listOf(scene.copy(audio = scene.audio.copy(tts = tts.copy(audioMan = audioMan, speed = speed))))
                        ),
                        voiceOrigin = if (candidate.reset) OralVoiceOrigin.PERSON_MATCHED else OralVoiceOrigin.USER_SELECTED,
                        speedWasUserSelected = candidate.speed != null,
                    ),
                    mutatesContent = true,
                )
            }
            // With no candidate nothing is committed, but the panel still closes.
            null -> Unit
        }
        // Closed only after a successful commit; a throw above leaves the panel open.
        panelTransaction = null
    }

    /** Applies a confirmed person from the picker; false (with the reason shown) when it fails. */
    suspend fun applyPersonResult(result: DigitalHumanDialogResult, figureId: String?): Boolean = try {
        // The busy flag is set inside the try, so `finally` clears it on every path, including
        // cancellation.
        mutableViewState.update { it.copy(personSelectionBusy = true) }
        confirmPersonBlock(figureId, result)
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e.message ?: "形象确认失败，请重试")
        false
    } finally {
        mutableViewState.update { it.copy(personSelectionBusy = false) }
    }

    fun selectPerson(result: DigitalHumanDialogResult) {
        viewModelScope.launch(exceptionHandler) {
            // The panel closes only when the person was applied; on failure it stays open with the
            // message shown.
            if (applyPersonResult(result, null)) clearPanel()
        }
    }

    suspend fun confirmAudio(id: String, name: String?, speed: Double?): Boolean = try {
        // Cancellation passes through; any other failure shows a message and returns false.
        OralCreationRpConfirmAudio2(this, name, id, speed)()
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e.message ?: "声音保存失败")
        false
    }

    /** Goes back to the voice matched to the person. */
    suspend fun confirmResetAudio(): Boolean = try {
        ensureAccountUnchanged()
        // Needs an open audio panel; `ensureKind` rejects a panel of another kind.
        val transaction = requireNotNull(panelTransaction)
        transaction.ensureKind(OralPanelKind.AUDIO)
        // Marks the candidate as a reset, so `commitPanel` takes the matched voice and speed.
        transaction.candidate = OralPanelCandidate.Audio(transaction.matchedAudio.audioMan, null, true)
        confirmResetAudioBlock()
        // The voice name is restored from the matched id after the reset is applied.
        restoreVoiceNameTask(transaction.matchedAudio.audioMan, requireNotNull(session))
        true
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        showError(e.message ?: "声音保存失败")
        false
    }

    fun applyAudio(pojo: AudioPojo, speed: Double?) {
        viewModelScope.launch(exceptionHandler) {
            // The panel closes only when the voice was saved.
            if (confirmAudio(pojo.id, pojo.name, speed)) clearPanel()
        }
    }

    fun openVoiceClone(activity: Activity) {
        // Navigates only when the account and session check pass; the callback passed to the view
        // model handles the "voice_clone" target.
        if (verifySession()) onNavigate(activity, "voice_clone", creationArgs)
    }

    // ---- background and matting ----

    /** Opens the background panel once the person is known to support a background change. */
    suspend fun beginBackgroundPanel(): Boolean {
        // Throws instead of returning false; callers must catch.
        ensureAccountUnchanged()
        val target = requireNotNull(session) { "创作会话已关闭" }
        val snapshot = target.currentSnapshot()
        requireNotNull(snapshot.person) { "请先选择人物" }
        // Opening here replaces any open panel, and the check runs against this new transaction.
        openPanel(OralPanelKind.BACKGROUND)
        checkUploadedBackground(requireNotNull(panelTransaction))
        return true
    }

    suspend fun uploadBackground(uri: Uri): EditorBgModel {
        // The transaction is captured before the upload, so the check it runs is tied to the panel
        // that was open when the upload began.
        val transaction = requireNotNull(panelTransaction) { "背景面板已失效" }
        return uploadOralBackground(uri) { checkUploadedBackground(transaction) }
    }

    /** Puts the chosen background behind the person, removing the person background when asked. */
    suspend fun applyBackground(item: EditorBgModel, removePersonBackground: Boolean): Boolean = try {
        ensureAccountUnchanged()
        val transaction = requireNotNull(panelTransaction) { "背景面板已失效" }
        transaction.ensureKind(OralPanelKind.BACKGROUND)
        val target = requireNotNull(session)
        val snapshot = target.currentSnapshot()
        // Only the first element of the background pair is used, sized to the workspace screen.
        val (scene, resource) = target.buildPreview(
            buildBackgroundPair(item, snapshot.workspace.screenWidth, snapshot.workspace.screenHeight).first,
            snapshot.resource,
        )
        // Matting runs only when the requested state differs from the current flag. For example,
        // asking to remove the person background while it is already removed gives null and no
        // matting work.
        val matting = if (removePersonBackground != mutableViewState.value.personMattingEnabled) {
            mutableViewState.update { it.copy(mattingBusy = true) }
            prepareOralPersonMatting(snapshot, { checkUploadedBackground(transaction) }, removePersonBackground) { message ->
                mutableViewState.update { it.copy(mattingMessage = message) }
            }
        } else {
            null
        }
        // The candidate carries the scene, resources and optional matting, and `commitPanel`
        // applies all three.
        transaction.candidate = OralPanelCandidate.Background(scene, resource, matting)
        commitPanel(transaction)
        // The cover and matting flag are updated only after the commit succeeds.
        mutableViewState.update {
            it.copy(
                mattingBusy = false,
                mattingMessage = null,
                backgroundCover = item.cover,
                personMattingEnabled = matting?.enabled ?: it.personMattingEnabled,
            )
        }
        true
    } catch (e: CancellationException) {
        // The busy flags are cleared before cancellation is rethrown, so the spinner does not stay
        // up.
        mutableViewState.update { it.copy(mattingBusy = false, mattingMessage = null) }
        throw e
    } catch (e: OralMattingRestricted) {
        // A restricted person records the restriction and returns false with a message.
        mutableViewState.update { it.copy(mattingBusy = false, mattingMessage = null, backgroundRestriction = e.restriction) }
        showError(e.message ?: "当前人物暂不支持移除背景")
        false
    } catch (e: Exception) {
        mutableViewState.update { it.copy(mattingBusy = false, mattingMessage = null) }
        showError(e.message ?: "背景应用失败，请重试")
        false
    }

    fun cancelMatting() {
        // Clearing the token makes the running `withPersonMatting` stale, so its `finally` leaves
        // the flags alone; they are cleared directly here instead.
        matteCheckpoint = null
        mattingJob?.cancel()
        mattingJob = null
        mutableViewState.update { it.copy(mattingBusy = false, mattingMessage = null) }
    }

    // ---- preview and template ----

    fun stopPreview() {
        previewJob?.cancel()
        previewJob = null
        // Clears both preview URLs along with the busy flag.
        mutableViewState.update { it.copy(previewBusy = false, packagingPreviewUrl = null, previewUrl = null) }
    }

    /** Refreshes the template effect for the current presentation. */
    internal fun refreshTemplate() {
        // Stores the refresh revision, or null when no session is open.
        currentProjectId = session?.presentation?.value?.refreshRevision
        refreshTemplateEffect()
    }

    /** Starts a new duration estimate for this presentation; a newer one cancels it. */
    internal fun refreshPreview(presentation: OralPresentation) {
        // The revision is recorded before the older estimate is cancelled and a new one starts.
        pendingRevision = presentation.refreshRevision
        previewJob?.cancel()
        previewJob = viewModelScope.launch(exceptionHandler) { runDurationEstimate(presentation) }
    }

    fun refreshTemplateEffect() {
        // A null session returns silently, with no message.
        val target = session ?: return
        val presentation = target.presentation.value
        templateJob?.cancel()
        // Busy is set before the job starts, and the failure flag is reset.
        mutableViewState.update { it.copy(templateEffectBusy = true, templateEffectFailed = false) }
        templateJob = viewModelScope.launch(exceptionHandler) {
            // The snapshot is read when the job starts, while the revision is read when the call
            // is made.
            RefreshTemplateEffect(this@OralCreationRp, target.currentSnapshot(), target, presentation.refreshRevision)()
        }
    }

    /** Submits the current draft for generation; the request is stored first so it can be queried back. */
    fun generateVideo() {
        val target = session ?: return
        // `verifySession` shows the reason when the account or session is not valid.
        if (!verifySession()) return
        viewModelScope.launch(exceptionHandler) {
            // The snapshot and refresh revision are read inside the coroutine, when it starts.
            video.submit(target.currentSnapshot(), target.presentation.value.refreshRevision)
        }
    }

    /** Quotes the beans the current draft costs (its project is saved first); generating needs the quote. */
    fun loadVideoPrice() {
        val target = session ?: return
        if (!verifySession()) return
        // The snapshot and revision are fixed before launching, so the quote belongs to this draft
        // state.
        val snapshot = target.currentSnapshot()
        val revision = target.presentation.value.refreshRevision
        video._state.update { it.copy(busy = true, error = null) }
        viewModelScope.launch(exceptionHandler) {
            try {
                // The lambda holds only while this session is still open and the draft revision
                // has not moved since the snapshot.
                val quote = video.priceTemplateCandidate(snapshot) { session === target && target.currentSnapshot().revision == snapshot.revision }
                // `quoteRevision` records which presentation revision the quote was made for.
                video._state.update { it.copy(quote = quote, quoteRevision = revision) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                video._state.update { it.copy(error = e.message ?: "费用查询失败") }
            } finally {
                // Busy clears on every outcome, including cancellation.
                video._state.update { it.copy(busy = false) }
            }
        }
    }

    fun resetPackingState() {
        // Dropping the token makes any template request in flight stale for
        // `confirmTemplateSelectionIsCurrent`. Unlike `cancelTemplateSelection`, this also clears
        // the sample code.
        templateToken = null
        templateTransaction = null
        mutablePackingState.update { it.copy(candidateCode = null, sampleCode = null, confirmation = null, loading = false) }
    }

    fun loadPackingCatalog() {
        // One catalog load at a time; calls made while one runs are ignored.
        if (packingCatalogJob?.isActive == true) return
        mutablePackingState.update { it.copy(loading = true, error = null) }
        packingCatalogJob = viewModelScope.launch(exceptionHandler) {
            try {
                val templates = loadPackingCatalogItems1()
                // Checked after loading, so templates fetched under another account become an
                // error instead of being shown.
                ensureAccountUnchanged()
                mutablePackingState.update { it.copy(loading = false, templates = templates) }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                mutablePackingState.update { it.copy(loading = false, error = e.message ?: "模板加载失败") }
            }
        }
    }

    fun cancelTemplateSelection() {
        // Like `resetPackingState`, but it keeps the sample code.
        templateToken = null
        templateTransaction = null
        mutablePackingState.update { it.copy(candidateCode = null, confirmation = null, loading = false) }
    }

    /** Marks a template (or none) for confirmation; applying happens in applyTemplate. */
    internal fun requestTemplateSelection(template: OralPackingTemplate?) {
        // With a failed check nothing changes, and the reason is shown.
        if (!verifySession()) return
        mutablePackingState.update {
            it.copy(
                candidateCode = template?.code,
                confirmation = template?.let { item -> OralTemplateConfirmation(item.code, item.name, true) },
            )
        }
        // Choosing none applies at once. A real template waits for `applyTemplate` to be called
        // with its code.
        if (template == null) applyTemplate(null)
    }

    internal fun previewTemplate(template: OralPackingTemplate) {
        // Only marks the sample to show; the draft is untouched.
        mutablePackingState.update { it.copy(sampleCode = template.code) }
    }

    fun clearTemplate() {
        // Leaves the token in place, unlike `resetPackingState` and `cancelTemplateSelection`, and
        // clears the applying flag.
        templateTransaction = null
        mutablePackingState.update { it.copy(candidateCode = null, confirmation = null, applying = false) }
    }

    /** Applies the template with this code to the draft's subtitles (null restores the user's own). */
    fun applyTemplate(code: String?) {
        val target = session ?: return
        if (!verifySession()) return
        val snapshot = target.currentSnapshot()
        val transaction = OralTemplateTransaction(
            target,
            OralSession.PanelStamp(snapshot.draftId, snapshot.owner, snapshot.revision, target.panelEpoch),
        )
        transaction.pendingCode = code
        // `changed` is false when the code equals the draft's current template id, including null
        // with no template.
        transaction.changed = code != snapshot.workspace.templateId
        // A fresh token per call; a later `applyTemplate` or reset replaces it, and the older
        // result is then dropped.
        val request = Any()
        templateToken = request
        templateTransaction = transaction
        mutablePackingState.update { it.copy(loading = true, applying = true, confirmation = null) }
        // Only the newest template job keeps running.
        templateJob?.cancel()
        templateJob = viewModelScope.launch(exceptionHandler) {
            ConfirmTemplateSelectionGuard(this@OralCreationRp, request, target, transaction, code, snapshot).run()
            // Runs only when `run` returns normally; a cancelled job leaves `applying` set for the
            // next call or `clearTemplate` to clear.
            mutablePackingState.update { it.copy(applying = false) }
        }
    }

    /** True while the template request that started with [original] on [target] is still the current one. */
    internal fun isRequestCurrent(target: OralSession, original: OralDraftSnapshot, request: Any?): Boolean =
        confirmTemplateSelectionIsCurrent(this, target, original, request)

    /**
     * Builds the template payload of [draft]: render prepares the preview project and gives its id,
     * the backend compiles the draft with its template under that project, and the subtitles are
     * rendered into preview overlays. isCurrent is checked after every step that suspends, so a
     * stale request throws instead of returning.
     */
    internal suspend fun prepareTemplate(
        draft: OralDraftSnapshot,
        isCurrent: () -> Boolean,
        render: suspend () -> String,
    ): JSONObject {
        val projectId = render()
        // Checked after rendering, before the backend call is made.
        check(isCurrent()) { "内容已变化" }
        val payload = videoRepository.templatePreview(
            host = UserManager.token ?: throw IllegalArgumentException("请先登录"),
            projectId = projectId,
            draft = JSONObject(draftCodec.encode(draft)),
            strategySeed = UUID.randomUUID().toString(),
            withSubtitles = true,
        )
        // Checked again after the backend call, so a stale request throws instead of returning a
        // payload.
        check(isCurrent()) { "内容已变化" }
        return payload
    }

    // ---- music ----

    fun beginMusicTransaction() {
        ensureAccountUnchanged()
        // Returns early when a music transaction is already open, so calling it again keeps the
        // pending choice and volume.
        if (musicTransaction != null) return
        val target = requireNotNull(session) { "创作会话已关闭" }
        val snapshot = target.currentSnapshot()
        // The transaction starts from the first scene's current background music; `first()` throws
        // when there is no scene.
        val transaction = OralMusicTransaction(
            target,
            OralSession.PanelStamp(snapshot.draftId, snapshot.owner, snapshot.revision, target.panelEpoch),
            snapshot.workspace.scene.orEmpty().first().bgMusic,
        )
        musicTransaction = transaction
        mutableMusicState.update { it.copy(open = true, selected = transaction.candidate, volume = transaction.volume) }
    }

    fun selectMusic(pojo: MusicPojo) {
        runCatching {
            // Opens the transaction when the panel is closed, so a pick also works without opening
            // the panel first.
            beginMusicTransaction()
            val transaction = requireNotNull(musicTransaction)
            // Music with a blank id or URL is rejected, and the message goes into the music state.
            require(pojo.id.isNotBlank() && pojo.url.isNotBlank()) { "音乐资源不完整" }
            // The new candidate takes the transaction's current volume.
            transaction.candidate = EditorBgMusicModel(pojo.id, pojo.url, transaction.volume, pojo.name)
            mutableMusicState.update { it.copy(selected = transaction.candidate, error = null) }
        }.onFailure { error -> mutableMusicState.update { it.copy(error = error.message) } }
    }

    fun setMusicVolume(volume: Int) {
        val transaction = musicTransaction ?: return
        // Throws outside 0..100, and nothing here catches it.
        require(volume in 0..100)
        transaction.volume = volume
        // With no candidate, only the stored volume changes.
        transaction.candidate = transaction.candidate?.copy(volume = volume)
        mutableMusicState.update { it.copy(selected = transaction.candidate, volume = volume) }
    }

    /** Closes the music panel without saving. */
    fun cancelMusic() {
        musicTransaction = null
        // Playback flags are cleared; the current selection stays in the state.
        mutableMusicState.update { it.copy(open = false, playing = false, buffering = false, playingUrl = null) }
    }

    fun clearMusic() = cancelMusic()

    // ---- stickers and text on the canvas ----

    /** Opens the sticker panel; textColor is the colour read from the background for new text. */
    fun beginStickers(textColor: String? = null) {
        ensureAccountUnchanged()
        val target = requireNotNull(session) { "创作会话已关闭" }
        // Fails when the session cannot create a sticker transaction.
        val transaction = requireNotNull(target.createStickerTransaction())
        stickerTransaction = transaction
        // The state is replaced whole, which clears any earlier error and selection.
        mutableStickerState.value = OralStickerState(
            open = true,
            tracks = transaction.tracks,
            editableKeys = transaction.validKeys(),
        )
        // The first catalog page loads only while the catalog is empty.
        if (stickerCatalog.state.value.items.isEmpty()) stickerCatalog.requestPage(1)
    }

    fun cancelStickers() {
        stickerTransaction = null
        mutableStickerState.value = OralStickerState()
    }

    fun clearSticker() = cancelStickers()

    /** Checks the sticker's image first (counted in pendingAdds while it runs), then adds it to the open panel. */
    fun addSticker(model: EditorMaterialModel) {
        // With the panel closed, the error is set instead of starting the check.
        val transaction = stickerTransaction ?: return mutableStickerState.update { it.copy(error = "贴图面板已关闭") }
        // Counted before launching, so the screen knows a check is running.
        mutableStickerState.update { it.copy(pendingAdds = it.pendingAdds + 1) }
        viewModelScope.launch(exceptionHandler) {
            try {
                verifyOralStickerImage(model.url)
                // The panel may have been closed or reopened during the check; identity decides.
                check(stickerTransaction === transaction) { "贴图面板已关闭" }
                transaction.addVerifiedUrl(model.url)
                transaction.addMaterial(model)
                publishStickers(transaction)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                // An error is shown only while the same panel is still open.
                if (stickerTransaction === transaction) mutableStickerState.update { it.copy(error = error.message ?: "贴图添加失败") }
            } finally {
                // Never drops below 0, even after a reset replaced the state during the check.
                mutableStickerState.update { it.copy(pendingAdds = (it.pendingAdds - 1).coerceAtLeast(0)) }
            }
        }
    }

    fun selectSticker(key: String) {
        val transaction = stickerTransaction ?: return
        // The key goes to the transaction without checking it exists here.
        transaction.setSelectedKey(key)
        publishStickers(transaction)
    }

    fun focusSticker(key: String) = selectSticker(key)

    fun beginStickerTransform(key: String) = selectSticker(key)

    fun removeSelectedSticker() {
        val transaction = stickerTransaction ?: return
        val key = transaction.selectedKey ?: return
        // A removal failure goes to the sticker state's error.
        runCatching { transaction.removeTrack(key); publishStickers(transaction) }
            .onFailure { error -> mutableStickerState.update { it.copy(error = error.message) } }
    }

    /** Runs action on the open sticker transaction and publishes the result; no-op when none is open. */
    fun applyTransaction(action: (OralStickerTransaction) -> Any?) {
        val transaction = stickerTransaction ?: return
        // The action's return value is ignored; the state is published only when it returns
        // normally.
        action(transaction)
        publishStickers(transaction)
    }

    /**
     * True only while a sticker panel is open and the URL is not blank.
     */
    fun isDraggable(url: String?): Boolean = stickerTransaction != null && !url.isNullOrBlank()

    /** The transform gesture's [x, y, width, height, rotation] on a sticker in the open panel. */
    fun transformSticker(key: String, transform: IntArray) = runCatching {
        // The array is unpacked into `updateTransform`'s order, which puts the key between x and
        // y.
        applyTransaction { it.updateTransform(transform[0], key, transform[1], transform[2], transform[3], transform[4]) }
    }.onFailure { error -> mutableStickerState.update { it.copy(error = error.message) } }

    /** The resize handle: start plus the total drag (canvas units), at least 8 units a side. */
    fun resizeSticker(key: String, start: EditorObjModel, dx: Float, dy: Float) = runCatching {
        applyTransaction {
            // Each side is the start size plus the drag, rounded and held at 8 or more. For
            // example, width 100 with dx of -95.4 gives 4.6, which rounds to 5 and is raised to 8.
            it.updateTransform(start.x, key, start.y, (start.width + dx).roundToInt().coerceAtLeast(8), (start.height + dy).roundToInt().coerceAtLeast(8), start.r)
        }
    }.onFailure { error -> mutableStickerState.update { it.copy(error = error.message) } }

    /** Selects a text on the canvas (while its panel is closed and a draft is shown). */
    fun selectTextTrack(key: String, presentation: OralPresentation?) {
        if (presentation == null) return
        // While the text panel is open its state is left as is; otherwise the state is replaced
        // with only the selection.
        textEditor._state.update { if (it.open) it else OralTextState(selectedKey = key) }
    }

    /** Drops a dragged sticker or text at (x, y) and commits, while the draft is still at revision. */
    fun moveObject(track: EditorTrackModel, obj: EditorObjModel, revision: Long, x: Int, y: Int) {
        runCatching {
            ensureAccountUnchanged()
            val target = requireNotNull(session) { "创作会话已关闭" }
            val snapshot = target.currentSnapshot()
            // A draft that moved on since the drag began rejects the drop.
            check(snapshot.revision == revision)
            // Text moves through a one-shot text transaction; "#000000" is passed as its colour.
            val outcome = if (track.type == "text") {
                val transaction = requireNotNull(target.createTextTransaction(track.key, "#000000"))
                val element = requireNotNull(transaction.existing)
                // Dropping text on its old spot counts as no change and commits nothing.
                if (element.x == x && element.y == y) OralPanelOutcome.NO_CHANGE
                else transaction.resize(x, y, element.width, element.height, element.zIndex).let { transaction.commit(true) }
            } else {
                // Only a sticker whose image the draft already holds (checked when it was added) moves.
                require(snapshot.resource.material.values.any { it.url == obj.url })
                // Moves through a one-shot sticker transaction separate from the panel's.
                val transaction = requireNotNull(target.createStickerTransaction())
                transaction.addVerifiedUrl(obj.url)
                transaction.moveSticker(x, y, track.key)
            }
            // Any other outcome is a failure, and it is shown with one fixed message.
            check(outcome == OralPanelOutcome.COMMITTED || outcome == OralPanelOutcome.NO_CHANGE)
        }.onFailure { showError("位置保存失败，请重试") }
    }

    /**
     * With a panel open, the transaction's tracks are returned as they are; the "picture" filter
     * applies only to the draft fallback.
     */
    fun stickerTracks(): List<EditorTrackModel> =
        stickerTransaction?.tracks ?: session?.currentSnapshot()?.workspace?.scene.orEmpty().firstOrNull()?.tracks.orEmpty()
            .filter { it.type == "picture" }

    /**
     * Always read from the draft, since text has no transaction here.
     */
    fun textTracks(): List<EditorTrackModel> =
        session?.currentSnapshot()?.workspace?.scene.orEmpty().firstOrNull()?.tracks.orEmpty().filter { it.type == "text" }

    private fun publishStickers(transaction: OralStickerTransaction) {
        mutableStickerState.update {
            // Each publish also clears the sticker error.
            it.copy(tracks = transaction.tracks, selectedKey = transaction.selectedKey, editableKeys = transaction.validKeys(), error = null)
        }
    }

    // ---- AI script ----

    /** The binding the AI script is written for: the current draft's owner, id and revision. */
    fun currentAiBinding(): OralAiBinding {
        // Throws on a changed account or closed session; `openAi` shows the message.
        ensureAccountUnchanged()
        val snapshot = currentSnapshot()
        return OralAiBinding(snapshot.owner.userId, snapshot.owner.spaceId, snapshot.draftId, snapshot.revision)
    }

    /** Clears focus (closing the keyboard) and opens the AI script page for the current draft. */
    fun openAi(focus: FocusManager, navigator: Navigator, resultKey: String) {
        // Focus is cleared before anything else, even when opening then fails.
        focus.clearFocus(true)
        // The binding carries the owner, draft and revision, so the result can later be checked
        // against the draft.
        runCatching { currentAiBinding() }
            .onSuccess { navigator.navigate(OralAi(it, resultKey)) }
            .onFailure { showError(it.message ?: "无法打开AI写脚本") }
    }

    internal fun requiresAiReplacement(binding: OralAiBinding): Boolean {
        // With no session open, nothing needs replacing.
        val target = session ?: return false
        val snapshot = target.currentSnapshot()
        // Applying replaces a script that is already there or that changed since the AI request.
        return binding.draftId == snapshot.draftId &&
            (binding.revision != snapshot.revision || target.presentation.value.script.isNotBlank())
    }

    internal fun inspectAi(binding: OralAiBinding): Boolean = requiresAiReplacement(binding)

    internal suspend fun applyAi(application: OralAiApplication) = applyAiResult(application)

    /** Puts an AI-written script into the draft as its single text-to-speech slice. */
    internal suspend fun applyAiResult(application: OralAiApplication) {
        ensureAccountUnchanged()
        // The message points back to reopening from the draft, because the session is gone.
        val target = requireNotNull(session) { "原草稿已关闭，请重新从草稿打开AI历史" }
        val snapshot = target.currentSnapshot()
        val scene = snapshot.workspace.scene.orEmpty().first()
        val tts = scene.audio.tts
        val slice = tts.slice.orEmpty().firstOrNull()
        val text = application.text
        // Always stores one slice, even for empty text, and applies no length limit.
        target.commit(
            snapshot.copy(
                workspace = snapshot.workspace.copy(
                    scene = listOf(
                        scene.copy(
                            audio = scene.audio.copy(
                                tts = tts.copy(slice = listOf(EditorSliceModel(slice?.id ?: UUID.randomUUID().toString(), text)))
                            )
                        )
                    )
                ),
            ),
            mutatesContent = true,
        )
    }

    override fun onCleared() {
        // Jobs are cancelled and the artifact deleted first.
        clearSession()
        // Gives the draft's lease back, so the draft can be opened again.
        sessionRegistration?.let { lease ->
            val key = OralSessionCoordinator.Key(lease.owner, lease.draftId)
            // The lease is removed only while it is still the one registered for this key, so a
            // newer screen's lease is kept.
            if (sessionCoordinator.leases[key] === lease) sessionCoordinator.leases.remove(key)
        }
        // The players are paused, not released, and then forgotten.
        audioPlayers.forEach { it.pause() }
        audioPlayers.clear()
        // Pending draft edits are written last, after the lease is given back.
        session?.flush()
        // The text controller is released before the view model itself is cleared.
        textEditor.release()
        super.onCleared()
    }

    companion object {
        /** True while the session is still the screen's and its presentation still has this refresh revision. */
        internal fun isCurrent(rp: OralCreationRp, target: OralSession, refreshRevision: Long): Boolean =
            rp.session === target && target.presentation.value.refreshRevision == refreshRevision

        /** True while the template request and session that started a selection are still current. */
        internal fun confirmTemplateSelectionIsCurrent(
            rp: OralCreationRp,
            target: OralSession,
            original: OralDraftSnapshot,
            request: Any?,
        ): Boolean = rp.templateToken === request && rp.session === target &&
            target.currentSnapshot().revision == original.revision
    }
}
