/*
 * Turns a default-audio state into a flow of resolutions. Only a Requested state runs the
 * repository call, and any error from that call is emitted as a Failed resolution carrying the
 * request.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

internal class DefaultAudioFlatMap(
    private val rp: HotFollowConfigRp,
) {
    suspend fun transform(
        collector: FlowCollector<HotFollowConfigRp.DefaultAudioResolution>,
        state: HotFollowConfigRp.DefaultAudioState,
    ) {
        val request = state as? HotFollowConfigRp.DefaultAudioState.Requested

        // Only a pending default-audio request produces a resolution; failures are turned into a resolution too.
        collector.emitAll(
            if (request == null) {
                emptyFlow()
            } else {
                // Calling defaultAudioFlow inside the flow builder means an exception thrown while
                // creating the flow is caught as well, not just one thrown while it is collected.
                flow<HotFollowConfigRp.DefaultAudioResolution> {
                    emitAll(rp.defaultAudioFlow(request))
                }
                    .catch { emit(HotFollowConfigRp.DefaultAudioResolution.Failed(request, it.message.orEmpty())) }
            },
        )
    }
}
