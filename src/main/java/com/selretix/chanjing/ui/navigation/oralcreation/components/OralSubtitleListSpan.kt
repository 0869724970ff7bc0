/*
 * Turns a per-item span function into the index-based span lambda a lazy grid takes. Each call
 * looks up items[index] and passes it to fn together with the span scope.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

internal class OralSubtitleListSpan(
    private val fn: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<Any?>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        index: Int,
    ): GridItemSpan = fn(scope, items[index])
}
