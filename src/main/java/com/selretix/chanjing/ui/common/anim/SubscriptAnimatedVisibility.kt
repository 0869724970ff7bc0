/*
 * Wraps `AnimatedVisibility` so that one `SlideEdge` picks both transitions. Content slides in
 * from that edge while fading in, and it leaves toward the same edge while fading out.
 */
package com.selretix.chanjing.ui.common.anim

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SubscriptAnimatedVisibility(
    visible: Boolean,
    modifier: Modifier = Modifier,
    edge: SlideEdge = SlideEdge.End,
    label: String = "AnimatedVisibility",
    content: @Composable AnimatedVisibilityScope.() -> Unit
) {
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = when (edge) {
            // `it` is the content's own full width, so content 120px wide starts at x = -120,
            // entirely beyond the start edge.
            SlideEdge.Start -> slideInHorizontally(initialOffsetX = { -it }) +
                    fadeIn()

            // For vertical edges `it` is the content's height; here a negative value starts it
            // above its final place.
            SlideEdge.Top -> slideInVertically(initialOffsetY = { -it }) + fadeIn()

            // `End` is the default edge, with a positive offset, so the content comes in from the
            // right by its full width.
            SlideEdge.End -> slideInHorizontally(initialOffsetX = { it }) +
                    fadeIn()

            SlideEdge.Bottom -> slideInVertically(initialOffsetY = { it }) + fadeIn()
        },
        exit = when (edge) {
            SlideEdge.Start -> slideOutHorizontally(targetOffsetX = { -it }) +
                    fadeOut()

            SlideEdge.Top -> slideOutVertically(targetOffsetY = { -it }) + fadeOut()

            SlideEdge.End -> slideOutHorizontally(targetOffsetX = { it }) +
                    fadeOut()

            SlideEdge.Bottom -> slideOutVertically(targetOffsetY = { it }) + fadeOut()
        },
        label = label,
        content = content
    )
}
