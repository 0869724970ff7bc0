/*
 * Suspends while the pager animates to the given page index.
 */
package com.selretix.chanjing.ui.navigation.dialog.audio

import androidx.compose.foundation.pager.PagerState

internal suspend fun ScrollToPageEffect(pagerState: PagerState, page: Int) {
    pagerState.animateScrollToPage(page)
}
