/*
 * Draws one cell of the industry-type grid as a ChannelOptionItem for items[index]; a click passes
 * that string to onSelect.
 */
package com.selretix.chanjing.ui.collect

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

class IndustryTypeSectionItemContent(
    val items: List<String>,
    val state: UserCollectInfoViewState,
    val onSelect: (String) -> Unit,
) : @Composable LazyGridItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        val type = items[index]
        // Equality check, so a cell is highlighted only when its string equals
        // industryTypeCategoryContent.
        val selected = state.industryTypeCategoryContent == type
        ChannelOptionItem(
            text = type,
            selected = selected,
            onClick = { onSelect(type) }
        )
    }
}
