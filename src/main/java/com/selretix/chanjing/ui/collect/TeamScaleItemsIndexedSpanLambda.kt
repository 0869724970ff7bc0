/*
 * Gets the grid span for one cell by passing the scope, the index and items[index] to span.
 */
package com.selretix.chanjing.ui.collect

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class TeamScaleItemsIndexedSpanLambda(
    val span: Function3<LazyGridItemSpanScope, Int, String, GridItemSpan>,
    val items: List<String>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An out-of-range index throws before span is called.
        return span.invoke(scope, index, items.get(index))
    }
}
