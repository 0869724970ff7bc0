package com.selretix.chanjing.ui.script

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

private suspend fun ScriptResultActivity.pollScript(scope: CoroutineScope) {
    // Shared with the collector so it can see and update the failure count
    val errorCount = Ref.IntRef()

    while (scope.isActive && isPolling) {
        try {
            // A null or empty pendingText skips the fetch, but the loop still waits two seconds
            // before checking again.
            pendingText?.takeIf { it.isNotEmpty() }?.let { text ->
                scriptRepository.getScriptDetail(text)
                    .collect(ScriptStatusCollector(this, errorCount))
            }

            // Skips the wait once polling has been stopped, so the loop ends at once.
            if (isPolling) {
                delay(2000L)
            }
        } catch (e: Exception) {
            // Give up after repeated failures
            if (errorCount.element++ > 3) {
                // Reached on the fifth failure, because the count is compared before it is
                // incremented.
                val errorMsg = "获取进度失败：${e.message}"
                showToast(errorMsg)
                isPolling = false
            }
        }
    }
}

suspend fun CoroutineScope.delayThenMain(millis: Long, block: suspend CoroutineScope.() -> Unit) {
    delay(millis)
    // Returns without waiting for block, which runs later on the main thread.
    launch(Dispatchers.Main) {
        block()
    }
}
