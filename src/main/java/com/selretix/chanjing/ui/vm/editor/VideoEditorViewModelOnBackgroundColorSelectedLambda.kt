/*
 * Applies a solid background color: it stores the color in the current scene, then clears any
 * canvas background and sets the color on the canvas singleton.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.ui.widget.editor.CanvasManager

import kotlinx.coroutines.flow.update

import unnamed.SwitchStateLambda

internal class VideoEditorViewModelOnBackgroundColorSelectedLambda(
    private val viewModel: VideoEditorViewModel,
    private val color: String
) {
    suspend operator fun invoke() {
        try {
            viewModel.updateCurrentScene(SwitchStateLambda(this.color, 28))
            CanvasManager.getInstance().clearBackground()
            CanvasManager.getInstance().setBackgroundColor(this.color)
            // A color replaces an image background, so the selected image URL is reset to null.
            viewModel.uiState.update { it.copy(selectedImageUrl = null) }
        } catch (_: Exception) {
            viewModel.showError("设置背景颜色失败")
        }
    }
}
