package com.selretix.chanjing.ui.navigation.aigc.screen

import com.selretix.chanjing.ui.navigation.aigc.itf.AigcTplMediaItf

private suspend fun updateControlsVisibility(
    state: Pair<Boolean, Boolean>,
    showControls: Boolean,
    itf: AigcTplMediaItf,
) {
    val (isPlaying, showPause) = state
    // The controls are switched (hidden) only while playing, with no pause shown and controls visible.
    if (isPlaying && !showPause && showControls)
        itf.onSwitchControlShow()
}
