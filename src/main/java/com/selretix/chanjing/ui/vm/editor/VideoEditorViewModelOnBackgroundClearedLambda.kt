/*
 * Clears the current scene's background, first updating the scene model and then clearing the
 * canvas background.
 */
package com.selretix.chanjing.ui.vm.editor

import unnamed.ModelConvertLambda

internal class VideoEditorViewModelOnBackgroundClearedLambda(
    private val viewModel: VideoEditorViewModel
) {
    suspend operator fun invoke() {
        viewModel.updateCurrentScene(ModelConvertLambda(16))
        viewModel.editorHost.canvasManager.clearBackground()
    }
}
