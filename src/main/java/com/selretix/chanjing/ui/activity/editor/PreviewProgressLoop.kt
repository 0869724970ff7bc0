/*
 * Polls the preview audio about every 100 ms until its coroutine is cancelled, and uses the audio
 * position as the clock for everything else. On each pass it moves the seek bar and shows the
 * subtitle whose time span covers the position. At most once every 500 ms it checks the person
 * overlay and pulls it back into line with the audio.
 */
package com.selretix.chanjing.ui.activity.editor

import android.os.SystemClock
import android.widget.SeekBar

import androidx.media3.common.C

import com.selretix.chanjing.app.kit.LogPrinter

import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal suspend fun VideoEditorActivity.runPreviewProgressLoop(progressBar: SeekBar) {
    // Timestamp that throttles overlay syncing. It is local to this loop, while
    // lastPersonResyncAtMs is a separate field that limits hard seeks.
    var lastPersonSyncMs = 0L
    while (currentCoroutineContext().isActive) {
        val audioPlayer = viewModel.audioPlayer
        if (audioPlayer != null) {
            val duration = audioPlayer.duration
            if (duration > 0) {
                val currentPosition = audioPlayer.currentPosition
                // Progress is in thousandths, so 15000 ms of a 60000 ms track gives 250.
                progressBar.progress = ((currentPosition * 1000) / duration).toInt()

                // 更新字幕播放时间
                val subtitleElement = canvasManager.getSubtitleElement()
                subtitleElement?.let {
                    // Subtitle spans are compared in seconds, so the milliseconds are divided by
                    // 1000.0. Both ends of a span count as inside it.
                    val currentTime = currentPosition / 1000.0
                    LogPrinter.logMessage("SubtitleElement ========== updatePlayTime START ==========")
                    val currentSubtitle = it.objModels.find { objModel ->
                        objModel.startTime <= currentTime && currentTime <= objModel.endTime
                    }
                    // When no span matches, the text is cleared. The element is only redrawn when
                    // the text actually changes.
                    val newText = currentSubtitle?.subtitle ?: ""
                    val oldText = it.subtitleText
                    if (newText != oldText) {
                        it.subtitleText = newText
                        it.setText(newText)
                        it.invalidate()
                    }
                    LogPrinter.logMessage("SubtitleElement ========== updatePlayTime END ==========")
                }

                val nowMs = SystemClock.elapsedRealtime()
                if (nowMs - lastPersonSyncMs >= 500L) {
                    lastPersonSyncMs = nowMs
                    personPreviewController?.apply {
                        alphaPlayer?.syncPosition(currentPosition)
                        player?.let { exoPlayer ->
                            val videoDuration = exoPlayer.duration
                            if (videoDuration > 0L && videoDuration != C.TIME_UNSET) {
                                // Wraps the audio time onto the looping video, clamping negative
                                // positions to 0 first.
                                val loopPosition = currentPosition.coerceAtLeast(0L) % videoDuration
                                val delta = loopPosition - exoPlayer.currentPosition
                                // Take the shorter way around the looping video
                                val normalized = when {
                                    // For a 10000 ms video with a target of 9800 and the player at
                                    // 200, delta is 9600, which becomes -400: a short step back
                                    // across the loop point.
                                    delta > videoDuration / 2 -> delta - videoDuration
                                    delta < -(videoDuration / 2) -> delta + videoDuration
                                    else -> delta
                                }
                                val resyncNowMs = SystemClock.elapsedRealtime()
                                // Seeks only when the drift exceeds 150 ms, and at most once per
                                // 500 ms, so small jitter does not trigger repeated seeks.
                                if (kotlin.math.abs(normalized) > 150L && resyncNowMs - lastPersonResyncAtMs >= 500L) {
                                    lastPersonResyncAtMs = resyncNowMs
                                    exoPlayer.seekTo(loopPosition)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Sets the polling period for the seek bar and subtitle updates.
        delay(100)
    }
}
