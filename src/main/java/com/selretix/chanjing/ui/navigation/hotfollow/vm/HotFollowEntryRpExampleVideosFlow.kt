/*
 * Adapts an untyped flow into a flow of example-video lists by casting each upstream value.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HotFollowEntryRpExampleVideosFlow(
    private val source: Flow<Any?>
) : Flow<List<HotFollowExampleVideoItem>> {

    override suspend fun collect(collector: FlowCollector<List<HotFollowExampleVideoItem>>) {
        // Each upstream value is re-emitted unchanged, one for one, in the same order.
        source.collect { value ->
            collector.emit(value as List<HotFollowExampleVideoItem>)
        }
    }
}
