/*
 * Resets the dialog audio with the given id and passes its URL to the video position holder.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp

internal suspend fun ResetAudioUrlEffect4(
    vm: AudioRp,
    resetAudioId: String,
    videoPositionRp: VideoPositionRp
) {
    // A null result leaves the current URL untouched, while an empty URL clears it to null.
    val pojo = vm.resetDialogAudioById(resetAudioId) ?: return
    if (!pojo.url.isNullOrEmpty()) {
        videoPositionRp.setAudioUrl(pojo.url)
    } else {
        videoPositionRp.setAudioUrl(null)
    }
}
