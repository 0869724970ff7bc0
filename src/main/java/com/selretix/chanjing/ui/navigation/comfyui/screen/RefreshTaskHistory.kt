/*
 * Forwards the list of running tasks to ComfyuiRp.refreshTask and suspends until it returns.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import com.selretix.chanjing.ui.navigation.comfyui.vm.ComfyuiRp

suspend fun refreshTaskHistory(vm: ComfyuiRp, runningTasks: List<String>) {
    vm.refreshTask(runningTasks)
}
