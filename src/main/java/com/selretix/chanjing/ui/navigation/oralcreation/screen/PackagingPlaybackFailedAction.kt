/*
 * Handles a playback failure in the packaging preview. It stops the preview and marks the failure
 * in view state while keeping the notice that was already shown.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen

import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp
import kotlinx.coroutines.flow.update

/** 封装预览播放失败：停止预览并记录错误，保留原有提示。 */
internal class PackagingPlaybackFailedAction(private val rp: OralCreationRp) : (String) -> Unit {
    override fun invoke(message: String) {
        val u = rp.mutableViewState
        // Without a packaging preview URL, there is nothing to mark as failed, so the call does
        // nothing.
        if (u.value.packagingPreviewUrl == null) return
        // The notice is captured before stopPreview and written back afterwards, so it survives
        // whatever stopPreview does to view state.
        val notice = u.value.packagingPreviewNotice
        rp.stopPreview()
        u.update {
            it.copy(
                packagingPreviewError = message,
                packagingPreviewFailed = true,
                packagingPreviewNotice = notice,
            )
        }
    }
}
