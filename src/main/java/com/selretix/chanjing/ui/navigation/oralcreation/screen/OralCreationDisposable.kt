/*
 * Cleans up when the Compose effect is disposed. It resets packing state, cancels matting and
 * stops the preview, then releases the video and text editor.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.screen

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.oralcreation.vm.OralCreationRp

/** 离开页面时重置状态、停止预览并释放视频与文字编辑器。 */
class OralCreationDisposable(private val rp: OralCreationRp) : DisposableEffectResult {
    override fun dispose() {
        rp.resetPackingState()
        rp.cancelMatting()
        rp.stopPreview()
        // Releasing happens last, after matting and preview have been stopped.
        rp.video.release()
        rp.textEditor.release()
    }
}
