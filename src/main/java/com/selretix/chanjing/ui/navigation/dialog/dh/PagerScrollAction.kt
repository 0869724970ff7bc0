/*
 * Suspends while animating pagerState to the page index fixed at construction, returning once that
 * scroll animation ends.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class PagerScrollAction(
    private val pagerState: PagerState,
    private val index: Int,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
