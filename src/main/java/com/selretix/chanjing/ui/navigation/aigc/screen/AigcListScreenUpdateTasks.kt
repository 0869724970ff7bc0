/*
 * Calls inputRp.updateTasks about every four seconds on the IO dispatcher until the calling scope
 * is cancelled.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.updateTasksWhileActive(inputRp: AigcInputRp) {
    while (isActive) {
        withContext(Dispatchers.IO) {
            // runCatching discards any failure, so one failed update does not stop the polling
            // loop.
            runCatching { inputRp.updateTasks() }
            delay(4000)
        }
    }
}
