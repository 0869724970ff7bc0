/*
 * Runs the placement step of a lazy layout as a one-argument Kotlin function. The state, the
 * positioned and measured item lists and the reverse flag are captured at construction. Invoke
 * receives the Placeable.PlacementScope and hands everything to either the lazy grid or the lazy
 * list measure helper, depending on kind.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyMeasurePlacer implements Function1 {

    /**
     * Selects grid (0) or list placement.
     */
    public final int kind;

    public final MutableState state;

    public final List positionedItems;

    public final List measuredItem;

    public final boolean reverse;

    public LazyMeasurePlacer(MutableState state, List positionedItems, List measuredItem, boolean reverse, int kind) {
        this.kind = kind;
        this.state = state;
        this.positionedItems = positionedItems;
        this.measuredItem = measuredItem;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object argument) {
        Object unitA;
        Object unitB;
        // Only 0 selects the grid helper a; all other values use the list helper d, with identical
        // arguments in the same order.
        switch(this.kind) {
            case 0 -> {
                // The argument must be a PlacementScope, otherwise the cast throws before any
                // placement happens.
                unitB = LazyGridMeasureKt.a(this.state, this.positionedItems, this.measuredItem, this.reverse, (Placeable.PlacementScope)argument);
                return unitB;
            }
            default -> {
                unitA = LazyListMeasureKt.d(this.state, this.positionedItems, this.measuredItem, this.reverse, (Placeable.PlacementScope)argument);
                return unitA;
            }
        }
    }
}
