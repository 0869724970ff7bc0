/*
 * Runs when the screen pauses or is disposed. It pauses any image-check session. If an upload is
 * still active, it cancels the upload and marks the reference ERROR so the user must retry.
 * Uploads that have already finished keep their status.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import kotlinx.coroutines.flow.update

internal class StyleExtensionPauseOrDisposeResult(
    scope: LifecycleResumePauseEffectScope,
    private val rp: StyleExtensionRp,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        rp.imageCheckSession?.pause()
        if (rp.uploadJob?.isActive == true) {
            rp.uploadJob?.cancel()
            rp.mutableState.update {
                it.copy(
                    reference = it.reference?.copy(
                        status = StyleExtensionReferenceStatus.ERROR,
                        errorMessage = "照片校验已暂停，请手动重试"
                    )
                )
            }
        }
    }
}
