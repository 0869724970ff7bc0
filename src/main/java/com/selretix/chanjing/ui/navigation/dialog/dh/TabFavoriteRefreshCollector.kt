/*
 * Refreshes the favorites list each time the pager lands on the favorites tab's index.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.flow.FlowCollector

internal class TabFavoriteRefreshCollector(
    private val tab: MediaTab,
    private val items: LazyPagingItems<DigitalHumanListItem>,
    private val tabs: State<List<MediaTab>>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // Skipped while a refresh is already Loading; an out-of-range index gives null from
        // getOrNull, so nothing happens.
        if (tab === MediaTab.FAVORITE && tabs.value.getOrNull(value) === tab && items.loadState.refresh !is LoadState.Loading) {
            items.refresh()
        }
    }
}
