/*
 * Runs API flows for a Mavericks view model in viewModelScope and sends each ApiResult to caller
 * callbacks. Every launcher calls onStart, collects the flow from block, sends Success data to
 * onSuccess and Failure messages to onFailure, sends any thrown error's message (or "Unknown
 * error") to onFailure, and ends with onComplete in a finally. The variants add a time limit,
 * batched parallel calls that read only the first emission, or retries with exponential back-off.
 * updateState passes a pure reducer through setState.
 */
package com.selretix.component.dh.base

import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.selretix.lib.network.v2.respond.ApiResult
import kotlin.math.pow
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

abstract class BaseMviViewModel<S : MavericksState>(
    initialState: S
) : MavericksViewModel<S>(initialState) {

    /** Sets the state to what the reducer makes of the current one. */
    fun updateState(reducer: (S) -> S) = setState { reducer(this) }

    /**
     * onStart and onComplete run only when showLoading is true. Every emission is delivered, so
     * onSuccess or onFailure can fire more than once per call.
     */
    protected fun <T : Any> launchApiCall(
        showLoading: Boolean = true,
        block: suspend () -> Flow<ApiResult<T>>,
        onStart: () -> Unit = {},
        onSuccess: (T) -> Unit,
        onFailure: (String) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        viewModelScope.launch {
            try {
                if (showLoading) onStart()
                
                // The catch operator only sees errors thrown upstream in the flow. Errors thrown
                // by block() itself, or by the callbacks inside collect, reach the outer try
                // instead.
                block()
                    .catch { e ->
                        e.printStackTrace()
                        onFailure(e.message ?: "Unknown error")
                    }
                    .collect { result ->
                        when (result) {
                            is ApiResult.Success -> {
                                onSuccess(result.data)
                            }
                            is ApiResult.Failure -> {
                                onFailure(result.message)
                            }
                        }
                    }
            } catch (e: Exception) {
                e.printStackTrace()
                onFailure(e.message ?: "Unknown error")
            } finally {
                // Runs after success, failure or cancellation alike.
                if (showLoading) onComplete()
            }
        }
    }

    /**
     * timeout is in milliseconds. Unlike launchApiCall, onStart and onComplete always run here.
     */
    protected fun <T : Any> launchApiCallWithTimeout(
        timeout: Long = 10000,
        block: suspend () -> Flow<ApiResult<T>>,
        onStart: () -> Unit = {},
        onSuccess: (T) -> Unit,
        onFailure: (String) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        viewModelScope.launch {
            try {
                onStart()

                // When time runs out, withTimeout throws a TimeoutCancellationException. That is
                // an Exception, so the outer catch reports its message through onFailure.
                withTimeout(timeout) {
                    block()
                        .catch { e -> 
                            e.printStackTrace()
                            onFailure(e.message ?: "Unknown error") 
                        }
                        .collect { result ->
                            when (result) {
                                is ApiResult.Success -> onSuccess(result.data)
                                is ApiResult.Failure -> onFailure(result.message)
                            }
                        }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                onFailure(e.message ?: "Unknown error")
            } finally {
                onComplete()
            }
        }
    }

    /**
     * blocks is a vararg placed in the middle of the parameter list, so the parameters after it
     * must be passed by name.
     */
    protected fun <T : Any> launchParallelApiCalls(
        onStart: () -> Unit = {},
        vararg blocks: suspend () -> Flow<ApiResult<T>>,
        maxConcurrent: Int = 3,
        onSuccess: (List<T>) -> Unit,
        onFailure: (String) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        viewModelScope.launch {
            try {
                onStart()

                // Chunks run one after another, and the calls within a chunk run at the same time.
                // For example, 5 blocks with maxConcurrent 3 run as 3 calls, then 2. Results keep
                // block order.
                val results = blocks.toList().chunked(maxConcurrent).flatMap { chunk ->
                    chunk.map { block ->
                        async {
                            try {
                                // first() takes only the first emission and throws on an empty
                                // flow. A single failing block fails the whole batch and goes to
                                // the outer catch.
                                block().first()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                throw e
                            }
                        }
                    }.awaitAll()
                }

                // Each Failure calls onFailure and is dropped. onSuccess still receives the data
                // that remains, which may be an empty list.
                val successData = results.mapNotNull { result ->
                    when (result) {
                        is ApiResult.Success -> result.data
                        is ApiResult.Failure -> {
                            onFailure(result.message)
                            null
                        }
                    }
                }

                onSuccess(successData)
            } catch (e: Exception) {
                e.printStackTrace()
                onFailure(e.message ?: "Unknown error")
            } finally {
                onComplete()
            }
        }
    }

    protected fun <T : Any> launchApiCallWithRetry(
        block: suspend () -> Flow<ApiResult<T>>,
        retryCount: Int = 3,
        retryDelay: Long = 1000,
        onStart: () -> Unit = {},
        onSuccess: (T) -> Unit,
        onFailure: (String) -> Unit,
        onComplete: () -> Unit = {}
    ) {
        // Shared across attempts; each retry relaunches with an exponential back-off
        var currentRetry = 0

        // Each retry runs in a new coroutine, and currentRetry is shared across all of them.
        fun launchAttempt() {
            viewModelScope.launch {
                // This snapshot tells the finally block whether this coroutine handed off to a
                // retry.
                val attempt = currentRetry
                try {
                    if (currentRetry == 0) onStart()

                    block()
                        .catch { e ->
                            e.printStackTrace()
                            if (currentRetry >= retryCount) {
                                onFailure(e.message ?: "Unknown error")
                            } else {
                                // The wait is retryDelay times 2 to the power currentRetry. With
                                // the defaults, attempts 2, 3 and 4 wait 1000, 2000 and 4000 ms. A
                                // failure with currentRetry equal to retryCount then goes to
                                // onFailure, so there are at most retryCount plus one attempts.
                                delay(retryDelay * 2.0.pow(currentRetry).toLong())
                                currentRetry++
                                launchAttempt()
                            }
                        }
                        .collect { result ->
                            when (result) {
                                is ApiResult.Success -> onSuccess(result.data)
                                is ApiResult.Failure -> {
                                    if (currentRetry >= retryCount) {
                                        onFailure(result.message)
                                    } else {
                                        delay(retryDelay * 2.0.pow(currentRetry).toLong())
                                        currentRetry++
                                        launchAttempt()
                                    }
                                }
                            }
                        }
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (currentRetry >= retryCount) {
                        onFailure(e.message ?: "Unknown error")
                    } else {
                        delay(retryDelay * 2.0.pow(currentRetry).toLong())
                        currentRetry++
                        launchAttempt()
                    }
                } finally {
                    // Only the coroutine that did not increment currentRetry calls onComplete. For
                    // example, attempt 0 fails and raises the count to 1, so it skips onComplete.
                    // The attempt launched with the count at 1 then calls onComplete when it
                    // finishes.
                    if (currentRetry == attempt) onComplete()
                }
            }
        }

        launchAttempt()
    }
}
