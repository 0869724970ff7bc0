/*
 * Reports a chosen SKU to the latest selection callback, waits for the list to lay out all SKUs,
 * then centres that SKU's row, animated or jumping according to a shared flag. The helper jumps by
 * bringing the row into view, then scrolling by its distance from the viewport centre.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first

import com.selretix.chanjing.ui.navigation.aigc.screen.animateScrollToItemCentered

class VariantSelectionHandler(
    private val isInitialSettlement: Ref.BooleanRef,
    private val variantListState: LazyListState,
    private val latestOnSelectVariant: State<(String) -> Unit>,
    private val latestSkuIds: State<List<String>>,
) {
    suspend operator fun invoke(skuId: String) {
        // The flag is read and then cleared, so a call made while it is true jumps without
        // animation, and later calls animate until something sets it true again.
        val isInitial = !isInitialSettlement.element
        isInitialSettlement.element = false
        latestOnSelectVariant.value(skuId)
        // Wait until the list holds every variant before scrolling.
        snapshotFlow {
            // Both counts are read in one snapshot, so the wait restarts if the SKU list changes
            // size; an empty SKU list never satisfies it.
            variantListState.layoutInfo.totalItemsCount to latestSkuIds.value.size
        }.first { (loadedCount, expectedCount) ->
            expectedCount > 0 && loadedCount == expectedCount
        }
        val index = latestSkuIds.value.indexOf(skuId)
        if (isInitial) {
            variantListState.animateScrollToItemCentered(index)
        } else {
            variantListState.scrollToItemCentered(index)
        }
    }
}

/** As animateScrollToItemCentered, without animation: the item at [index] jumps to the viewport's centre. */
private suspend fun LazyListState.scrollToItemCentered(index: Int) {
    if (index < 0 || index >= layoutInfo.totalItemsCount) return
    if (layoutInfo.visibleItemsInfo.none { it.index == index }) scrollToItem(index)
    val item = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index } ?: return
    // Example: with a viewport of 0 to 1000, an item at offset 700 with size 100 gives 700 + 50 -
    // 500 = 250, so the list scrolls 250 pixels forward.
    val diff = item.offset + item.size / 2 - (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
    if (diff != 0) scrollBy(diff.toFloat())
}
