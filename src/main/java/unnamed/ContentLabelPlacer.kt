/*
 * Places three children according to a Float progress state. In vertical mode the trailing child
 * rises from the bottom edge and the pinned child is placed above it. In horizontal mode the
 * trailing child slides in from the left and pushes the content to the right.
 */
package unnamed

import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

import com.selretix.chanjing.common.nav.TimelinePadding
import com.selretix.chanjing.common.nav.animatedProgress

import kotlin.Unit
import kotlin.jvm.functions.Function1

class ContentLabelPlacer(
    private val vertical: Boolean,
    private val contentPlaceable: androidx.compose.ui.layout.Placeable,
    private val trailingPlaceable: androidx.compose.ui.layout.Placeable,
    private val containerHeight: Int,
    private val alignment: Alignment.Horizontal,
    private val containerWidth: Int,
    private val pinnedPlaceable: androidx.compose.ui.layout.Placeable,
    private val progressState: androidx.compose.runtime.State<Float>
) : Function1<androidx.compose.ui.layout.Placeable.PlacementScope, Unit> {
    override fun invoke(scope: Placeable.PlacementScope) {
        with(scope) {
            if (vertical) {
                contentPlaceable.placeRelative(0, 0)
                val h = (animatedProgress(progressState) * trailingPlaceable.height).toInt()
                trailingPlaceable.placeRelative(0, containerHeight - h)
                // Start insets by TimelinePadding, CenterHorizontally centres, and any other
                // alignment is inset from the right edge. For example, containerWidth 300 and a
                // pinned width of 100 centre at x 100.
                val x = if (alignment == Alignment.Start) TimelinePadding.roundToPx() else (if (alignment == Alignment.CenterHorizontally) (containerWidth - pinnedPlaceable.width) / 2 else containerWidth - pinnedPlaceable.width - TimelinePadding.roundToPx())
                val y = containerHeight - pinnedPlaceable.height - TimelinePadding.roundToPx() - (progressState.value * trailingPlaceable.height).toInt()
                pinnedPlaceable.placeRelative(x, y)
            } else {
                // When animatedProgress gives 0, the trailing child sits a full width left of the
                // origin, and at 1 it reaches x 0. For a width of 120 and animated progress 0.25,
                // the offset is -90.
                val offset = (0f - (1f - animatedProgress(progressState)) * trailingPlaceable.width).toInt()
                trailingPlaceable.placeRelative(offset, 0)
                contentPlaceable.placeRelative((progressState.value * trailingPlaceable.width).toInt(), 0)
            }
        }
    }
}
