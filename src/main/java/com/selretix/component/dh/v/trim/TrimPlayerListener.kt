/*
 * Watches the shared player for the trim screen. Each time the player becomes ready, it replaces
 * any earlier polling job with a new one tied to the activity's lifecycle scope. The poll ticks
 * every 200 ms on the IO dispatcher but does its work on the main thread. There, in trim mode, it
 * copies the playing position into the activity's currentPositionUs and cursor label, and sends
 * playback back to the range begin whenever the position leaves the selected range. Reaching the
 * end of the media also restarts from the range begin with the full cursor sweep.
 */
package com.selretix.component.dh.v.trim

import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TrimPlayerListener(private val activity: TrimAndEditActivity) :
    Player.Listener {

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                Timber.d("缓冲中")
            }

            Player.STATE_READY -> {
                Timber.d("准备就绪")

                // Cancelling the earlier job first keeps a single poll loop running however often
                // the player goes ready again.
                activity.playbackJob?.cancel()
                activity.playbackJob = null
                activity.playbackJob = activity.lifecycleScope.launch {
                    // Poll the playback position every 200 ms
                    flow {
                        emit(Unit)
                        while (true) {
                            delay(200)
                            emit(Unit)
                        }
                    }.flowOn(Dispatchers.IO)
                        .collectLatest {
                            withContext(Dispatchers.Main) {
                                // Outside trim mode each tick does nothing, but the loop keeps
                                // running until the job is cancelled.
                                if (activity.isTrimMode == false) return@withContext

                                activity.exoPlayer.run {
                                    if (isPlaying) {
                                        // The player position is in milliseconds; multiplying by
                                        // 1000 gives microseconds, e.g. 3250 ms becomes 3,250,000
                                        // µs.
                                        val currentPositionUs =
                                            activity.exoPlayer.currentPosition * 1000

                                        Timber.d("播放中，进度：$currentPositionUs")
                                        activity.currentPositionUs = currentPositionUs
                                        activity.viewBinding.tvCursor.text =
                                            formatElapsedTime(activity.currentPositionUs)

                                        // The end is exclusive, so a position equal to
                                        // timeRange.end() already counts as outside.
                                        val isInRange =
                                            currentPositionUs >= activity.timeRange!!.begin() && currentPositionUs < activity.timeRange!!.end()

                                        // Loop back to the start once playback leaves the crop range
                                        if (!isInRange) {
                                            activity.lifecycleScope.launch(Dispatchers.IO) {
                                                withContext(Dispatchers.Main) {
                                                    Timber.d("回到开头")
                                                    activity.seekTo(
                                                        activity.timeRange!!.begin(),
                                                        true
                                                    )
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                }
            }

            Player.STATE_ENDED -> {
                Timber.d("播放结束")
                Timber.d("回到开头")
                // seekTo with smooth set also resumes playback and restarts the cursor animation
                // from the left edge.
                activity.seekTo(activity.timeRange!!.begin(), true)
            }

            Player.STATE_IDLE -> {
                Timber.d("STATE_IDLE")
            }
        }
    }
}
