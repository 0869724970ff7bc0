package com.selretix.chanjing.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Pill-shaped fill of the primary action buttons: the orange-to-pink gradient while enabled, a
 * dim white when disabled.
 */
fun Modifier.buttonBackground(enabled: Boolean): Modifier = this
    .clip(RoundedCornerShape(100.dp))
    .then(
        if (enabled) {
            Modifier.background(Brush.horizontalGradient(listOf(Color(0xFFFF5500), Color(0xFFFF1969))))
        } else {
            Modifier.background(Color.White.copy(alpha = 0.1f))
        }
    )
