/*
 * Passes the chosen audio's id to the view model and, only when an audio is chosen, applies that
 * audio's speed, pitch and volume.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.db.pojo.comfy.AudioPojo

internal suspend fun VideoEditorActivity.applySelectedAudio(selected: AudioPojo?) {
    viewModel.selectAudio(selected?.id, 0)
    selected?.let {
        viewModel.applyAudioSettings(
            speed = it.speed.toFloat(),
            pitch = it.pitch.toFloat(),
            volume = it.volume
        )
    }
}
