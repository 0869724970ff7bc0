/*
 * Handles events from the preview audio player and drives the background video and the person
 * overlay to follow it. When audio starts, the video plays. If the person resources are ready, the
 * overlay players also start at the audio's current position. When audio stops, the video and the
 * overlay both stop. Reaching ready marks the audio resource ready and refreshes the UI. Reaching
 * the end rewinds everything to zero. A playback error marks the audio failed.
 */
package com.selretix.chanjing.ui.activity.editor

import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

import com.selretix.chanjing.app.kit.LogPrinter
import com.selretix.chanjing.ui.widget.editor.preview.EditorPersonPreviewController

internal class PreviewPlaybackListener(
    private val activity: VideoEditorActivity
) : Player.Listener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            activity.videoPlayer.play()
            if (activity.personResourceState == VideoEditorActivity.PreviewResourceState.READY) {
                // The audio position is the clock the overlay follows. It falls back to 0 when
                // there is no audio player.
                val currentMs = activity.viewModel.audioPlayer?.currentPosition ?: 0L
                activity.personPreviewController?.apply {
                    alphaPlayer?.startPlayback(currentMs)
                    player?.let { sharedPlayer ->
                        EditorPersonPreviewController.seekWrapped(sharedPlayer, currentMs)
                        sharedPlayer.play()
                    }
                }
            }
        } else {
            activity.videoPlayer.pause()
            activity.personPreviewController?.stopPlayback()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                activity.audioResourceState = VideoEditorActivity.PreviewResourceState.READY
                activity.showMessage("预览时暂不支持口型对齐，导出后声音会与口型匹配对齐")
                // Re-applies the current UI state so the controls reflect the newly ready audio.
                activity.applyUiState(activity.viewModel.uiState.value)
                activity.updatePreviewControls()
            }

            Player.STATE_ENDED -> {
                activity.videoPlayer.pause()
                activity.videoPlayer.seekTo(0)
                // Stops the overlay first, then rewinds both overlay players so the next run
                // starts in step with the audio at zero.
                activity.personPreviewController?.stopPlayback()
                activity.personPreviewController?.apply {
                    alphaPlayer?.seekTo(0L)
                    player?.let { EditorPersonPreviewController.seekWrapped(it, 0L) }
                }
                // Marks the preview as no longer running once the audio has ended.
                activity.isPreviewRunning = false
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Only the audio state is marked failed here. The video and the overlay are left as they
        // are.
        activity.audioResourceState = VideoEditorActivity.PreviewResourceState.FAILED
        activity.applyUiState(activity.viewModel.uiState.value)
        LogPrinter.logWarning("VideoEditorActivity - Preview audio playback failed", error)
    }
}
