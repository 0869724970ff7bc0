package com.selretix.chanjing.ui.navigation.aicreative.data

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

internal class CreativeSubmissionRunner(
    private val scope: CoroutineScope,
) {
    private val mutex = Mutex()
    @Volatile
    private var active: Job? = null

    // Only one submission may run at a time; a second one is rejected instead of queued.
    suspend fun <T> run(action: suspend () -> T): T =
        withContext(scope.coroutineContext) {
            // tryLock fails at once when the mutex is held, so callers get code -1 instead of
            // suspending.
            if (!mutex.tryLock()) {
                throw CreativeRequestException(-1, "任务正在提交，请稍候")
            }
            active = coroutineContext[Job]
            try {
                action()
            } finally {
                active = null
                mutex.unlock()
            }
        }

    /** Cancels the submission running now, if any (the account changed under it). */
    fun cancelGeneration() {
        active?.cancel()
    }
}
