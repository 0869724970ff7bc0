/*
 * Dialog state: a visibility flag, off by default, plus an optional callback.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

data class TipAudioDialogData(
    val show: Boolean = false,
    val handleFileSelection: (() -> Unit)? = null
)
