/*
 * Keeps text-track previews and font selection in step with flows shared with the owner of this
 * controller. loadPreviewFonts first trims the render queue and the previews to the current
 * session and to the mounted tracks. It then prepares previews only for tracks that still need
 * one. selectFont loads a font and records it in the shared state. Then it either clears the
 * result for blank input or lays the text out again and queues a render. Both methods run their
 * work inside runCatching, so their failures stay inside the call.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import android.graphics.Typeface

import com.selretix.chanjing.entity.editor.EditorFontModel
import com.selretix.chanjing.entity.editor.EditorTrackModel
import com.selretix.chanjing.ui.navigation.oralcreation.components.OralTextRenderResult
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralFontRepository
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextProps
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralTextRenderRequest
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralVerifiedFont

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class OralTextController(
    private val fontRepository: OralFontRepository,
    internal val mutableState: MutableStateFlow<OralTextState>,
    private val mutableFaces: MutableStateFlow<Map<String, Typeface>>,
    private val mutableRenderQueue: MutableStateFlow<List<OralTextRenderWork>>,
    private val mutablePreviews: MutableStateFlow<Map<String, OralTextRenderResult>>
) {
    /**
     * Raised once per loadPreviewFonts call that gets past the pruning, and its new value is
     * passed to preparePreview.
     */
    private var epoch = 0L
    /**
     * Verified font data keyed by font file name, written by selectFont; selecting the same file
     * again overwrites the entry.
     */
    private val verifiedFonts = mutableMapOf<String, OralVerifiedFont>()
    /**
     * Render fingerprints of tracks that loadPreviewFonts skips.
     */
    private val failedFingerprints = mutableSetOf<String>()
    /**
     * Only a selectFont call whose request equals this value may commit results or report its
     * error.
     */
    private var generation = 0L

    suspend fun loadPreviewFonts(tracks: List<EditorTrackModel>) {
        coroutineScope<Unit> {
            val owner = refreshSession()
            // Work is kept only if its owner is this exact session object and it carries the
            // session's current revision, so work at revision 3 is dropped once the revision reads
            // 4.
            mutableRenderQueue.update { queue ->
                queue.filter { it.owner === owner && it.revision == owner.revision.value.toLong() }
            }
            // A track counts as mounted only if its first object exists and is shown; a track with
            // no objects is never mounted.
            val mounted = tracks.filter { it.obj.firstOrNull()?.show == true }.map { it.key }.toSet()
            mutableRenderQueue.update { queue -> queue.filter { it.key in mounted } }
            // Stale results are captured before the update, so discard() runs only after they are
            // no longer published in the flow.
            val stale = mutablePreviews.value.filterKeys { it !in mounted }
            mutablePreviews.update { previews -> previews.filterKeys { it in mounted } }
            stale.values.forEach { it.discard() }

            val generation = ++epoch
            // Skip tracks whose preview is current, already queued for the same content, or known to fail.
            val missing = tracks.filter { track ->
                val obj = track.obj.firstOrNull()
                // The track that is open and selected in the editor is left out, as is any track
                // whose existing preview still passes isValid.
                obj != null && obj.show && OralTextProps.isPlainText(obj) &&
                    !(state.value.open && state.value.selectedKey == track.key) &&
                    mutablePreviews.value[track.key].let { it == null || !isValid(obj, it) } &&
                    mutableRenderQueue.value.none { queued ->
                        queued.key == track.key &&
                            queued.request.fingerprint == OralTextRenderRequest.create(obj, "compare", 0L).fingerprint
                    } &&
                    OralTextRenderRequest.create(obj, "compare", 0L).fingerprint !in failedFingerprints
            }
            // Returning here avoids calling listFonts when no track needs a preview.
            if (missing.isEmpty()) return@coroutineScope
            // If listFonts or one preparePreview throws, the remaining tracks are skipped, the
            // error is swallowed, and earlier tracks keep their work.
            runCatching {
                val fonts = fontRepository.listFonts()
                missing.forEach { track ->
                    preparePreview(track, fonts, owner, generation)
                }
            }
        }
    }

    suspend fun selectFont(
        font: EditorFontModel,
        target: OralTextTransaction,
        request: Long,
        initialize: Boolean,
        remeasure: Boolean,
    ) {
        coroutineScope<Unit> {
            runCatching {
                // Both loads finish before the checks, so a superseded request still pays for
                // loading but writes nothing.
                val typeface = fontRepository.loadTypeface(font)
                val verified = fontRepository.loadVerified(font)
                ensureActive(target)
                // A failed check throws inside runCatching, and the error branch below repeats the
                // request test before handling it.
                check(request == generation)
                check(target.active)
                target.usedFonts.add(font.fileName to font.face)
                verifiedFonts[font.fileName] = verified
                mutableState.update {
                    it.copy(
                        downloadedFontFiles = it.downloadedFontFiles + font.fileName,
                    )
                }
                mutableFaces.update { it + (font.fileName to typeface) }
                // Input that is empty or only whitespace clears the laid-out result and stops
                // loading without queueing a render.
                if (mutableState.value.input.text.isBlank()) {
                    mutableState.update {
                        it.copy(
                            oralText = null,
                            tracks = null,
                            loading = false,
                        )
                    }
                } else {
                    // Lay the text out again when forced or when it differs from the committed object.
                    val relayout = initialize || remeasure ||
                        target.existing?.text != mutableState.value.input.text
                    // For example, with both flags false, committed text "ab" and input "abc" give
                    // relayout true, and the render is queued with its measure flag set.
                    if (relayout) {
                        layoutWithFont(target, font, initialize)
                    }
                    // requireNotNull throws when there is no committed object, which goes to the
                    // error branch.
                    enqueueRender(
                        target.key,
                        requireNotNull(target.existing),
                        verified,
                        target,
                        relayout && !initialize,
                    )
                }
            }.exceptionOrNull()?.let { error ->
                if (request == generation) {
                    // Errors from requests that are no longer current are dropped.
                    handleFontError(target, error)
                }
            }
        }
    }
}
