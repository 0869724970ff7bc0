/*
 * Runs one action on a held map of rectangles, chosen by kind. Kind 0 draws a highlight behind
 * every non-null value, kinds 1 and 2 return the map itself, and any other kind removes the
 * argument as a key. The map is held rather than copied, so removals show up in the next draw.
 */
package unnamed

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

class HighlightRectDrawer(private val rects: MutableMap<Any?, Any?>, private val kind: Int) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val drawBehind = value as DrawScope
                with(drawBehind) {
                    // Draws a rounded highlight slightly larger than each stored rect.
                    for (item in rects.values.filterNotNull()) {
                        // Each non-null value must be a Rect, or the cast throws.
                        val rect = item as Rect
                        // Moves 2 dp left and 1 dp down, adds 3 dp of width and takes 2 dp of
                        // height; at density 1 a rect from 0,0 to 10,1 becomes 13 by 1, the height
                        // of -1 clamped to 1.
                        drawRoundRect(
                            color = Color(0xFF343E4D),
                            topLeft = Offset(rect.left - 2.dp.toPx(), rect.top + 1.dp.toPx()),
                            size = Size(
                                (rect.right - rect.left + 3.dp.toPx()).coerceAtLeast(1.0f),
                                (rect.bottom - rect.top - 2.dp.toPx()).coerceAtLeast(1.0f)
                            ),
                            cornerRadius = CornerRadius(3.dp.toPx())
                        )
                    }
                }
                return Unit
            }
            // Returns the live map, so callers can add or read entries directly.
            1, 2 -> return rects
            else -> {
                // Removing a key that is not present leaves the map unchanged.
                rects.remove(value)
                return Unit
            }
        }
    }
}
