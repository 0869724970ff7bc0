package com.selretix.chanjing.ui.navigation.dialog.dh

interface DigitalHumanDialogItf {
    fun onConfirm()
    fun onDismiss()
    fun onCancel()
    fun onClose()
}
