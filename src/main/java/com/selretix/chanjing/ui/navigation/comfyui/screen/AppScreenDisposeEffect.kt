/*
 * Disposable-effect result that, when its effect leaves composition, calls resetDraft on the given
 * ComfyuiRp.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

class AppScreenDisposeEffect(private val rp: ComfyuiRp) : DisposableEffectResult {
    override fun dispose() {
        rp.resetDraft()
    }

}
