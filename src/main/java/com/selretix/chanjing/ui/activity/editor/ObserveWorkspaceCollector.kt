/*
 * Pushes each non-null workspace's scene list to the activity's scene adapter and ignores a null
 * workspace.
 */
package com.selretix.chanjing.ui.activity.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorWorkspaceModel
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveWorkspaceCollector(private val activity: VideoEditorActivity) : FlowCollector<EditorWorkspaceModel?> {
    override suspend fun emit(workspace: EditorWorkspaceModel?) {
        LogPrinter.logMessage("VideoEditorActivity.observeViewModel - Received new workspace model")
        workspace?.let {
            // A missing scene list submits an empty list, which clears the adapter.
            activity.sceneAdapter!!.submitList(it.scene ?: emptyList())
        }
    }
}
