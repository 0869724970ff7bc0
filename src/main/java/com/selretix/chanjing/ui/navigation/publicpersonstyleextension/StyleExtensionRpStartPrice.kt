/*
 * Computes a style price and writes it into the shared state as success or error. Any result whose
 * attemptId no longer matches priceSeq is dropped, so only the newest price attempt can change the
 * state.
 */
package com.selretix.chanjing.ui.navigation.publicpersonstyleextension

import com.selretix.chanjing.ui.common.state.UiState
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.update

internal suspend fun StyleExtensionRp.startPriceBody(
    spec: StyleExtensionPriceSpec,
    attemptId: Long
) {
    try {
        val price = calculateStylePrice(spec)
        // A newer price attempt has started; drop this result.
        if (attemptId != priceSeq.get()) {
            return
        }
        mutableState.update {
            it.copy(
                price = UiState.Success(price)
            )
        }
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the coroutine stops, rather than being shown as a price
        // error.
        throw error
    } catch (error: Throwable) {
        if (attemptId != priceSeq.get()) {
            return
        }
        mutableState.update {
            it.copy(
                price = UiState.Error(
                    message = messageOrFallback("价格计算失败，请重试", error),
                    exception = error
                )
            )
        }
    }
}
