/*
 * Handles an edited script. It writes the text into _uiState, dispatches an EditorStateReducer
 * built from it and, when a workspace snapshot exists, launches a coroutine on viewModelScope to
 * recompute the text duration, so this function returns without waiting for that result.
 */
package com.selretix.chanjing.ui.vm.editor

import androidx.lifecycle.viewModelScope

import com.selretix.chanjing.app.kit.LogPrinter

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import unnamed.CommonUtils
import unnamed.EditorStateReducer

/**
 * 处理脚本变更
 *
 * 当用户修改视频文案时调用此函数，会更新UI状态并根据新文案重新计算预估时长。
 *
 * @param scriptText 新的视频文案内容
 */
internal suspend fun VideoEditorViewModel.onScriptChanged(scriptText: String) {
    try {

        // 更新当前UI状态中的脚本内容
        _uiState.update { currentState ->
            currentState.copy(script = scriptText)
        }


        dispatchState(EditorStateReducer(scriptText, 0))

        // 异步重新计算文本时长
        val workspaceModel = getWorkspaceAccessSnapshot()
        // Without a workspace snapshot, the duration is not recalculated.
        if (workspaceModel != null) {
            viewModelScope.launch {

                calculateTextDuration(workspaceModel, scriptText)

            }
        }

        val end = System.currentTimeMillis()
        logState("onScriptChanged")

    } catch (e: Exception) {
        LogPrinter.logWarning("VideoEditorViewModel.onScriptChanged - Error updating script", e)
        CommonUtils.setModelText("更新脚本失败：", e.message, this)
    }
}
