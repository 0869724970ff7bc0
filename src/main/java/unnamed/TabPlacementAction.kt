/*
 * Carries the values captured while measuring a subcomposed tab row, so the placement step can run
 * later with the placement scope that layout supplies.
 */
package unnamed

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.layout.SubcomposeMeasureScope
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref

class TabPlacementAction(
    private val items: ArrayList<Any>,
    private val scope: SubcomposeMeasureScope,
    private val content: Function2<*, *, *>,
    private val widthRef: Ref.IntRef,
    private val constraints: Constraints,
    private val selectedIndex: Int,
    private val indicator: Function3<*, *, *, *>,
    private val tabs: ArrayList<Any>,
    private val tabCount: Int
) : Function1<Any?, Any?> {
    /**
     * The argument is cast to Placeable.PlacementScope and passed last, after the captured values
     * in constructor order; the helper's result is returned as is.
     */
    override fun invoke(p1: Any?): Any? =
        androidx.compose.material3.p(
            items,
            scope,
            content,
            widthRef,
            constraints,
            selectedIndex,
            indicator,
            tabs,
            tabCount,
            p1 as Placeable.PlacementScope
        )
}
