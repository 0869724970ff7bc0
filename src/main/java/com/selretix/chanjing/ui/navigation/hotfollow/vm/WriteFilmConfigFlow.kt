/*
 * Builds a one-value flow that saves the pending film config to the data store and then reports it
 * as written.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<HotFollowConfigRp.FilmConfigWriteResolution>.emitWrittenFilmConfig(
    rp: HotFollowConfigRp,
    pending: HotFollowConfigRp.FilmConfigWriteState.Requested,
) {
    // The update ignores the stored value and replaces it whole with the pending config.
    rp.userPreferenceDataStore.updateHotFollowFilmConfig { pending.config }
    // Written is emitted only after the update returns. A thrown error skips it and reaches the
    // collector.
    emit(HotFollowConfigRp.FilmConfigWriteResolution.Written(pending))
}

/** The film-config write for [pending] as a flow of its one resolution. */
internal fun HotFollowConfigRp.writeFilmConfigFlow(
    pending: HotFollowConfigRp.FilmConfigWriteState.Requested,
): Flow<HotFollowConfigRp.FilmConfigWriteResolution> = flow { emitWrittenFilmConfig(this@writeFilmConfigFlow, pending) }
