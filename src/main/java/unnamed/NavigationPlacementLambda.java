/*
 * Forwards two Placeables and the stored weight, sizes, count and offsets to a placement helper,
 * together with the PlacementScope given to invoke. Mode 0 uses the bottom navigation helper and
 * any other mode uses the navigation rail helper. Both modes share one field order, so one
 * constructor serves both.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class NavigationPlacementLambda implements Function1 {
    public final int mode;
    public final int count;
    public final int itemHeight;
    public final int itemWidth;
    public final Placeable labelPlaceable;
    public final int offsetX;
    public final int offsetY;
    public final Placeable placeable;
    public final float weight;

    /**
     * The caller passes mode last, as i6. The other arguments reach the helper in the same order
     * they arrive here.
     */
    public NavigationPlacementLambda(float f, Placeable placeable, int i, int i2, int i3, Placeable placeable2, int i4, int i5, int i6) {
        this.mode = i6;
        this.weight = f;
        this.placeable = placeable;
        this.itemWidth = i;
        this.itemHeight = i2;
        this.count = i3;
        this.labelPlaceable = placeable2;
        this.offsetX = i4;
        this.offsetY = i5;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                int i = this.offsetY;
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) obj;
                return BottomNavigationKt.i(this.weight, this.placeable, this.itemWidth, this.itemHeight, this.count, this.labelPlaceable, this.offsetX, i, placementScope);
            default:
                int i2 = this.offsetY;
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) obj;
                return NavigationRailKt.i(this.weight, this.placeable, this.itemWidth, this.itemHeight, this.count, this.labelPlaceable, this.offsetX, i2, placementScope2);
        }
    }
}
