/*
 * Turns a span callback that needs the item string into the grid's per-index span function by
 * looking up items[index] before calling spanOf.
 */
package com.selretix.chanjing.ui.collect

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class IndustrySectionItemSpan(
    val spanOf: (LazyGridItemSpanScope, Int, String) -> GridItemSpan,
    val items: List<String>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return spanOf(scope, index, items[index])
    }
}
