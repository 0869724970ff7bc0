/*
 * Draws a circular progress ring into a Compose DrawScope: first a full track circle, then a
 * round-capped arc that starts at the top and sweeps clockwise in proportion to progress. The
 * object is a plain function over DrawScope, so it can be passed wherever a draw lambda is
 * expected. Each call reads only its constructor values and the scope's size. A non-null
 * gradientColors list paints the arc with a horizontal gradient across the scope's width instead
 * of progressColor.
 */
package unnamed

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.ranges.coerceIn

class CircularProgressDrawer(
    private val trackColor: Color,
    private val progressColor: Color,
    private val strokeWidth: Dp,
    private val progress: Float,
    private val gradientColors: List<Color>?
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val strokeWidthPx = with (drawScope) { this@CircularProgressDrawer.strokeWidth.toPx() }
        // Subtracting the stroke keeps the whole stroke inside the bounds: a 100px minimum
        // dimension with a 10px stroke gives radius 45, so the outer edge of the stroke lands at
        // 50.
        val radius = (drawScope.size.minDimension - strokeWidthPx) / 2f
        val center = Offset(drawScope.size.width / 2f, drawScope.size.height / 2f)
        val style = Stroke(width = strokeWidthPx)

        // Draw track
        drawScope.drawCircle(color = this.trackColor, radius = radius, center = center, style = style)

        // Zero or negative progress draws the track only.
        if (progress > 0f) {
            val clampedProgress = progress.coerceIn(0f, 1f)
            // Angle covered by the stroke width along the circumference
            val strokeIncreaseAngle = strokeWidthPx / (6.2831855f * radius) * 360f
            // With a 10px stroke and radius 45 the stroke angle is 10 / 282.7 * 360 ≈ 12.7°, so
            // that becomes the minimum; only strokes thinner than about 4° of arc fall back to the
            // fixed 4° floor.
            val minAngle = Math.max(4f, strokeIncreaseAngle)
            val progressAngle = clampedProgress * 360f
            val halfStrokeAngle = strokeIncreaseAngle * 0.5f

            // Tiny progress is lifted to the minimum before half a stroke angle is added: progress
            // 0.01 gives 3.6°, raised to 12.7°, plus 6.4° gives about 19.1°.
            val effectiveMinAngle = (if (progressAngle < minAngle) minAngle else progressAngle) + halfStrokeAngle

            // Cap the sweep just below a full circle
            val sweepAngle = if (effectiveMinAngle > 359.8f) 359.8f else effectiveMinAngle

            val colors = gradientColors
            if (colors != null) {
                val gradientBrush = Brush.linearGradient(
                    colors,
                    Offset(0f, 0f),
                    Offset(drawScope.size.width, 0f)
                )
                // In Compose, angle 0 points to three o'clock and angles grow clockwise, so -90
                // starts at twelve o'clock; the start is pulled back by a quarter of the stroke
                // angle.
                drawScope.drawArc(
                    brush = gradientBrush,
                    startAngle = -90f - halfStrokeAngle / 2f,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    topLeft = Offset(center.x - radius, center.y - radius),
                    size = Size(radius * 2f, radius * 2f),
                    style = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
                )
            } else {
                val topLeft = Offset(center.x - radius, center.y - radius)
                val arcSize = Size(radius * 2f, radius * 2f)
                val progressStyle = Stroke(width = strokeWidthPx, cap = StrokeCap.Round)
                drawScope.drawArc(
                    color = this.progressColor,
                    startAngle = -90f - halfStrokeAngle / 2f,
                    sweepAngle = sweepAngle,
                    useCenter = false,
                    topLeft = topLeft,
                    size = arcSize,
                    style = progressStyle
                )
            }
        }
    }
}
