/*
 * Holds the values a scaffold measure pass computed and, at placement, hands them together with
 * the Placeable.PlacementScope to ScaffoldKt.c. The constructor only stores references and invoke
 * makes the single forwarding call. The values seen at placement are therefore those captured at
 * measure time, apart from any later changes made to the shared lists.
 */
package unnamed;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.FabPlacement;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.SubcomposeMeasureScope;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class ScaffoldPlacementLambda implements Function1 {
    /**
     * The lists are stored by reference, not copied, so any change a caller makes to them before
     * placement is seen by ScaffoldKt.c.
     */
    public final ArrayList topItems;
    public final ArrayList bottomItems;
    public final ArrayList railItems;
    public final FabPlacement fabPlacement;
    public final ArrayList extraItems;
    public final int topInset;
    public final int bottomInset;
    public final WindowInsets windowInsets;
    public final SubcomposeMeasureScope measureScope;
    public final int minWidth;
    public final int minHeight;
    public final ArrayList placeables;
    /**
     * These are boxed Integers, so unlike the int fields they can carry null through to
     * ScaffoldKt.c.
     */
    public final Integer fabSize;
    public final Integer fabMargin;

    public ScaffoldPlacementLambda(final ArrayList topItems, final ArrayList bottomItems, final ArrayList railItems, final FabPlacement fabPlacement, final ArrayList extraItems, final int topInset, final int bottomInset, final WindowInsets windowInsets, final SubcomposeMeasureScope measureScope, final int minWidth, final int minHeight, final ArrayList placeables, final Integer fabSize, final Integer fabMargin) {
        this.topItems = topItems;
        this.bottomItems = bottomItems;
        this.railItems = railItems;
        this.fabPlacement = fabPlacement;
        this.extraItems = extraItems;
        this.topInset = topInset;
        this.bottomInset = bottomInset;
        this.windowInsets = windowInsets;
        this.measureScope = measureScope;
        this.minWidth = minWidth;
        this.minHeight = minHeight;
        this.placeables = placeables;
        this.fabSize = fabSize;
        this.fabMargin = fabMargin;
    }

    @Override
    public final Object invoke(final Object o) {
        final Integer fabMargin = this.fabMargin;
        // invoke expects a PlacementScope as its single argument; any other type throws
        // ClassCastException.
        final Placeable.PlacementScope placementScope = (Placeable.PlacementScope) o;
        // The argument order mirrors the constructor's, with the placement scope appended last.
        return ScaffoldKt.c(topItems, bottomItems, railItems, fabPlacement, extraItems, topInset, bottomInset, windowInsets, measureScope, minWidth, minHeight, placeables, fabSize, fabMargin, placementScope);
    }
}
