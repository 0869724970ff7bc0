/*
 * Draw lambda that fills the whole DrawScope with a rounded rectangle painted by a two-color
 * gradient running left to right, with isPrimary choosing one of two color pairs.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp

/**
 * Draws a rounded rectangle filled with a horizontal gradient whose colors depend on [isPrimary].
 */
class RoundedGradientDrawer(
    val cornerRadius: Float,
    val isPrimary: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // The gradient ends at the current width, so it is rebuilt on every draw and always spans
        // the full size.
        val gradientBrush = if (isPrimary) {
            // Primary: 橙色调渐变
            Brush.linearGradient(
                colors = listOf(Color(0xFFFF5500), Color(0xFFFF1969)),
                start = Offset(0f, 0f),
                end = Offset(scope.size.width, 0f)
            )
        } else {
            Brush.linearGradient(
                colors = listOf(Color(0xFFFF874D), Color(0xFFFF5E95)),
                start = Offset(0f, 0f),
                end = Offset(scope.size.width, 0f)
            )
        }

        with(scope) {
            drawRoundRect(
                brush = gradientBrush,
                cornerRadius = CornerRadius(Dp(cornerRadius).toPx())
            )
        }
    }
}
