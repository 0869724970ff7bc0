/*
 * Draws a circular progress ring on a Canvas. A full grey track circle is drawn first, then the
 * progress arc is painted over it, starting at the top. The arc uses a sweep gradient when a
 * non-empty color list is given, and a solid indicator color otherwise.
 */
package com.selretix.chanjing.ui.components.outputs

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.theme.textNextEmphasis_C9CDD4

/**
 * 组件 - 进度条
 *
 * @param progress 0-1
 * @param indicatorColor 进度条颜色
 */
@Composable
fun CustomCircularProgressIndicator(
    progress: Float,
    modifier: Modifier = Modifier,
    indicatorColor: Color = Color(0xFFFF1969),
    trackColor: Color = textNextEmphasis_C9CDD4,
    strokeWidth: Dp = 3.dp,
    gradientColors: List<Color>? = null
) {
    Canvas(modifier = modifier) {
        // The stroke width is converted to pixels once and shared by both arcs, so the track and
        // the progress line have the same thickness.
        val strokePx = strokeWidth.toPx()
        // The full 360° track is drawn first so that the progress arc, drawn next, is painted on
        // top of it.
        drawArc(
            color = trackColor,
            startAngle = 0f,
            sweepAngle = 360f,
            useCenter = false,
            style = Stroke(strokePx, cap = StrokeCap.Round)
        )

        // The arc starts at -90° (12 o'clock), and its sweep is progress × 360, so 0.25 gives 90°,
        // a clockwise quarter. A null or empty gradient list falls back to
        // SolidColor(indicatorColor).
        drawArc(
            brush = gradientColors?.takeIf { it.isNotEmpty() }?.let { colors ->
                Brush.sweepGradient(colors = colors)
            } ?: SolidColor(indicatorColor),
            startAngle = -90f,
            sweepAngle = progress * 360f,
            useCenter = false,
            style = Stroke(strokePx, cap = StrokeCap.Round)
        )
    }
}
