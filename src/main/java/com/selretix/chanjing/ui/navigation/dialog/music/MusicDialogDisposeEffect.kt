/*
 * Makes a dispose callback that calls onDismiss on the given MusicDialogItf when the effect leaves
 * composition.
 */
package com.selretix.chanjing.ui.navigation.dialog.music

import androidx.compose.runtime.DisposableEffectResult

private class MusicDialogDisposeEffect(
    private val itf: MusicDialogItf
) : DisposableEffectResult {
    override fun dispose() {
        itf.onDismiss()
    }
}
