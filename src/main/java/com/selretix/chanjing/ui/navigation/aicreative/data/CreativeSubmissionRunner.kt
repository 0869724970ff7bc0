package com.selretix.chanjing.ui.navigation.aicreative.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class CreativeSubmissionRunner(
    private val scope: CoroutineScope,
) {
    private val mutex = Mutex()

    // Only one submission may run at a time; a second one is rejected instead of queued.
    suspend fun <T> run(action: suspend () -> T): T =
        withContext(scope.coroutineContext) {
            // tryLock fails at once when the mutex is held, so callers get code -1 instead of
            // suspending.
            if (!mutex.tryLock()) {
                throw CreativeRequestException(-1, "任务正在提交，请稍候")
            }
            try {
                action()
            } finally {
                mutex.unlock()
            }
        }
}
