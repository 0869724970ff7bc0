/*
 * Forwards each player state into a producer channel. Surface size changes and errors go back to
 * the activity through the shared pendingPrepare flag and diagnostics.
 */
package com.selretix.chanjing.ext.ui

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import com.selretix.chanjing.ext.toast

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.channels.ProducerScope

internal class PlayerStateListener(
    private val scope: ProducerScope<Int>,
    private val activity: PreviewEditVideoActivity,
    private val pendingPrepare: Ref.BooleanRef,
    private val playbackDiagnostics: PreviewPlaybackDiagnostics,
) : Player.Listener {
    override fun onPlaybackStateChanged(playbackState: Int) {
        // trySend does not suspend, so it can be called from this plain player callback.
        scope.trySend(playbackState)
    }

    override fun onSurfaceSizeChanged(width: Int, height: Int) {
        activity.updatePlaybackForOutput(pendingPrepare, playbackDiagnostics)
    }

    override fun onPlayerError(error: PlaybackException) {
        // Dropping the pending prepare and resetting isPlaying leaves a retry to the play button.
        pendingPrepare.element = false
        playbackDiagnostics.trace("playback-failed:${error.errorCodeName}")
        activity.vm.isPlaying.value = false
        toast("视频播放失败，点击播放重试")
    }
}
