/*
 * Adapts a per-item span function to the index-based span callback that a lazy grid asks for.
 */
package com.selretix.chanjing.ui.navigation.aicreative.selector.screen

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class GridItemSpanFunction(
    private val function: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    /**
     * An index outside items throws, so items must match the grid's item count.
     */
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan = function(scope, items[index])
}
