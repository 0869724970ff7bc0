/*
 * Flow wrapper that wraps each collector in a TaskHistoryFilterCollector, so every upstream value
 * must pass the same-URL and idle-player check before it reaches the real collector.
 */
package com.selretix.chanjing.ui.navigation.comfyui.screen

import androidx.media3.exoplayer.ExoPlayer
import com.selretix.chanjing.ui.navigation.comfyui.VideoWithPlayer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * 过滤满足条件的数据,触发播放
 */
class TaskHistoryFilterFlow(
    private val flow: Flow<VideoWithPlayer>,
    private val player: ExoPlayer
) : Flow<VideoWithPlayer> {

    override suspend fun collect(collector: FlowCollector<VideoWithPlayer>) {
        flow.collect(TaskHistoryFilterCollector(collector, player))
    }

}
