/*
 * Decides, when the editor's audio dialog or background-music dialog returns a result, whether the
 * user's selection differs from what the current scene holds, and applies it only if it does. For
 * audio, the selection in audioRp is compared with the scene's voice, speed, pitch and volume, and
 * the activity is told in a lifecycle coroutine. For music, musicRp's selection is compared with
 * the scene's id, url and volume, and the view model is updated.
 */
package com.selretix.chanjing.ui.activity.editor

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.selretix.chanjing.entity.editor.EditorMusicModel
import kotlinx.coroutines.launch
import kotlin.math.abs

class AudioMusicResultListener(
    private val activity: VideoEditorActivity,
    private val dialogType: Int
) : FragmentResultListener {

    /**
     * The request key and bundle are not read; the outcome depends only on dialogType and on the
     * repositories' state when the result arrives.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {
        // 0: audio dialog; otherwise: background music dialog
        if (dialogType == 0) {
            val scene = activity.viewModel!!.scene ?: return
            val state = VideoEditorActivity.AudioDraftState(
                audioId = scene.audio.tts.audioMan,
                speed = scene.audio.tts.speed,
                pitch = scene.audio.tts.pitch,
                volume = scene.audio.volume
            )
            val persistedAudio = activity.audioRp.selectedPojo.value
            // With nothing selected, the draft falls back to the scene state, so hasChanged is
            // false and nothing is launched.
            val updatedState = persistedAudio?.let {
                VideoEditorActivity.AudioDraftState(
                    audioId = it.id,
                    speed = it.speed,
                    pitch = it.pitch,
                    volume = it.volume
                )
            } ?: state
            // Speed and pitch use a 0.0001 tolerance: 1.0 against 1.00005 counts as unchanged,
            // while 1.0 against 1.001 counts as changed.
            val hasChanged = state.audioId != updatedState.audioId ||
                !(abs(state.speed - updatedState.speed) < 0.0001) ||
                !(abs(state.pitch - updatedState.pitch) < 0.0001) ||
                state.volume != updatedState.volume
            if (hasChanged) {
                activity.lifecycleScope.launch { activity.handleAudioDialogClosed(persistedAudio) }
            }
        } else {
            val scene = activity.viewModel!!.scene
            val shouldApply = if (scene == null) {
                false
            } else {
                val bgMusic = scene.bgMusic
                // A blank musicId becomes the same empty draft at volume 70 that a null selection
                // yields below, so "no music" on both sides compares equal.
                val state = if (bgMusic.musicId.isBlank()) {
                    VideoEditorActivity.MusicDraftState("", "", 70)
                } else {
                    VideoEditorActivity.MusicDraftState(bgMusic.musicId, bgMusic.url, bgMusic.volume)
                }
                val selection = activity.musicRp.currentSelection()
                val pojo = selection.pojo
                val volume = selection.volume
                // Data-class equality compares id, url and volume, so a volume-only change is
                // still applied.
                state != (pojo?.let { VideoEditorActivity.MusicDraftState(it.id, it.url, volume) }
                    ?: VideoEditorActivity.MusicDraftState("", "", 70))
            }
            if (shouldApply) {
                val draft = activity.musicRp.currentSelection()
                activity.viewModel!!.updateBgMusic(
                    draft.pojo?.let {
                        EditorMusicModel(
                            id = it.id,
                            name = it.name,
                            author = it.author,
                            url = it.url,
                            duration = it.duration
                        )
                    },
                    draft.volume
                )
            }
        }
    }
}
