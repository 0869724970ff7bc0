package com.selretix.chanjing.ui.navigation.comfyui.itf

import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.common.state.UiState

import java.util.ArrayList

/**
 * All callbacks default to no-ops. out may be null in the output and button callbacks.
 */
interface TaskItf {
    fun onTaskSubmitted(taskType: Int, taskId: String, orders: ArrayList<String>?, errorMsg: String?){}
    fun onEditClick(task: ComfyTask){}
    fun onRegenerateClick(task: ComfyTask, btn: ComfyTask.ComfyBtn){}

    fun onTaskActionClick(task: ComfyTask, action: ComfyTask.ComfyBtn){}
    fun onOutputAction(action: ComfyTask.ComfyBtn,out: OutItem?){}
    fun onTaskClick(task: ComfyTask){}

    fun onTaskCancel(task: ComfyTask){}
    fun onTaskRetry(task: ComfyTask){}
    fun onTaskButtonClick(task: ComfyTask, button: ComfyTask.ComfyBtn, out: OutItem?){}
    fun onOutputButtonClick(button: ComfyTask.ComfyBtn, out: OutItem?){}

    fun imageClick(state: UiState<OutItem>, index: Int, task: ComfyTask){}



}
