/*
 * Moves the pager and the industry list to the same index, one after the other. Pages and industry
 * items must therefore line up one to one.
 */
package com.selretix.chanjing.ui.navigation.hotfollow.screen

import com.selretix.chanjing.ui.navigation.aigc.screen.animateScrollToItemCentered
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState

private suspend fun scrollPagerAndIndustryToCenter(
    pagerState: PagerState,
    index: Int,
    industryListState: LazyListState
) {
    // The page animation finishes before the list starts centering, because animateScrollToPage
    // suspends until it is done.
    pagerState.animateScrollToPage(index)
    industryListState.animateScrollToItemCentered(index)
}
