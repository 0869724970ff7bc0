/*
 * Confirms the voice chosen in the audio dialog. A pending reset confirms the reset. Otherwise the
 * selected audio is confirmed with its id, its name and, only when the speed was changed, the
 * speed as a Double. The preview audio is cleared and the dialog closed only when the confirmation
 * reports success.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState

import com.selretix.chanjing.db.pojo.comfy.AudioPojo
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

private suspend fun confirmVoiceSelection(
    rp: OralCreationRp,
    pojo: AudioPojo?,
    player: VideoPositionRp,
    close: () -> Unit,
    reset: MutableState<Boolean>,
    speedChanged: MutableState<Boolean>,
    speed: MutableFloatState,
) {
    val confirmed = if (reset.value) {
        rp.confirmResetAudio()
    } else {
        // When pojo is null the result is null, which is not equal to true, so nothing is
        // confirmed or closed.
        pojo?.let {
            rp.confirmAudio(it.id, it.name, speed.floatValue.takeIf { speedChanged.value }?.toDouble())
        } == true
    }
    if (confirmed) {
        player.setAudioUrl(null)
        close()
    }
}
