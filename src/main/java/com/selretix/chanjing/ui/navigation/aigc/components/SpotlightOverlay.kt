package com.selretix.chanjing.ui.navigation.aigc.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput

/**
 * A full-screen dim overlay that highlights one or more rectangular areas by
 * cutting out holes using [BlendMode.Clear].
 *
 * Uses a standalone [Canvas] with [graphicsLayer] to create an offscreen
 * compositing layer, then draws the scrim and cuts out the specified
 * rectangles. The caller provides [HighlightArea] entries describing each hole.
 * Individual areas can be repositioned by updating their [HighlightArea.offset]
 * — the overlay will automatically follow.
 *
 * @param areas List of rectangular areas to cut out of the scrim.
 * @param modifier Modifier applied to the overlay.
 * @param scrimColor Background color of the overlay.
 * @param cornerRadius Radius for rounded corners on the cutout rectangles.
 * @param onDismiss Called when the user taps outside any highlight area.
 * @param onTap Called when the user taps on a highlight area, receiving its
 *   index in [areas].
 */
@Composable
fun SpotlightOverlay(
    areas: List<HighlightArea>,
    modifier: Modifier = Modifier,
    scrimColor: Color = Color.Black.copy(alpha = 0.6f),
    cornerRadius: Float = 8f,
    onDismiss: () -> Unit = {},
    onTap: (Int) -> Unit = {},
) {
    val currentOnTap = rememberUpdatedState(onTap)
    val currentOnDismiss = rememberUpdatedState(onDismiss)
    Canvas(
        modifier = modifier
            .fillMaxSize()
            .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            .pointerInput(areas) {
                detectTapGestures { tapOffset ->
                    for (index in areas.indices) {
                        val area = areas[index]
                        val offset = area.offset
                        // The hit test is a plain rectangle with inclusive edges. Taps in
                        // rounded-off corners still count as inside.
                        val inFrame = tapOffset.x in offset.x..(offset.x + area.size.width) &&
                                tapOffset.y in offset.y..(offset.y + area.size.height)
                        if (!inFrame) continue
                        // With overlapping areas, the lowest index wins.
                        currentOnTap.value(index)
                        return@detectTapGestures
                    }
                    // Reached only when no area contains the tap.
                    currentOnDismiss.value()
                }
            },
    ) {
        // The scrim is drawn first so the clear rectangles can cut holes in it.
        drawRect(scrimColor)
        areas.forEach { area ->
            drawRoundRect(
                color = Color.Transparent,
                topLeft = area.offset,
                size = area.size,
                cornerRadius = CornerRadius(cornerRadius),
                blendMode = BlendMode.Clear,
            )
        }
    }
}
