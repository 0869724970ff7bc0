/*
 * Jumps the pager to a page index without animation, suspending meanwhile.
 */
package com.selretix.chanjing.ui.navigation.mine

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToResourceTab(
    pagerState: PagerState,
    index: Int
) {
    pagerState.scrollToPage(index)
}
