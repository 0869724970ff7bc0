/*
 * Adapts an item-based span function to the index-based span signature that lazy grids use. It
 * reads the item at each index from a captured list before calling span.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class IndexedSpanMapper(
    private val span: (LazyGridItemSpanScope, DigitalHumanListItem) -> GridItemSpan,
    private val items: List<DigitalHumanListItem>
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    @Override
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        val item = items[index]
        return span(scope, item)
    }
}
