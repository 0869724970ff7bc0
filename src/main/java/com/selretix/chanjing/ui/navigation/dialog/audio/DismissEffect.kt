/*
 * Adapts a dismiss callback to Compose's DisposableEffect result, so leaving composition calls
 * onDismiss once; dismissEffect2 builds it inside the effect scope.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

internal class DismissEffect(private val itf: AudioDialogItf) : DisposableEffectResult {
    override fun dispose() {
        itf.onDismiss()
    }
}

internal fun DisposableEffectScope.dismissEffect2(itf: AudioDialogItf): DismissEffect = DismissEffect(itf)
