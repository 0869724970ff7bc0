/*
 * Copies the current scene's subtitle show flag into the UI state, treating a missing scene or
 * subtitle config as hidden, and logs any exception instead of throwing it.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import kotlinx.coroutines.flow.update

private suspend fun VideoEditorViewModel.syncSubtitleVisibility() {
    try {
        val show = scene?.subtitleConfig?.show ?: false
        _uiState.update { it.copy(
            isSubtitleVisible = show
        )}
    } catch (e: Exception) {
        LogPrinter.logThrowable("VideoEditorViewModel.syncSubtitleVisibility - Error syncing subtitle visibility", e)
    }
}
