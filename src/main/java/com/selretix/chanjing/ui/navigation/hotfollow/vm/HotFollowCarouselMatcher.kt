/*
 * Finds which playable carousel example has an id exactly equal to the typed text, and returns
 * that item together with its scroll target.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem

// ==================================================================================
// 示例匹配
// ==================================================================================

/**
 * 判断 [input] 是否与轮播视频 id 精确匹配。
 */
internal fun matchCarouselItem(
    input: String,
    items: List<HotFollowExampleVideoItem>,
): HotFollowCarouselMatch? {
    val text = input.trim()
    if (text.isBlank()) return null
    val playableItems = items.filter { it.resolvedVideoUrl.isNotBlank() }
    // The index counts only items with a non-blank video url; for example, with items [A with no
    // url, B] and input "B", the index is 0.
    val index = playableItems.indexOfFirst { it.id?.trim() == text }
    val item = playableItems.getOrNull(index) ?: return null
    return HotFollowCarouselMatch(
        target = HotFollowCarouselScrollTarget(videoId = text, index = index),
        item = item,
    )
}
