/*
 * Defers placement of measured lazy layout items until a placement scope is available, sending two
 * lists and a flag to either the grid or the list placement helper.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyMeasureLambda implements Function1 {
    public final int kind;
    public final List items;
    public final List extraItems;
    public final boolean flag;

    @Override
    public final Object invoke(Object scope) {
        Placeable.PlacementScope placementScope = (Placeable.PlacementScope)scope;
        // Only kind 0 uses the grid helper; every other kind, negative values included, goes to
        // the list helper. The argument must be a Placeable.PlacementScope or the cast throws.
        switch(this.kind) {
            case 0:
                return LazyGridMeasureKt.b(this.items, this.extraItems, this.flag, placementScope);
            default:
                return LazyListMeasureKt.a(this.items, this.extraItems, this.flag, placementScope);
        }
    }

    public LazyMeasureLambda(List items, List extraItems, boolean flag, int kind) {
        this.kind = kind;
        this.items = items;
        this.extraItems = extraItems;
        this.flag = flag;
    }
}
