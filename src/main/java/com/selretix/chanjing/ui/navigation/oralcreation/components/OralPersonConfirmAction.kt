package com.selretix.chanjing.ui.navigation.oralcreation.components

/**
 * Function object that forwards a tap to the picker's onConfirm.
 */
internal class OralPersonConfirmAction(
    private val callbacks: OralPersonPickerCallbacks,
) : () -> Unit {
    override fun invoke() {
        callbacks.onConfirm()
    }
}
