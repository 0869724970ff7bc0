/*
 * Selects a clicked scene in the editor. It finds the scene's position by key in the current
 * workspace's scene list, stores that index and lets the view model react and sync. It then copies
 * the scene's first script slice into the editor text, emits sceneChangedEvent and reports the
 * edit. Exceptions are logged and passed to CommonUtils.setModelText.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.entity.editor.EditorSceneModel
import com.selretix.chanjing.entity.editor.EditorWorkspaceModel
import kotlinx.coroutines.flow.update
import unnamed.CommonUtils

internal class SceneClickCoroutine(
    private val viewModel: VideoEditorViewModel,
    private val scene: EditorSceneModel
) {

    suspend operator fun invoke() {
        try {
            // 1. 更新当前场景索引
            val currentWorkspace = viewModel.workspace.value
            val scenes = (currentWorkspace as? EditorWorkspaceModel)?.scene

            // 查找场景在列表中的索引
            val sceneIndex = scenes?.indexOfFirst {
                it.key == scene.key
            } ?: -1

            if (sceneIndex == -1) {
                LogPrinter.w("VideoEditorViewModel.onSceneClicked - Scene not found")
                return
            }

            // The index is stored before onSceneIndexChanged and syncSceneState run, so both see
            // the new value.
            viewModel.currentSceneIndex.value = sceneIndex
            viewModel.onSceneIndexChanged()
            viewModel.syncSceneState()
            LogPrinter.d(
                "VideoEditorViewModel.onSceneClicked - Current scene index updated to: $sceneIndex"
            )

            // 2. 更新脚本文本用于编辑器显示
            val scriptText = scene.audio.tts.slice?.firstOrNull()?.text ?: ""

            viewModel._state.update {
                it.copy(scriptText = scriptText)
            }

            viewModel.sceneChangedEvent.emit(Unit)
            viewModel.onEditorChanged("VideoEditorViewModel.VideoEditorViewModel.onSceneClicked")

        } catch (e: Exception) {
            LogPrinter.w("VideoEditorViewModel.onSceneClicked - Error handling scene click", e)
            CommonUtils.setModelText("切换场景失败：", e.message, viewModel)
        }
    }
}
