/*
 * Progress value paired with an update time, compared on both fields.
 */
package com.selretix.chanjing.ui.navigation.comfyui.vm

data class TaskProgressToken(
    val progress: Int,
    val updateTime: Long,
)
