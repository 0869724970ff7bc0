/*
 * Stages a background-music choice and volume for one panel opening and writes them into the
 * session draft. commit rejects a closed transaction or a stale panel stamp, validates the values,
 * merges the track into the music resource map, then returns NO_CHANGE or commits a new draft;
 * each return after the first check closes the transaction.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.vm

import com.selretix.chanjing.entity.editor.EditorBgMusicModel
import com.selretix.chanjing.entity.editor.EditorMusicResourceModel

class OralMusicTransaction(
    private val session: OralSession,
    private val stamp: OralSession.PanelStamp,
    initial: EditorBgMusicModel,
) {
    /**
     * A blank musicId means nothing is selected.
     */
    var candidate: EditorBgMusicModel? = initial.takeIf { it.musicId.isNotBlank() }?.copy()
    var volume: Int = candidate?.volume ?: 10
    internal var active = true

    fun commit(): OralPanelOutcome {
        if (!active) return OralPanelOutcome.CLOSED
        val nextCandidate = candidate
        if (!session.active) return OralPanelOutcome.STALE.also { active = false }
        // Current panel stamp of the session, rebuilt from the live draft
        val baseStamp = OralSession.PanelStamp(
            session.draft.draftId,
            session.draft.owner,
            session.draft.revision,
            session.panelEpoch,
        )
        // Stale if the draft id, owner, revision or panel epoch changed since the panel opened.
        if (baseStamp != stamp) return OralPanelOutcome.STALE.also { active = false }
        // A null candidate clears the music with a default model, so the chosen volume is dropped.
        val nextBgm = nextCandidate?.copy(volume = volume) ?: EditorBgMusicModel()
        require(nextBgm.volume in 0..100)
        nextCandidate?.let { require(it.musicId.isNotBlank() && it.url.isNotBlank()) }
        val old = session.currentScene()
        val oldResource = session.draft.resource
        // An existing entry with the same musicId is replaced.
        val merged = nextCandidate
            ?.let { oldResource.music + (it.musicId to EditorMusicResourceModel(it.musicId, it.musicName, it.url)) }
            ?: oldResource.music
        val result = if (
            old.bgMusic == nextBgm &&
            merged == oldResource.music
        ) {
            OralPanelOutcome.NO_CHANGE
        } else {
            // The scene list becomes just the updated current scene.
            session.commit(session.draft.copy(
                workspace = session.draft.workspace.copy(scene = listOf(old.copy(bgMusic = nextBgm))),
                resource = session.draft.resource.copy(music = merged),
            ), false)
            OralPanelOutcome.COMMITTED
        }
        active = false
        return result
    }
}
