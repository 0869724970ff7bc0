/*
 * Keeps one in-memory draft of a single-scene oral creation and turns each edit into a numbered
 * revision, saving it to the local store after a short debounce. Callers commit whole snapshots:
 * each commit raises the revision, marks the draft Unsaved and schedules a save 3 seconds later,
 * which a later commit, flush or explicit save cancels. Panel transactions carry a stamp of draft
 * id, owner, revision and generation, and subtitle changes are refused once that stamp no longer
 * matches. A save result only changes state while the session is still open, on the same
 * generation and at the saved revision. Save state and the presentation built from it are
 * published together through publishState.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorResourceModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorSubtitleConfigModel
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftCodec
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralDraftStore
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralPersonMatting
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOriginalSubtitles
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralOwner
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralSaveOutcome
import com.selretix.chanjing.ui.navigation.oralcreation.proto.toPresentation
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.firstSceneOf

/**
 * saveScope defaults to scope, so by default flush and debounced saves run in the same scope
 * unless a separate save scope is given.
 */
class OralSession(
    initial: OralDraftSnapshot,
    private val codec: OralDraftCodec,
    internal val store: OralDraftStore,
    private val scope: CoroutineScope,
    private val exceptionHandler: CoroutineExceptionHandler,
    private val saveScope: CoroutineScope = scope
) {
    /**
     * Normalized by the codec at construction and on every commit; persist only changes updatedAt
     * on it.
     */
    var draft = codec.normalize(initial)
        private set

    /**
     * Moves to the current revision only on commits with mutatesContent false. For example, at
     * revision 5 a content commit gives revision 6 with base 5, then restoreSnapshot gives
     * revision 7 with base 7.
     */
    var baseRevision = draft.revision
        private set

    // Bumped on delete so that saves started earlier no longer count as current.
    internal var generation = 0L

    /**
     * Set false by delete and by a successful closeAfterSaving, and set back to true if the store
     * delete throws. Commits, transactions and saves all check it.
     */
    internal var open = true

    /** False once the session is closed or deleted. */
    val active: Boolean
        get() = open

    /** Bumped on delete; panels opened before it are stale. */
    val panelEpoch: Long
        get() = generation

    /**
     * Follows draft.revision after each commit; a save changes only updatedAt, so it does not emit
     * here.
     */
    private val mutableRevision = MutableStateFlow(draft.revision)
    val revision = mutableRevision.asStateFlow()

    /**
     * A snapshot that has been stored before (updatedAt > 0) starts as Saved at its own revision;
     * otherwise it starts as Unsaved.
     */
    private val mutableSaveState = MutableStateFlow(
        if (initial.updatedAt > 0) OralSaveState.Saved(initial.revision) else OralSaveState.Unsaved
    )
    val saveState = mutableSaveState.asStateFlow()

    private val mutablePresentation = MutableStateFlow(
        draft.toPresentation(saveState.value, baseRevision)
    )
    val presentation = mutablePresentation.asStateFlow()

    /**
     * The most recently launched save; it is cancelled before a new one replaces it, so only the
     * latest is tracked.
     */
    private var pendingJob: Job? = null

    /**
     * Data-class equality compares all four fields, so any commit (new revision) or delete (new
     * generation) makes an older stamp unequal.
     */
    data class PanelStamp(
        val draftId: String,
        val owner: OralOwner,
        val revision: Long,
        val generation: Long
    )

    /**
     * Runs after the property initializers, so normalize(initial) has already been called. A null
     * scene list also fails, because null is not equal to 1.
     */
    init {
        require(initial.schemaVersion == 1)
        require(initial.workspace.scene?.size == 1) { "仅支持单段创作会话" }
    }

    fun currentScene(): EditorSceneModel = firstSceneOf(draft)

    fun currentSnapshot(): OralDraftSnapshot = codec.normalize(draft)

    /**
     * Compares only the revision number, not the content: a save of revision 6 counts while the
     * draft is still at 6 but not once a commit has moved it to 7.
     */
    fun isCurrent(snapshot: OralDraftSnapshot, expectedGeneration: Long): Boolean {
        return open && generation == expectedGeneration && draft.revision == snapshot.revision
    }

    /**
     * When a target key is given, exactly one track must have it, and the first object of that
     * track must have a non-blank key that appears once across all tracks' objects. maxZ falls
     * back to 0 when there are no tracks.
     */
    fun createTextTransaction(targetKey: String?, targetText: String?): OralTextTransaction? {
        check(open) { "创作会话已关闭" }
        val tracks = currentSnapshot().workspace.scene!!.first().tracks.orEmpty()
        if (targetKey != null) require(tracks.count { it.key == targetKey } == 1) { "文字实例标识不唯一" }
        targetKey?.let { key ->
            val track = tracks.single { it.key == key }
            val item = requireNotNull(track.obj.firstOrNull())
            require(item.key.isNotBlank()) { "文字对象标识不唯一" }
            val objects = tracks.flatMap { it.obj }
            require(objects.count { it.key == item.key } == 1) { "文字对象标识不唯一" }
        }
        return OralTextTransaction(
            session = this,
            stamp = PanelStamp(draft.draftId, draft.owner, draft.revision, generation),
            width = draft.workspace.screenWidth,
            height = draft.workspace.screenHeight,
            initial = tracks.filter { it.type == "text" },
            maxZ = tracks.maxOfOrNull { it.zIndex } ?: 0,
            requestedKey = targetKey,
            color = targetText ?: "#000000"
        )
    }

    /**
     * A picture track with no objects passes the material filter, because all() on an empty list
     * is true.
     */
    fun createStickerTransaction(): OralStickerTransaction? {
        check(open) { "创作会话已关闭" }
        val snapshot = currentSnapshot()
        return OralStickerTransaction(
            session = this,
            stamp = PanelStamp(draft.draftId, draft.owner, draft.revision, generation),
            width = draft.workspace.screenWidth,
            height = draft.workspace.screenHeight,
            initial = firstSceneOf(snapshot).tracks.orEmpty()
                .filter { it.type == "picture" && it.obj.all { item -> item.type == "material" } },
            resources = snapshot.resource.material,
            initialMaxZ = firstSceneOf(snapshot).tracks.orEmpty()
                .maxOfOrNull { it.zIndex } ?: 0
        )
    }

    /**
     * The new revision comes from the session's own draft, not from the snapshot: with the draft
     * at 4 and a snapshot carrying 2, the result is 5. The pending snapshot is captured now, so
     * later commits cannot change what this delayed save writes.
     */
    fun commit(snapshot: OralDraftSnapshot, mutatesContent: Boolean) {
        check(open) { "创作会话已关闭" }
        draft = codec.normalize(
            snapshot.copy(revision = draft.revision + 1)
        )
        if (!mutatesContent) {
            baseRevision = draft.revision
        }
        mutableRevision.value = draft.revision
        publishState(OralSaveState.Unsaved)
        pendingJob?.cancel()
        val pending = currentSnapshot()
        // Debounced autosave; a newer commit cancels the pending one.
        pendingJob = scope.launch(exceptionHandler) {
            delay(3_000)
            persist(pending)
        }
    }

    /**
     * Builds a candidate snapshot one revision ahead without changing the session; the stamp must
     * equal the current one exactly.
     */
    fun applySubtitleConfig(
        stamp: PanelStamp,
        code: String?,
        selectedConfig: EditorSubtitleConfigModel?
    ): OralDraftSnapshot? {
        check(open && stamp == PanelStamp(draft.draftId, draft.owner, draft.revision, generation)) {
            "内容已变化"
        }
        require(code == null || code.isNotBlank()) { "模板code不能为空字符串" }
        // No template code means restoring the subtitles saved before a template was applied.
        val custom = code == null
        // Without a code it restores the recorded config, or keeps the current one if nothing was
        // recorded. With a code it uses the selected config (or the current one) and forces it
        // visible.
        val config = if (custom) {
            draft.originalSubtitles?.config ?: currentScene().subtitleConfig
        } else {
            (selectedConfig ?: currentScene().subtitleConfig).copy(show = true)
        }
        // The first template application records the current config and custom style. Later
        // template switches keep that earliest record, and a null code clears it.
        val original = if (custom) {
            null
        } else {
            draft.originalSubtitles ?: OralOriginalSubtitles(
                config = currentScene().subtitleConfig.copy(),
                customStyle = draft.customSubtitleStyle
            )
        }
        return codec.normalize(
            draft.copy(
                revision = draft.revision + 1,
                workspace = draft.workspace.copy(
                    scene = listOf(currentScene().copy(subtitleConfig = config.copy())),
                    templateId = code
                ),
                customSubtitleStyle = if (custom) {
                    // Restoring brings back the recorded custom-style flag; applying any template
                    // sets it to false.
                    draft.originalSubtitles?.customStyle ?: draft.customSubtitleStyle
                } else {
                    false
                },
                originalSubtitles = original
            )
        )
    }

    /**
     * Returns false, with no change, when the session is closed or the snapshot differs in owner,
     * id, revision or person. Otherwise it commits as a non-content change, so baseRevision
     * advances. withMatting can still throw.
     */
    fun applyPersonMatting(
        snapshot: OralDraftSnapshot,
        matting: OralPersonMatting?
    ): Boolean {
        if (!open) return false
        if (
            snapshot.owner != draft.owner ||
            snapshot.draftId != draft.draftId ||
            snapshot.revision != draft.revision ||
            snapshot.person != draft.person
        ) {
            return false
        }
        val (scene, resource) = withMatting(currentScene(), draft.resource, matting)
        commit(
            draft.copy(
                workspace = draft.workspace.copy(scene = listOf(scene)),
                resource = resource
            ),
            mutatesContent = false
        )
        return true
    }

    /** Puts an earlier snapshot of this draft back, as a new revision. */
    fun restoreSnapshot(snapshot: OralDraftSnapshot) = commit(snapshot, mutatesContent = false)

    /**
     * Normalizes a hypothetical draft for display; it changes neither the session state nor the
     * revision.
     */
    fun buildPreview(scene: EditorSceneModel, resource: EditorResourceModel): Pair<EditorSceneModel, EditorResourceModel> {
        val preview = codec.normalize(
            draft.copy(
                workspace = draft.workspace.copy(scene = listOf(scene)),
                resource = resource
            )
        )
        return firstSceneOf(preview) to preview.resource
    }

    /**
     * Does nothing at revision 0. It runs on saveScope instead of scope and without the 3-second
     * delay.
     */
    fun flush() {
        if (!open || draft.revision == 0L) return
        pendingJob?.cancel()
        val pending = currentSnapshot()
        pendingJob = saveScope.launch(exceptionHandler) {
            persist(pending)
        }
    }

    /**
     * Closing the session and raising the generation first makes any save already in flight fail
     * isCurrent. NonCancellable lets the store delete finish even if the caller was cancelled, and
     * ensureActive afterwards still reports that cancellation.
     */
    suspend fun delete() {
        open = false
        generation += 1
        pendingJob?.cancel()
        withContext(NonCancellable) {
            deleteToCompletion()
        }
        currentCoroutineContext().ensureActive()
    }

    /**
     * On failure the session is reopened and Failed is published before the error is rethrown. The
     * generation stays raised, so saves started before the delete still do not count.
     */
    suspend fun deleteToCompletion() {
        try {
            store.delete(draft.owner, draft.draftId)
        } catch (error: Exception) {
            open = true
            publishState(OralSaveState.Failed(error.message ?: "本机草稿删除失败"))
            throw error
        }
    }

    /**
     * Saves directly in the caller's coroutine after cancelling the pending debounced save.
     */
    suspend fun saveAndCheck(): OralSaveOutcome {
        if (!open) return OralSaveOutcome.Rejected
        if (draft.revision == 0L) return OralSaveOutcome.Unchanged
        pendingJob?.cancel()
        return persist(currentSnapshot())
    }

    /**
     * Closes only on Unchanged or on a Saved result at the current revision. For example, Saved(7)
     * while the draft is already at 8 returns Rejected and leaves the session open; Failed and
     * Rejected also leave it open.
     */
    suspend fun closeAfterSaving(): OralSaveOutcome {
        val outcome = saveAndCheck()
        val saved = outcome as? OralSaveOutcome.Saved
        if (saved != null && saved.revision != draft.revision) return OralSaveOutcome.Rejected
        if (saved == null && outcome != OralSaveOutcome.Unchanged) return outcome
        open = false
        return outcome
    }

    /**
     * The generation is read before the suspending store call, so a delete during the save is
     * noticed when the result comes back.
     */
    private suspend fun persist(snapshot: OralDraftSnapshot): OralSaveOutcome {
        val expected = generation
        return try {
            val accepted = snapshot.copy(updatedAt = System.currentTimeMillis())
            val saved = store.save(accepted)
            // Only update state if the session hasn't moved on while saving.
            if (saved && isCurrent(snapshot, expected)) {
                draft = draft.copy(updatedAt = accepted.updatedAt)
                publishState(OralSaveState.Saved(snapshot.revision))
            }
            if (saved && isCurrent(snapshot, expected)) {
                OralSaveOutcome.Saved(snapshot.revision)
            } else {
                OralSaveOutcome.Rejected
            }
        } catch (error: CancellationException) {
            throw error
        } catch (error: Exception) {
            val message = error.message ?: "本机草稿保存失败"
            // Failures of an outdated snapshot are returned to the caller but are not shown as the
            // session state.
            if (isCurrent(snapshot, expected)) {
                publishState(OralSaveState.Failed(message))
            }
            OralSaveOutcome.Failed(message)
        }
    }

    /**
     * With null matting, scene and resource come back unchanged. Otherwise the person object with
     * the current key is replaced in person tracks and in scene.obj, and the matching figure in
     * that person's resource entry is swapped.
     */
    private fun withMatting(
        scene: EditorSceneModel,
        resource: EditorResourceModel,
        matting: OralPersonMatting?
    ): Pair<EditorSceneModel, EditorResourceModel> {
        if (matting == null) return scene to resource
        val current = requireNotNull(scene.personObj) { "请先选择人物" }
        require(current.objId == matting.personId && current.figureType == matting.figure.type) { "人物已变化，请重试" }
        // Enabled matting needs a transparent cover and a transparent video. When disabled, only
        // the picture path is required, and a missing preview video is stored as empty.
        val url = if (matting.enabled) matting.figure.transparentCoverUrl else matting.figure.picPath
        val videoUrl = if (matting.enabled) {
            matting.figure.transparentVideoUrl
        } else {
            matting.figure.itemPreviewVideoUrl
        }
        require(!url.isNullOrBlank() && (!matting.enabled || !videoUrl.isNullOrBlank())) { "人物预览资源不完整，请重试" }
        val person = current.copy(
            url = url,
            previewVideoUrl = videoUrl.orEmpty(),
            videoMatting = matting.enabled,
            figures = listOf(matting.figure)
        )
        val currentResource = requireNotNull(resource.person[matting.personId]) { "人物资源缺失" }
        // Also requires the draft's selected figure to be the one the matting was prepared for.
        require(draft.person?.figureId == matting.figure.id) { "人物造型已变化" }
        return scene.copy(
            tracks = scene.tracks.orEmpty().map { track ->
                if (track.type != "person") {
                    track
                } else {
                    track.copy(obj = track.obj.map { item -> if (item.key == current.key) person else item })
                }
            },
            obj = scene.obj?.map { item ->
                if (item.key == current.key && item.type == "person") person else item
            }
        ) to resource.copy(
            person = resource.person + (matting.personId to currentResource.copy(
                figures = currentResource.figures.map { item ->
                    if (item.id == matting.figure.id) matting.figure else item
                }
            ))
        )
    }

    /**
     * The only writer of both flows, so the save state and the presentation always change
     * together.
     */
    private fun publishState(value: OralSaveState) {
        mutableSaveState.value = value
        mutablePresentation.value = draft.toPresentation(value, baseRevision)
    }
}
