/*
 * Draws a T-shaped mark centred in the draw area. Its size comes from the subtitle config's font
 * size and the scale factor, bounded by the area and by 28dp. Each config value is clamped first.
 * The outline path is then traced once and reused for an optional stroke and a fill.
 */
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp
import com.selretix.chanjing.ui.navigation.hotfollow.proto.HotFollowSubtitleConfig

class SubtitleBackgroundDrawer(
    val subtitleConfig: HotFollowSubtitleConfig,
    val withStroke: Boolean,
    val scale: Float,
    val strokeColor: Long,
    val backgroundColor: Long
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope): Unit {
        val opacity = subtitleConfig.opacity.coerceIn(0.0, 1.0).toFloat()
        // Font size is clamped to 32..72 and divided by the default config's font size, so a size
        // of 100 counts as 72.
        val fontScale = subtitleConfig.fontSize.coerceIn(32, 72).toFloat() / HotFollowSubtitleConfig().fontSize.toFloat()
        // Stroke width is clamped to 1..12 and halved, so 5 gives 2.5px.
        val strokePx = if (withStroke) subtitleConfig.strokeWidth.coerceIn(1, 12) / 2f else 0f
        val centerX = drawScope.size.width / 2f
        val centerY = drawScope.size.height / 2f
        val maxWidth = minOf(
            drawScope.size.minDimension,
            with(drawScope) { 28.dp.toPx() }
        )
        val outerInset = maxOf(strokePx, maxWidth * 0.04f)
        val minOuterSize = maxWidth * 0.28f
        val maxOuterSize = maxWidth - (outerInset * 2f)
        // The upper bound uses maxOf because coerceIn throws when its minimum exceeds its maximum,
        // which happens once the insets eat most of maxWidth. With maxWidth 100, both scales at 1
        // and an inset of 4, the size is 66, inside 28..92.
        val outerSize = (maxWidth * 0.66f * fontScale * scale)
            .coerceIn(minOuterSize, maxOf(minOuterSize, maxOuterSize))
        val bodyLimit = maxOuterSize.coerceAtLeast(0f)
        val bodyWidth = outerSize * 0.72f
        val bodyHeight = outerSize * 0.22f
        val notchSize = outerSize * 0.24f

        val stemHeight = outerSize - bodyHeight
        // The stem and bar heights add up to outerSize, so the shape spans outerSize/2 above and
        // below centerY.
        val widerHalf = (stemHeight + bodyHeight) / 2f
        val topTop = centerY - widerHalf
        val bodyBottom = topTop + bodyHeight
        val widerBodyHalf = minOf(bodyWidth, bodyLimit) / 2f
        val leftEdge = centerX - widerBodyHalf
        val rightEdge = centerX + widerBodyHalf
        val notchHalf = notchSize / 2f
        val notchLeft = centerX - notchHalf
        val notchRight = centerX + notchHalf
        val outline = Path().apply {
            moveTo(leftEdge, topTop)
            lineTo(rightEdge, topTop)
            lineTo(rightEdge, bodyBottom)
            lineTo(notchRight, bodyBottom)
            lineTo(notchRight, widerHalf + centerY)
            lineTo(notchLeft, widerHalf + centerY)
            lineTo(notchLeft, topTop + bodyHeight)
            lineTo(leftEdge, topTop + bodyHeight)
            close()
        }
        // The stroke is drawn first, so the fill covers the inner half of the centred stroke.
        // Opacity affects only the fill.
        if (withStroke) {
            drawScope.drawPath(
                path = outline,
                color = Color(strokeColor.toULong()),
                style = Stroke(width = strokePx)
            )
        }
        drawScope.drawPath(path = outline, color = Color(backgroundColor.toULong()).copy(alpha = opacity))
    }
}
