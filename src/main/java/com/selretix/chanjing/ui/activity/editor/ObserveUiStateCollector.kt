/*
 * Shows view-model UI state on the activity: each emitted state rewrites the save-status label and
 * shows a short toast for any error message.
 */
package com.selretix.chanjing.ui.activity.editor

import android.widget.Toast
import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveUiStateCollector(private val activity: VideoEditorActivity) : FlowCollector<VideoEditorViewModel.UiState> {
    override suspend fun emit(uiState: VideoEditorViewModel.UiState) {
        LogPrinter.logMessage("VideoEditorActivity.observeViewModel - Received new UI state")
        
        // Update UI based on state
        val saveStatusText = when {
            uiState.isSaving -> "保存中..."
            uiState.lastSaveTime > 0 -> "已保存到草稿"
            else -> ""
        }
        
        activity.binding!!.topBar.tvSaveStatus.text = saveStatusText
        activity.binding!!.topBar.tvSaveStatus.invalidate()
        
        // Handle error messages
        uiState.errorMessage?.let { error: String ->
            LogPrinter.logWarning("VideoEditorActivity.updateUI - Showing error message: $error", null)
            Toast.makeText(activity, error, Toast.LENGTH_SHORT).show()
        }
    }
}
