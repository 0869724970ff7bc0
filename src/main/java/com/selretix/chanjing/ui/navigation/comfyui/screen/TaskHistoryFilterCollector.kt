/*
 * Forwards each value downstream unless preVideo and video share the same non-empty url; such a
 * repeat passes only while the player is idle.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.ui.navigation.comfyui.VideoWithPlayer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * 过滤满足条件的数据,触发播放
 */
class TaskHistoryFilterCollector(
    private val collector: FlowCollector<VideoWithPlayer>,
    private val player: ExoPlayer
) : FlowCollector<VideoWithPlayer> {

    override suspend fun emit(value: VideoWithPlayer) {
        val url = value.preVideo?.url
        if (url.isNullOrEmpty() || url != value.video?.url) {
            collector.emit(value)
        } else if (withContext(Dispatchers.Main) {
                player.playbackState
            } == Player.STATE_IDLE
        ) {
            // 同一视频时只有播放器处于空闲（1，STATE_IDLE）才继续下发
            collector.emit(value)
        }
    }

}
