/*
 * Disposal result that resets the view model's references whenever the owning effect is disposed.
 */
package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.runtime.DisposableEffectResult
import com.selretix.chanjing.ui.navigation.aigc.vm.AigcVideoGenerateRp

internal class ResetReferencesOnDispose(
    private val rp: AigcVideoGenerateRp,
) : DisposableEffectResult {
    override fun dispose() {
        rp.resetReferences()
    }

}
