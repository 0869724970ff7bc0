/*
 * Turns a stream of creation inputs into a stream of price states, debounced by 300 ms. Each new
 * distinct input emits Loading at once, cancels any pending calculation and launches a fresh one
 * after the delay. A generation counter, shared by the collector and every launched job, lets only
 * the job for the latest input publish Success or Error. Calculation failures become Error states
 * rather than ending the flow, while cancellation is passed through.
 */
package com.selretix.chanjing.ui.navigation.aigc.proto

import com.selretix.chanjing.ui.common.state.UiState
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicLong
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

internal fun <T, R> Flow<T>.creationPrices(
    calculate: suspend (T) -> R
): Flow<UiState<R>> =
    channelFlow {
        // Only the collector reads and writes this, so one pending job at most is tracked.
        var debounceJob: Job? = null
        val priceGeneration = AtomicLong()
        // Equal consecutive inputs are dropped, so they neither emit Loading nor restart the
        // debounce.
        distinctUntilChanged()
            .collect { input ->
                val generation = priceGeneration.incrementAndGet()
                debounceJob?.cancel()
                send(UiState.Loading())
                debounceJob = launch {
                    // Input arriving within this window cancels the job, so a burst of edits is
                    // priced only once.
                    delay(300)
                    try {
                        val price = calculate(input)
                        ensureActive()
                        // Only the newest request may publish its result
                        if (generation == priceGeneration.get()) {
                            send(UiState.Success(price))
                        }
                    } catch (e: CancellationException) {
                        // Rethrown so a cancelled job ends silently instead of reporting an Error.
                        throw e
                    } catch (e: Exception) {
                        // Stops a job cancelled while its calculation was failing from publishing
                        // a stale Error.
                        ensureActive()
                        if (generation == priceGeneration.get()) {
                            send(
                                UiState.Error(
                                    message = e.message ?: "价格计算失败，请重试",
                                    exception = e
                                )
                            )
                        }
                    }
                }
            }
    }
