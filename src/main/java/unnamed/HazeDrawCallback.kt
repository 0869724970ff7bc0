/*
 * Draws one of two overlays into a DrawScope, chosen by which public constructor built the
 * callback. The highlight mode fills the whole scope with a color packed in value, then clears a
 * rounded rectangle over each HighlightArea, leaving holes. The haze mode paints the color taken
 * from the node when it is specified, scales the canvas, and shifts it by the gap between the
 * content position packed in value and the node's screen position. It then draws every area's
 * content layer at that area's own screen position, and nested finally blocks undo the shift and
 * restore the canvas.
 */
package unnamed

import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.isFinite
import androidx.compose.ui.geometry.takeOrElse
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.isSpecified
import androidx.compose.ui.graphics.layer.drawLayer
import com.selretix.chanjing.ui.navigation.aigc.components.HighlightArea
import dev.chrisbanes.haze.HazeArea
import dev.chrisbanes.haze.HazeEffectNode
import dev.chrisbanes.haze.HazeEffectNodeKt

class HazeDrawCallback private constructor(
  val kind: Int,
  val value: Long,
  val target: Any,
  val scale: Float,
) : (Any?) -> Any? {
  /**
   * Haze mode: value holds a packed Offset giving the content's screen position, and scale is the
   * canvas scale factor.
   */
  constructor(other: HazeEffectNode, scale: Float, value: Long) : this(0, value, other, scale)
  /**
   * Highlight mode: value holds packed Color bits, and scale is the corner radius of each hole in
   * pixels.
   */
  constructor(value: Long, list: List<HighlightArea>, scale: Float) : this(1, value, list, scale)

  override fun invoke(p1: Any?): Any? {
    return when (kind) {
      1 -> {
        target as List<HighlightArea>
        p1 as DrawScope

        // Reinterprets the Long bits as a Color; the fill must come before the holes, or it would
        // cover them.
        p1.drawRect(Color(value.toULong()), size = p1.size)

        target.forEach {
          // BlendMode.Clear erases the pixels under each rounded rectangle, so its color argument
          // has no effect.
          p1.drawRoundRect(Color.Transparent, it.offset, it.size, CornerRadius(scale), blendMode = BlendMode.Clear)
        }

      }

      else -> {
        target as HazeEffectNode
        val drawScope = p1 as DrawScope
        val effectColor = HazeEffectNodeKt.d(target)
        if (effectColor.isSpecified) {
          drawScope.drawRect(effectColor)
        }
        val center = Offset.Zero
        val drawContext = drawScope.drawContext
        val previousSize = drawContext.size
        drawContext.canvas.save()
        try {
          drawContext.transform.scale(scale, scale, center)

          // For example, content at (100, 300) and a node at (100, 200) give (0, 100), which
          // shifts drawing down by 100 px.
          val adjustedContentPositionOnScreen = Offset(value) - target.positionOnScreen
          val needsTranslation = adjustedContentPositionOnScreen.isFinite &&
            adjustedContentPositionOnScreen != Offset.Zero

          if (needsTranslation) {
            drawScope.drawContext.transform.translate(
              adjustedContentPositionOnScreen.x,
              adjustedContentPositionOnScreen.y
            )
          }

          // Draws the area's content layer when it is still usable and not empty
          fun HazeArea.drawContentLayer() {
            val layer = contentLayer
              ?.takeUnless { it.isReleased }
              ?.takeUnless { it.size.width <= 0 || it.size.height <= 0 }
            if (layer != null) {
              drawScope.drawLayer(layer)
            }
          }

          // The inner try undoes the shift before the outer finally restores the canvas, reversing
          // the order of setup even if require throws.
          try {
            target.areas.forEach { area ->
              require(!area.contentDrawing) {
                "Modifier.haze nodes can not draw Modifier.hazeChild nodes. This should not " +
                  "happen if you are providing correct values for zIndex on Modifier.haze. " +
                  "Alternatively you can use can `canDrawArea` to to filter out parent areas."
              }

              // The position is read without recording a snapshot read
              val areaPositionOnScreen = Snapshot.withoutReadObservation {
                // An unspecified position becomes Zero, which sends the area to the untranslated
                // branch below.
                area.positionOnScreen.takeOrElse { Offset.Zero }
              }

              // Now draw the content of the area
              if (areaPositionOnScreen.isFinite && areaPositionOnScreen != Offset.Zero) {
                drawScope.translate(areaPositionOnScreen.x, areaPositionOnScreen.y) {
                  area.drawContentLayer()
                }
              } else {
                area.drawContentLayer()
              }
            }
          } finally {
            // Undo the translation if needed
            if (needsTranslation) {
              drawScope.drawContext.transform.translate(
                -adjustedContentPositionOnScreen.x,
                -adjustedContentPositionOnScreen.y
              )
            }
          }
        } finally {
          // Restore the canvas and the previous size
          UiHelpers.restoreCanvasAndSize(drawContext, previousSize)
        }
        Unit
      }
    }
  }

}
