/*
 * Asks the activity's view model to autosave for each workspace value that reaches it; filtering
 * and timing come from the caller's flow chain.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.entity.editor.EditorWorkspaceModel
import com.selretix.chanjing.ui.vm.editor.VideoEditorViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveWorkspaceRefresh(private val activity: VideoEditorActivity) : FlowCollector<EditorWorkspaceModel> {
    override suspend fun emit(workspace: EditorWorkspaceModel) {
        val currentViewModel = activity.viewModel
        currentViewModel.autoSave()
    }
}
