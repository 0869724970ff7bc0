/*
 * Provides the cleanup result for a disposable effect. On disposal it clears the preview audio URL
 * and sets the playback parameters given at construction back onto the audio player.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.runtime.DisposableEffectResult
import androidx.media3.common.PlaybackParameters

import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp

private class OralVoicePlaybackDisposable(
    private val player: VideoPositionRp,
    private val playbackParameters: PlaybackParameters,
) : DisposableEffectResult {
    override fun dispose() {
        player.setAudioUrl(null)
        player.audioPlayer.setPlaybackParameters(playbackParameters)
    }
}
