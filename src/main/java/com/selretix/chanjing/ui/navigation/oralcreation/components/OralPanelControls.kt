/*
 * Provides three small stateless panel controls: a tab-style category label with an underline, a
 * close button drawn as an X, and a confirm button drawn as a checkmark on a gradient. Selection
 * and enabled state belong to the caller, and taps go back through onClick lambdas. Each glyph is
 * drawn on a Canvas at fractions of the canvas size, so it scales with the size the modifier gives
 * it.
 */
package com.selretix.chanjing.ui.navigation.oralcreation.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
internal fun OralCategoryLabel(label: String, selected: Boolean, onClick: () -> Unit) {
    // IntrinsicSize.Max sizes the column to its widest child, the one-line label, so the
    // fillMaxWidth underline below matches the text width instead of the parent's. Because padding
    // comes before selectable, the tap target covers only the inner area and not the 14dp/8dp
    // padding.
    Column(
        modifier =
            Modifier.width(IntrinsicSize.Max).padding(horizontal = 14.dp, vertical = 8.dp).selectable(
                selected = selected,
                role = Role.Tab,
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Unselected labels are dimmed to 60% alpha. maxLines = 1 keeps the intrinsic width to a
        // single line of text.
        Text(label, color = Color.White.copy(alpha = if (selected) 1f else 0.6f), fontSize = 13.sp, maxLines = 1)
        Spacer(Modifier.height(6.dp))
        // Underline indicator, only visible for the selected category
        Box(Modifier.fillMaxWidth().height(1.dp).background(if (selected) Color.White else Color.Transparent))
    }
}

@Composable
internal fun OralPanelClose(onClick: () -> Unit) {
    val modifier = Modifier.size(24.dp)
    // A Canvas exposes no role of its own, so Role.Button is added for accessibility services.
    Canvas(
        modifier = modifier.semantics { role = Role.Button }.clickable(onClick = onClick),
    ) {
        // This value is in pixels, not dp, so the line thickness does not scale with screen
        // density.
        val strokeWidth = 2.5f
        // The first diagonal runs from 30% to 70% of each axis. On a 48px canvas that is (14.4,
        // 14.4) to (33.6, 33.6).
        drawLine(
            color = Color.White,
            start = Offset(size.width * 0.3f, size.height * 0.3f),
            end = Offset(size.width * 0.7f, size.height * 0.7f),
            strokeWidth = strokeWidth,
            cap = Stroke.DefaultCap,
        )
        // This line mirrors the first across the vertical axis, which completes the X.
        drawLine(
            color = Color.White,
            start = Offset(size.width * 0.7f, size.height * 0.3f),
            end = Offset(size.width * 0.3f, size.height * 0.7f),
            strokeWidth = strokeWidth,
            cap = Stroke.DefaultCap,
        )
    }
}

@Composable
internal fun OralPanelConfirm(enabled: Boolean = true, onClick: () -> Unit) {
    // When disabled, the button switches to a second pair of gradient colors. The checkmark color
    // below changes too.
    val gradient =
        if (enabled) {
            Brush.horizontalGradient(listOf(Color(0xFFFF5500), Color(0xFFFF1969)))
        } else {
            Brush.horizontalGradient(listOf(Color(0xFF662202), Color(0xFF660A2A)))
        }
    val modifier =
        Modifier
            .size(width = 40.dp, height = 28.dp)
            .background(brush = gradient, shape = RoundedCornerShape(8.dp))
            .semantics { role = Role.Button }
            .clickable(enabled = enabled, onClick = onClick)
    Box(modifier, contentAlignment = Alignment.Center) {
        // The 24dp glyph canvas is centered inside the 40×28dp button.
        Canvas(modifier = Modifier.size(24.dp)) {
            val strokeWidth = 2.5f
            val path =
                Path().apply {
                    // The path starts at the left middle, drops to (40%, 75%), then rises to (85%,
                    // 25%). StrokeJoin.Round rounds the bend.
                    moveTo(size.width * 0.15f, size.height * 0.5f)
                    lineTo(size.width * 0.4f, size.height * 0.75f)
                    lineTo(size.width * 0.85f, size.height * 0.25f)
                }
            drawPath(
                path = path,
                color = if (enabled) Color.White else Color(0xFF2A2A2A),
                style = Stroke(width = strokeWidth, join = StrokeJoin.Round),
            )
        }
    }
}
