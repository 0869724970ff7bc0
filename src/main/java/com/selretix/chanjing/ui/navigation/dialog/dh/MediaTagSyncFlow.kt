/*
 * Wraps the media tag sync in a flow that emits Completed after it returns, or Failed when it
 * throws anything other than cancellation.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

fun DigitalHumanRp.mediaTagSyncFlow(): Flow<DigitalHumanRp.MediaTagSyncResolution> = flow<DigitalHumanRp.MediaTagSyncResolution> {
    syncMediaTags()
    emit(DigitalHumanRp.MediaTagSyncResolution.Completed)
}.catch { throwable ->
    if (throwable is CancellationException) {
        throw throwable
    }
    // Unlike the favorite flows, this one hands the raw throwable to the collector instead of a
    // message.
    emit(DigitalHumanRp.MediaTagSyncResolution.Failed(throwable))
}
