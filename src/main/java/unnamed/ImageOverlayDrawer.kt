/*
 * Draws the node's content and then stamps the image over the full bounds with DstOut blending.
 * Where the image is opaque the content is erased, and where it is transparent the content stays.
 * Both kinds do the same.
 */
package unnamed

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.IntSize

internal class ImageOverlayDrawer(private val image: ImageBitmap, private val kind: Int) : (ContentDrawScope) -> Unit {
    override fun invoke(drawWithContent: ContentDrawScope) {
        when (kind) {
            0 -> {
    // The content must be drawn first, because DstOut only changes pixels already in the
    // destination.
    drawWithContent.drawContent()
                        // The size is truncated to whole pixels, so an area 100.7px wide gets a
                        // 100px image and its last fraction of a pixel stays unmasked.
                        drawWithContent.drawImage(
                            image = image,
                            dstSize = IntSize(drawWithContent.size.width.toInt(), drawWithContent.size.height.toInt()),
                            blendMode = BlendMode.DstOut
                        )
            }
            else -> {
drawWithContent.drawContent()
                                    drawWithContent.drawImage(
                                        image = image,
                                        dstSize = IntSize(drawWithContent.size.width.toInt(), drawWithContent.size.height.toInt()),
                                        blendMode = BlendMode.DstOut
                                    )
            }
        }
    }
}
