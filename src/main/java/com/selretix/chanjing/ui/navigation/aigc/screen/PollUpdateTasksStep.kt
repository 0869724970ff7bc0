/*
 * Runs one task update, ignoring any failure, then waits 8000 milliseconds, which sets the polling
 * interval.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import kotlinx.coroutines.delay

internal class PollUpdateTasksStep(private val rp: AigcInputRp) {
    suspend fun run() {
        // 失败时忽略，等待下一轮
        runCatching {
            rp.updateTasks()
        }
        delay(8000)
    }
}
