/*
 * Stacks two slots in one container the size of the incoming maximum constraints. The first slot
 * is stretched wider by both bleeds and shifted left, so it spills past each edge. The second slot
 * fills the normal bounds. clipToBounds then hides the spill.
 */
package com.selretix.chanjing.ui.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

@Composable
fun BleedContainer(
    modifier: Modifier = Modifier,
    startBleed: Dp = 0.dp,
    endBleed: Dp = 0.dp,
    startContent: @Composable BoxScope.() -> Unit,
    endContent: @Composable BoxScope.() -> Unit
) {
    val density = LocalDensity.current
    // Rounded to whole pixels because measuring and placing take Int values.
    val startBleedPx = with(density) { startBleed.toPx().roundToInt() }
    val endBleedPx = with(density) { endBleed.toPx().roundToInt() }

    // Keyed on the pixel bleeds, so the policy is rebuilt only when they change.
    val measurePolicy = remember(startBleedPx, endBleedPx) {
        MeasurePolicy { measurables, constraints ->
            val startWidth = constraints.maxWidth + startBleedPx + endBleedPx
            val startPlaceable = measurables[0].measure(
                constraints.copy(
                    minWidth = startWidth,
                    maxWidth = startWidth,
                )
            )

            val endPlaceable = measurables[1].measure(constraints)
            layout(
                width = constraints.maxWidth,
                height = constraints.maxHeight
            ) {
                // The end slot is placed after the start slot, so it is drawn on top of it.
                startPlaceable.place(-startBleedPx, 0)
                endPlaceable.place(0, 0)
            }
        }
    }

    Layout(
        content = {
            Box(contentAlignment = Alignment.Center) {
                startContent()
            }
            Box(contentAlignment = Alignment.Center) {
                endContent()
            }
        },
        modifier = modifier.clipToBounds(),
        measurePolicy = measurePolicy
    )
}
