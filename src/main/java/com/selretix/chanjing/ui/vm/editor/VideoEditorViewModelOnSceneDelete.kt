/*
 * Removes the scene at currentSceneIndex from the workspace, and refuses when only one scene
 * remains. After updating the scene list, it clears the current digital person and model flows,
 * then removes the matching entries from the three per-scene lists. It then pulls the index back
 * if it now points past the end, calls refreshSceneState and emits on sceneDeletedEvents.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter

import kotlin.math.max

import kotlinx.coroutines.flow.update

import unnamed.CommonUtils

/**
 * 删除场景
 */
internal suspend fun VideoEditorViewModel.onSceneDelete() {
    try {
        LogPrinter.logMessage("VideoEditorViewModel.onSceneDelete - Deleting scene at index: ${currentSceneIndex.value}")


        val value = workspaceFlow.value
        if (value != null) {
            // Deleting the only remaining scene is refused with a toast, and nothing else is
            // changed.
            if (value.scene?.size == 1) {
                showToast("至少需要保留一个场景")
                return
            }
        }

        // 更新工作空间模型
        workspaceFlow.update { currentModel ->
            val subScenes = currentModel?.scene?.toMutableList()
            subScenes?.removeAt(currentSceneIndex.value)

            currentModel?.copy(
                scene = subScenes
            )
        }
        // The index is captured before it is adjusted below, so it still names the removed
        // position for the parallel lists.
        val deletedIndex = currentSceneIndex.value
        try {
            // 默认设置为关闭
            setBackgroundRemoveEnable(false)
            // 清空当前数字人Flow
            val value = currentDigitalPersonFlow()
            value.update {
                null
            }

            // 清空当前数字人模型Flow
            val value1 = currentDpModelFlow()
            value1.update {
                null
            }
            sceneAssets.removeAt(deletedIndex)
            sceneDpModelFlows.removeAt(deletedIndex)
            sceneDigitalPersonFlows.removeAt(deletedIndex)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        LogPrinter.logMessage("VideoEditorViewModel.onSceneDelete - Scene removed at index: ${currentSceneIndex.value}")

        // 如果删除的是最后一个场景，自动选择前一个场景
        if (currentSceneIndex.value == workspaceFlow.value?.scene?.size ?: 0)
            currentSceneIndex.value = max(0, currentSceneIndex.value - 1)
        refreshSceneState()
        sceneDeletedEvents.emit(Unit)
        LogPrinter.logMessage(
            "VideoEditorViewModel.onSceneDeleted - Current scene index updated to: ${currentSceneIndex.value}"
        )
        val end = System.currentTimeMillis()
    } catch (e: Exception) {
        LogPrinter.logWarning("VideoEditorViewModel.onSceneDelete - Error deleting scene", e)
        CommonUtils.setModelText("删除场景失败：", e.message, this)
    }
}
