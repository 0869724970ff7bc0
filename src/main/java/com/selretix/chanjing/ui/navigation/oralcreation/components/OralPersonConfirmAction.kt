/*
 * Wraps a digital-human dialog callback set as a no-argument action, so each invocation calls its
 * onConfirm().
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanDialogItf

internal class OralPersonConfirmAction(
    private val callbacks: DigitalHumanDialogItf,
) : () -> Unit {
    override fun invoke() {
        callbacks.onConfirm()
    }
}
