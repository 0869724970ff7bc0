/*
 * Draws one cell of the channel grid as a ChannelOptionItem for items[index], highlighted when
 * state.channelCategoryContent contains that string; a click passes the string to onSelect.
 */
package com.selretix.chanjing.ui.collect

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class ChannelSelectionItemContent(
    val items: List<String>,
    val state: UserCollectInfoViewState,
    val onSelect: (String) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val category = items[index]
        // Selection is a contains test on channelCategoryContent, not an equality check.
        val selected = state.channelCategoryContent.contains(category)
        ChannelOptionItem(
            text = category,
            selected = selected,
            onClick = { onSelect(category) }
        )
    }
}
