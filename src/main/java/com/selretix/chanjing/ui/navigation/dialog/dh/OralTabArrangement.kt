/*
 * Places tab items with one even gap taken from the leftover width and clamped between 3dp and
 * 16dp, then hands placement to spacedBy.
 */
package com.selretix.chanjing.ui.navigation.dialog.dh

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** 主 Tab 行：按剩余宽度均分子项间距，间距限制在 [spacing] 与 16dp 之间。 */
internal object OralTabArrangement : Arrangement.Horizontal {
    override val spacing: Dp = 3.dp

    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        val contentWidth = sizes.sum()
        // With zero or one item the divisor is forced to 1, so the division never divides by zero.
        val gapCount = (sizes.size - 1).coerceAtLeast(1)
        // Example: a 300px total with 240px of content over 4 items gives 60/3 = 20px before
        // clamping; if the content overflows, the negative gap is raised to the minimum.
        val gap = ((totalSize - contentWidth) / gapCount)
            .coerceIn(
                spacing.roundToPx(),
                16.dp.roundToPx()
            )

        with(Arrangement.spacedBy(space = gap.toDp())) {
            arrange(totalSize, sizes, layoutDirection, outPositions)
        }
    }
}
