/*
 * Carries whether the image tip shows, plus an optional file-selection callback.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

data class TipImageDialogData(val show: Boolean = false, val handleFileSelection: (() -> Unit)? = null)
