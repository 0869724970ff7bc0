/*
 * Switches the person tracks between transparent and normal resources. Background removal is
 * turned on or off, and the preview refreshed, only when those tracks exist.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter

private suspend fun VideoEditorViewModel.applyRemoveBackgroundEnable(
    enable: Boolean,
    onApplied: ((Boolean) -> Unit)?
) {
    val hasRequiredTracks = runCatching {
        updatePersonTracks(enable)
    }.getOrElse { error ->
        LogPrinter.logWarning(
            "VideoEditorViewModel.setRemoveBackgroundEnable - Failed to update person track",
            error
        )
        // An exception from updatePersonTracks counts as missing resources.
        false
    }
    if (hasRequiredTracks) {
        setBackgroundRemoveEnable(enable)
        System.currentTimeMillis()
        refreshPreview()
    } else {
        LogPrinter.logWarningNoThrowable(
            "VideoEditorViewModel.setRemoveBackgroundEnable - Missing ${if (enable) "transparent" else "normal"} person resources"
        )
    }
    // Invoked in both outcomes with whether the change was applied.
    onApplied?.invoke(hasRequiredTracks)
}
