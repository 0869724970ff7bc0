package com.selretix.chanjing.ext.itf

/**
 * Two dialog callbacks, one for cancel and one for confirm, neither taking arguments.
 */
interface IConfirmDialogView {
    fun onCancelClicked()
    fun onConfirmClicked()
}
