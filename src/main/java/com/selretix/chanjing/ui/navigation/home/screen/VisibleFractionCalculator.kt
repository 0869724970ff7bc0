/*
 * Computes what fraction, from 0 to 1, of one list item is visible along the scroll axis. The
 * item's width is measured without 8 dp of padding, and the visible area starts at the edge held
 * in offsetState rather than at the layout's own start offset.
 */
package com.selretix.chanjing.ui.navigation.home.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

class VisibleFractionCalculator(private val listState: LazyListState, private val density: Density, private val index: Int, private val offsetState: MutableIntState,) : () -> Float {
    override fun invoke(): Float {
        val layoutInfo = listState.layoutInfo
            // The item is looked up at list position index + 2. If it is not currently laid out,
            // or it has zero size, the result is 0.
            val itemInfo = layoutInfo.visibleItemsInfo.find { it.index == index + 2 }
            if (itemInfo == null || itemInfo.size == 0) return 0f
            
            val paddingPx = with(density) { 8.dp.roundToPx() }
            // Removing 8 dp measures the fraction against the item body. coerceAtLeast(1) avoids
            // dividing by zero when the item is 8 dp or smaller.
            val standardItemSize = (itemInfo.size - paddingPx).coerceAtLeast(1)
            val itemLeft = itemInfo.offset
            val itemRight = itemInfo.offset + standardItemSize
            val viewportLeft = offsetState.intValue
            val viewportRight = layoutInfo.viewportEndOffset

            val visibleLeft = itemLeft.coerceAtLeast(viewportLeft)
            val visibleRight = itemRight.coerceAtMost(viewportRight)
            val visiblePixels = (visibleRight - visibleLeft).coerceAtLeast(0)

            // Example at density 1: a size of 308 gives a width of 300. An offset of 150 spans 150
            // to 450, and a viewport of 0 to 360 clips that to 210 px, so the result is 0.7.
            return (visiblePixels.toFloat() / standardItemSize.toFloat()).coerceIn(0f, 1f)
    }
}
