/*
 * Turns a per-item span function into the grid's position-based span callback by looking up
 * items[position] and passing it with the span scope; position must be in range.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import com.selretix.chanjing.entity.editor.EditorMaterialModel

internal class OralStickerGridItemSpanLookup(
    private val spanOf: (LazyGridItemSpanScope, EditorMaterialModel) -> GridItemSpan,
    private val items: List<EditorMaterialModel>,
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {
    override fun invoke(
        scope: LazyGridItemSpanScope,
        position: Int,
    ): GridItemSpan = spanOf(scope, items[position])
}
