/*
 * Sets subtitle visibility on the current scene, mirrors it in the UI state flow, and records a UI
 * event. Nothing happens when there is no scene. Any exception is logged and surfaced as a failure
 * message.
 */
package com.selretix.chanjing.ui.vm.editor

import com.selretix.chanjing.app.kit.LogPrinter
import kotlinx.coroutines.flow.update
import unnamed.CommonUtils

/**
 * 处理字幕可见性变化
 */
internal suspend fun VideoEditorViewModel.updateSubtitleVisibility(visible: Boolean) {
    try {
        // With no scene, neither state is touched and no event is recorded.
        scene ?: return

        updateCurrentScene { scene ->
            scene.copy(subtitleVisibility = visible)
        }
        _uiStateFlow.update { it.copy(subtitleVisibility = visible) }

        recordUiEvent("UpdateSubtitleVisibility")
        System.currentTimeMillis()
    } catch (error: Exception) {
        LogPrinter.logThrowable("VideoEditorViewModel.onSubtitleVisibilityChanged - Error updating subtitle visibility", error)
        CommonUtils.setModelText("更新字幕显示状态失败：", error.message, this)
    }
}
