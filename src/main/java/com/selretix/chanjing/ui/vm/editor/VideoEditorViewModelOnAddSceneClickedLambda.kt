/*
 * Appends a blank scene to the workspace and makes it the current one. It builds a scene with a
 * random key, a default subtitle and TTS audio, appends it through workspaceFlow and points
 * currentSceneIndex at the last slot. It then clears the digital-person selection and emits
 * sceneListChangedEvent. Any exception is logged and passed to CommonUtils.setModelText.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.app.utils.StringUtils
import com.selretix.chanjing.entity.editor.EditorAudioModel
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorTTSModel
import com.selretix.chanjing.entity.editor.helper.EditorSubtitleConfigHelper

import kotlinx.coroutines.flow.update

import unnamed.CommonUtils

internal class VideoEditorViewModelOnAddSceneClickedLambda(
    private val viewModel: VideoEditorViewModel
) {
    suspend operator fun invoke() {
        try {
            LogPrinter.logMessage("VideoEditorViewModel.onAddSceneClicked - Creating new scene")
            val textInfo = EditorSubtitleConfigHelper.createDefaultTextInfo()
            val subtitle = EditorSubtitleConfigHelper.createSubtitleConfig(null, textInfo)
            val key = StringUtils.generateRandomString()

            // Each new scene lasts 5.0 seconds, and its TTS config gets its own random key with
            // empty text.
            val newScene = EditorSceneModel(
                key = key,
                alpha = emptyList(),
                duration = 5.0,
                subtitle = subtitle,
                tts = EditorAudioModel(
                    config = EditorTTSModel(
                        StringUtils.generateRandomString(), "", 1.0, 1.0, emptyList()
                    ),
                    tracktype = "tts", audioLanguage = "cn", pitch = 100
                )
            )
            LogPrinter.logMessage("VideoEditorViewModel.onAddSceneClicked - New scene created with key: ${newScene.key}")

            // A null workspace stays null and nothing is appended; a null scene list is treated as
            // empty, so the new scene always lands last.
            viewModel.workspaceFlow.update { model ->
                model?.copy(scene = (model.scene ?: emptyList()).let { it + newScene })
            }
            LogPrinter.logMessage("VideoEditorViewModel.onAddSceneClicked - Workspace model updated")

            // If the workspace is null, the count falls back to 1 and the index to 0; with two
            // existing scenes the list grows to three and the index becomes 2.
            val sceneCount = viewModel.workspaceFlow.value?.scene?.size ?: 1
            val newPosition = sceneCount - 1

            viewModel.currentSceneIndex.value = newPosition
            // Called after the index is set, so the change handler sees the new scene.
            viewModel.onCurrentSceneChanged()
            LogPrinter.logMessage("VideoEditorViewModel.onAddSceneClicked - Switched to new scene at index: $newPosition")

            // The new scene starts without a selected digital person
            try {
                viewModel.setBackgroundRemoveEnable(false)
                viewModel.customDigitalPersonFlow().update { null }
                viewModel.dpModelFlow().update { null }
            } catch (e: Throwable) {
                // Failures here are only printed, so the list-changed event below is still
                // emitted.
                e.printStackTrace()
            }
            viewModel.sceneListChangedEvent.emit(Unit)

        } catch (e: Exception) {
            LogPrinter.logWarning("VideoEditorViewModel.onAddSceneClicked - Error adding scene", e)
            CommonUtils.setModelText("添加分镜失败：", e.message, viewModel)
        }
    }
}
