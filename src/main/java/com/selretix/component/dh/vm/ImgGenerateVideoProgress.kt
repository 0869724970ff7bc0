/*
 * Ticks a shared counter every two seconds and reports its value from before the increment, capped
 * at 99, until the calling scope is cancelled.
 */
package com.selretix.component.dh.vm

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.jvm.internal.Ref

internal suspend fun CoroutineScope.imgGenerateVideoProgress(
    onProgress: (Int) -> Unit,
    progress: Ref.IntRef
) {
    while (isActive) {
        val min = minOf(99, progress.element++)
        onProgress(min)
        delay(2000L)
    }
}
