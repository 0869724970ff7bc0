/*
 * Renders the row at a given index of a lazy list by passing it to SlotConfigDisplayRow.
 */
package com.selretix.chanjing.ui.navigation.textimagecustomperson.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.selretix.chanjing.ui.navigation.textimagecustomperson.proto.TextImageConfigDisplayRow

@Composable
private fun LazyItemScope.TaskGenerationRowItem(
    rows: List<TextImageConfigDisplayRow>,
    index: Int
) {
    // index must lie within rows, or the lookup throws.
    val row = rows[index]
    SlotConfigDisplayRow(row)
}
