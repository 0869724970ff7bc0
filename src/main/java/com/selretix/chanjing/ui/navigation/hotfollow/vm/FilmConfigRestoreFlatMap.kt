/*
 * Turns a film-config restore state into a flow of resolutions. Only a Requested state starts
 * restoreFilmConfigFlow, and its results are forwarded to the collector. Errors become a Failed
 * resolution carrying the request.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

internal class FilmConfigRestoreFlatMap(
    private val rp: HotFollowConfigRp,
) {
    suspend fun transform(
        collector: FlowCollector<HotFollowConfigRp.FilmConfigRestoreResolution>,
        state: HotFollowConfigRp.FilmConfigRestoreState,
    ) {
        // Any restore state other than Requested casts to null and emits nothing, so the collector
        // gets no value for it.
        val request = state as? HotFollowConfigRp.FilmConfigRestoreState.Requested

        // Only a pending restore request produces a resolution; failures are turned into a resolution too.
        collector.emitAll(
            if (request == null) {
                emptyFlow()
            } else {
                flow<HotFollowConfigRp.FilmConfigRestoreResolution> {
                    emitAll(rp.restoreFilmConfigFlow(request))
                }
                    .catch {
                        // A null exception message becomes an empty string here.
                        emit(HotFollowConfigRp.FilmConfigRestoreResolution.Failed(request, it.message.orEmpty()))
                    }
            },
        )
    }
}
