/*
 * Tag dialog callbacks; onConfirm receives a filter set whose element type is unchecked.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

interface AudioTagDialogItf {
    fun onDismiss()
    fun onConfirm(filters: Set<*>)
    fun onCancel()
}
