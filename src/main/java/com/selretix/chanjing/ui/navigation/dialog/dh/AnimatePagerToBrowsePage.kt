/*
 * Suspends while the pager animates scrolling to the browse page index.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.pager.PagerState

suspend fun animatePagerToBrowsePage(pagerState: PagerState, browsePageIndex: Int) {
    pagerState.animateScrollToPage(browsePageIndex)
}
