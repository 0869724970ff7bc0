/*
 * Runs a media tag sync when the state asks for one and forwards its resolutions to the collector,
 * turning any thrown exception into a single `Failed`.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

private suspend fun FlowCollector<DigitalHumanRp.MediaTagSyncResolution>.emitMediaTagSyncResolution(
    rp: DigitalHumanRp,
    state: DigitalHumanRp.MediaTagSyncState,
) {
    emitAll(
        when (state) {
            // Only `Requested` starts a sync. `Failed` carries no error detail, so the cause is
            // dropped.
            DigitalHumanRp.MediaTagSyncState.Requested -> flow { rp.executeMediaTagSync() }
                .catch { emit(DigitalHumanRp.MediaTagSyncResolution.Failed) }
            else -> emptyFlow()
        }
    )
}
