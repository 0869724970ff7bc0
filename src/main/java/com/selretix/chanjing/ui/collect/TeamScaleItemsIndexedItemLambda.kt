/*
 * Renders one grid cell for the team scale choices by showing the entry at index through
 * ChannelOptionItem, marked selected when teamScaleCategoryContent contains it.
 */
package com.selretix.chanjing.ui.collect

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class TeamScaleItemsIndexedItemLambda(val items: List<String>, val state: UserCollectInfoViewState, val onSelect: (String) -> Unit) {
    @Composable
    operator fun invoke(item: LazyGridItemScope, index: Int) {
        val category = items.get(index)
        val isSelect = category in state.teamScaleCategoryContent
        // A click passes the category string to onSelect.
        ChannelOptionItem(category, isSelect, onClick = {
            onSelect.invoke(category)
        })
    }
}
