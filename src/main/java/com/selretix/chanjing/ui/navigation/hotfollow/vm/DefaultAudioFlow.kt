package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<HotFollowConfigRp.DefaultAudioResolution>.emitDefaultAudio(
    rp: HotFollowConfigRp,
    pending: HotFollowConfigRp.DefaultAudioState.Requested,
) {
    // The resolution is emitted as returned; any exception propagates out of this function.
    emit(rp.resolveDefaultAudio(pending))
}
