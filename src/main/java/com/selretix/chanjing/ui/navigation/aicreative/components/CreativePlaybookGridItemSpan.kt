/*
 * Turns a per-item span function into the index-based form a lazy grid uses. It passes the span
 * scope through, together with the item found at that index.
 */
package com.selretix.chanjing.ui.navigation.aicreative.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class CreativePlaybookGridItemSpan(
    private val spanOf: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(span: LazyGridItemSpanScope, index: Int): GridItemSpan{
        return spanOf(span, items[index])
    }
}
