/*
 * Applies the template choice held by an OralTemplateTransaction to the session draft, prices it,
 * commits it and publishes the result into rp's view, video and packing state. It first rebuilds
 * the draft without a subtitle config. When a code is given, it prepares the template, splices the
 * prepared subtitle_config into the draft's first scene, rebuilds the draft with that config and
 * renders a preview into the shared artifact ref. After every suspending step it rechecks the
 * transaction and isRequestCurrent and throws on any mismatch. ConfirmTemplateSelectionGuard turns
 * those throws into a failure message and deletes any artifact still left in the ref.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSceneArtifact
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubtitleSample
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralDraftSnapshot
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.update
import org.json.JSONObject

/**
 * One confirmation attempt. The artifact ref is owned by the calling guard, and this class moves
 * its value into rp.sceneArtifact only after a successful commit.
 */
internal class ConfirmTemplateSelectionBody(
    private val transaction: OralTemplateTransaction,
    private val code: String?,
    private val rp: OralCreationRp,
    private val artifact: Ref.ObjectRef<OralSceneArtifact>,
    private val target: OralSession,
    private val original: OralDraftSnapshot,
    private val request: Any?,
) {
    suspend fun run() {
        if (!transaction.active || !transaction.changed) error("模板选择已关闭")
        // requireNotNull throws IllegalArgumentException when applySubtitleConfig yields null, and
        // the guard reports that as a failed apply. When code is null, this config-less draft is
        // what gets priced.
        var draft = requireNotNull(
            transaction
                .session
                .applySubtitleConfig(transaction.stamp, transaction.pendingCode, null)
        )
        val subtitleConfig =
            if (code == null) {
                null
            } else {
                // prepareTemplate receives the staleness check and the payload renderer as
                // callbacks, so it can consult them while it runs.
                val prepared =
                    rp.prepareTemplate(
                        draft = draft,
                        isCurrent = { rp.isRequestCurrent(target, original, request) },
                        render = { rp.confirmTemplatePayloadBlock(original) },
                    )
                // prepareTemplate may suspend, so the request must be confirmed current again
                // before its output is used.
                if (!rp.isRequestCurrent(target, original, request)) error("内容已变化")
                val snapshotObject =
                    rp.draftCodec
                        .encode(draft)
                        .let(::JSONObject)
                        .apply {
                            // Only scene 0's subtitle_config is replaced, and the rest of the
                            // encoded draft is kept. A missing key or an empty scene array throws
                            // JSONException, which the guard treats as a failure.
                            getJSONObject("workspace")
                                .getJSONArray("scene")
                                .getJSONObject(0)
                                .put(
                                    "subtitle_config",
                                    prepared
                                        .getJSONObject("workspace")
                                        .getJSONArray("scene")
                                        .getJSONObject(0)
                                        .getJSONObject("subtitle_config"),
                                )
                        }
                // Decoding the merged JSON gives the typed config; a template's subtitles are always
                // shown.
                val config =
                    rp.draftCodec
                        .decode(snapshotObject.toString())
                        .workspace
                        .scene
                        .orEmpty()
                        .first()
                        .subtitleConfig
                        .copy(show = true)
                // The transaction may have closed or changed while suspended, so the draft is
                // rebuilt from transaction.session.
                if (!transaction.active || !transaction.changed) error("模板选择已关闭")
                draft = requireNotNull(
                    transaction
                        .session
                        .applySubtitleConfig(transaction.stamp, transaction.pendingCode, config)
                )
                // The preview is stored in the shared ref, not in rp, so the guard deletes it if
                // any later step throws.
                artifact.element = rp.templateEffectPreview.render(prepared)
                config
            }
        if (!rp.isRequestCurrent(target, original, request)) error("内容已变化")
        // The estimate is computed on the uncommitted draft and is written to video state only
        // after the commit succeeds.
        val estimate = rp.video.priceTemplateCandidate(draft) { rp.isRequestCurrent(target, original, request) }
        if (!rp.isRequestCurrent(target, original, request)) error("内容已变化")
        // Commit only when the panel is still open, has changes and its stamp matches the session's draft.
        val result =
            if (!transaction.active) {
                OralPanelOutcome.CLOSED
            } else if (!transaction.changed) {
                // With no changes, the transaction is closed and nothing is committed.
                transaction.active = false
                OralPanelOutcome.NO_CHANGE
            } else {
                val session = transaction.session
                val stamp = transaction.stamp
                val templateId = transaction.pendingCode
                // The stamp the transaction captured must equal the session's current id, owner,
                // revision and panelEpoch. Otherwise the result is STALE and nothing is written.
                val outcome =
                    if (session.active &&
                        stamp == OralSession.PanelStamp(
                            session.draft.draftId,
                            session.draft.owner,
                            session.draft.revision,
                            session.panelEpoch,
                        )
                    ) {
                        // Re-selecting the template already on the draft gives NO_CHANGE and skips
                        // the commit.
                        if (session.draft.workspace.templateId == templateId) {
                            OralPanelOutcome.NO_CHANGE
                        } else {
                            // For code == null, subtitleConfig is null here, which matches the
                            // draft that was priced.
                            session.commit(requireNotNull(session.applySubtitleConfig(stamp, templateId, subtitleConfig)), false)
                            OralPanelOutcome.COMMITTED
                        }
                    } else {
                        OralPanelOutcome.STALE
                    }
                // The transaction is closed on every path that reaches here, whether committed or
                // stale.
                transaction.active = false
                outcome
            }
        // Every outcome except COMMITTED, NO_CHANGE included, throws and ends in the guard's
        // failure path.
        if (result != OralPanelOutcome.COMMITTED) error("内容已变化")
        val committed = target.currentSnapshot()
        val video = rp.video
        val current = video.current()
        // check throws IllegalStateException unless the video holder tracks the same owner,
        // draftId and revision that were just committed.
        check(
            current.owner == committed.owner &&
                current.draftId == committed.draftId &&
                current.revision == committed.revision
        )
        // The old price work is cancelled (its generation bumped) before the estimate is written
        // so it cannot overwrite it.
        video.reset()
        video._state.update {
            it.copy(
                busy = false,
                error = null,
                quoteRevision = committed.revision,
                quote = estimate,
            )
        }
        // The previous scene artifact's directory is deleted before the new one is adopted.
        // Clearing the ref then keeps the guard's finally block from deleting the adopted
        // artifact.
        rp.clearSession()
        rp.sceneArtifact?.deleteDirectory()
        rp.sceneArtifact = artifact.element
        artifact.element = null
        rp.currentProjectId = target.presentation.value.refreshRevision
        // When code is null, no artifact was rendered, so sceneArtifact becomes null and
        // templateEffectUrl is null.
        rp.mutableViewState.update {
            it.copy(
                presentation = target.presentation.value,
                subtitleSample =
                    OralSubtitleSample.fromConfig(
                        model = committed.workspace.scene.orEmpty().first().subtitleConfig,
                        content = target.presentation.value.script,
                    ),
                templateEffectUrl = rp.sceneArtifact?.file?.toURI()?.toString(),
            )
        }
        rp.templateTransaction = null
        // The template flow is finished, so the candidate, the sample, the confirmation and the
        // loading flag are cleared.
        rp.mutablePackingState.update {
            it.copy(
                candidateCode = null,
                sampleCode = null,
                confirmation = null,
                loading = false,
            )
        }
        rp.analytics?.trackEvent("oral_template_select", "template_id" to code)
        // A null code means the original subtitle settings were restored, and the user is told so
        // through showError.
        if (code == null) rp.showError("已恢复原字幕设置")
    }
}
