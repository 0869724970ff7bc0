/*
 * Draws one cell of the industry grid as a ChannelOptionItem for items[index], highlighted when
 * state.industryCategoryContent contains that string; a click passes the string to onSelect.
 */
package com.selretix.chanjing.ui.collect

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class IndustrySectionItemContent(
    val items: List<String>,
    val state: UserCollectInfoViewState,
    val onSelect: (String) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val industry = items[index]
        // Selection is a contains test on industryCategoryContent, not an equality check.
        val selected = state.industryCategoryContent.contains(industry)
        ChannelOptionItem(
            text = industry,
            selected = selected,
            onClick = { onSelect(industry) }
        )
    }
}
