/*
 * Lazy-list item content that draws the display row at the given index through
 * slotConfigDisplayRow; the scope argument goes unused.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigDisplayRow

class EmptyGenerationItem(
    private val rows: List<TextImageConfigDisplayRow>,
) : @Composable LazyItemScope.(Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside rows throws.
        slotConfigDisplayRow(rows[index])
    }
}
