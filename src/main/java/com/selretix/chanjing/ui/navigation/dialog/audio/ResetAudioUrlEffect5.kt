/*
 * After resetting the audio by id, sets its URL on the video position holder, or null when blank.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp

internal suspend fun ResetAudioUrlEffect5(
    vm: AudioRp,
    resetAudioId: String,
    videoPositionRp: VideoPositionRp
) {
    // Returning early on null means an unknown id keeps whatever URL was already set.
    val pojo = vm.resetDialogAudioById(resetAudioId) ?: return
    if (!pojo.url.isNullOrEmpty()) {
        videoPositionRp.setAudioUrl(pojo.url)
    } else {
        videoPositionRp.setAudioUrl(null)
    }
}
