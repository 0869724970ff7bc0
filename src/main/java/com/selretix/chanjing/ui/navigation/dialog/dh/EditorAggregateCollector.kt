/*
 * Acts on a paging snapshot only when loading has settled, an editor request exists, the scene is
 * EDITOR, the recommend tab is selected and a Ready selection still has nothing committed.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import com.selretix.chanjing.ui.navigation.dialog.MediaTab
import kotlinx.coroutines.flow.FlowCollector

// Picks the first available editor aggregate as the default selection, or asks for more items when none is loaded yet.
internal class EditorAggregateCollector(
    private val viewModel: DigitalHumanRp,
    private val pagingItems: LazyPagingItems<DigitalHumanListItem>
) : FlowCollector<Pair<LoadState, List<DigitalHumanListItem?>>> {
    override suspend fun emit(value: Pair<LoadState, List<DigitalHumanListItem?>>) {
        val (loadState, items) = value
        // NotLoading excludes both in-progress and failed refreshes, so an error never leads to
        // selection or paging.
        if (loadState is LoadState.NotLoading && viewModel.editorRequest != null && (viewModel.requestScene.value === DigitalHumanRequestScene.EDITOR) && (viewModel.selectedTabState.value === MediaTab.RECOMMEND)) {
            val selection = viewModel.selectionState.value
            if (selection is DigitalHumanRp.SelectionState.Ready && selection.committed == DigitalHumanSelection.Empty) {
                // Null placeholders are dropped by filterIsInstance, and aggregates whose kind is
                // "unavailable" are skipped.
                val aggregate = items
                    .filterIsInstance<DigitalHumanListItem.EditorAggregate>()
                    .firstOrNull { it.aggregate.kind != "unavailable" }
                if (aggregate == null) {
                    if (items.isNotEmpty()) {
                        // Passes the last index, e.g. 19 when itemCount is 20; because items is
                        // non-empty, the index is at least 0.
                        pagingItems.a(pagingItems.itemCount - 1)
                    }
                } else {
                    viewModel.selectEditorAggregate(aggregate)
                }
            }
        }
    }
}
