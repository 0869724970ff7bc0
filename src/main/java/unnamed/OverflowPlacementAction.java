/*
 * Wraps one placement step. The invoke method casts its argument to a Placeable.PlacementScope and
 * passes it, with two stored lists, to one of two OverflowMeasurePolicy helpers chosen by variant.
 */
package unnamed;

import androidx.compose.material3.OverflowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OverflowPlacementAction implements Function1 {
    // Selects which placement lambda body runs.
    public final int variant;
    public final ArrayList firstList;
    public final List secondList;

    /**
     * Both constructor parameters are ArrayLists, but the second is kept only as a List. Either
     * helper receives the first list, then the second, in that order.
     */
    public OverflowPlacementAction(ArrayList arrayList, ArrayList arrayList2, int i) {
        this.variant = i;
        this.firstList = arrayList;
        this.secondList = arrayList2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        List list = this.secondList;
        ArrayList arrayList = this.firstList;
        switch (i) {
            case 0:
                return OverflowMeasurePolicy.a(arrayList, list, (Placeable.PlacementScope) obj);
            default:
                return OverflowMeasurePolicy.b(arrayList, list, (Placeable.PlacementScope) obj);
        }
    }
}
