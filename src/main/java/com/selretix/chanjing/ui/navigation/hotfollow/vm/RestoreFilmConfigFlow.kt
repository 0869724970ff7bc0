/*
 * Builds a one-value flow that restores the film config for a pending request. It prefers a config
 * carried in the request over the stored one, and passes both through the same cache step.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

private suspend fun FlowCollector<HotFollowConfigRp.FilmConfigRestoreResolution>.emitRestoredFilmConfig(
    rp: HotFollowConfigRp,
    pending: HotFollowConfigRp.FilmConfigRestoreState.Requested,
) {
    // The data store is read only when the request carries no config. first() takes its current
    // value, and the audio mode is then resolved on that value.
    val fromDataStore = pending.config
        ?: rp.withResolvedAudioMode(rp.userPreferenceDataStore.hotFollowFilmConfig.first())
    val restoredConfig = rp.resolveCachedFilmConfig(fromDataStore)
    // Restored is emitted only if both steps return. An exception skips the emit.
    emit(HotFollowConfigRp.FilmConfigRestoreResolution.Restored(pending, restoredConfig))
}

/** The film-config restore for [pending] as a flow of its one resolution. */
internal fun HotFollowConfigRp.restoreFilmConfigFlow(
    pending: HotFollowConfigRp.FilmConfigRestoreState.Requested,
): Flow<HotFollowConfigRp.FilmConfigRestoreResolution> = flow { emitRestoredFilmConfig(this@restoreFilmConfigFlow, pending) }
