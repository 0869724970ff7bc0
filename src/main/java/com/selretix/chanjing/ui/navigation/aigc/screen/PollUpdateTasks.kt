/*
 * Updates the repository's tasks over and over on the IO dispatcher, one step per pass, until the
 * receiver scope is cancelled.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.ui.navigation.aigc.vm.AigcInputRp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

private class PollUpdateTasks(private val rp: AigcInputRp) {
    suspend fun CoroutineScope.run() {
        // Checked only between steps.
        while (isActive) {
            withContext(Dispatchers.IO) {
                PollUpdateTasksStep(rp).run()
            }
        }
    }
}
