/*
 * Pairs with VideoSizeListener. It is returned from a resume-pause lifecycle effect and detaches
 * that listener from the player on pause or disposal.
 */
package com.selretix.chanjing.ui.navigation.mine.customhumandetail

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.common.Player

internal class DetailPreviewListenerRemoval(
    scope: LifecycleResumePauseEffectScope,
    private val player: Player,
    private val listener: VideoSizeListener,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        // Stops further size callbacks from writing into the listener's state.
        player.removeListener(listener)
    }
}
