/*
 * Turns each carousel match into a scroll target and an Example intent, which is queued with the
 * non-suspending trySend.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import kotlinx.coroutines.flow.FlowCollector

/** 同一匹配结果不重复触发示例解析。 */
internal class HotFollowCarouselMatchCollector(private val rp: HotFollowEntryRp) :
    FlowCollector<HotFollowCarouselMatch> {
    override suspend fun emit(value: HotFollowCarouselMatch) {
        // If the id equals the last submitted one, nothing happens, so the same match arriving
        // twice is parsed only once.
        if (value.target.videoId == rp.lastSubmittedText) return
        rp.lastSubmittedText = value.target.videoId
        rp.mutableCarouselScrollTarget.value = value.target
        rp.intentChannel.trySend(
            SourceIntent.Example(value.item),
        )
    }
}
