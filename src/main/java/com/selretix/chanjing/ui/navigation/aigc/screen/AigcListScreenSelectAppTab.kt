/*
 * Pauses briefly, then animates the pager to the tab whose tagCode equals tryAppCode.
 */
package com.selretix.chanjing.ui.navigation.aigc.screen

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import com.selretix.chanjing.db.pojo.aigc.AigcApp
import kotlinx.coroutines.delay

private suspend fun selectAppTab(
    pagerState: PagerState,
    appList: State<List<AigcApp>>,
    tryAppCode: String
) {
    delay(64)
    val index = appList.value.indexOfFirst { it.tagCode == tryAppCode }
    // indexOfFirst gives -1 when no app matches, so that case and an already-current page both
    // skip the scroll.
    if (index >= 0 && pagerState.currentPage != index) {
        pagerState.animateScrollToPage(index)
    }
}
