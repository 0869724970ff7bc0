/*
 * On lifecycle pause or disposal, sets the given boolean state to false, pauses any image check
 * session, and cancels a prepare job that is still running. After cancelling, it puts a paused
 * error message into the Rp's UI state.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import androidx.compose.runtime.MutableState
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import com.selretix.chanjing.ui.common.state.UiState
import com.selretix.chanjing.ui.navigation.imagecustomperson.vm.ImageCustomPersonEntryRp

internal class ImagePauseOrDisposeEffect(
    private val rp: ImageCustomPersonEntryRp,
    private val state: MutableState<Boolean>
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        state.value = false
        rp.sourcePreparer.imageCheckSession?.pause()
        val job = rp.prepareJob ?: return
        // A job that has already finished is left in place and doesn't change the state.
        if (job.isActive) {
            rp.prepareJob?.cancel()
            rp.prepareJob = null
            rp.state.value = UiState.Error(message = "照片校验已暂停，请手动继续")
        }
    }
}
