/*
 * Share option: a label, an icon resource, and an action taking a task.
 */
package com.selretix.chanjing.ui.navigation.comfyui.components.inputs

import com.selretix.chanjing.db.pojo.comfy.ComfyTask

data class TempShareItem(
    val name: String,
    val icon: Int,
    val action: (ComfyTask) -> Unit
)
