/*
 * Runs an on-canvas text panel over a draft session. It opens a transaction on the selected text
 * (or a new one), loads and verifies fonts, lays the text out, and queues render work. That work
 * returns through onRenderComplete or onRenderFailed, either as a size measurement or as a bitmap
 * preview. UI state, typefaces, the queue and previews are published as StateFlows. Stale results
 * are filtered by comparing the session identity and revision, the active transaction, and the
 * counters `generation` (font loads) and `epoch` (background preview loads). The usual order is
 * startEditing, selectFont, then edits, then confirm or close, and release when done.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import android.graphics.Bitmap
import android.graphics.Typeface

import androidx.compose.ui.text.input.TextFieldValue

import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.entity.editor.EditorObjModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextRenderResult
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralFontRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextRenderRequest
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextStyleChange
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVerifiedFont

import java.io.File
import java.util.UUID

import kotlin.math.ceil
import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * sessionProvider is called again on almost every operation, and the session it returns is
 * compared by identity, so a new session object makes earlier queued work stale. onConfirmed fires
 * after a successful commit or confirm.
 */
class OralTextController(
    private val scope: CoroutineScope,
    private val exceptionHandler: CoroutineExceptionHandler,
    private val onConfirmed: () -> Unit = {},
    private val sessionProvider: () -> OralSession
) {
    internal val fontRepository = OralFontRepository()
    // Prefixes every request id, so ids from different controllers never collide even for the same
    // track key.
    private val sessionId = UUID.randomUUID().toString()
    // Bumped by close and selectFont; a font load that finishes after the bump is ignored.
    internal var generation = 0L
    // Incremented for each enqueued request, so two requests for the same key still differ.
    private var requestSeq = 0L
    // Bumped only by release; preview font loads compare the epoch they captured and drop their
    // result if it changed.
    private var epoch = 0L
    // The session last seen by refreshSession; a different one clears the queue, previews and
    // failedFingerprints.
    private var currentSession: OralSession? = null
    // Non-null only while the panel is open; every check against it is by identity, not equality.
    private var activeTransaction: OralTextTransaction? = null
    private var pendingMeasure = false
    // Keyed by font file name and filled by selectFont and preparePreview; update and renderAgain
    // require an entry for the text's font.
    private val verifiedFonts = linkedMapOf<String, OralVerifiedFont>()
    // Fingerprints of renders that failed while current; cleared on session change and release.
    internal val failedFingerprints = linkedSetOf<String>()
    internal val _state = MutableStateFlow(OralTextState())
    val state: StateFlow<OralTextState> = _state.asStateFlow()
    private val _faces = MutableStateFlow<Map<String, Typeface>>(emptyMap())
    val faces: StateFlow<Map<String, Typeface>> = _faces.asStateFlow()
    // At most one work item per track key; panel work sits at the head of the list.
    private val _renderQueue = MutableStateFlow<List<OralTextRenderWork>>(emptyList())
    internal val renderQueue: StateFlow<List<OralTextRenderWork>> = _renderQueue.asStateFlow()
    // Keyed by track key; a replaced or removed result is discarded by the code that replaces it.
    private val _previews = MutableStateFlow<Map<String, OralTextRenderResult>>(emptyMap())
    internal val previews: StateFlow<Map<String, OralTextRenderResult>> = _previews.asStateFlow()

    // The edit runs only when the input is not blank, the chosen font is ready and the text's font
    // file has been verified. Any exception, including a failed check, becomes the panel error
    // instead of propagating. On success the tracks and deleted flag are copied into state.
    fun update(action: (OralTextTransaction) -> Unit) {
        if (_state.value.input.text.isBlank()) return
        val transaction = activeTransaction ?: return
        runCatching {
            ensureActive(transaction)
            check(_state.value.fontReady)
            // A transaction with no existing text gives null here, so the next check fails.
            val fileName = transaction.existing?.let { OralTextProps.getFontFileName(it) }
            check(fileName != null && verifiedFonts.containsKey(fileName))
            action(transaction)
            _state.update {
                it.copy(
                    tracks = transaction.tracks,
                    deleted = transaction.trackRemoved
                )
            }
        }.onFailure { reportError(transaction, it) }
    }

    // Bumping generation makes in-flight selectFont loads drop their result. Only background
    // preview work (no target) stays queued.
    fun close() {
        generation += 1
        activeTransaction?.open = false
        activeTransaction = null
        pendingMeasure = false
        _renderQueue.update {
            it.filter { work -> work.target == null }
        }
        // Resets to defaults, which also clears the selection.
        _state.value = OralTextState()
    }

    // Works only while the panel is closed. It builds a fresh transaction for the selected key,
    // runs the action and commits it. Exceptions propagate to the caller; the transaction is
    // closed in finally either way.
    fun commit(action: (OralTextTransaction) -> Unit) {
        if (_state.value.open) return
        val key = _state.value.selectedKey ?: return
        // A missing transaction throws the same message as a rejected commit.
        val transaction = sessionProvider().createTextTransaction(key, "#000000") ?: error("内容已变化，请重新选择文字")
        try {
            action(transaction)
            // Only COMMITTED and NO_CHANGE count as success; any other outcome throws.
            if (transaction.commit(false) !in setOf(OralPanelOutcome.COMMITTED, OralPanelOutcome.NO_CHANGE)) {
                error("内容已变化，请重新选择文字")
            }
            // If the action removed the track, the selection is dropped.
            val selectedKey = if (transaction.trackRemoved) null else key
            _state.value = OralTextState(selectedKey = selectedKey)
            onConfirmed()
        } finally {
            transaction.open = false
        }
    }

    // The map is swapped out before discarding, so collectors never see discarded results.
    fun clearPreviews() {
        val old = _previews.value
        _previews.value = emptyMap()
        old.values.forEach { it.discard() }
    }

    fun clearSelection() {
        if (!_state.value.open) {
            _state.value = OralTextState()
        }
    }

    fun ensureActive(transaction: OralTextTransaction) {
        // Called first, so a throwing session provider fails this check too.
        sessionProvider()
        check(activeTransaction === transaction) { "文字面板已关闭" }
    }

    // Replaces any queued work for the same key. Panel work also marks the state busy and not
    // ready until the result arrives.
    fun enqueueRender(
        key: String,
        obj: EditorObjModel,
        font: OralVerifiedFont,
        target: OralTextTransaction?,
        measure: Boolean
    ) {
        // May empty the queue and previews if the session changed since the last call.
        val session = refreshSession()
        // The id takes the form `sessionId:key`, and the sequence number is unique per call.
        val request = OralTextRenderRequest.create(
            obj,
            "${sessionId}:${key}",
            ++requestSeq
        )
        // The session revision is captured now; if the revision changes before completion, the
        // result is stale.
        val render = OralTextRenderWork(
            key = key,
            obj = obj,
            request = request,
            font = font,
            owner = session,
            revision = session.revision.value,
            target = target,
            measure = measure
        )
        val kept = _renderQueue.value.filter { item -> item.key != key }
        // Work for the open panel goes first; background previews queue at the end
        _renderQueue.value = if (target != null) listOf(render) + kept else kept + render
        if (target != null) {
            // Remembers whether the panel's latest work is a measuring pass.
            pendingMeasure = measure
            _state.update { it.copy(busy = true, error = null, ready = false) }
        }
    }

    // Writes one PNG per track, named `key.png` in the directory, and returns key to file. It
    // throws if any track lacks a valid preview.
    suspend fun exportPreviewPngs(tracks: ArrayList<EditorTrackModel>, directory: File): Map<String, File> {
        val held = withContext(Dispatchers.Main.immediate) {
            // Collected and acquired on the main thread, so the bitmaps cannot be freed while the
            // IO block compresses them.
            requireNotNull(collectPreviews(tracks)).onEach { (_, preview) -> preview.acquire() }
        }
        try {
            return withContext(Dispatchers.IO) {
                held.mapValues { (key, preview) ->
                    File(directory, "$key.png").also { png ->
                        png.outputStream().use { preview.bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
                    }
                }
            }
        } finally {
            // Each acquired preview is released even when writing fails.
            held.values.forEach { it.release() }
        }
    }

    // Errors from a transaction that is no longer active are dropped. A null message falls back to
    // a default text.
    fun reportError(
        transaction: OralTextTransaction,
        error: Throwable
    ) {
        if (activeTransaction !== transaction) return
        _state.update {
            it.copy(busy = false, error = error.message ?: "文字操作失败", ready = false)
        }
    }

    fun updateInput(value: TextFieldValue) {
        // Once the panel's track has been deleted, typing is ignored.
        if (_state.value.deleted) return
        _state.update {
            it.copy(
                input = value,
                error = null,
                ready = false
            )
        }
        val transaction = activeTransaction ?: return
        // Any queued panel render is dropped, because it was built from the old text.
        _renderQueue.update { queue ->
            queue.filter { it.target !== transaction }
        }
        // Blank text renders nothing. It only clears busy once a font is ready; a pending font
        // load will clear it itself.
        if (value.text.isBlank()) {
            if (_state.value.fontReady) {
                _state.update { it.copy(busy = false) }
            }
            return
        }
        if (!_state.value.fontReady) return
        val selected = _state.value.selectedFont ?: return
        val font = verifiedFonts[selected.fileName] ?: return
        // While the IME is composing, the text is laid out again only after composition ends.
        if (value.composition != null) return
        runCatching {
            layoutText(transaction, selected, false)
            val key = transaction.key
            val obj = requireNotNull(transaction.existing)
            // A measuring pass is queued; applyMeasurement then sizes the box and queues the
            // visible render.
            enqueueRender(key, obj, font, transaction, true)
        }.onFailure {
            reportError(transaction, it)
        }
    }

    // For panel work, the result is stored only if it still matches the current input, composition
    // state, font readiness and selected font file and family. Otherwise a check throws, and
    // onRenderComplete turns that into a failure.
    fun acceptPreview(
        work: OralTextRenderWork,
        result: OralTextRenderResult
    ) {
        val transaction = work.target
        if (transaction != null) {
            ensureActive(transaction)
            val existing = requireNotNull(transaction.existing)
            check(
                ok(existing, result) &&
                        existing.text == _state.value.input.text &&
                        _state.value.input.composition == null &&
                        _state.value.fontReady
            )
            check(OralTextProps.getFontFileName(existing) == _state.value.selectedFont?.fileName)
            val family = OralTextProps.getTextInfo(existing)?.get("fontFamily")
            check(family == _state.value.selectedFont?.face)
        }
        val others = _previews.value.filterKeys { it != work.key }
        // The entry being replaced is left out of the budget. For example, 30 MiB held by others
        // plus a new 3 MiB bitmap comes to 33 MiB and is rejected.
        val used = others.values.sumOf { it.bitmap.allocationByteCount.toLong() }
        // Previews may hold at most 32 MiB of bitmaps in total
        require(used + result.bitmap.allocationByteCount <= 33_554_432L) {
            "文字预览内存已达上限，请减少图层或尺寸"
        }
        val previous = _previews.value[work.key]
        _previews.update { it + (work.key to result) }
        // The old result is discarded only after the map stops referring to it.
        previous?.discard()
        if (transaction != null) {
            _state.update {
                it.copy(
                    busy = false,
                    error = null,
                    tracks = transaction.tracks,
                    ready = true
                )
            }
        }
    }

    // The catalog is applied only if the same transaction is still open when loading finishes.
    fun loadCatalog(transaction: OralTextTransaction): Job = scope.launch(exceptionHandler) {
        val fonts = fontRepository.loadCatalog()
        if (activeTransaction !== transaction) return@launch
        _state.update { it.copy(fonts = fonts) }
    }

    // Session and epoch are captured before any suspension. Tracks are prepared one after another
    // in list order.
    fun loadPreviewFonts(tracks: List<EditorTrackModel>): Job = scope.launch(exceptionHandler) {
        val session = sessionProvider()
        val requestEpoch = epoch
        val fonts = fontRepository.loadCatalog()
        tracks.forEach { preparePreview(it, fonts, session, requestEpoch) }
    }

    // Sizes the box from the measured content, then queues a normal render. The measuring result
    // itself is always discarded, because only its numbers are used.
    fun applyMeasurement(
        work: OralTextRenderWork,
        result: OralTextRenderResult
    ) {
        try {
            val transaction = requireNotNull(work.target)
            ensureActive(transaction)
            // Rounds up, so an intrinsic width of 120.2 becomes 121.
            val measuredWidth = ceil(result.measurement.getDouble("intrinsicWidth")).toInt()
            val measuredHeight = ceil(result.measurement.getJSONObject("contentRect").getDouble("height")).toInt()
            // A zero or oversize measurement throws here, before the transaction is changed.
            require(measuredWidth in 1..16384 && measuredHeight in 1..16384) { "文字尺寸超过本地预览范围" }
            val text = work.obj.text
            val font = requireNotNull(_state.value.selectedFont)
            val size = requireNotNull(OralTextProps.getFontSize(work.obj))
            transaction.addText(text, font, size, measuredWidth, measuredHeight)
            _state.update { it.copy(tracks = transaction.tracks) }
            enqueueRender(
                transaction.key,
                requireNotNull(transaction.existing),
                work.font,
                transaction,
                measure = false
            )
        } finally {
            result.discard()
        }
    }

    // Only the track's first object is used. The font must match exactly one catalog entry by both
    // file and family; otherwise the track is skipped.
    suspend fun preparePreview(
        track: EditorTrackModel,
        fonts: List<EditorFontModel>,
        session: OralSession,
        requestEpoch: Long
    ) {
        val obj = track.obj.first()
        val font = fonts.singleOrNull {
            it.fileName == OralTextProps.getFontFileName(obj) &&
                    it.face == OralTextProps.getTextInfo(obj)?.get("fontFamily")
        } ?: return
        val typeface = fontRepository.loadTypeface(font)
        val verified = verifiedFonts[font.fileName]
            ?: fontRepository.loadVerified(font)
        // After the suspending loads, a changed session or a release makes the result stale.
        if (sessionProvider() !== session || epoch != requestEpoch) return
        val state = _state.value
        // The open panel renders its own track
        if (state.open && state.selectedKey == track.key) return
        verifiedFonts[font.fileName] = verified
        _faces.update { it + (font.fileName to typeface) }
        enqueueRender(track.key, obj, verified, null, false)
    }

    // Returns null unless every track has a live preview that still matches its object. Any
    // non-plain-text model throws. The map keeps the order of the tracks.
    fun collectPreviews(tracks: List<EditorTrackModel>): LinkedHashMap<String, OralTextRenderResult>? {
        val previews = tracks.associate { track ->
            val obj = track.obj.first()
            require(OralTextProps.isPlainTextModel(obj)) { "当前文字属性尚不支持完整预览" }
            val preview = _previews.value[track.key]
            track.key to preview?.takeIf { ok(obj, it) }
        }
        if (previews.values.any { it == null }) return null
        return previews.mapValuesTo(LinkedHashMap()) { requireNotNull(it.value) }
    }

    // Bumping epoch makes pending preview font loads drop their results. Unlike close, this also
    // empties background work and every cache.
    fun release() {
        close()
        epoch += 1
        _renderQueue.value = emptyList()
        clearPreviews()
        verifiedFonts.clear()
        failedFingerprints.clear()
        currentSession = null
    }

    fun onRenderComplete(
        work: OralTextRenderWork,
        result: OralTextRenderResult
    ) {
        // Stale work is removed from the queue and its result freed without touching state.
        val complete = isRenderCurrent(work)
        if (!complete) {
            _renderQueue.update { items ->
                items.filter { item ->
                    item.request != work.request
                }
            }
            result.discard()
            return
        }
        runCatching {
            // A result built for a different request than the queued one counts as a failure.
            val matches = result.request == work.request
            check(matches)
            _renderQueue.update { items ->
                items.filter { item ->
                    item.request != work.request
                }
            }
            // A measuring pass resizes the box; any other pass becomes the stored preview.
            if (work.measure) {
                applyMeasurement(work, result)
            } else {
                acceptPreview(work, result)
            }
        }.onFailure {
            result.discard()
            onRenderFailed(work, it, current = true)
        }
    }

    // Stale failures are only removed from the queue. Current ones record the request fingerprint
    // and, for panel work, surface the error.
    fun onRenderFailed(
        work: OralTextRenderWork,
        error: Throwable,
        current: Boolean
    ) {
        val invalid = current || isRenderCurrent(work)
        if (!invalid) {
            _renderQueue.update { items ->
                items.filter { item -> item.request != work.request }
            }
            return
        }
        _renderQueue.update { items ->
            items.filter { item -> item.request != work.request }
        }
        failedFingerprints.add(work.request.fingerprint)
        val transaction = work.target
        if (transaction != null) {
            reportError(transaction, error)
        }
    }

    // Throws unless the existing text, font file and family match the panel state and a valid
    // preview exists for the key.
    fun checkStyleSynced(transaction: OralTextTransaction) {
        val existing = requireNotNull(transaction.existing)
        if (existing.text == _state.value.input.text &&
            OralTextProps.getFontFileName(existing) == _state.value.selectedFont?.fileName &&
            OralTextProps.getTextInfo(existing)?.get("fontFamily") == _state.value.selectedFont?.face
        ) {
            val preview = _previews.value[transaction.key]
            if (preview != null && ok(existing, preview)) return
        }
        error("文字样式尚未同步，请重试")
    }

    // Selecting a font cancels the panel's queued work and marks the font not ready. The font is
    // then loaded in the background. If neither a newer selection nor a closed panel superseded
    // it, it records the font, lays out the text and queues a render.
    fun selectFont(
        font: EditorFontModel,
        resetSize: Boolean,
        measure: Boolean
    ) {
        val transaction = activeTransaction ?: return
        val requestGeneration = ++generation
        _renderQueue.update { items ->
            items.filter { item -> item.target !== transaction }
        }
        _state.update {
            it.copy(
                selectedFont = font,
                busy = true,
                error = null,
                ready = false,
                fontReady = false
            )
        }
        scope.launch(exceptionHandler) {
            val typeface = fontRepository.loadTypeface(font)
            val verified = verifiedFonts[font.fileName]
                ?: fontRepository.loadVerified(font)
            if (generation != requestGeneration) return@launch
            if (activeTransaction !== transaction) return@launch
            // Records that this font was loaded during this transaction.
            transaction.loadedFonts.add(font.fileName to font.face)
            verifiedFonts[font.fileName] = verified
            _faces.update { it + (font.fileName to typeface) }
            _state.update { it.copy(fontReady = true) }
            if (_state.value.input.text.isBlank()) {
                _state.update { it.copy(busy = false) }
                return@launch
            }
            runCatching {
                layoutText(transaction, font, resetSize)
                enqueueRender(transaction.key, requireNotNull(transaction.existing), verified, transaction, measure)
            }.onFailure { reportError(transaction, it) }
        }
    }

    // Adds the current input to the transaction. A new text, or a reset, uses a default font size
    // and box. For example, a canvas width of 1920 gives font size 200, box width 800 and box
    // height 282. An existing text keeps its font size, even on reset.
    fun layoutText(
        transaction: OralTextTransaction,
        font: EditorFontModel,
        resetSize: Boolean
    ) {
        ensureActive(transaction)
        val text = _state.value.input.text
        // Blank input throws with a prompt message.
        require(text.isNotBlank()) { "请输入文字" }
        val existing = transaction.existing
        val fontSize = existing
            ?.let { OralTextProps.getFontSize(it) }
            ?: (transaction.width * 0.10416667f)
        // New text or a reset uses a box sized relative to the canvas width
        val useDefault = resetSize || existing == null
        val width = if (useDefault) {
            (transaction.width * 0.4166667f)
                .roundToInt().coerceAtLeast(1)
        } else {
            requireNotNull(existing).width
        }
        val height = if (useDefault) {
            (transaction.width * 0.14678031f).roundToInt()
                .coerceAtLeast(1)
        } else {
            requireNotNull(existing).height
        }
        transaction.addText(text, font, fontSize, width, height)
        _state.update { it.copy(tracks = transaction.tracks) }
    }

    // Returns the current session. When its identity differs from the last one seen, queued work,
    // previews and failure records are thrown away first.
    fun refreshSession(): OralSession {
        val session = sessionProvider()
        if (currentSession !== session) {
            _renderQueue.value = emptyList()
            clearPreviews()
            failedFingerprints.clear()
            currentSession = session
        }
        return session
    }

    /** Opens the panel on the selected text (a new text when none is selected); no-op while open. */
    fun startEditing() {
        if (_state.value.open) return
        // If no transaction can be created, the panel stays closed.
        val transaction = sessionProvider().createTextTransaction(_state.value.selectedKey, "#000000") ?: return
        activeTransaction = transaction
        _state.value = OralTextState(
            open = true, input = TextFieldValue(transaction.existing?.text.orEmpty()),
            tracks = transaction.tracks, selectedKey = transaction.key,
        )
        // The font catalog loads in the background, tied to this transaction.
        loadCatalog(transaction)
    }

    /** 清空: empties the panel's input. */
    fun clearText() = updateInput(TextFieldValue())

    /** One style edit on the panel's text, rendered again. */
    fun style(change: OralTextStyleChange) = update { transaction ->
        transaction.applyStyleChange(change)
        // The edited text is queued for a non-measuring render.
        renderAgain(transaction)
    }

    /** After an error: loads the font catalog again, or the chosen font when the catalog is there. */
    fun retry() {
        // Does nothing unless the panel is open.
        val transaction = activeTransaction ?: return
        val selected = _state.value.selectedFont
        if (_state.value.fonts.isEmpty() || selected == null) loadCatalog(transaction) else selectFont(selected, false, true)
    }

    /** Commits the panel's text to the draft and closes the panel; a changed draft is reported. */
    fun confirm() {
        val transaction = activeTransaction ?: return
        runCatching {
            ensureActive(transaction)
            // Unlike commit, this passes true; the panel closes only on a successful outcome.
            val outcome = transaction.commit(true)
            check(outcome == OralPanelOutcome.COMMITTED || outcome == OralPanelOutcome.NO_CHANGE) { "内容已变化，请重新选择文字" }
            close()
            onConfirmed()
        }.onFailure { reportError(transaction, it) }
    }

    /** Removes the selected text from the draft (outside the panel, as [commit] does). */
    fun deleteSelected() {
        // The failure message goes into state even though no panel is open.
        runCatching { commit { it.removeTrack() } }.onFailure { e -> _state.update { it.copy(error = e.message) } }
    }

    /** The transform gesture's [x, y, width, height, rotation] on the panel's text; resize keeps its rotation. */
    fun applyTransform(key: String, transform: IntArray) = update { transaction ->
        check(transaction.key == key)
        // The width and height come straight from the gesture, with no minimum size.
        transaction.resize(transform[0], transform[1], transform[2], transform[3], requireNotNull(transaction.existing).zIndex)
        renderAgain(transaction)
    }

    /** The resize handle: the panel's text at model's position, width by height (canvas units). */
    fun commitResize(model: EditorObjModel, width: Float, height: Float) = update { transaction ->
        transaction.resize(model.x, model.y, width.roundToInt().coerceAtLeast(8), height.roundToInt().coerceAtLeast(8), model.zIndex)
        // Width and height are rounded and held to at least 8.
        renderAgain(transaction)
    }

    // Throws if the text's font file was never verified. Callers run it inside update, which
    // reports the error.
    private fun renderAgain(transaction: OralTextTransaction) {
        val obj = requireNotNull(transaction.existing)
        enqueueRender(transaction.key, obj, requireNotNull(verifiedFonts[OralTextProps.getFontFileName(obj)]), transaction, false)
    }

    // Work is current only if the session is the same object, its revision is unchanged, the
    // request is still queued and, for panel work, its transaction is still active. Any exception
    // counts as stale.
    fun isRenderCurrent(work: OralTextRenderWork): Boolean {
        return runCatching {
            val current = sessionProvider() === work.owner &&
                    work.owner.revision.value == work.revision
            current && _renderQueue.value.any {
                it.request == work.request
            } && (work.target == null || activeTransaction === work.target)
        }.getOrDefault(false)
    }

    companion object {
        // A preview is valid while its bitmap is alive and it was rendered from the same properties
        @JvmStatic
        fun ok(type: EditorObjModel, preview: OralTextRenderResult): Boolean {
            // The comparison request uses a fixed id and sequence; only the fingerprints are
            // compared.
            return !preview.bitmap.isRecycled &&
                    OralTextRenderRequest.create(type, "compare", 0L).fingerprint == preview.request.fingerprint
        }
    }
}
