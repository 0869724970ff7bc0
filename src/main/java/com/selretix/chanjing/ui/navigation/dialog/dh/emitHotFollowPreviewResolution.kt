/*
 * Runs a hot-follow preview only for a `Requested` state and forwards what it produces to the
 * enclosing collector. Any other state emits nothing.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flow

/**
 * The cast with `as?` filters the state, so a non-`Requested` state falls through to `emptyFlow`.
 */
private suspend fun FlowCollector<DigitalHumanRp.HotFollowPreviewResolution>.emitHotFollowPreviewResolution(
    rp: DigitalHumanRp,
    state: DigitalHumanRp.HotFollowPreviewState,
) {
    emitAll(
        (state as? DigitalHumanRp.HotFollowPreviewState.Requested)
            ?.let { requested ->
                flow { rp.executeHotFollowPreview(requested) }
                    .catch {
                        // The failure keeps the requested tab name and page, so a failure for one
                        // page can be told apart from a failure for another.
                        emit(
                            DigitalHumanRp.HotFollowPreviewResolution.Failed(
                                tabName = requested.tabName,
                                page = requested.page,
                            )
                        )
                    }
            }
            ?: emptyFlow()
    )
}
