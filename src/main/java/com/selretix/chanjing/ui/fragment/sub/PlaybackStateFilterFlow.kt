package com.selretix.chanjing.ui.fragment.sub

import androidx.media3.common.Player
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only the playback states that mark the end of playback. */
class PlaybackStateFilterFlow(private val flow: Flow<@JvmSuppressWildcards Int>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        flow.collect { value ->
            if (value == Player.STATE_ENDED) {
                collector.emit(value)
            }
        }
    }
}
