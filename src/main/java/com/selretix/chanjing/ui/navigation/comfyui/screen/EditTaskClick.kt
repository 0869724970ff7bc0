/*
 * Handles an edit tap on a task, then always opens the bottom sheet.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.compose.runtime.MutableState
import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

suspend fun editTaskClick(
    model: ComfyuiRp,
    task: ComfyTask,
    showBottomSheet: MutableState<Boolean>
) {
    // With no app selected or a task from another app, select the task and its app; for the same
    // app, load its draft using current input nodes.
    if (null == model.cursorAppId.value || model.cursorAppId.value != task.exAppId) {
        model.cursorTask.value = task
        model.cursorAppId.value = task.exAppId
    } else {
        model.loadTaskDraft(task, model.cursorInNodes.value)
    }
    showBottomSheet.value = true
}
