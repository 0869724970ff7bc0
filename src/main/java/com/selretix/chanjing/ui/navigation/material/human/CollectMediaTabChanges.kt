/*
 * Turns the second pager's target page into a stream of distinct media tabs and passes each change
 * to a refresh collector.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem
import kotlinx.coroutines.flow.distinctUntilChanged

private suspend fun collectMediaTabChanges(
    materialTabs: List<MediaTab>,
    secondPagerState: PagerState,
    pagingItems: LazyPagingItems<DigitalHumanListItem>
) {
    // Clamping maps page 5 with three tabs to tab 2, and an empty tab list makes coerceIn throw.
    snapshotFlow { materialTabs[secondPagerState.targetPage.coerceIn(materialTabs.indices)] }
        .distinctUntilChanged()
        .collect(MediaTabRefreshCollector(pagingItems))
}
