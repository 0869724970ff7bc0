/*
 * Turns a film-config write state into a flow of resolutions. Only a Requested state starts
 * writeFilmConfigFlow, and its results pass straight to the collector. Errors become a Failed
 * resolution carrying the request.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

internal class FilmConfigWriteFlatMap(
    private val rp: HotFollowConfigRp,
) {
    suspend fun transform(
        collector: FlowCollector<HotFollowConfigRp.FilmConfigWriteResolution>,
        state: HotFollowConfigRp.FilmConfigWriteState,
    ) {
        val request = state as? HotFollowConfigRp.FilmConfigWriteState.Requested

        // Only a pending write request produces a resolution; failures are turned into a resolution too.
        collector.emitAll(
            if (request == null) {
                emptyFlow()
            } else {
                // catch only sees exceptions from this builder and writeFilmConfigFlow; an
                // exception thrown by the downstream collector passes through it.
                flow<HotFollowConfigRp.FilmConfigWriteResolution> {
                    emitAll(rp.writeFilmConfigFlow(request))
                }
                    .catch {
                        emit(HotFollowConfigRp.FilmConfigWriteResolution.Failed(request, it.message.orEmpty()))
                    }
            },
        )
    }
}
