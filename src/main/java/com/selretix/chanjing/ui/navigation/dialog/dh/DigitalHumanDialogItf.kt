package com.selretix.chanjing.ui.navigation.dialog.dh

interface DigitalHumanDialogItf {
    fun onConfirm()
    fun onDismiss()
    fun onCancel()
    /** The close button; a host without its own handling cancels. */
    fun onClose() = onCancel()

    /** The filter button of a tab that takes tag filters. */
    fun onFilter()
}
