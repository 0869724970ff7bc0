/*
 * Pairs a carousel scroll target with the example video item it matched.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.vm

import com.selretix.chanjing.net.dto.HotFollowExampleVideoItem

internal data class HotFollowCarouselMatch(
    val target: HotFollowCarouselScrollTarget,
    val item: HotFollowExampleVideoItem,
)
