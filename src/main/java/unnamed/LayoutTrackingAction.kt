/*
 * Puts two layout callbacks behind one function, chosen by the constructor used. The first
 * records, per URL in a shared model, how far an item's on-screen center is from a reference
 * point. The second turns a drag offset into a clamped value stored in Compose state.
 */
package unnamed

import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.unit.Density
import com.selretix.chanjing.ui.common.components.video.LazyVideoModel
import kotlin.math.hypot
import kotlinx.coroutines.flow.update

class LayoutTrackingAction private constructor(
    val caseId: Int,
    val widthDp: Float,
    val heightDp: Float,
    val dataHolder: Any,
    val extraHolder: Any,
) : Function1<Any?, Any?> {
    constructor(widthDp: Float, heightDp: Float, model: LazyVideoModel, url: String) : this(
        0,
        widthDp,
        heightDp,
        model,
        url,
    )

    constructor(widthDp: Float, density: Density, heightDp: Float, state: MutableFloatState) : this(
        1,
        widthDp,
        heightDp,
        density,
        state,
    )

    override fun invoke(value: Any?): Any? =
        when (caseId) {
            0 -> {
                val model = dataHolder as LazyVideoModel
                val url = extraHolder as String
                val coords = value as LayoutCoordinates
                val center = coords.boundsInWindow().center
                val widthPx = widthDp / 2f
                val heightPx = heightDp / 2f
                // Distance from the item's window-bounds center to the point (widthDp/2,
                // heightDp/2), truncated to Int. For example, with 1080 and 1920 the point is
                // (540, 960), and a center at (540, 1260) gives 300.
                val distance =
                    hypot(
                        center.x - widthPx,
                        center.y - heightPx,
                    ).toInt()
                // Keeps the existing map when the URL already has this distance, so an unchanged
                // position builds no new map.
                model._videoWorkerMap.update { map ->
                    if (map[url] == distance) map else map + (url to distance)
                }
            }

            else -> {
                val density = dataHolder as Density
                val dragAmount = value as Float
                val state = extraHolder as MutableFloatState
                // Divides the pixel drag by density to get dp, adds widthDp and clamps the result
                // to 160..heightDp. For example, 90 px at density 3 starting from 200 gives 230.
                // coerceIn throws if heightDp is below 160.
                val nextDp = (dragAmount / density.density + widthDp).coerceIn(160f, heightDp)
                state.floatValue = nextDp
            }
        }
}
