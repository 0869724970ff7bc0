/*
 * Drives the player from the playing audio id. A non-empty id that matches a listed audio loads
 * and plays that audio's audition URI. An unmatched id changes nothing, and a null or empty id
 * stops playback.
 */
package com.selretix.chanjing.ui.fragment.sub

import androidx.media3.common.MediaItem
import com.airbnb.mvrx.withState

internal suspend fun TeamAssetAudioFragment.onPlayingAudioIdChanged(s: String?) {
    if (!s.isNullOrEmpty()) {
        withState(viewModel) { state ->
            state.audioList.find { audio -> audio.id == s }?.let { audio ->
                if (player.isPlaying) {
                    player.stop()
                }
                player.setMediaItem(MediaItem.fromUri(audio.audition))
                player.prepare()
                player.play()
            }
        }
    } else {
        if (player.isPlaying || player.playWhenReady) {
            player.stop()
        }
    }
}
