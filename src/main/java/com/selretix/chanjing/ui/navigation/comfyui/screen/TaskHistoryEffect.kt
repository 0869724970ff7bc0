/*
 * Runs two coroutines in the receiver scope, and both stop when that scope is cancelled. The first
 * logs each player state and calls handleVideoPlayerEvent. The second merges the four
 * VideoPositionRp streams with line into a VideoWithPlayer. It debounces, filters and dedupes that
 * value off the main thread, then picks on Main which URL and video info to play. When the second
 * pipeline finishes or is cancelled, the repository's play URL is reset to null.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.ui.navigation.comfyui.VideoWithPlayer
import com.selretix.chanjing.ui.navigation.comfyui.vm.VideoPositionRp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

/**
 * 入参 line 距离头部过线位置
 */
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
fun CoroutineScope.taskHistoryEffect(
    videoPositionRp: VideoPositionRp, exoPlayer: ExoPlayer, line: Float
) {
    exoPlayer.playerStateFlow().onEach {
        "taskHistoryEffect=[playerState=${it}]".e()
        handleVideoPlayerEvent(videoPositionRp)
    }.launchIn(this)

    // combine emits nothing until all four flows have emitted once, then emits on any later
    // change; debounce(50) keeps only the last value of a burst that arrives within 50 ms.
    combine(
        videoPositionRp.videoClt.onEach {
            "taskHistoryEffect=[videoClt=${it?.getVideoInfo()}.]".e()
        },
        videoPositionRp.distanceClt.onEach {
            "taskHistoryEffect=[distanceClt=$it]".e()
        },
        videoPositionRp.playerClt.onEach {
            "taskHistoryEffect=[playerClt=${it?.getVideoInfo()}]".e()
        },
        videoPositionRp.playUrl.onEach {
            "taskHistoryEffect=[playUrl=$it]".e()
        }
    ) { videoClt, distanceClt, playerClt, playUrl ->
        VideoWithPlayer(
            videoClt,
            distanceClt,
            playerClt,
            playUrl,
            line
        )
    }.debounce(50).let {
        // The filter drops a repeat of the same video unless the player is idle.
        // distinctUntilChanged then lets a value through only when its playUrl differs from the
        // last value it let through.
        TaskHistoryFilterFlow(it, exoPlayer)
    }.distinctUntilChanged { old, new ->
        old.playUrl == new.playUrl
    }.onCompletion {
        // onCompletion also runs on cancellation or error, so tearing down the scope clears the
        // stored play URL.
        videoPositionRp.updatePlayUrl(null)
    }.flowOn(
        Dispatchers.IO
    ).onEach {
        // Selection order: a non-empty combined playUrl is played with follow's info after follow
        // is detached. Otherwise tip plays if its info and URL differ from follow's. Failing that,
        // follow's own URL plays, and tip's URL is the last fallback.
        it.playUrl.takeIf { playUrl ->
            !playUrl.isNullOrEmpty()
        }?.let { url ->
            it.follow.detachPlayer()
            it.follow.videoInfo.takeIf { info ->
                info == it.follow.videoInfo
            }?.let { info ->
                exoPlayer.playVideo(url, info)
            }
        } ?: run {
            it.tip?.videoInfo?.takeIf { info ->
                it.follow.videoInfo != info && it.tip.playUrl != null && it.tip.playUrl != it.follow.playUrl
            }?.let { info ->
                it.tip.playUrl?.let { first ->
                    exoPlayer.playVideo(
                        first, info
                    )
                }
            } ?: run {
                it.follow.videoInfo.takeIf { info ->
                    info == it.follow?.videoInfo &&
                            !it.follow.playUrl.isNullOrEmpty()
                }?.let { info ->
                    it.follow.playUrl?.let { playUrl ->
                        exoPlayer.playVideo(playUrl, info)
                    }
                    "taskHistoryEffect=[follow=${it.follow.getVideoInfo()}]".e()
                } ?: run {
                    it.tip?.videoInfo?.let { info ->
                        it.tip.playUrl?.let { playUrl ->
                            exoPlayer.playVideo(playUrl, info)
                        }
                    }
                }
            }
        }
    }.flowOn(
        Dispatchers.Main
    ).launchIn(this)
}
