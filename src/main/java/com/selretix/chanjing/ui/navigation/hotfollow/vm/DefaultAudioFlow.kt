/*
 * Wraps the default-audio lookup for a pending request in a cold flow that emits a single
 * resolution each time it is collected.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<HotFollowConfigRp.DefaultAudioResolution>.emitDefaultAudio(
    rp: HotFollowConfigRp,
    pending: HotFollowConfigRp.DefaultAudioState.Requested,
) {
    // The lookup runs again on every collection. If it throws, nothing is emitted and the
    // exception reaches the collector.
    emit(rp.resolveDefaultAudio(pending))
}

/** The default-audio lookup for [pending] as a flow of its one resolution. */
internal fun HotFollowConfigRp.defaultAudioFlow(
    pending: HotFollowConfigRp.DefaultAudioState.Requested,
): Flow<HotFollowConfigRp.DefaultAudioResolution> = flow { emitDefaultAudio(this@defaultAudioFlow, pending) }
