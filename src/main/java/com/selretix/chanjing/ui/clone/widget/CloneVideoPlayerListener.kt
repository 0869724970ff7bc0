/*
 * Reacts to ExoPlayer events for a CloneVideoPlayer, writing readiness and video size into the
 * owner and driving its play icon, layout and error recovery. State changes can start playback
 * automatically and show the play icon at the end. Size changes trigger a relayout. Errors are
 * logged, then the code either re-prepares the fallback player, rebuilds from the stored URI, or
 * just releases.
 */
package com.selretix.chanjing.ui.clone.widget

import android.view.View
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.VideoSize
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.R
import unnamed.MiscUtils

class CloneVideoPlayerListener(
    private val owner: CloneVideoPlayer,
    private val exoPlayer: ExoPlayer
) : Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        // Only IDLE and BUFFERING count as not ready, so READY and ENDED both set isReady to true.
        owner.isReady = playbackState != Player.STATE_IDLE && playbackState != Player.STATE_BUFFERING
        
        // 当播放器准备好且需要播放时自动播放
        if (owner.isReady && owner.playWhenReady && !owner.isPausedByUser) {
            owner.startPlayback()
        }
        
        // 播放结束时显示播放按钮
        if (playbackState == Player.STATE_ENDED) {
            // At the end the player is paused and the play icon is made visible again.
            exoPlayer.pause()
            owner.binding.ivPlayPause.setImageResource(R.drawable.icon_clone_play)
            owner.binding.ivPlayPause.visibility = View.VISIBLE
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        // 记录视频尺寸
        owner.videoWidth = videoSize.width
        owner.videoHeight = videoSize.height

        // 通知视图需要进行布局
        if (owner.videoWidth > 0 && owner.videoHeight > 0) {
            // The layout request is posted to the view's queue rather than called directly inside
            // the player callback.
            owner.post(Runnable {
                owner.requestLayout()
            })
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        MiscUtils.logErrorStrings("播放错误: ", error.message.toString(), "CloneVideoPlayer")

        // Behind-live-window and unspecified IO errors only re-prepare fallbackPlayer, if there is
        // one. A decoding failure tears down and reloads the same URI. Any other code releases
        // without reloading.
        when (error.errorCode) {
            PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW,
            PlaybackException.ERROR_CODE_IO_UNSPECIFIED -> {
                // 重新准备播放
                owner.fallbackPlayer?.prepare()
            }

            PlaybackException.ERROR_CODE_DECODING_FAILED -> {
                // 重新初始化播放器
                owner.releasePlayer()
                owner.resetProgress()
                // With a null videoUri the player stays released after the reset.
                owner.videoUri?.let { owner.setVideoPath(it.toString()) }
            }

            else -> {
                owner.releasePlayer()
                owner.resetProgress()
            }
        }
    }
}
