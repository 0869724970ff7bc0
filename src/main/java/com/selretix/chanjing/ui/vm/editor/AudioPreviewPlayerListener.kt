/*
 * Logs Media3 playback state changes and playback errors for the audio preview player. It only
 * writes log output and changes no player or UI state.
 */
package com.selretix.chanjing.ui.vm.editor

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import com.selretix.chanjing.app.kit.LogPrinter
import unnamed.TextHelpers

class AudioPreviewPlayerListener : Player.Listener {
    override fun onPlaybackStateChanged(state: Int) {
        when (state) {
            Player.STATE_IDLE -> LogPrinter.logMessage("音频播放器状态：STATE_IDLE")
            Player.STATE_BUFFERING -> LogPrinter.logMessage("音频播放器状态：STATE_BUFFERING")
            Player.STATE_READY -> LogPrinter.logMessage("音频播放器状态：STATE_READY")
            Player.STATE_ENDED -> LogPrinter.logMessage("音频播放器状态：STATE_ENDED")
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // The message may be null; it is passed unchanged to logConcat along with the prefix.
        TextHelpers.logConcat("音频播放失败：", error.message, LogPrinter)
    }
}
