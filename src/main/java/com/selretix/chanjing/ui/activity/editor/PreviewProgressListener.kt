/*
 * Lets the user scrub the preview with a seek bar. Touching the bar pauses the audio and the
 * video, and dragging seeks both of them. Releasing the bar moves the person overlay to the audio
 * position, then resumes both players.
 */
package com.selretix.chanjing.ui.activity.editor

import android.widget.SeekBar

import com.selretix.chanjing.ui.widget.editor.preview.EditorPersonPreviewController

internal class PreviewProgressListener(
    private val activity: VideoEditorActivity
) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        // Ignores the progress updates that the polling loop makes itself.
        if (!fromUser) return
        activity.viewModel.audioPlayer?.let { player ->
            val duration = player.duration
            if (duration <= 0) return
            // Treats progress as thousandths of the track, so progress 250 on a 40000 ms track
            // seeks to 10000 ms.
            val targetPosition = (duration * progress) / 1000
            player.seekTo(targetPosition)
            activity.videoPlayer.apply {
                val videoDuration = this.duration
                if (videoDuration > 0) {
                    // The video loops under the audio, so the position wraps around: 10000 ms on a
                    // 6000 ms video lands at 4000 ms.
                    seekTo(targetPosition % videoDuration)
                }
            }
        }
    }

    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        activity.viewModel.audioPlayer?.pause()
        activity.videoPlayer.pause()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        val currentMs = activity.viewModel.audioPlayer?.currentPosition ?: 0L
        activity.personPreviewController?.apply {
            alphaPlayer?.seekTo(currentMs)
            player?.let { EditorPersonPreviewController.seekWrapped(it, currentMs) }
        }
        activity.viewModel.audioPlayer?.play()
        activity.videoPlayer.play()
    }
}
