/*
 * Removes the track with the given key from the current scene through updateCurrentScene, and logs
 * either the success or, on an exception, a warning.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter

import unnamed.CommonUtils
import unnamed.SwitchStateLambda

internal class VideoEditorViewModelOnElementRemovedLambda(
    private val viewModel: VideoEditorViewModel,
    private val trackKey: String
) {
    suspend operator fun invoke() {
        try {
            viewModel.updateCurrentScene(SwitchStateLambda(this.trackKey, 29))
            // Logged only when updateCurrentScene returns without throwing.
            LogPrinter.logMessage("VideoEditorViewModel.onElementRemoved - Track removed from scene")
        } catch (e: Exception) {
            LogPrinter.logWarning(
                "VideoEditorViewModel.onElementRemoved - Error removing track", e
            )
            // The exception message, which may be null, is passed with the prefix to
            // CommonUtils.setModelText along with the view model.
            CommonUtils.setModelText("删除元素失败：", e.message, viewModel)
        }
    }
}
