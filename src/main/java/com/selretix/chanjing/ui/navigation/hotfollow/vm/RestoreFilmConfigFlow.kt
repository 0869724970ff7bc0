package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

private suspend fun FlowCollector<HotFollowConfigRp.FilmConfigRestoreResolution>.emitRestoredFilmConfig(
    rp: HotFollowConfigRp,
    pending: HotFollowConfigRp.FilmConfigRestoreState.Requested,
) {
    // A config carried on the request wins; the data store is read only when that is null.
    val fromDataStore = pending.config
        ?: rp.withResolvedAudioMode(rp.userPreferenceDataStore.hotFollowFilmConfig.first())
    val restoredConfig = rp.resolveCachedFilmConfig(fromDataStore)
    emit(HotFollowConfigRp.FilmConfigRestoreResolution.Restored(pending, restoredConfig))
}
