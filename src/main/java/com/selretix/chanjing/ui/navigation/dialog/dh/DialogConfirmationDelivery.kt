/*
 * Outcome of a finished dialog confirmation: either no change, or a resolved result to hand on.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

internal sealed interface DialogConfirmationDelivery {
    data object NoChange : DialogConfirmationDelivery

    data class Resolved(
        val result: DigitalHumanDialogResult,
    ) : DialogConfirmationDelivery
}
