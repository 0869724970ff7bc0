/*
 * Applies a newly received presentation to OralCreationRp's screen state. It checks the account,
 * logs a step-change event, copies the first scene's person and subtitle settings into the view
 * state, and then discards any session, pending pair, video quote, template or preview data whose
 * identity or revision no longer matches.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSpeechIdentity
import com.selretix.chanjing.ui.navigation.oralcreation.data.OralSubtitleSample
import com.selretix.chanjing.ui.navigation.oralcreation.proto.OralPresentation
import java.util.Locale
import kotlinx.coroutines.flow.update
import unnamed.firstSceneOf

internal suspend fun OralCreationRp.applyPresentation(presentation: OralPresentation, current: OralSession) {
    // The exception is only captured, not rethrown: any failure resets the screen with a message
    // and returns before any state is written.
    val ownershipFailure = runCatching { ensureAccountUnchanged() }.exceptionOrNull()
    if (ownershipFailure != null) {
        reset("账号或空间已变化，请退出后重新进入")
        return
    }
    // Report each step only once when it changes
    analytics?.let { tracker ->
        val step = presentation.step
        if (tracker.step != step) {
            tracker.step = step
            tracker.trackEvent("oral_step_enter", "step" to step.name.lowercase(Locale.ROOT))
        }
    }
    val snapshot = current.currentSnapshot()
    val personObj = firstSceneOf(snapshot).personObj
    val subtitleConfig = firstSceneOf(snapshot).subtitleConfig
    // The script reaches the subtitle sample only when audioType is "tts"; for any other type the
    // sample gets null.
    val script = presentation.script.takeIf { presentation.audioType == "tts" }
    // With no person object, the canvas keeps the workspace size but the person's x, y, width and
    // height all become 0.
    mutableViewState.update {
        it.copy(
            presentation = presentation,
            personCover = personObj?.url,
            personMattingEnabled = personObj?.videoMatting == true,
            subtitleSample = OralSubtitleSample.fromConfig(subtitleConfig, script),
            canvas = OralCanvas(snapshot.workspace.screenWidth, snapshot.workspace.screenHeight, personObj?.x ?: 0, personObj?.y ?: 0, personObj?.width ?: 0, personObj?.height ?: 0)
        )
    }
    val identity = OralSpeechIdentity.fromDraftSnapshot(snapshot)
    // A changed speech identity clears the session; only when the identity matches does a
    // different draft revision clear it instead.
    if (speechIdentity != null && speechIdentity != identity) clearSession()
    else if (draftRevision != null && draftRevision != snapshot.revision) clearSession()
    if (pendingPair?.first != identity) pendingPair = null
    val quoteRevision = video.state.value.quoteRevision
    if (quoteRevision != null && quoteRevision != presentation.refreshRevision) video.reset()
    // The template is not refreshed while packing is applying, even if the project id differs from
    // the refresh revision.
    if (currentProjectId != presentation.refreshRevision && !packing.value.applying) refreshTemplate()
    if (pendingRevision != presentation.refreshRevision) refreshPreview(presentation)
}
