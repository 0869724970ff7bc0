/*
 * Applies a detected text duration to the editor: if workspace access still holds and the code is
 * 0, it stores the duration and an mm:ss label in the UI state, then updates the workspace with
 * that duration and traces it. Failures are logged.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.DataResponse
import com.selretix.chanjing.entity.editor.DetectTextDurationResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import unnamed.EditorSceneLambda

class TextDurationCollector(
    private val model: VideoEditorViewModel,
    private val workspace: VideoEditorViewModel.WorkspaceAccessSnapshot
) : FlowCollector<DataResponse<DetectTextDurationResponse>> {
    override suspend fun emit(value: DataResponse<DetectTextDurationResponse>) {
        // A response that arrives after access is lost is dropped before it touches any state.
        if (!model.confirmWorkspaceAccess(workspace, false)) return
        if (value.code == 0) {
            value.data?.let { data ->
                val duration = data.duration
                model._uiState.update { state ->
                    val totalSeconds = duration.toInt()
                    state.copy(
                        textDuration = duration,
                        // Shown as mm:ss
                        textDurationLabel = String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60)
                    )
                }
                model.updateWorkspace(EditorSceneLambda(model, duration))
                VideoEditorViewModel.traceWorkspace("calculateTextDuration.after", model.workspaceState.value)
            }
        } else {
            LogPrinter.log("Failed to detect text duration: ${value.msg}")
        }
    }
}
