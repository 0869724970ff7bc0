package com.selretix.chanjing.ui.navigation.comfyui.itf

import com.selretix.chanjing.db.pojo.comfy.ComfyTask
import com.selretix.chanjing.db.pojo.comfy.InNode
import com.selretix.chanjing.db.pojo.comfy.OutItem
import com.selretix.chanjing.ui.common.state.UiState

import java.util.ArrayList

/**
 * The callbacks default to no-ops, but imageClick, which opens the preview through onTaskSubmitted. out may be null in the output and button callbacks.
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

    /** A made output with an http link opens the preview of all the task's outputs, at this one. */
    fun imageClick(state: UiState<OutItem>, index: Int, task: ComfyTask) {
        val out = (state as? UiState.Success)?.data ?: return
        val url = out.urlVideo ?: out.urlPic
        if (url.isNullOrEmpty() || !url.startsWith("http")) return
        onTaskSubmitted(index, task.id, ArrayList(task.outItems.map { it.urlVideo ?: it.urlPic ?: "" }), out.type)
    }



}
