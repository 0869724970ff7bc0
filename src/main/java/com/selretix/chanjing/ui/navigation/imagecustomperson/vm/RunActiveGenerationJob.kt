/*
 * Polls a generation task through rp, then clears the shared polling state (pollingJob,
 * pollingTplId) on the main thread. Cancellation clears that state and rethrows. Other failures
 * become an Error state holding the previous image, but only while the same template is still
 * selected; terminal failures also reset generation and report a failed attempt. Clearing is
 * guarded by job identity, so a newer polling job started in the meantime keeps its state.
 */
package com.selretix.chanjing.ui.navigation.imagecustomperson.vm

import com.selretix.chanjing.ext.longToast
import com.selretix.chanjing.ui.common.state.UiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.runActiveGenerationJob(
    rp: ImageCustomPersonRp,
    taskId: String,
    selectedTplId: String,
    previousImage: String,
    attemptId: Long?
) {
    // Captured so finishPolling can compare it with rp.pollingJob by identity.
    val job = coroutineContext[Job]
    // Clears the polling state only while this job is still the active one
    suspend fun finishPolling() {
        // NonCancellable lets this cleanup run even while the job is being cancelled.
        withContext(NonCancellable + Dispatchers.Main) {
            if (rp.pollingJob === job) {
                rp.pollingJob = null
                rp.pollingTplId = null
            }
        }
    }

    val pollError = try {
        rp.pollAndStoreGeneration(taskId, selectedTplId)
        null
    } catch (cancelled: CancellationException) {
        finishPolling()
        throw cancelled
    } catch (error: Throwable) {
        error
    }

    if (pollError != null) {
        val isTerminal = pollError is TerminalGenerationException
        try {
            withContext(Dispatchers.Main) {
                // Ignore errors for a template that is no longer selected
                if (rp.tplIdState.value != selectedTplId) return@withContext
                if (pollError is TerminalGenerationException) {
                    rp.resetGenerationState()
                }
                rp.generatedImgState.value = UiState.Error(
                    previousImage,
                    pollError.message ?: "风格生成失败",
                    pollError
                )
                if (isTerminal) {
                    rp.reportGenerationResult(attemptId, false)
                }
                pollError.message?.let { longToast(it) }
            }
        } finally {
            // The finally block clears the polling state even if showing the error throws.
            finishPolling()
        }
    } else {
        finishPolling()
    }
}
