/*
 * Handles a video flow error by clearing the play URL in VideoPositionRp; nothing is emitted to
 * the collector and the error is not rethrown.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.ui.navigation.comfyui.VideoWithPlayer
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import kotlinx.coroutines.flow.FlowCollector

suspend fun onVideoError(
    videoPositionRp: VideoPositionRp,
    collector: FlowCollector<VideoWithPlayer>,
    error: Throwable
) {
    videoPositionRp.updatePlayUrl(null)
}
