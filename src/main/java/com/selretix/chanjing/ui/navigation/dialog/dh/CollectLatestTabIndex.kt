/*
 * Watches the pager's current page and hands each new index to TabFavoriteRefreshCollector, which
 * may refresh this tab's list.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun collectLatestTabIndex(
    pagerState: PagerState,
    tab: MediaTab,
    page: LazyPagingItems<DigitalHumanListItem>,
    latestTabs: State<List<MediaTab>>
) {
    // Collection emits the current page immediately, then runs until the calling coroutine is
    // cancelled.
    snapshotFlow { pagerState.currentPage }.distinctUntilChanged().collect(
        TabFavoriteRefreshCollector(
            tab,
            page,
            latestTabs
        )
    )
}
