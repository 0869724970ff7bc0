/*
 * Two Modifier extensions for styled surfaces. One paints a rounded gradient behind content, and
 * the other makes an element clickable with a pressed tint and a ripple, both shaped with rounded
 * corners.
 */
package com.selretix.chanjing.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Draws only behind the content and does not clip it, so children can still paint past the 8dp
 * corners. warm picks one of two fixed three-stop gradients, each using the default diagonal from
 * the top-left to the bottom-right of the draw area.
 */
fun Modifier.drawRoundedGradient(warm: Boolean): Modifier = this
    .drawBehind {
        drawRoundRect(
            brush = if (warm) {
                Brush.linearGradient(
                    colors = listOf(
                        Color(0xFFFFB849),
                        Color(0xFFFF9D55),
                        Color(0xFFFF8800),
                    ),
                )
            } else {
                Brush.linearGradient(
                    colors = listOf(
                        Color(0xFF76FBF9),
                        Color(0xFF45F1ED),
                        Color(0xFF009D99),
                    ),
                )
            },
            cornerRadius = CornerRadius(8.dp.toPx()),
        )
    }

/**
 * Composable because it remembers its own interaction source, and the pressed state from that
 * source drives the translucent white background. clip comes before clickable, so the ripple stays
 * inside the 6dp rounded shape.
 */
@Composable
fun Modifier.dropdownMenuClick(
    enabled: Boolean = true,
    onClick: () -> Unit,
): Modifier {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    return this
        .background(
            color = if (isPressed) Color.White.copy(alpha = 0.06f) else Color.Transparent,
            shape = RoundedCornerShape(6.dp)
        )
        .clip(RoundedCornerShape(6.dp))
        .clickable(
            interactionSource = interactionSource,
            indication = if (isPressed) null else ripple(bounded = true, radius = Dp.Infinity, color = Color.White.copy(alpha = 0.06f)),
            enabled = enabled,
            onClick = onClick
        )
}
