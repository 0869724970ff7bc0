/*
 * Debounces async price calculation: every request cancels the prior job, waits, calculates, and
 * reports a Result unless superseded.
 */
package com.selretix.chanjing.ui.navigation.aicreative.proto

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/** Starts async price calculation only after inputs stay unchanged for [DebounceMillis]. */
internal class CreativePriceCalculator<T, R : Any>(
    private val scope: CoroutineScope,
    private val calculate: suspend (T) -> R,
) {
    private var job: Job? = null
    /**
     * Bumped by every invalidate; a job delivers its result only while its captured revision still
     * equals this.
     */
    private var requestRevision = 0L

    /** Invalidates pending callbacks and cancels the current job. */
    fun invalidate() {
        requestRevision += 1L
        job?.cancel()
        job = null
    }

    fun request(request: T, onResult: (Result<R>) -> Unit) {
        invalidate()
        val revision = requestRevision
        job = scope.launch {
            val result = try {
                delay(DebounceMillis)
                Result.success(calculate(request))
            } catch (e: CancellationException) {
                // Rethrown so cancellation ends the coroutine instead of being reported as a
                // failed price.
                throw e
            } catch (t: Throwable) {
                Result.failure(t)
            }
            // Throws if the job was cancelled after the calculation finished, so a cancelled job
            // never calls onResult.
            ensureActive()
            if (revision == requestRevision) {
                onResult(result)
            }
        }
    }

    private companion object {
        const val DebounceMillis: Long = 300
    }
}
