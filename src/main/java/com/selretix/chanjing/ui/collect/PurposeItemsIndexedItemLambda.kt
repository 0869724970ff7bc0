/*
 * Renders one grid cell for the purpose choices by showing the entry at index through
 * ChannelOptionItem, marked selected when purposeCategoryContent contains it.
 */
package com.selretix.chanjing.ui.collect

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class PurposeItemsIndexedItemLambda(val items: List<String>, val state: UserCollectInfoViewState, val onSelect: (String) -> Unit) {
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        val category = items.get(index)
        val isSelect = category in state.purposeCategoryContent
        // A click passes the category string, not its index, to onSelect.
        ChannelOptionItem(category, isSelect, onClick = {
            onSelect.invoke(category)
        })
    }
}
