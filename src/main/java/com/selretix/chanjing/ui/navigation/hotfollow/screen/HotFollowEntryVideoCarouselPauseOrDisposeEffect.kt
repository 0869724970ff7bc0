/*
 * Pause-or-dispose result for an ExoPlayer; on lifecycle pause or disposal, it stops playback and
 * applies the repeat mode passed in at construction.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope
import androidx.media3.exoplayer.ExoPlayer

internal class HotFollowEntryVideoCarouselPauseOrDisposeEffect(
    scope: LifecycleResumePauseEffectScope,
    private val player: ExoPlayer,
    private val repeatMode: Int,
) : LifecyclePauseOrDisposeEffectResult {
    override fun runPauseOrOnDisposeEffect() {
        player.pause()
        // Set after pausing, so the new repeat mode applies when playback next resumes.
        player.repeatMode = repeatMode
    }
}
