/*
 * Turns a favorite target request into a favorite intent as a one-value flow, emitting Resolved on
 * success or Failed on error. Both carry the original request so the collector can match the
 * result.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun DigitalHumanRp.favoriteTargetFlow(
    request: DigitalHumanRp.FavoriteTargetRequest
): Flow<DigitalHumanRp.FavoriteTargetResolution> = flow<DigitalHumanRp.FavoriteTargetResolution> {
    // An exception thrown here is caught by the catch below and becomes Failed.
    val intent = resolveFavoriteIntent(request)
    emit(
        DigitalHumanRp.FavoriteTargetResolution.Resolved(
            request = request,
            intent = intent
        )
    )
}.catch { throwable ->
    if (throwable is CancellationException) {
        // Cancellation is rethrown instead of being reported as a resolution failure.
        throw throwable
    }
    emit(
        DigitalHumanRp.FavoriteTargetResolution.Failed(
            request = request,
            message = errorMessageOr(defaultMessage = "收藏目标解析失败", throwable = throwable)
        )
    )
}
