/*
 * Feeds paging refresh state and loaded items to EditorAggregateCollector, but only on an inline
 * recommend tab needing a default person with no filters.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ui.navigation.dialog.MediaTab

suspend fun collectEditorAggregates(
    inlinePage: Boolean,
    selectDefaultPerson: Boolean,
    tab: MediaTab,
    selectedFilters: State<Set<String>>,
    page: LazyPagingItems<DigitalHumanListItem>,
    vm: DigitalHumanRp
) {
    // Conditions are read once; later filter changes do not stop a collection already running.
    if (inlinePage && selectDefaultPerson && tab === MediaTab.RECOMMEND && selectedFilters.value.isEmpty()) {
        snapshotFlow {
            Pair(
                page.loadState.refresh,
                page.itemSnapshotList.items
            )
        }.collect(EditorAggregateCollector(vm, page))
    }
}
