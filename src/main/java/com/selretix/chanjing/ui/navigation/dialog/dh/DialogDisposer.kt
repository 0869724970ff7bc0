/*
 * Calls the dialog's onDismiss when the Compose effect that returned this result leaves
 * composition.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.runtime.DisposableEffectResult

class DialogDisposer(
    private val dialog: DigitalHumanDialogItf
) : DisposableEffectResult {
    override fun dispose() {
        dialog.onDismiss()
    }
}
