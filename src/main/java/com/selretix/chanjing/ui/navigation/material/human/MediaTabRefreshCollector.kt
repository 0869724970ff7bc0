/*
 * Receives each newly selected media tab and reloads the paging list when the favorite tab is
 * chosen, unless a refresh is already in progress.
 */
package com.selretix.chanjing.ui.navigation.material.human

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import com.selretix.chanjing.ui.navigation.dialog.dh.DigitalHumanListItem
import kotlinx.coroutines.flow.FlowCollector

internal class MediaTabRefreshCollector(
    private val items: LazyPagingItems<DigitalHumanListItem>
) : FlowCollector<MediaTab> {
    override suspend fun emit(value: MediaTab) {
        // Refreshing means the mediator, when present, or the source is in a refresh load, so a
        // second refresh is not started on top.
        val isRefreshing =
            items.loadState.mediator?.refresh is LoadState.Loading ||
                items.loadState.source.refresh is LoadState.Loading

        if (value == MediaTab.FAVORITE && !isRefreshing) {
            items.refresh()
        }
    }
}
